/*
 * Writes the sound picker's choice to GameSettings: index 0 turns sound on and any other index
 * turns it off.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.util.GameSettings;
import com.zensarel.game.zombieage.ui.TileChangeListener;

final class SoundChangeListener implements TileChangeListener {
	final SettingsScene settings;

	SoundChangeListener(SettingsScene settings) {
		this.settings = settings;
	}

	@Override
	public final void onIndexChanged(int i) {
		if (i == 0) {
			GameSettings.getInstance().setSound(true);
		} else {
			GameSettings.getInstance().setSound(false);
		}
	}
}
