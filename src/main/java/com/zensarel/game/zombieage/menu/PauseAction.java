package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.ui.ClickListener2;

final class PauseAction implements ClickListener2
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
