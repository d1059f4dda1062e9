/*
 * Keeps one libGDX pool of Enemy sprites per type code, plus the list of sprites in play. create()
 * builds the shared instance and its seven pools. obtainSprite() takes an enemy from the matching
 * pool, spawns it and marks it active; recycleSprite() routes it back by its kind's type code and
 * hides it.
 */
package com.zensarel.game.zombieage.pool;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.batch.SpriteGroup;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;

import com.zensarel.game.zombieage.bottom.SpriteSheetData;
import com.zensarel.game.zombieage.cowboy.Enemy;
import com.zensarel.game.zombieage.menu.GameScene;
import com.zensarel.game.zombieage.profile.SpriteKind;

public final class SpritePools {

	/**
	 * Null until create() runs; each later create() replaces it without releasing the previous
	 * pools.
	 */
	private static SpritePools instance;

	private Pool<Enemy> slotOnePool;
	private Pool<Enemy> slotTwoPool;
	private Pool<Enemy> slotThreePool;
	private Pool<Enemy> slotFourPool;
	private Pool<Enemy> slotFivePool;
	private Pool<Enemy> slotSixPool;
	private Pool<Enemy> genericPool;
	/**
	 * An unordered Array with room for 40 before growing; a removal moves the last element into
	 * the gap.
	 */
	private Array<Enemy> activeSprites = new Array<Enemy>(false, 40);

	private SpritePools(GameScene gameScene, SpriteGroup spriteGroup,
			TexturePackTextureRegionLibrary texPacker,
			SpriteSheetData[] spriteSheetData,
			ITextureRegion lifeFrameRegion, ITextureRegion lifeBarRegion,
			VertexBufferObjectManager vbo) {
		// All seven pools share this layer, group, regions and buffer manager, and none builds an
		// Enemy before its first obtain.
		IEntity parent = gameScene.getZombieLayer();
		genericPool = new GenericSpritePool(this, spriteSheetData, texPacker,
				lifeFrameRegion, lifeBarRegion, vbo, parent, spriteGroup);
		slotOnePool = new SlotOnePool(this, spriteSheetData, texPacker,
				lifeFrameRegion, lifeBarRegion, vbo, parent, spriteGroup);
		slotTwoPool = new SlotTwoPool(this, spriteSheetData, texPacker,
				lifeFrameRegion, lifeBarRegion, vbo, parent, spriteGroup);
		slotThreePool = new SlotThreePool(this, spriteSheetData, texPacker,
				lifeFrameRegion, lifeBarRegion, vbo, parent, spriteGroup);
		slotFourPool = new SlotFourPool(this, spriteSheetData, texPacker,
				lifeFrameRegion, lifeBarRegion, vbo, parent, spriteGroup);
		slotFivePool = new SlotFivePool(this, spriteSheetData, texPacker,
				lifeFrameRegion, lifeBarRegion, vbo, parent, spriteGroup);
		slotSixPool = new SlotSixPool(this, spriteSheetData, texPacker,
				lifeFrameRegion, lifeBarRegion, vbo, parent, spriteGroup);
	}

	public static SpritePools getInstance() {
		return instance;
	}

	public static SpritePools create(GameScene gameScene,
			SpriteGroup spriteGroup, TexturePackTextureRegionLibrary texPacker,
			SpriteSheetData[] spriteSheetData, ITextureRegion lifeFrameRegion,
			ITextureRegion lifeBarRegion, VertexBufferObjectManager vbo) {
		instance = new SpritePools(gameScene, spriteGroup, texPacker,
				spriteSheetData, lifeFrameRegion, lifeBarRegion, vbo);
		return instance;
	}

	public final Enemy obtainSprite(int typeCode) {
		Enemy sprite = null;
		// Codes 1 to 6 pick the matching slot pool; any other value, including 0 or a negative,
		// falls to the generic pool.
		switch (typeCode) {
		case 1:
			sprite = slotOnePool.obtain();
			sprite.spawn(SpriteKind.KIND_1);
			break;
		case 2:
			sprite = slotTwoPool.obtain();
			sprite.spawn(SpriteKind.KIND_2);
			break;
		case 3:
			sprite = slotThreePool.obtain();
			sprite.spawn(SpriteKind.KIND_3);
			break;
		case 4:
			sprite = slotFourPool.obtain();
			sprite.spawn(SpriteKind.KIND_4);
			break;
		case 5:
			sprite = slotFivePool.obtain();
			sprite.spawn(SpriteKind.KIND_5);
			break;
		case 6:
			sprite = slotSixPool.obtain();
			sprite.spawn(SpriteKind.KIND_6);
			break;
		default:
			sprite = genericPool.obtain();
			sprite.spawn(SpriteKind.KIND_0);
			break;
		}
		// Runs after spawn, so it drops every modifier present at that point.
		sprite.clearEntityModifiers();
		sprite.setVisible(true);

		activeSprites.add(sprite);
		return sprite;
	}

	public final void recycleSprite(Enemy enemy) {
		// This must give the same code used at obtain time; otherwise the sprite enters a pool
		// built from other sheet data.
		switch (enemy.getKind().getTypeCode()) {
		case 1:
			slotOnePool.free(enemy);
			break;
		case 2:
			slotTwoPool.free(enemy);
			break;
		case 3:
			slotThreePool.free(enemy);
			break;
		case 4:
			slotFourPool.free(enemy);
			break;
		case 5:
			slotFivePool.free(enemy);
			break;
		case 6:
			slotSixPool.free(enemy);
			break;
		default:
			genericPool.free(enemy);
			break;
		}
		enemy.setVisible(false);
		// Identity comparison; a sprite that was not active is still freed into the pool.
		activeSprites.removeValue(enemy, true);
	}

	public final void recycleAll() {
		// Walks from the end because each call removes the entry just read; that entry is always
		// the last, so nothing shifts and none is skipped.
		for (int i = activeSprites.size - 1; i >= 0; i--) {
			recycleSprite(activeSprites.get(i));
		}
	}

	/**
	 * The live array; calling recycleSprite while iterating it forward skips entries.
	 */
	public final Array<Enemy> getActiveSprites() {
		return activeSprites;
	}

	/**
	 * Allocates a new array on each call and keeps active sprites that are not dead, whatever
	 * their visibility.
	 */
	public final Array<Enemy> getVisibleSprites() {
		Array<Enemy> children = new Array<Enemy>();
		for (int i = 0; i < activeSprites.size; i++) {
			Enemy child = activeSprites.get(i);
			if (!child.isDead()) {
				children.add(child);
			}
		}
		return children;
	}
}
