/*
 * Hire button child of a CrewHireCard that reads the owner's locked and unlockMode flags on
 * touch-down and calls the owner's onHireTapped.
 */
package com.zensarel.game.zombieage.ui;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class HireButton extends SlotButton {

    final CrewHireCard owner;

    HireButton(final CrewHireCard owner1, final ITiledTextureRegion tiledTexture, final IFont font, final VertexBufferObjectManager vbo) {
        super(tiledTexture, font, vbo);
        this.owner = owner1;
    }

    @Override
    public final boolean onAreaTouched(final TouchEvent touchEvent, final float touchAreaLocalX, final float touchAreaLocalY) {
        if (touchEvent.isActionDown()) {
            // Only the hire case fires here. In unlockMode or when locked, it returns false and
            // leaves the touch unconsumed; the extend callback is reached only through the card's
            // handleTouch.
            if (!this.owner.locked && !this.owner.unlockMode) {
                this.owner.onHireTapped();
                return true;
            }
        }
        return false;
    }
}
