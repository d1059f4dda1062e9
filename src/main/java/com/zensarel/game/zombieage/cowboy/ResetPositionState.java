package com.zensarel.game.zombieage.cowboy;

import com.zensarel.game.zombieage.bottom.AnimationListener;
import com.zensarel.game.zombieage.bottom.FrameAnimEntity;

/**
 * Snaps the target back to where the animation began.
 */
final class ResetPositionState implements AnimationListener
{
	final Enemy target;
	final float startX;
	final float startY;

	ResetPositionState(Enemy pTarget, float pStartX, float pStartY)
	{
		this.target = pTarget;
		startX = pStartX;
		startY = pStartY;
	}

	@Override
	public final void onAnimationStart()
	{
		this.target.setPosition(startX, startY);
	}

	@Override
	public final void onAnimationEnd(FrameAnimEntity pEntity)
	{
		this.target.spawn(this.target.getKind());
		// spawn clears mDead, which rise set; then the target walks left at its kind's speed.
		this.target.setSpeed(-this.target.getKind().getSpeed());
	}
}
