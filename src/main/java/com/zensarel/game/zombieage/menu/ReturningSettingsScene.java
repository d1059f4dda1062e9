/*
 * Settings scene that decides where to return based on the navigator's previousState. The child
 * scene it clears, the camp's or the main menu's, matches the scene the return lands on.
 */
package com.zensarel.game.zombieage.menu;

final class ReturningSettingsScene extends SettingsScene
{
	final GameScene scene;

	ReturningSettingsScene(final GameScene scene)
	{
		this.scene = scene;
	}

	/**
	 * The base close runs first. A previous state of 9 or 17 returns to state 9, and any other
	 * state returns to state 0.
	 */
	@Override
	protected final void onClose()
	{
		super.onClose();

		// For example, if the settings were opened from the camp with previousState 17, the camp's
		// child is cleared and the state becomes 9. States 9 and 17 take the same path.
		if (scene.previousState == 9)
		{
			scene.campScene.clearChildScene();
			scene.setState(9);
		}
		else if (scene.previousState == 17)
		{
			scene.campScene.clearChildScene();
			scene.setState(9);
		}
		else
		{
			scene.mainMenuScene.clearChildScene();
			scene.setState(0);
		}
	}
}
