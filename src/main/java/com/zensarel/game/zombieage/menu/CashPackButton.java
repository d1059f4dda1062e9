/*
 * Turns a tap on one of the cash shop's four pack rows into either an offers screen or a paid
 * order. Pack 0 shows OffersManager's offers, then on the UI thread shows a toast and grants the
 * one-time credit. Packs 1 to 3 pick a price and label and hand an order to PayRunnable, whose
 * callback credits the pack through the shop. Pressing enlarges the button and releasing restores
 * it.
 */
package com.zensarel.game.zombieage.menu;

import android.provider.Settings;

import com.baidu.mobads.appoffers.OffersManager;
import com.zensarel.game.zombieage.ui.SlotButton;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class CashPackButton extends SlotButton
{
    /**
     * Row index from CashShopScene.build, 0 to 3. It selects the branch in onTap and is the pack
     * that buyPack credits after payment.
     */
    final int packIndex;
    final CashShopScene shop;

    CashPackButton(final CashShopScene shopScene, ITiledTextureRegion buttonTextures, ITiledTextureRegion holderTextures, VertexBufferObjectManager vertexBufferObject, int id)
    {
        super(buttonTextures,holderTextures,vertexBufferObject);
        shop=shopScene;
        packIndex = id;
    }

    @Override
    protected void onTap()
    {
        super.onTap();
        final String diviceId = Settings.Secure.getString(shop.activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String orderId = "";
        // If the index is outside 0 to 3, the price stays 10 and both texts stay empty.
        float value =10f;
        String title = "";
        String detal = "";
        switch(packIndex)
        {
          case 0:
            // Pack 0 returns from this case and never reaches the payment code below.
            OffersManager.showOffers(shop.activity);
            shop.activity.runOnUiThread(new OffersToastTask(shop));
            return;
        case 1:
            value = 2f;
            title = "4400筹码";
            detal = "4400筹码";
            break;
            
        case 2:
            value = 4f;
           title = "12000筹码";
            detal = "12000筹码";
            break;
            
        case 3:
            value = 10f;
            title = "26000筹码";
            detal = "26000筹码";
            break;
        }
        
        
        // The order id is the current time in milliseconds, so two taps in the same millisecond
        // would share one id.
        orderId = "" + System.currentTimeMillis();
        final float price = value;
        final String productName = title;
        final String productDescription = detal;
        
        shop.activity.runOnUiThread(new PayRunnable(this, orderId, diviceId, price, productName, productDescription));
    }

    @Override
    protected void onPress()
    {
        super.onPress();

        // Scaled up only while pressed; onRelease sets it back to 1.
        this.setScale(1.2f);
    }

    @Override
    protected void onRelease()
    {
        super.onRelease();
        this.setScale(1.0f);
    }

}
