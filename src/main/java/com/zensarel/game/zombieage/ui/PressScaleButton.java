/*
 * SlotButton that ItemSlot creates as its action button; it grows to 1.2 scale while pressed and
 * returns to 1 on release, each time after SlotButton's own press handling.
 */
package com.zensarel.game.zombieage.ui;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class PressScaleButton extends SlotButton {

    final ItemSlot owner;

    PressScaleButton(ItemSlot owner,
            ITiledTextureRegion pButtonTextureRegion,
            VertexBufferObjectManager vbo) {
        super(pButtonTextureRegion, vbo);
        this.owner = owner;
    }

    @Override
    protected final void onPress() {
        super.onPress();
        setScale(1.2f);
    }

    @Override
    protected final void onRelease() {
        super.onRelease();
        setScale(1f);
    }

}
