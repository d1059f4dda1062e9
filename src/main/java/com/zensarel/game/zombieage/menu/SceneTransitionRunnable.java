package com.zensarel.game.zombieage.menu;

final class SceneTransitionRunnable implements Runnable
{
	final SceneTransitionAction owner;

	SceneTransitionRunnable(final SceneTransitionAction owner)
	{
		this.owner = owner;
	}

	/**
	 * Runs on the UI thread and saves the game data of the owner's scene.
	 */
	@Override
	public final void run()
	{
		owner.scene.gameData.saveProgress();
	}
}
