/*
 * Click handler for the pause menu's retry button. In this order, it pauses music with argument 1,
 * asks the activity to restart the game, and moves the game scene to state 4.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.ZombieAgeActivity;
import com.zensarel.game.zombieage.audio.SlotSoundBank;
import com.zensarel.game.zombieage.ui.ClickListener;

final class RetryButtonListener implements ClickListener {
	final PauseMenuScene pauseMenu;
    final ZombieAgeActivity activity;
    final GameScene gameScene;

	RetryButtonListener(final PauseMenuScene instance, final ZombieAgeActivity activity, final GameScene gameScene) {
		super();
		this.pauseMenu = instance;
		this.activity = activity;
		this.gameScene = gameScene;
	}

    @Override
	public void onClick() {
		SlotSoundBank.getInstance();
		SlotSoundBank.pauseMusic(1);
		this.activity.restartGame();
		this.gameScene.changeState(4);
	}
}
