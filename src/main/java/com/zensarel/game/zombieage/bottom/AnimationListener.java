/*
 * Callbacks that FrameAnimEntity invokes when a clip starts and finishes.
 */
package com.zensarel.game.zombieage.bottom;

public interface AnimationListener {
	public void onAnimationStart();
	public void onAnimationEnd(FrameAnimEntity frameAnimEntity);
}
