/*
 * Writes the vibration picker's choice to GameSettings: index 0 turns vibration on and any other
 * index turns it off.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.util.GameSettings;
import com.zensarel.game.zombieage.ui.TileChangeListener;

final class VibrationChangeListener implements TileChangeListener {
	final SettingsScene settings;

	VibrationChangeListener(SettingsScene settings) {
		this.settings = settings;
	}

	@Override
	public final void onIndexChanged(int i) {
		if (i == 0) {
			GameSettings.getInstance().setVibration(true);
		} else {
			GameSettings.getInstance().setVibration(false);
		}
	}
}
