/*
 * Background sprite for the diary, created at the origin for its owner to move. Its override of a
 * turns on dithering in the GL state, then hands the same state and camera to the superclass a.
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class DiaryBackgroundSprite extends Sprite {

	final DiaryScene owner;
	
	DiaryBackgroundSprite(DiaryScene diaryScene, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, pTextureRegion, pVertexBufferObjectManager);
		owner = diaryScene;
	}	
	
	@Override
	protected void a(GLState pGLState, Camera pCamera) {
		// Dithering is switched on before the superclass call, so it is already active for
		// whatever that call does.
		pGLState.enableDither();
		super.a(pGLState, pCamera);
	}
	
	
}
