/*
 * Handles the main menu's resume button: it restores the stored difficulty, then changes to state
 * 9, the same steps ContinueClickListener takes.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.util.GameSettings;
import com.zensarel.game.zombieage.ui.ClickListener;

final class ResumeClickListener implements ClickListener {
	final MainMenuScene menu;

	ResumeClickListener(MainMenuScene menu) {
		this.menu = menu;
	}

	@Override
	public final void onClick() {
		GameSettings.getInstance().restoreDifficulty();
		menu.sceneManager.changeState(9);
	}
}
