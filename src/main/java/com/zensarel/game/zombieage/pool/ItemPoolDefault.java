/*
 * Creates type 0 thrown sprites for ItemPoolManager's default pool when the libGDX Pool has no
 * freed sprite to reuse, and attaches each new sprite to the given entity.
 */
package com.zensarel.game.zombieage.pool;

import com.badlogic.gdx.utils.Pool;

import org.andengine.entity.IEntity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.zensarel.game.zombieage.sprites.ThrownSprite;

final class ItemPoolDefault extends Pool<ThrownSprite> {

	final ItemPoolManager owner;
	final ITextureRegion region;
	final VertexBufferObjectManager vertexManager;
	final IEntity entity;
	
	ItemPoolDefault(ItemPoolManager owner,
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
		// Only the first sprite gets a fresh buffer from vertexManager, and that buffer is stored
		// in owner.vboType0; every later type 0 sprite is built on the same shared buffer.
		if (owner.vboType0 == null) {
			item = new ThrownSprite(region.deepCopy(), vertexManager);
			owner.vboType0 = item.getVertexBufferObject();
		} else {
			item = new ThrownSprite(region.deepCopy(), owner.vboType0);
		}
		
		// The type 0 tag is what recycleItem reads to send this sprite back to the default pool.
		item.setType(0);
		// These are the only item sprites given a z index. The -2 value plus the re-sort orders
		// them before siblings with a higher z index.
		item.setZIndex(-2);
		entity.attachChild(item);
		entity.sortChildren();
		return item;
	}

}
