/*
 * Decides a zombie's gait when its move modifier finishes, and records for kind type 6 the
 * mSpeedScale that ScaleStartState and ActionStateHandler read later.
 */
package com.zensarel.game.zombieage.cowboy;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

/**
 * Chooses the next gait when a move modifier finishes. A positive mStunTimer stops the zombie before
 * any speed rule applies.
 */
final class ZombieMoveListener implements IEntityModifierListener
{
	final Enemy zombie;

	ZombieMoveListener(Enemy pZombie)
	{
		this.zombie = pZombie;
	}

	@Override
	public final void onModifierFinished(IModifier<IEntity> pModifier, IEntity pEntity)
	{
		// stun() is called before the stun check, so that check sees any timer this call sets.
		this.zombie.stun();
		if (this.zombie.mStunTimer > 0f)
		{
			this.zombie.setHorizontalVelocity(0f);
			this.zombie.playIdle();
			return;
		}

		if (this.zombie.mKind.getType() == 0x6)
		{
			// Type 6 runs once it is within 420 units of X: at x 400, 400 - 170 = 230 < 250, so it
			// runs at 2.5 times mSpeed; at x 500, 330 is not below 250, so it walks.
			if (pEntity.getX() - 170f < 250f)
			{
				this.zombie.mSpeedScale = 2.5f;
				this.zombie.setHorizontalVelocity(this.zombie.mSpeed * this.zombie.mSpeedScale);
				this.zombie.playRun();
				return;
			}
			else
			{
				// Resetting the scale to 1 makes later animation listeners pick a walk over a run.
				this.zombie.mSpeedScale = 1f;
			}
		}

		this.zombie.setHorizontalVelocity(this.zombie.mSpeed);
		this.zombie.playWalk();
	}

	@Override
	public final void onModifierStarted(IModifier<IEntity> pModifier, IEntity pEntity)
	{
	}
}
