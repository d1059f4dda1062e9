/*
 * Background sprite for the victory screen, created at the origin for the scene to centre. Its
 * override of a turns on dithering in the GL state before passing the same state and camera to the
 * superclass a.
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class VictoryBackgroundSprite extends Sprite {

	final VictoryScene owner;
	
	VictoryBackgroundSprite(VictoryScene vs, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, pTextureRegion, pVertexBufferObjectManager);
		owner = vs;
	}
	
	@Override
	protected void a(GLState pGLState, Camera pCamera) {
		pGLState.enableDither();
		super.a(pGLState, pCamera);
	}

}
