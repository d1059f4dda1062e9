/*
 * Animation listener that chains animations: when the owning CowboySprite's current animation
 * ends, it starts that sprite's "idle3" animation.
 */
package com.zensarel.game.zombieage.cowboy;

import com.zensarel.game.zombieage.bottom.AnimationListener;
import com.zensarel.game.zombieage.bottom.FrameAnimEntity;

final class Idle3Trigger implements AnimationListener {

	private final CowboySprite owner;

	Idle3Trigger(CowboySprite owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationStart() {

	}

	@Override
	public void onAnimationEnd(FrameAnimEntity frameAnim) {
		owner.animate("idle3");
	}

}
