/*
 * Singleton that hands out bomb sprites of three kinds from three libGDX pools and tracks which
 * ones are out. getInstance returns null until create runs, and each create call replaces the
 * instance along with its pools and shared buffers. obtain picks a pool by type, clears the
 * sprite's modifiers, shows it and adds it to the active list. release hides the sprite
 * off-screen, returns it to the pool chosen by its getType and removes it from the active list.
 */
package com.zensarel.game.zombieage.pool;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

import org.andengine.entity.sprite.vbo.ISpriteVertexBufferObject;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.zensarel.game.zombieage.sprites.BombSprite;
import com.zensarel.game.zombieage.menu.GameScene;

public final class ParticlePool
{
	private Pool<BombSprite> firstPool;
	private Pool<BombSprite> secondPool;
	private Pool<BombSprite> thirdPool;

	private Array<BombSprite> active;
	/**
	 * Vertex buffers shared within each pool; each stays null until that pool builds its first
	 * sprite.
	 */
	ISpriteVertexBufferObject vboFirst, vboSecond, vboThird;

	private static ParticlePool instance;

	private ParticlePool(final GameScene scene, final ITextureRegion firstTexture, final ITextureRegion secondTexture,
			final ITextureRegion thirdTexture, final ITextureRegion maskTexture,
			final VertexBufferObjectManager manager)
	{
		active = new Array<BombSprite>(false, 40);
		firstPool = new ParticleFirstPool(this, firstTexture, maskTexture, manager, scene);
		secondPool = new ParticleSecondPool(this, secondTexture, maskTexture, manager, scene);
		thirdPool = new ParticleThirdPool(this, thirdTexture, maskTexture, manager, scene);
	}

	public static ParticlePool getInstance()
	{
		return instance;
	}

	public static ParticlePool create(final GameScene scene, final ITextureRegion first, final ITextureRegion second,
			final ITextureRegion third, final ITextureRegion mask, final VertexBufferObjectManager manager)
	{
		instance = new ParticlePool(scene, first, second, third, mask, manager);

		return instance;
	}

	public final BombSprite obtain(final int type)
	{
		final BombSprite sprite;

		// Type 1 goes to the second pool and 2 to the third; any other value, such as 0 or -1,
		// uses the first.
		switch (type)
		{
		case 1:
			sprite = secondPool.obtain();
			break;
		case 2:
			sprite = thirdPool.obtain();
			break;
		default:
			sprite = firstPool.obtain();
			break;
		}

		sprite.clearEntityModifiers();
		sprite.setVisible(true);
		this.active.add(sprite);

		return sprite;
	}

	public final void release(final BombSprite sprite)
	{
		sprite.setPosition(-500.0F, -500.0F);
		sprite.setVisible(false);

		switch (sprite.getType())
		{
		case 1:
			secondPool.free(sprite);
			break;
		case 2:
			thirdPool.free(sprite);
			break;
		default:
			firstPool.free(sprite);
			break;
		}

		this.active.removeValue(sprite, true);
	}

	public final void releaseAll()
	{
		BombSprite sprite;

		// release removes the sprite from active, so walking from the end keeps the remaining
		// indices valid. For example, with 3 active sprites, i runs 2, 1, 0 while size drops 3, 2,
		// 1.
		for (int i = active.size - 1; i >= 0; i--)
		{
			sprite = active.get(i);
			sprite.resetParticles();
			release(sprite);
		}
	}

}
