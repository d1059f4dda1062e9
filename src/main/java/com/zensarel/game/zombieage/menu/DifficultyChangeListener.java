/*
 * Stores the difficulty picker's new index in GameSettings as the difficulty, unchanged;
 * SettingsScene.updateSettings feeds getDifficulty back into the same picker.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.util.GameSettings;
import com.zensarel.game.zombieage.ui.TileChangeListener;

final class DifficultyChangeListener implements TileChangeListener {
	final SettingsScene settings;

	DifficultyChangeListener(SettingsScene settingsscene) {
		settings = settingsscene;
	}

	@Override
	public final void onIndexChanged(int i) {
		GameSettings.getInstance().setDifficulty(i);
	}
}
