/*
 * Button for one slot of the shop's item bag. index is used both as the item id in the inventory
 * and as the key of its card in itemViews. On a tap, the card, the saved item count and the
 * equipped list are brought into line with this button's count. A tap on the count part opens the
 * bag-extension confirm instead.
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.profile.ItemInventory;
import com.zensarel.game.zombieage.ui.ItemCard;
import com.zensarel.game.zombieage.ui.SlotButton;

final class ItemBagSlot extends SlotButton
{
    final int index;
    final ShopScene inventory;

    ItemBagSlot(ShopScene inventoryScene, ITiledTextureRegion hoverButtons, ITextureRegion labelIcon, IFont font,
            VertexBufferObjectManager vertexBufferObjectManager, int id)
    {
        super(hoverButtons, labelIcon, font, vertexBufferObjectManager);
        inventory = inventoryScene;
        index = id;
    }

    @Override
    protected void onTap()
    {
        // All reads of getCount() below see the count as it stands after the base tap has run.
        super.onTap();
        final ItemCard card = (ItemCard) inventory.itemViews.getShape(index);
        card.setCount(false, getCount());
        GameState.getInstance().getItemInventory().getItem(index).setCount(getCount());
        // The equipped slot to clear is found by searching itemEquipped for this item's index.
        GameState.getInstance()
                .getItemInventory().unequipSlot(inventory.itemEquipped.indexOf(index, true));

        // For a sold-out item, the card shows the sold-out state, the label drops to 0, the
        // equipped entry becomes -1 and the button hides. Otherwise the card shows the item's
        // price.
        if (GameState.getInstance().getItemInventory().getItem(index).isSoldOut())
        {
            card.setState(true, 0);
            this.setLabelValue(0);
            inventory.itemEquipped.set(inventory.itemEquipped.indexOf(index, true), -1);
            setVisible(false);
        }
        else
        {
            card.setState(false, GameState.getInstance().getItemInventory().getItem(index).getPrice());
        }

        // The item list is redrawn last, after every state change above.
        inventory.refreshItems();
    }

    @Override
    protected void onCountTap()
    {
        super.onCountTap();

        // The price is taken from UPGRADE_PRICES at the current count, so the count must be a
        // valid index into that array.
        inventory.showConfirm(null, ShopScene.shopTextures.get("t_itembagextend.png"), 1, true, false,
                ItemInventory.UPGRADE_PRICES[getCount()], getCount());
    }

}
