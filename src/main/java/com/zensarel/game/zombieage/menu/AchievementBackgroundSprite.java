/*
 * Background sprite for the achievement popup that turns on GL dithering each time it draws.
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Sprite for AchievementPopup that enables dithering on the GL state before drawing through
 * super.a; the owner is only stored.
 */
final class AchievementBackgroundSprite extends Sprite {

	final AchievementPopup owner;
	
	AchievementBackgroundSprite(AchievementPopup achievementPopup, float pX, float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		owner = achievementPopup;
	}

	@Override
	protected void a(GLState pGLState, Camera pCamera) {
		// Dither is switched on before the inherited drawing runs, so it is in force for this
		// sprite's pixels.
		pGLState.enableDither();
		super.a(pGLState, pCamera);
	}

}
