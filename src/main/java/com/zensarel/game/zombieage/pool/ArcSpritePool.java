/*
 * libgdx Pool of ArcSprite objects. When obtain finds no free object, newObject builds one. Each
 * new sprite gets type id 2 and is attached to parentEntity at creation, so pooled sprites stay in
 * the scene graph whether they are in use or free.
 */
package com.zensarel.game.zombieage.pool;

import android.util.Log;

import com.badlogic.gdx.utils.Pool;

import org.andengine.entity.IEntity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.zensarel.game.zombieage.sprites.ArcSprite;

final class ArcSpritePool extends Pool {

	final SpritePoolManager owner;
	final ITextureRegion region;
	final VertexBufferObjectManager vboManager;
	final IEntity parentEntity;

	ArcSpritePool(SpritePoolManager owner, ITextureRegion region,
			VertexBufferObjectManager vboManager, IEntity parentEntity) {
		super();
		this.owner = owner;
		this.region = region;
		this.vboManager = vboManager;
		this.parentEntity = parentEntity;
	}

	@Override
	protected final Object newObject() {
		if (region == null) {
			Log.e("BulletPool", "pTKnife is null");
		}
		// deepCopy gives each sprite its own copy of the region, so changes to one sprite's region
		// leave the others unchanged.
		ArcSprite p = new ArcSprite(region.deepCopy(),
				vboManager);
		p.setTypeId(2);
		parentEntity.attachChild(p);
		return p;
	}

}
