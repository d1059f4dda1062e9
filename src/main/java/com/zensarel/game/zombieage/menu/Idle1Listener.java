/*
 * Animation listener that starts screen.mcGun's "idle1" animation whenever an animation ends; its
 * start callback does nothing.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.bottom.AnimationListener;
import com.zensarel.game.zombieage.bottom.FrameAnimEntity;

final class Idle1Listener implements AnimationListener {
	final ShopScene screen;

	Idle1Listener(ShopScene screen) {
		this.screen = screen;
	}

	@Override
	public final void onAnimationStart() {
	}

	@Override
	public final void onAnimationEnd(FrameAnimEntity entity) {
		this.screen.mcGun.animate("idle1");
	}
}
