/*
 * Returns a CrewGunner to its 10 fps idle loop once an animation ends; CrewGunner passes it when
 * it plays "fire".
 */
package com.zensarel.game.zombieage.cowboy;

import com.zensarel.game.zombieage.bottom.AnimationListener;
import com.zensarel.game.zombieage.bottom.FrameAnimEntity;

final class IdleResetState implements AnimationListener
{
	final CrewGunner crew;

	IdleResetState(CrewGunner pCrew)
	{
		this.crew = pCrew;
	}

	@Override
	public final void onAnimationStart()
	{
	}

	@Override
	public final void onAnimationEnd(FrameAnimEntity pEntity)
	{
		this.crew.setFrameRate(10);
		this.crew.animate("idle");
	}
}
