/*
 * Opens the settings scene over the menu, with the menu still drawn but no longer updated or
 * touched. It then fills the pickers with updateSettings(true) and sets state 0.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.ui.ClickListener;

final class OptionClickListener implements ClickListener {
	final MainMenuScene menu;

	OptionClickListener(MainMenuScene menu) {
		this.menu = menu;
	}

	@Override
	public final void onClick() {
		menu.setChildScene(menu.sceneManager.getSettingsScene(), false, true, true);
		menu.sceneManager.getSettingsScene().updateSettings(true);
		menu.sceneManager.setState(0);
	}
}
