/*
 * Click handler for the pause menu's resume button; it moves the game scene to state 4, the state
 * retry also ends in.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.ui.ClickListener;

final class ResumeButtonListener implements ClickListener {
	final PauseMenuScene pauseMenu;
    final GameScene gameScene;

	ResumeButtonListener(final PauseMenuScene instance, final GameScene gameScene) {
		super();
		this.pauseMenu = instance;
		this.gameScene = gameScene;
	}

	@Override
	public void onClick() {
		this.gameScene.changeState(4);
	}
}
