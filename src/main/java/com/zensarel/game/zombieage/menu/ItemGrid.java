/*
 * Lays out the shop's item slots as a 426 by 293 scrolling panel with two columns, and passes each
 * touch on to the slot that was hit.
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.zensarel.game.zombieage.widget.SlotPanel;
import com.zensarel.game.zombieage.ui.ItemCard;

final class ItemGrid extends SlotPanel
{
    final ShopScene inventory;

    ItemGrid(ShopScene inventoryScene, ITextureRegion slotBackground, ITextureRegion arrowIcon, ITextureRegion arrowUpIcon, VertexBufferObjectManager vertexBufferObject)
    {
        super(426, 293, slotBackground, arrowIcon, arrowUpIcon, vertexBufferObject);
        inventory = inventoryScene;
    }

    @Override
    public void setupLayout()
    {
        columns = 2;
        marginLeft = 11;
        marginTop = 3;
        marginBottom = marginTop;
        startIndex = 0;

        offsetY = -9;
        spacingX = 1;
        spacingY = 1;
    }

    @Override
    protected void onItemTouched(float pX, float pY, RectangularShape slot)
    {
        super.onItemTouched(pX, pY, slot);
        // Every slot in this panel must be an ItemCard; any other shape would throw a
        // ClassCastException here.
        ItemCard card = (ItemCard) slot;
        card.handleTouch(pX, pY);
    }
}
