package com.zensarel.game.zombieage.sprites;

import android.util.Log;

import com.zensarel.game.zombieage.bottom.FrameAnimEntity;
import com.zensarel.game.zombieage.bottom.SpriteSheetData;

import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;

/**
 * Frame-animated explosion that plays its "explosion" animation each time it is shown.
 * ExplosionListener returns it to ExplosionPool when the animation ends.
 */
public final class ExplosionSprite extends FrameAnimEntity {

	public ExplosionSprite(SpriteSheetData resourceData,
			TexturePackTextureRegionLibrary textureAtlas,
			VertexBufferObjectManager vbo) {
		super(resourceData, textureAtlas, vbo);
	}

	@Override
	public final void setVisible(boolean pVisible)
	{
		super.setVisible(pVisible);
		if (pVisible) {
			Log.e("ExplosionSprite", "explosion : here should be explosion");
			playAnimation("explosion", 0, new ExplosionListener(this));
		}
	}

	@Override
	public final void setZIndex(int pZIndex) {
		// The container is re-sorted at once, so the new z-index takes effect this frame.
		super.setZIndex(pZIndex);

		getFrameParent().sortChildren();
	}
}
