package com.zensarel.game.zombieage.cowboy;

import com.zensarel.game.zombieage.bottom.AnimationListener;
import com.zensarel.game.zombieage.bottom.FrameAnimEntity;

/**
 * Stops movement for the length of an action animation, then restores a gait.
 */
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
		this.zombie.setSpeed(0f);
	}

	@Override
	public final void onAnimationEnd(FrameAnimEntity pEntity)
	{
		// Hold time wins; next, a zombie that is not holding runs or walks; a holding one stands.
		if (this.zombie.holdTime > 0f)
		{
			this.zombie.setSpeed(0f);
			this.zombie.stand();
			return;
		}
		else if (!this.zombie.holding)
		{
			if (this.zombie.info.getKind() == 0x6 && this.zombie.speedFactor != 1f)
			{
				this.zombie.setSpeed(this.zombie.baseSpeed * this.zombie.speedFactor);
				this.zombie.run();
				return;
			}
			this.zombie.setSpeed(this.zombie.baseSpeed);
			this.zombie.walk();
			return;
		}
		this.zombie.stand();
	}
}
