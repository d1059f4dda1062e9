/*
 * Sprite holding a ShopScene that enables dithering on the GLState each time a is called, before
 * handing the same state and camera to Sprite's a.
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class DitheredSprite extends Sprite {
	final ShopScene screen;

	DitheredSprite(ShopScene screen, float x, float y, ITextureRegion region, VertexBufferObjectManager vbo) {
		super(x, y, region, vbo);
		this.screen = screen;
	}

	@Override
	protected final void a(GLState state, Camera camera) {
		state.enableDither();
		super.a(state, camera);
	}
}
