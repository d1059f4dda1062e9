/*
 * Keeps one free list per effect index and hands out EffectSprite instances from it, building and
 * attaching a new sprite only when that list is empty. create builds the singleton from seven
 * flash regions and the zombie texture pack, and it must run before getInstance, obtain or recycle
 * are used. obtain resets a sprite and starts its animation, and for one-shot effects it also
 * registers a DelayModifier whose END_LISTENER calls recycle once the animation's time is up.
 * recycle hides the sprite, stops its updates and pushes it onto the list for its stored type, so
 * sprites are never detached.
 */
package com.zensarel.game.zombieage.pool;

import com.badlogic.gdx.utils.Array;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.sprite.batch.SpriteGroup;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;

import com.zensarel.game.zombieage.bottom.EffectSprite;
import com.zensarel.game.zombieage.util.TextureCache;

/**
 * Singleton pool of animated effects by index. 0 to 6 are the muzzle flashes given to create and
 * sit on the layer. 8 to 13 come from the zombie pack (blood, coin flash, blast, spawn, burn, burn
 * base): 8 and 9 sit on the layer too, over the zombies, and 10 to 13 sit in the zombie group,
 * sorted with the zombies. 7 is never used. Sprites stay attached; a free one is hidden.
 */
public final class EffectPool {

	private static EffectPool instance;

	/**
	 * Frame duration in milliseconds, used both for the animation and to size the one-shot delay.
	 */
	private static final long FRAME_MS = 100;
	private static final String[] ZOMBIE_EFFECTS = { "blood", "coin_flash", "blast", "spawn", "burn",
			"burn_base" };
	private static final EffectEndListener END_LISTENER = new EffectEndListener();

	private final IEntity layer;
	private final SpriteGroup group;
	private final VertexBufferObjectManager vbo;
	/**
	 * Indexed by effect index. Slot 7 stays null because neither constructor loop writes it.
	 */
	private final ITiledTextureRegion[] regions = new ITiledTextureRegion[14];
	/**
	 * One free stack per region slot, looked up by the same index as regions.
	 */
	private final Array<Array<EffectSprite>> freeSprites = new Array<Array<EffectSprite>>(14);

	private EffectPool(IEntity layer, SpriteGroup group, ITiledTextureRegion[] flashes,
			TexturePackTextureRegionLibrary zombieLibrary, VertexBufferObjectManager vbo) {
		this.layer = layer;
		this.group = group;
		this.vbo = vbo;
		// create always passes seven entries, which fill slots 0 to 6.
		for (int i = 0; i < flashes.length; i++) {
			regions[i] = flashes[i];
		}
		// Each zombie pack effect has two frames, for example "blood_0.png" and "blood_1.png".
		for (int i = 0; i < ZOMBIE_EFFECTS.length; i++) {
			String name = ZOMBIE_EFFECTS[i];
			// Zombie effect i goes to slot 8 + i, so blood is 8 and burn_base is 13.
			regions[8 + i] = TextureCache.getOrCreateTiledRegion(new ITextureRegion[] {
					zombieLibrary.get(name + "_0.png"), zombieLibrary.get(name + "_1.png") }, name);
		}
		// A list is made for every slot, 7 included, so freeSprites.get works for any index below
		// 14.
		for (int i = 0; i < regions.length; i++) {
			freeSprites.add(new Array<EffectSprite>());
		}
	}

	/**
	 * Replaces any earlier instance; getInstance returns null until this has run.
	 */
	public static EffectPool create(IEntity layer, SpriteGroup group, ITiledTextureRegion r0,
			ITiledTextureRegion r1, ITiledTextureRegion r2, ITiledTextureRegion r3,
			ITiledTextureRegion r4, ITiledTextureRegion r5, ITiledTextureRegion r6,
			TexturePackTextureRegionLibrary zombieLibrary, VertexBufferObjectManager vbo) {
		instance = new EffectPool(layer, group, new ITiledTextureRegion[] { r0, r1, r2, r3, r4, r5, r6 },
				zombieLibrary, vbo);
		return instance;
	}

	public static EffectPool getInstance() {
		return instance;
	}

	/**
	 * Shows the effect at full alpha and scale with no rotation, playing from its first frame.
	 * 11 is left still for the caller to animate, and 12 and 13 loop; the caller hands these three
	 * back. Every other effect plays once and then goes back to the pool by itself.
	 */
	public EffectSprite obtain(int index) {
		EffectSprite sprite;
		// index must be 0 to 13 and not 7, because slot 7's null region cannot be copied when no
		// sprite is free.
		Array<EffectSprite> free = freeSprites.get(index);
		if (free.size > 0) {
			sprite = free.pop();
		} else {
			// A new sprite gets its own copy of the region and records its index as its type,
			// which recycle later uses to pick the free list.
			sprite = new EffectSprite(regions[index].deepCopy(), vbo);
			sprite.setType(index);
			// Attachment happens only here, at creation, because recycle only hides sprites.
			// Indices below 10 go on the layer and the rest go into the sprite group.
			if (index < 10) {
				layer.attachChild(sprite);
			} else {
				group.attachChild(sprite);
			}
		}
		// A reused sprite may still carry modifiers, rotation, scale, alpha and the hidden,
		// update-ignoring state recycle left it in, so all of these are reset here.
		sprite.clearEntityModifiers();
		sprite.setRotation(0);
		sprite.setScale(1);
		sprite.setAlpha(1);
		sprite.setIgnoreUpdate(false);
		sprite.setVisible(true);
		// 12 and 13 loop without end, and 11 gets neither animation nor delay, so none of these
		// three recycles itself.
		if (index == 12 || index == 13) {
			sprite.animate(FRAME_MS);
		} else if (index != 11) {
			sprite.animate(FRAME_MS, 0);
			// The delay lasts exactly one play. For the two-frame zombie effects, 2 * 100 / 1000
			// gives 0.2 s before END_LISTENER recycles the sprite.
			sprite.registerEntityModifier(new DelayModifier(sprite.getTileCount() * FRAME_MS / 1000f,
					END_LISTENER));
		}
		return sprite;
	}

	public EffectSprite obtainSprite(int index) {
		return obtain(index);
	}

	public EffectSprite obtainEffect(int index) {
		return obtain(index);
	}

	/**
	 * Hides the effect and frees it. An effect that is already free is left as it is, so a second
	 * hand-back cannot put it in the pool twice.
	 */
	public void recycle(EffectSprite sprite) {
		// getType is the index set at creation, so the sprite returns to the list it came from.
		Array<EffectSprite> free = freeSprites.get(sprite.getType());
		// Identity search over the free list, so its cost grows with the number of free sprites of
		// that index.
		if (free.contains(sprite, true)) {
			return;
		}
		// Clearing drops a pending delay so it cannot call recycle later on a sprite that has
		// already been handed back.
		sprite.clearEntityModifiers();
		sprite.setVisible(false);
		// Ignoring updates stops animation and modifiers while the sprite is hidden. obtain turns
		// updates back on.
		sprite.setIgnoreUpdate(true);
		free.add(sprite);
	}

	public void release(EffectSprite sprite) {
		recycle(sprite);
	}

	public void recycleEffect(EffectSprite sprite) {
		recycle(sprite);
	}
}
