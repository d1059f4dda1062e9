/*
 * Handles a continue tap on the main menu: it restores the stored difficulty through GameSettings,
 * then asks the scene manager to change to state 9.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.util.GameSettings;
import com.zensarel.game.zombieage.ui.ClickListener;

final class ContinueClickListener implements ClickListener {
	final MainMenuScene menu;

	ContinueClickListener(MainMenuScene menuscene) {
		menu = menuscene;
	}

	@Override
	public final void onClick() {
		GameSettings.getInstance().restoreDifficulty();
		menu.sceneManager.changeState(9);
	}
}
