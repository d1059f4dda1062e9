/*
 * Star and crew-head button child of a CrewHireCard; on touch-down it checks the owner's flags and
 * calls the owner's onStarTapped.
 */
package com.zensarel.game.zombieage.ui;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class StarButton extends SlotButton {

    final CrewHireCard owner;

    StarButton(final CrewHireCard owner1, final ITiledTextureRegion frame, final ITextureRegion crewIcon, final ITiledTextureRegion starIcons,
            final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(frame, crewIcon, starIcons, pVertexBufferObjectManager);
        this.owner = owner1;
    }

    @Override
    public final boolean onAreaTouched(final TouchEvent touchEvent, final float touchAreaLocalX, final float touchAreaLocalY) {
        if (touchEvent.isActionDown()) {
            // This mirrors the first test in CrewHireCard.handleTouch: the tap counts only in
            // unlockMode with the card unlocked. After setContract(false, ...) or setLocked(true),
            // it returns false and the touch is not consumed.
            if (this.owner.unlockMode && !this.owner.locked) {
                this.owner.onStarTapped();
                return true;
            }
        }
        return false;
    }
}
