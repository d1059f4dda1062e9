/*
 * Keeps three pools, for missile, damage and arc sprites, behind one static instance, and tracks
 * every sprite handed out so recycleAll can return them. create builds the pools and sets the
 * instance that getInstance returns. obtainSprite picks a pool by number and resets leftover
 * state. recycleSprite chooses the pool by the sprite's runtime class, not by a number.
 */
package com.zensarel.game.zombieage.pool;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.vbo.ISpriteVertexBufferObject;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.zensarel.game.zombieage.sprites.ArcSprite;
import com.zensarel.game.zombieage.sprites.DamageSprite;
import com.zensarel.game.zombieage.sprites.MissileSprite;

public final class SpritePoolManager {

	// ===========================================================
	// Fields
	// ===========================================================
	private Pool<MissileSprite> missileSpritePool;
	private Pool<DamageSprite> damageSpritePool;
	private Pool<ArcSprite> arcSpritePool;
	
	private static SpritePoolManager instance;

	/**
	 * This field is package-visible, so pool classes in this package can reach it. This class
	 * never reads it.
	 */
	ISpriteVertexBufferObject spriteVbo;

	/**
	 * An unordered array with initial room for 10. It holds sprites of all three kinds together.
	 */
	private Array<Sprite> activeSprites = new Array<Sprite>(false, 10);

	// ===========================================================
	// Constructors
	// ===========================================================

	private SpritePoolManager(IEntity layer,
			ITextureRegion missileRegion,
			ITextureRegion smokeRegion,
			ITextureRegion weaponRegion,
			ITiledTextureRegion flameRegion,
			VertexBufferObjectManager vbo) {

		// The missile pool is the only one given two regions: the missile region and the smoke
		// region.
		missileSpritePool = new SharedVboSpritePool(this, missileRegion, smokeRegion, vbo, layer);
		
		damageSpritePool = new TiledSpritePool(this, flameRegion, vbo, layer);
		
		arcSpritePool = new ArcSpritePool(this, weaponRegion, vbo, layer);
	}
	
	// ===========================================================
	// Getter & Setter
	// ===========================================================
	public static SpritePoolManager getInstance() {
		return instance;
	}
	
	public static SpritePoolManager create(IEntity layer,
			ITextureRegion missileRegion,
			ITextureRegion smokeRegion,
			ITextureRegion weaponRegion,
			ITiledTextureRegion flameRegion,
			VertexBufferObjectManager vbo) {
		instance = new SpritePoolManager(layer,
				missileRegion, smokeRegion,
				weaponRegion, flameRegion,
				vbo);
		return instance;
	}

	// ===========================================================
	// Methods
	// ===========================================================
	public final Sprite obtainSprite(int type) {
		Sprite sprite;
		// Type 0 and any unknown value, such as 3 or -1, both yield a missile sprite.
		switch (type) {
		case 0:
			sprite = missileSpritePool.obtain();
			break;
		case 1:
			sprite = damageSpritePool.obtain();
			break;
		case 2:
			sprite = arcSpritePool.obtain();
			break;
		default:
			sprite = missileSpritePool.obtain();
			break;
		}
		
		// A recycled sprite keeps its modifiers, visibility and alpha from its last use, so each
		// one is reset before the sprite is handed out.
		sprite.clearEntityModifiers();
		sprite.setVisible(true);
		sprite.setAlpha(1);
		
		activeSprites.add(sprite);
		return sprite;
	}

	public final void recycleSprite(Sprite pSprite) {
		pSprite.setPosition(-500, -500);
		pSprite.setVisible(false);
		
		// These are separate instanceof checks. A sprite of none of the three classes is still
		// hidden and removed from activeSprites.
		if (pSprite instanceof MissileSprite) {
			final MissileSprite sprite = (MissileSprite)pSprite;
			// Missiles are the only kind that gets an extra reset step before going back to their
			// pool.
			sprite.resetParticles();
			missileSpritePool.free(sprite);			
		}
		
		if (pSprite instanceof DamageSprite) {
			damageSpritePool.free((DamageSprite) pSprite);
		}
		
		if (pSprite instanceof ArcSprite) {
			arcSpritePool.free((ArcSprite) pSprite);
		}
		
		activeSprites.removeValue(pSprite, true);
	}

	public final void recycleAll() {
		// The loop walks backward because each recycleSprite removes the element that is now at
		// the end.
		for (int i = activeSprites.size - 1; i >= 0; i--) {			
			recycleSprite(activeSprites.get(i));
		}		
	}

}
