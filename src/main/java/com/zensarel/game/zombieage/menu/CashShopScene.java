/*
 * Builds and runs the cash shop overlay: a dimmed full-screen layer with a title, a close button
 * and four pack rows. Each row is a CashPackButton that calls back into this scene. Paid packs end
 * in buyPack, which adds cash to GameState, stores the new total and turns ads off once.
 * grantFirstPack gives a one-time free credit. Closing goes through onClose, which does nothing
 * here and can be overridden.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.R;
import com.zensarel.game.zombieage.ZombieAgeActivity;
import com.zensarel.game.zombieage.profile.CoinPack;
import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.audio.SlotSoundBank;
import com.zensarel.game.zombieage.ui.SlotButton;
import com.zensarel.game.zombieage.ui.TileButton;
import com.zensarel.game.zombieage.ui.TouchListener;
import com.zensarel.game.zombieage.util.FontCache;
import com.zensarel.game.zombieage.util.GameSettings;
import com.zensarel.game.zombieage.util.TextureCache;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;

public class CashShopScene extends Scene implements TouchListener
{
    private TexturePackTextureRegionLibrary textureLibrary;

    /**
     * Set only in build. CashPackButton, OffersToastTask and both pay classes reach the activity
     * through this field, so it is null until build has run.
     */
    ZombieAgeActivity activity;
    private TileButton closeButton;

    public CashShopScene()
    {
        // With no background of its own, whatever lies beneath shows through the 70% black
        // overlay.
        setBackgroundEnabled(false);
        // Binding on down and move keeps a pressed button receiving the touch while the finger
        // slides off it.
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    public static void grantFirstPack()
    {
        // The ad-cached flag also serves as the "already granted" marker, so this credit is given
        // at most once per stored settings.
        if (!GameSettings.getInstance().isAdCached())
        {
            // The cash added is the price value of the first pack in CoinPack.PACKS.
            GameState.getInstance().addCashAndGet(CoinPack.PACKS[0].getPrice());

            GameSettings.getInstance().setAdCached();
        }
    }

    protected void onClose()
    {
    }

    public final void buyPack(int id)
    {
        // Adds the pack's price value as cash and writes the returned total under "ZA_DATA_CASH"
        // so it is kept.
        int value = GameState.getInstance().addCashAndGet(CoinPack.PACKS[id].getPrice());
        GameSettings.getInstance().putInt("ZA_DATA_CASH", value, true);

        // The first purchase of any pack also removes ads. Later purchases skip this step because
        // the ad-free flag has been stored.
        if (!GameSettings.getInstance().isAdFree())
        {
            activity.removeAds();
            GameSettings.getInstance().setAdFree();
        }
    }

    public final void build(ZombieAgeActivity activity,
            TexturePackTextureRegionLibrary textureUI)
    {
        textureLibrary = textureUI;
        this.activity = activity;

        Rectangle overlay = new Rectangle(0, 0, ZombieAgeActivity.cameraWidth,
                ZombieAgeActivity.cameraHeight, this.activity.getVertexBufferObjectManager());
        overlay.setColor(0, 0, 0);
        overlay.setAlpha(0.7f);
        attachChild(overlay);

        Sprite title = new Sprite(111, 8, TextureCache.getInstance()
                .loadRegionFromResource(R.drawable.tt_buy_cash), this.activity
                .getVertexBufferObjectManager());
        attachChild(title);
        
        TextureCache textureCache = TextureCache.getInstance();
        // The same region is used for both tiles, so the close button looks the same when pressed.
        closeButton = new TileButton(610, 27, textureCache.getOrCreateTiledRegion(new TextureRegion[]
        { textureLibrary.get("b_close.png"), textureLibrary.get("b_close.png") },
                "b_close"), this.activity
                .getVertexBufferObjectManager());
        closeButton.setListener(this);
        registerTouchArea(closeButton);
        attachChild(closeButton);
        
        // Four rows, 70 px apart. Row i has its price text at y 153 + 70i and its button at y 133
        // + 70i, so row 3 sits at 363 and 343.
        for (int i = 0; i < 4; i++)
        {
            Text priceText = new Text(240, 153 + i * 70, FontCache.getInstance()
                    .getFont("font/font24.fnt"), String.valueOf(CoinPack.PACKS[i].getPrice()), this.activity
                    .getVertexBufferObjectManager());
            // Right-aligns the price on x 305; for example, a 60 px wide text starts at 245.
            priceText.setX(305 - priceText.getWidthScaled());
            attachChild(priceText);
            
            ITiledTextureRegion buyRegion = textureCache.getOrCreateTiledRegion(new TextureRegion[]
            { textureLibrary.get("b_buy2.png") }, "b_buy2");
            
            // The loop index becomes the button's packIndex. Row 0 therefore opens the offers
            // screen, even though its label shows pack 0's price.
            SlotButton buttonBuy = new CashPackButton(this,buyRegion, textureCache.getOrCreateTiledRegion(new TextureRegion[]
            { textureLibrary.get("t_cash" + i + ".png") }, "t_cash" + i), this.activity
                    .getVertexBufferObjectManager(),i);
            buttonBuy.getIconSprite().setPosition(15, 30);
            buttonBuy.setPosition(525, 133 + i * 70);
            attachChild(buttonBuy);
            registerTouchArea(buttonBuy);
        }
    }

    @Override
    public final void onTouch(ITouchArea pTouchArea)
    {
        // Only the close button is handled here; pack buttons react through their own onTap.
        if (pTouchArea == closeButton)
        {
            onClose();
        }
    }

    public final void resetAndClose()
    {
        // Plays sound 0 before closing, whereas closing through onTouch plays no sound.
        SlotSoundBank.getInstance().playSound(0);
        onClose();
    }
}
