/*
 * BaseScene subclass whose only added behavior is the hand-off to the game scene once the base
 * scene finishes.
 */
package com.zensarel.game.zombieage.menu;

final class SplashScene extends BaseScene
{
	final GameScene scene;

	SplashScene(final GameScene scene)
	{
		this.scene = scene;
	}

	/**
	 * Called when the base scene finishes; it sends the game scene to state 10.
	 */
	@Override
	protected final void onFinished()
	{
		this.scene.changeState(10);
	}
}
