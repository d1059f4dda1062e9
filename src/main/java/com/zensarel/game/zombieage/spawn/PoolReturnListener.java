/*
 * Returns a pooled effect sprite to EffectPool when an entity modifier finishes. SpawnHandler
 * registers it on a spawn effect's delay-and-fade sequence, so the sprite is recycled once it has
 * faded.
 */
package com.zensarel.game.zombieage.spawn;

import com.zensarel.game.zombieage.bottom.EffectSprite;
import com.zensarel.game.zombieage.pool.EffectPool;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

final class PoolReturnListener implements IEntityModifierListener {
	final SpawnHandler owner;

	PoolReturnListener(SpawnHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void onModifierStarted(IModifier<IEntity> pModifier,
			IEntity pItem) {
	}

	@Override
	public final void onModifierFinished(IModifier<IEntity> pModifier,
			IEntity pItem) {
		// The cast means this listener only works on modifiers registered on an EffectSprite.
		EffectPool.getInstance().recycleEffect((EffectSprite) pItem);
	}
}
