/*
 * Supplies MissileSprite objects to a libGDX Pool, creating one only when obtain() finds none
 * free. Every sprite gets its own deep copy of the main region but shares the secondary region.
 * After the first sprite, all of them also share one vertex buffer kept on the owning
 * SpritePoolManager, so the buffer outlives this pool.
 */
package com.zensarel.game.zombieage.pool;

import com.badlogic.gdx.utils.Pool;

import org.andengine.entity.IEntity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.zensarel.game.zombieage.sprites.MissileSprite;

final class SharedVboSpritePool extends Pool {

	final SpritePoolManager owner;
	final ITextureRegion region;
	final ITextureRegion secondaryRegion;
	final VertexBufferObjectManager vboManager;
	final IEntity parentEntity;

	SharedVboSpritePool(SpritePoolManager owner, ITextureRegion region,
			ITextureRegion secondaryRegion,
			VertexBufferObjectManager vboManager, IEntity parentEntity) {
		super();
		this.owner = owner;
		this.region = region;
		this.secondaryRegion = secondaryRegion;
		this.vboManager = vboManager;
		this.parentEntity = parentEntity;
	}

	@Override
	protected final Object newObject() {
		MissileSprite sprite;
		// The first sprite creates the vertex buffer; later ones share it.
		if (owner.spriteVbo == null) {
			// A separate copy per sprite lets each one change its region without affecting the
			// others.
			sprite = new MissileSprite(region.deepCopy(),
					secondaryRegion, vboManager);
			owner.spriteVbo = sprite.getVertexBufferObject();
		} else {
			sprite = new MissileSprite(region.deepCopy(),
					secondaryRegion, owner.spriteVbo);
		}
		sprite.setTypeId(0);
		// Attached once at creation; nothing here detaches it again.
		sprite.attachTo(parentEntity);
		return sprite;
	}

}
