/*
 * Click handler for the pause menu's home button. It pauses music through the sound bank with
 * argument 1, then moves the game scene to state 9.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.audio.SlotSoundBank;
import com.zensarel.game.zombieage.ui.ClickListener;

final class HomeButtonListener implements ClickListener {
	final PauseMenuScene pauseMenu;
    final GameScene gameScene;

	HomeButtonListener(final PauseMenuScene instance, final GameScene gameScene) {
		super();
		this.pauseMenu = instance;
		this.gameScene = gameScene;
	}

    @Override
	public void onClick() {
		SlotSoundBank.getInstance();
		SlotSoundBank.pauseMusic(1);
		this.gameScene.changeState(9);
	}
}
