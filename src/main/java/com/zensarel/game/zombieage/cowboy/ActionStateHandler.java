/*
 * Animation listener that halts a zombie when an animation starts and, when it ends, picks its
 * next gait: idle if stunned or attacking, otherwise a walk at mSpeed, or, for kind type 6 with an
 * mSpeedScale other than 1, a run at mSpeed times mSpeedScale.
 */
package com.zensarel.game.zombieage.cowboy;

import com.zensarel.game.zombieage.bottom.AnimationListener;
import com.zensarel.game.zombieage.bottom.FrameAnimEntity;

final class ActionStateHandler implements AnimationListener
{
	final Enemy zombie;

	ActionStateHandler(Enemy pZombie)
	{
		this.zombie = pZombie;
	}

	@Override
	public final void onAnimationStart()
	{
		this.zombie.setHorizontalVelocity(0f);
	}

	@Override
	public final void onAnimationEnd(FrameAnimEntity pEntity)
	{
		if (this.zombie.mStunTimer > 0f)
		{
			this.zombie.setHorizontalVelocity(0f);
			this.zombie.playIdle();
			return;
		}
		else if (!this.zombie.mAttacking)
		{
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
