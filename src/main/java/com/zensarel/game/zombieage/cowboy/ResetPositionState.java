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
		this.target.loadAttacks();
		// Then reloads attacks and pushes the target left (toward smaller X) by its knockback.
		this.target.shiftX(-this.target.getStats().getKnockback());
	}
}
