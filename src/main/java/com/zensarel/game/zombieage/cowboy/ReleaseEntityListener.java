/*
 * When an entity modifier finishes, returns the zombie's first hit effect to EffectPool and clears
 * its slot; an already-empty slot makes the call do nothing.
 */
package com.zensarel.game.zombieage.cowboy;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

import com.zensarel.game.zombieage.pool.EffectPool;

final class ReleaseEntityListener implements IEntityModifierListener
{
	final Enemy zombie;

	ReleaseEntityListener(Enemy pZombie)
	{
		this.zombie = pZombie;
	}

	@Override
	public final void onModifierFinished(IModifier<IEntity> pModifier, IEntity pEntity)
	{
		if (this.zombie.mLeftHits[0] != null)
		{
			EffectPool.getInstance().release(this.zombie.mLeftHits[0]);
			// Clearing the slot keeps this listener or ScaleEndListener from releasing the same
			// effect to the pool a second time.
			this.zombie.mLeftHits[0] = null;
		}
	}

	@Override
	public final void onModifierStarted(IModifier<IEntity> pModifier, IEntity pEntity)
	{
	}
}
