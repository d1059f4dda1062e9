/*
 * Pool that creates bomb sprites tagged Item.FIRST for ParticlePool's first slot, which handles
 * type 0 and any type other than 1 or 2. Each sprite gets its own deep copy of the texture region,
 * so changes to one sprite's region don't affect the others.
 */
package com.zensarel.game.zombieage.pool;

import com.badlogic.gdx.utils.Pool;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.zensarel.game.zombieage.sprites.BombSprite;
import com.zensarel.game.zombieage.menu.GameScene;
import com.zensarel.game.zombieage.profile.item.Item;

final class ParticleFirstPool extends Pool
{
	final ParticlePool owner;

	final ITextureRegion texture, maskTexture;
	final VertexBufferObjectManager manager;
	final GameScene scene;

	ParticleFirstPool(final ParticlePool owner, final ITextureRegion texture, final ITextureRegion mask,
			final VertexBufferObjectManager manager, final GameScene scene)
	{
		this.owner = owner;

		this.texture = texture;
		this.maskTexture = mask;
		this.manager = manager;
		this.scene = scene;
	}

	@Override
	protected final Object newObject()
	{
		final BombSprite sprite;

		// the first sprite creates the shared vertex buffer, later ones reuse it
		if (owner.vboFirst == null)
		{
			// Only this first sprite allocates a buffer from the manager; it is stored in
			// owner.vboFirst, and every later sprite from this pool is built on that same buffer.
			sprite = new BombSprite(texture.deepCopy(), maskTexture, manager);
			owner.vboFirst = sprite.getVertexBufferObject();
		}
		else
		{
			sprite = new BombSprite(texture.deepCopy(), maskTexture, owner.vboFirst);
		}

		sprite.setWeapon(Item.FIRST);
		// Attached to the scene at creation, so freed sprites remain in the scene;
		// ParticlePool.release hides them and moves them to -500,-500 instead of detaching them.
		sprite.attachToWorld(scene);

		return sprite;
	}
}
