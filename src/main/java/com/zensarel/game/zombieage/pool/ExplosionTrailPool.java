/*
 * libGDX pool that builds explosion-trail sprites from the texture pack on demand. Each new sprite
 * is attached to the given entity as soon as it is created, so pooled sprites stay in the scene
 * graph; obtain reuses freed ones without attaching them again.
 */
package com.zensarel.game.zombieage.pool;

import com.badlogic.gdx.utils.Pool;

import org.andengine.entity.IEntity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;

import com.zensarel.game.zombieage.bottom.BaseSprite;

final class ExplosionTrailPool extends Pool
{

	final ExplosionPool owner;
	final TexturePackTextureRegionLibrary library;
	final VertexBufferObjectManager manager;
	final IEntity entity;

	ExplosionTrailPool(final ExplosionPool owner,
			final TexturePackTextureRegionLibrary library,
			final VertexBufferObjectManager manager, final IEntity entity)
	{
		this.owner = owner;
		this.library = library;
		this.manager = manager;
		this.entity = entity;
	}

	@Override
	protected final Object newObject()
	{
		final BaseSprite sprite = new BaseSprite(library.get("explosion_trail.png"), manager);

		entity.attachChild(sprite);

		return sprite;
	}

}
