/*
 * Delayed spawn for enemies that appear in place. When the short delay on a spawn effect ends, it
 * plays a sound, takes an enemy of the stored type from SpritePools and makes it rise at the
 * stored point.
 */
package com.zensarel.game.zombieage.spawn;

import com.zensarel.game.zombieage.audio.SlotSoundBank;
import com.zensarel.game.zombieage.cowboy.Enemy;
import com.zensarel.game.zombieage.pool.SpritePools;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

final class SpawnDelayListener implements IEntityModifierListener {
	final int type;
	final float x;
	final float y;
	final SpawnHandler owner;

	SpawnDelayListener(SpawnHandler owner, int type, float x, float y) {
		this.owner = owner;
		this.type = type;
		this.x = x;
		this.y = y;
	}

	@Override
	public final void onModifierStarted(IModifier<IEntity> pModifier,
			IEntity pItem) {
	}

	@Override
	public final void onModifierFinished(IModifier<IEntity> pModifier,
			IEntity pItem) {
		SlotSoundBank.getInstance().playSound(26);

		Enemy ene = SpritePools.getInstance().obtainSprite(
				type);

		// x and y are the point spawnOne chose before it added the effect's own (10, 20) offset.
		// Half the enemy's bounds width is added to x.
		ene.rise(x + 0.5F * ene.getBoundsWidth(), y);
	}
}
