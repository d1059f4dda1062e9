/*
 * Pool that creates bomb sprites tagged Item.THIRD for ParticlePool's type 2. The first sprite it
 * builds allocates a vertex buffer from the manager and stores it in owner.vboThird; every later
 * sprite reuses that buffer but gets its own deep copy of the texture region. New sprites are
 * attached to the scene immediately, so freed ones stay in the scene, hidden off-screen by
 * ParticlePool.release.
 */
package com.zensarel.game.zombieage.pool;

import com.badlogic.gdx.utils.Pool;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.zensarel.game.zombieage.sprites.BombSprite;
import com.zensarel.game.zombieage.menu.GameScene;
import com.zensarel.game.zombieage.profile.item.Item;

final class ParticleThirdPool extends Pool
{
	final ParticlePool owner;

	final ITextureRegion texture, maskTexture;
	final VertexBufferObjectManager manager;
	final GameScene scene;

	ParticleThirdPool(final ParticlePool owner, final ITextureRegion texture, final ITextureRegion mask,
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

		if (owner.vboThird == null)
		{
			sprite = new BombSprite(texture.deepCopy(), maskTexture, manager);
			owner.vboThird = sprite.getVertexBufferObject();
		}
		else
		{
			sprite = new BombSprite(texture.deepCopy(), maskTexture, owner.vboThird);
		}

		sprite.setWeapon(Item.THIRD);
		sprite.attachToWorld(scene);

		return sprite;
	}

}
