/*
 * A sprite placed at x = -1000. Unlike ActionButtonSprite it ignores the main menu's touchEnabled
 * flag: it consumes every touch it receives and refreshes the main menu's buttons when the finger
 * lifts.
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ResetTouchSprite extends Sprite {
	final MainMenuScene mainMenu;

    ResetTouchSprite(final MainMenuScene instance, final ITextureRegion region, final VertexBufferObjectManager vbom) {
		super(-1000.0f, 0.0f, region, vbom);
		this.mainMenu = instance;
	}

    @Override
	public boolean onAreaTouched(final TouchEvent e, final float x, final float y) {
		if (e.isActionUp()) {
			this.mainMenu.refreshButtons();
		}
		return true;
	}
}
