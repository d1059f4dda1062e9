/*
 * Deferred save for NewGameConfirmDialog.onConfirm. It reaches the game data through the dialog's
 * scene field.
 */
package com.zensarel.game.zombieage.menu;

final class NewGameSaveRunnable implements Runnable
{
	final NewGameConfirmDialog owner;

	NewGameSaveRunnable(final NewGameConfirmDialog owner)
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
