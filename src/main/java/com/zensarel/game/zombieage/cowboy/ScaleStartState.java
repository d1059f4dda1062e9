/*
 * Animation listener that stops the zombie when an animation starts. When it ends, the hit effect
 * shrinks and is then released, and the zombie picks its next gait as in ActionStateHandler.
 */
package com.zensarel.game.zombieage.cowboy;

import org.andengine.entity.modifier.ScaleModifier;

import com.zensarel.game.zombieage.bottom.AnimationListener;
import com.zensarel.game.zombieage.bottom.FrameAnimEntity;

final class ScaleStartState implements AnimationListener
{
	final Enemy zombie;

	ScaleStartState(Enemy pZombie)
	{
		this.zombie = pZombie;
	}

	@Override
	public final void onAnimationStart()
	{
		this.zombie.setHorizontalVelocity(0f);
	}

	@Override
	public final void onAnimationEnd(FrameAnimEntity entity)
	{
		// Scales the hit effect from 1 to 0.5 over 0.3 seconds; ScaleEndListener returns it to
		// EffectPool afterwards.
		if (this.zombie.mLeftHits[0] != null)
			this.zombie.mLeftHits[0].registerEntityModifier(new ScaleModifier(3f * 0.1f, 1f, 1f * 0.5f, new ScaleEndListener(this)));

		// A stunned zombie is stopped here and then falls through to playIdle below, just like an
		// attacking one.
		if (this.zombie.mStunTimer > 0f)
		{
			this.zombie.setHorizontalVelocity(0f);
		}
		else if (!this.zombie.mAttacking)
		{
			// Uses the mSpeedScale left by ZombieMoveListener to choose running over walking.
			if (this.zombie.mKind.getType() == 0x6 && this.zombie.mSpeedScale != 1f)
			{
				this.zombie.setHorizontalVelocity(this.zombie.mSpeed * this.zombie.mSpeedScale);
				this.zombie.playRun();
				return;
			}

			this.zombie.setHorizontalVelocity(this.zombie.mSpeed);
			this.zombie.playWalk();
			return;
		}

		this.zombie.playIdle();
	}
}
