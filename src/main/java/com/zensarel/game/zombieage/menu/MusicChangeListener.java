/*
 * Applies the music picker. Index 0 turns music on in GameSettings and calls
 * SlotSoundBank.playMusic(0, true); any other index turns it off and calls pauseMusic(0).
 * SettingsScene builds this picker's tiles as t_yes, then t_no.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.audio.SlotSoundBank;
import com.zensarel.game.zombieage.util.GameSettings;
import com.zensarel.game.zombieage.ui.TileChangeListener;

final class MusicChangeListener implements TileChangeListener {
	final SettingsScene settings;

	MusicChangeListener(SettingsScene settings) {
		this.settings = settings;
	}

	@Override
	public final void onIndexChanged(int i) {
		if (i == 0) {
			GameSettings.getInstance().setMusic(true);
			SlotSoundBank.getInstance();
			SlotSoundBank.playMusic(0, true);
		} else {
			GameSettings.getInstance().setMusic(false);
			SlotSoundBank.getInstance();
			SlotSoundBank.pauseMusic(0);
		}
	}
}
