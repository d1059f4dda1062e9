/*
 * Gauge listener with no state of its own. Every onAction call goes straight to the GameScene it
 * holds.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.ui.GaugeActionListener;

final class PauseAction implements GaugeActionListener
{
	final GameScene scene;

	PauseAction(final GameScene scene)
	{
		this.scene = scene;
	}

	/**
	 * Any action moves the game scene to state 5.
	 */
	@Override
	public final void onAction()
	{
		scene.changeState(5);
	}
}
