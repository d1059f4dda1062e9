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
		this.zombie.setSpeed(0f);
	}

	@Override
	public final void onAnimationEnd(FrameAnimEntity entity)
	{
		// Shrinks the effect from scale 1 to 0.5 over 0.3 s. ScaleEndListener then returns it to
		// the pool.
		if (this.zombie.effects[0] != null)
			this.zombie.effects[0].registerEntityModifier(new ScaleModifier(3f * 0.1f, 1f, 1f * 0.5f, new ScaleEndListener(this)));

		// Order: hold time stops it, not holding resumes movement, and holding alone stands.
		if (this.zombie.holdTime > 0f)
		{
			this.zombie.setSpeed(0f);
		}
		else if (!this.zombie.holding)
		{
			// Uses the speedFactor left by ZombieMoveListener to choose running over walking.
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
