/*
 * Sprite that passes the BaseSprite constructors through unchanged, taking either a ready sprite
 * vertex buffer object or a vertex buffer object manager. It overrides the per-frame update,
 * running BaseSprite's update first.
 */
package com.zensarel.game.zombieage.sprites;

import com.zensarel.game.zombieage.ZombieAgeActivity;
import com.zensarel.game.zombieage.bottom.BaseSprite;

import org.andengine.entity.sprite.vbo.ISpriteVertexBufferObject;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BoundedSprite extends BaseSprite {

	public BoundedSprite(ITextureRegion pTextureRegion,
			ISpriteVertexBufferObject pSpriteVertexBufferObject) {
		super(pTextureRegion, pSpriteVertexBufferObject);
	}

	public BoundedSprite(ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		if (getX() < -getWidth() - 100 || getX() > ZombieAgeActivity.CAMERA_WIDTH + 100
				|| getY() < -getHeight() || getY() > ZombieAgeActivity.CAMERA_HEIGHT) {
		}
	}
}
