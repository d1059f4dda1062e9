/*
 * Confirm dialog bound to a GameScene. Both answers clear the main menu's child scene and then
 * change state: cancel goes back to state 0, and confirm starts over at state 9.
 */
package com.zensarel.game.zombieage.menu;

final class NewGameConfirmDialog extends ConfirmDialog
{
	final GameScene scene;

	NewGameConfirmDialog(final GameScene scene)
	{
		this.scene = scene;
	}

	@Override
	protected final void onCancel()
	{
		super.onCancel();
		// The main menu's child is cleared before the state change on both paths.
		scene.mainMenuScene.clearChildScene();
		scene.changeState(0);
	}

	/**
	 * The session is reset first. Saving is posted to the UI thread, so it can run after the
	 * switch to state 9.
	 */
	@Override
	protected final void onConfirm()
	{
		super.onConfirm();
		scene.gameData.resetSession();
		scene.activity.runOnUiThread(new NewGameSaveRunnable(this));
		scene.mainMenuScene.clearChildScene();
		scene.changeState(9);
	}
}
