/*
 * Keeps one libGDX pool of thrown sprites per item type, 0 through 6, behind a static instance,
 * and tracks every sprite handed out so all can be returned at once. create builds the seven pools
 * and sets the instance that getInstance returns, so create must run first. obtainItem picks a
 * pool by number and records the sprite; recycleItem hides it, frees it by the type tag its pool
 * stamped on it, and drops it from the list.
 */
package com.zensarel.game.zombieage.pool;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.vbo.ISpriteVertexBufferObject;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.zensarel.game.zombieage.sprites.ThrownSprite;

public final class ItemPoolManager {

	private Pool<ThrownSprite> poolDefault;
	private Pool<ThrownSprite> poolType1;
	private Pool<ThrownSprite> poolType2;
	private Pool<ThrownSprite> poolType4;
	private Pool<ThrownSprite> poolType3;
	private Pool<ThrownSprite> poolType5;
	private Pool<ThrownSprite> poolType6;
	
	private static ItemPoolManager instance;
	/**
	 * These buffers are package-visible so each pool class can fill and reuse its own. Each one is
	 * null until its pool makes its first sprite, and from then on every sprite of that type is
	 * built on it.
	 */
	ISpriteVertexBufferObject vboType0;
	ISpriteVertexBufferObject vboType1;
	ISpriteVertexBufferObject vboType2;
	ISpriteVertexBufferObject vboType3;
	ISpriteVertexBufferObject vboType4;
	ISpriteVertexBufferObject vboType5;
	ISpriteVertexBufferObject vboType6;

	/**
	 * This is an unordered array with room for 40 before it grows. Removing an element moves the
	 * last element into the gap, so order is not kept.
	 */
	private Array<ThrownSprite> activeItems = new Array<ThrownSprite>(false, 40);

	/**
	 * All pools share one layer and one buffer manager. No sprite exists until the first obtain of
	 * its type.
	 */
	private ItemPoolManager(IEntity layer,
			ITextureRegion defaultRegion,
			ITextureRegion type1Region,
			ITextureRegion type2Region,
			ITextureRegion type3Region,
			ITextureRegion type4Region,
			ITextureRegion type5Region,
			ITextureRegion type6Region,
			VertexBufferObjectManager vbo) {

		// ==== default 0 ==========================================
		poolDefault = new ItemPoolDefault(this, defaultRegion, vbo, layer);
		
		// ==== item 1 ==========================================
		poolType1 = new ItemPoolType1(this, type1Region, vbo, layer);
		
		// ==== item 2 ==========================================
		poolType2 = new ItemPoolType2(this, type2Region, vbo, layer);
		
		// ==== item 4 ==========================================
		poolType4 = new ItemPoolType4(this, type4Region, vbo, layer);
		
		// ==== item 3 ==========================================
		poolType3 = new ItemPoolType3(this, type3Region, vbo, layer);

		// ==== item 5 ==========================================
		poolType5 = new ItemPoolType5(this, type5Region, vbo, layer);
		
		// ==== item 6 ==========================================
		poolType6 = new ItemPoolType6(this, type6Region, vbo, layer);
	}

	public static ItemPoolManager getInstance() {
		return instance;
	}
	
	public static ItemPoolManager create(IEntity layer,
			ITextureRegion defaultRegion,
			ITextureRegion type1Region,
			ITextureRegion type2Region,
			ITextureRegion type3Region,
			ITextureRegion type4Region,
			ITextureRegion type5Region,
			ITextureRegion type6Region,
			VertexBufferObjectManager vbo) {
		// A new instance starts with null vboType fields, so its pools build new buffers instead
		// of reusing those of an earlier instance.
		instance = new ItemPoolManager(layer,
				defaultRegion, type1Region, type2Region, type3Region, type4Region, type5Region, type6Region,
				vbo);
		return instance;
	}
	
	public final ThrownSprite obtainItem(int type) {
		ThrownSprite item;
		// Any number outside 1 to 6, such as 0, 7 or -1, falls through to the default pool.
		switch (type) {
		case 1:
			item = poolType1.obtain();
			break;

		case 2:
			item = poolType2.obtain();
			break;

		case 3:
			item = poolType3.obtain();
			break;

		case 4:
			item = poolType4.obtain();
			break;

		case 5:
			item = poolType5.obtain();
			break;

		case 6:
			item = poolType6.obtain();
			break;

		default:
			item = poolDefault.obtain();
			break;

		}

		item.setVisible(true);
		activeItems.add(item);
		return item;
	}

	public final void recycleItem(ThrownSprite pSprite) {
		// The sprite is parked off screen at (-500, -500) and hidden while it waits in the pool.
		pSprite.setPosition(-500, -500);
		pSprite.setVisible(false);
		
		// Routing reads the sprite's own tag, not the number passed to obtainItem. For example,
		// obtainItem(9) returns a type 0 sprite, so that sprite is freed into the default pool.
		switch (pSprite.getType()) {
		case 1:
			poolType1.free(pSprite);
			break;
		
		case 2:
			poolType2.free(pSprite);
			break;
		
		case 3:
			poolType3.free(pSprite);
			break;
		
		case 4:
			poolType4.free(pSprite);
			break;
			
		case 5:
			poolType5.free(pSprite);
			break;
			
		case 6:
			poolType6.free(pSprite);
			break;
			
		default:
			poolDefault.free(pSprite);
			break;
		}
		
		activeItems.removeValue(pSprite, true);
	}

	public final void recycleAll() {
		// The loop walks from the end. Each recycleItem removes the item at index i, which by then
		// is the last one left, so the lower indices stay valid.
		for (int i = activeItems.size - 1; i >= 0; i--) {			
			recycleItem(activeItems.get(i));
		}		
	}
	
}
