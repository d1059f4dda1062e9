/*
 * Creates type 1 thrown sprites for ItemPoolManager's type 1 pool when the libGDX Pool has nothing
 * freed to reuse, and attaches each one to the given entity.
 */
package com.zensarel.game.zombieage.pool;

import com.badlogic.gdx.utils.Pool;

import org.andengine.entity.IEntity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.zensarel.game.zombieage.sprites.ThrownSprite;

final class ItemPoolType1 extends Pool<ThrownSprite> {

	final ItemPoolManager owner;
	final ITextureRegion region;
	final VertexBufferObjectManager vertexManager;
	final IEntity entity;
	
	ItemPoolType1(ItemPoolManager owner,
			ITextureRegion region,
			VertexBufferObjectManager vertexManager,
			IEntity entity) {
		super();
		this.owner = owner;
		this.region = region;
		this.vertexManager = vertexManager;
		this.entity = entity;
	}
	
	@Override
	protected final ThrownSprite newObject() {
 		ThrownSprite item;
		// The first sprite gets its own buffer from vertexManager and stores it in owner.vboType1;
		// every later type 1 sprite is built on that shared buffer.
		if (owner.vboType1 == null) {
			item = new ThrownSprite(region.deepCopy(), vertexManager);
			owner.vboType1 = item.getVertexBufferObject();
		} else {
			item = new ThrownSprite(region.deepCopy(), owner.vboType1);
		}
		
		// recycleItem reads this type 1 tag to free the sprite back into this pool.
		item.setType(1);
		entity.attachChild(item);
		return item;
	}

}
