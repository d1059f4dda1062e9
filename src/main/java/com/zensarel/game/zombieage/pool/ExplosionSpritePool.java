/*
 * libgdx Pool subclass that builds ExplosionSprite instances from the sprite sheet data, texture
 * pack and vertex buffer manager it is given, and places each new one in the scene. ExplosionPool
 * creates it and calls obtain and free on it.
 */
package com.zensarel.game.zombieage.pool;

import com.badlogic.gdx.utils.Pool;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.batch.SpriteGroup;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;

import com.zensarel.game.zombieage.bottom.SpriteSheetData;
import com.zensarel.game.zombieage.sprites.ExplosionSprite;

/**
 * Builds explosion sprites on demand. Each new sprite is attached once, here, and stays attached
 * across every reuse.
 */
final class ExplosionSpritePool extends Pool
{
	final ExplosionPool owner;

	final SpriteSheetData explosionData;
	final TexturePackTextureRegionLibrary library;
	final VertexBufferObjectManager manager;
	final IEntity entity;
	final SpriteGroup group;

	ExplosionSpritePool(final ExplosionPool owner, final SpriteSheetData explosionData,
			final TexturePackTextureRegionLibrary library,
			final VertexBufferObjectManager manager, final IEntity entity, final SpriteGroup group)
	{
		this.owner = owner;
		this.explosionData = explosionData;
		this.library = library;
		this.manager = manager;
		this.entity = entity;
		this.group = group;

	}

	/**
	 * Pool.obtain calls this only when no freed sprite is waiting, so the attach steps below run
	 * once for each sprite ever made.
	 */
	@Override
	protected final Object newObject()
	{
		final ExplosionSprite sprite = new ExplosionSprite(explosionData, library, manager);

		// Added to both the entity and the sprite group only at creation; obtain and free never
		// attach it again.
		entity.attachChild(sprite);
		// The sprite becomes a child of the entity and is also registered with the sprite group
		// through attachTo.
		sprite.attachTo(group);

		return sprite;
	}
}
