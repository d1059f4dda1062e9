/*
 * ScaleStartState attaches this listener to the shrink it runs on the zombie's first hit effect,
 * so the effect goes back to EffectPool once the shrink finishes.
 */
package com.zensarel.game.zombieage.cowboy;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

import com.zensarel.game.zombieage.pool.EffectPool;

final class ScaleEndListener implements IEntityModifierListener
{
	final ScaleStartState parent;

	ScaleEndListener(ScaleStartState pParent)
	{
		this.parent = pParent;
	}

	@Override
	public final void onModifierFinished(IModifier<IEntity> pModifier, IEntity pEntity)
	{

		// The slot may already be empty, for example after ReleaseEntityListener has released it;
		// then nothing is released.
		if (this.parent.zombie.mLeftHits[0] != null)
		{
			EffectPool.getInstance().release(this.parent.zombie.mLeftHits[0]);
			this.parent.zombie.mLeftHits[0] = null;
		}
	}

	@Override
	public final void onModifierStarted(IModifier<IEntity> pModifier, IEntity pEntity)
	{
	}
}
