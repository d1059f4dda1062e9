package com.zensarel.game.zombieage.menu;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.zensarel.game.zombieage.layout.SlotPanel;
import com.zensarel.game.zombieage.ui.ContractCard;

final class ItemGrid extends SlotPanel
{
    final ShopScene inventory;

    ItemGrid(ShopScene inventoryScene, ITextureRegion slotBackground, ITextureRegion arrowIcon, ITextureRegion arrowUpIcon, VertexBufferObjectManager vertexBufferObject)
    {
        super(426, 293, slotBackground, arrowIcon, arrowUpIcon, vertexBufferObject);
        inventory = inventoryScene;
    }

    @Override
    public void initLayout()
    {
        rows = 2;
        spacing = 11;
        columns = 3;
        visibleColumns = columns;
        startIndex = 0;

        offsetY = -9;
        scrollStep = 1;
        pageStep = 1;
    }

    @Override
    protected void onSlotTouched(float pX, float pY, RectangularShape slot)
    {
        super.onSlotTouched(pX, pY, slot);
        ContractCard card = (ContractCard) slot;
        card.handleTouch(pX, pY);
    }
}
