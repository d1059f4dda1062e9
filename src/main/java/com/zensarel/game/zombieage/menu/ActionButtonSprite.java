/*
 * A sprite at the origin that consumes every touch while the main menu's touchEnabled flag is set,
 * and asks the main menu to refresh its buttons when the finger lifts.
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ActionButtonSprite extends Sprite {
	final MainMenuScene mainMenu;

    ActionButtonSprite(final MainMenuScene instance, final ITextureRegion region, final VertexBufferObjectManager vbom) {
		super(0.0f, 0.0f, region, vbom);
		this.mainMenu = instance;
	}

    @Override
	public boolean onAreaTouched(final TouchEvent e, final float x, final float y) {
		// Returning false lets the scene offer the touch to other touch areas.
		if (!this.mainMenu.touchEnabled) {
			return false;
		}
		if (e.isActionUp()) {
			this.mainMenu.refreshButtons();
		}
		return true;
	}
}
