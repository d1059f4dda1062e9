/*
 * Supplies DamageSprite objects for SpritePoolManager, created only when the libGDX Pool has none
 * free. Each sprite gets its own copy of the tiled region and standard alpha blending, and it is
 * attached once to the parent entity.
 */
package com.zensarel.game.zombieage.pool;

import javax.microedition.khronos.opengles.GL10;

import com.badlogic.gdx.utils.Pool;

import org.andengine.entity.IEntity;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.zensarel.game.zombieage.sprites.DamageSprite;

final class TiledSpritePool extends Pool {

	final SpritePoolManager owner;
	final ITiledTextureRegion region;
	final VertexBufferObjectManager vboManager;
	final IEntity parentEntity;

	TiledSpritePool(SpritePoolManager owner, ITiledTextureRegion region,
			VertexBufferObjectManager vboManager, IEntity parentEntity) {
		super();
		this.owner = owner;
		this.region = region;
		this.vboManager = vboManager;
		this.parentEntity = parentEntity;
	}

	@Override
	protected final Object newObject() {
		DamageSprite sprite = new DamageSprite(region.deepCopy(),
				vboManager);
		// Blends the source by its alpha over the destination by one minus that alpha, the usual
		// setting for textures whose colours are not premultiplied.
		sprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		sprite.setType(1);
		parentEntity.attachChild(sprite);
		return sprite;
	}

}
