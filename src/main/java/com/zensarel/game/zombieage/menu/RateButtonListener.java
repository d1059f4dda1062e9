/*
 * Click handler for the pause menu's rate button; a click only calls the activity's rateApp.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.ZombieAgeActivity;
import com.zensarel.game.zombieage.ui.ClickListener;

final class RateButtonListener implements ClickListener {
	final PauseMenuScene pauseMenu;
    final ZombieAgeActivity activity;

	RateButtonListener(final PauseMenuScene instance, final ZombieAgeActivity activity) {
		super();
		this.pauseMenu = instance;
		this.activity = activity;
	}

    @Override
	public void onClick() {
		this.activity.rateApp();
	}
}
