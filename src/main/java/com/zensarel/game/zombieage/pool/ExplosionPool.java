/*
 * Hands out explosion sprites and trail sprites from two libgdx pools and tracks every piece in
 * use, so freeAll can hide and return all of them in one call. create builds the singleton and
 * both pools, and it must run before getInstance is used. obtainSprite and obtainTrail take an
 * object from its pool, clear its modifiers, show it and add it to the matching active list.
 * recycleSprite and recycleTrail hide it, free it to its pool and drop it from that list. Pieces
 * stay attached, so visibility alone decides what is drawn.
 */
package com.zensarel.game.zombieage.pool;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.batch.SpriteGroup;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;

import com.zensarel.game.zombieage.bottom.BaseSprite;
import com.zensarel.game.zombieage.bottom.SpriteSheetData;
import com.zensarel.game.zombieage.sprites.ExplosionSprite;

/**
 * Singleton holding both effect pools and the lists of pieces on screen, so freeAll can hand
 * everything back at once.
 */
public final class ExplosionPool
{
	private static ExplosionPool instance;
	/**
	 * Builds sprites through ExplosionSpritePool.newObject, which attaches each one when it is
	 * first made.
	 */
	private Pool<ExplosionSprite> spritePool;
	private Pool<BaseSprite> trailPool;
	/**
	 * Pieces handed out and not yet recycled, which freeAll walks.
	 */
	private Array<ExplosionSprite> activeSprites;
	private Array<BaseSprite> activeTrails;

	private ExplosionPool(final IEntity entity, final SpriteGroup group,
			final TexturePackTextureRegionLibrary library, final SpriteSheetData explosionData,
			final VertexBufferObjectManager manager)
	{
		// Unordered arrays: a removal moves the last element into the gap, so the order of active
		// effects is not kept.
		activeSprites = new Array<ExplosionSprite>(false, 10);
		activeTrails = new Array<BaseSprite>(false, 10);

		// Both pools receive this instance as their owner.
		spritePool = new ExplosionSpritePool(this, explosionData, library, manager, entity, group);
		trailPool = new ExplosionTrailPool(this, library, manager, entity);
	}

	public static ExplosionPool getInstance()
	{
		return instance;
	}

	/**
	 * Replaces any earlier instance; getInstance returns null until this has run.
	 */
	public static ExplosionPool create(final IEntity entity, final SpriteGroup group,
			final TexturePackTextureRegionLibrary library, final SpriteSheetData explosionData,
			final VertexBufferObjectManager manager)
	{
		instance = new ExplosionPool(entity, group, library, explosionData, manager);
		
		return instance;
	}

	/**
	 * The sprite stays attached to its parent, so hiding it is what takes it off screen.
	 */
	public final void recycleSprite(final ExplosionSprite sprite)
	{
		sprite.setVisible(false);
		// free makes the sprite available to the next obtainSprite. removeValue compares by
		// identity, so only this exact sprite leaves the list.
		spritePool.free(sprite);
		this.activeSprites.removeValue(sprite, true);
	}

	public final void recycleTrail(final BaseSprite sprite)
	{
		sprite.setVisible(false);
		trailPool.free(sprite);
		this.activeTrails.removeValue(sprite, true);
	}

	public final void freeAll()
	{
		// Walks backwards because recycleSprite removes the current entry; going forwards would
		// skip the element moved into its slot.
		for (int i = activeSprites.size - 1; i >= 0; i--)
		{
			recycleSprite(activeSprites.get(i));
		}

		for (int i = activeTrails.size - 1; i >= 0; i--)
		{
			recycleTrail(activeTrails.get(i));
		}
	}

	public final ExplosionSprite obtainSprite()
	{
		// Returns a freed sprite when one is waiting; otherwise the pool builds and attaches a new
		// one.
		final ExplosionSprite sprite = spritePool.obtain();

		// A reused sprite may still hold modifiers from its last run, and they would keep acting
		// on it.
		sprite.clearEntityModifiers();
		sprite.setVisible(true);
		this.activeSprites.add(sprite);

		return sprite;
	}

	public final BaseSprite obtainTrail()
	{
		final BaseSprite trail = trailPool.obtain();

		trail.clearEntityModifiers();
		// Alpha is reset because a reused trail keeps whatever alpha it had when freed.
		trail.setAlpha(1.0F);
		trail.setVisible(true);
		this.activeTrails.add(trail);

		return trail;
	}
}
