/*
 * Sprite fixed at (601, 11) that hands a finished tap to its TapButtonSprite owner by calling
 * onTap on a touch-up event; Sprite's own handling still decides the return value.
 */
package com.zensarel.game.zombieage.ui;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class DismissButton extends Sprite {

    final TapButtonSprite owner;

    DismissButton(TapButtonSprite owner,
            ITextureRegion pTextureRegion,
            VertexBufferObjectManager vbo) {
        super(601, 11, pTextureRegion, vbo);
        this.owner = owner;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent pSceneTouchEvent,
            float pTouchAreaLocalX,
            float pTouchAreaLocalY) {
        // Only up events pass, so one press-and-release calls onTap once.
        if (!pSceneTouchEvent.isActionDown() && pSceneTouchEvent.isActionUp()) {
            owner.onTap();
        }
        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }

}
