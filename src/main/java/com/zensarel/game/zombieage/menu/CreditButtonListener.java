/*
 * Click handler for the pause menu's credit button; a click only asks the activity to show
 * credits.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.ZombieAgeActivity;
import com.zensarel.game.zombieage.ui.ClickListener;

final class CreditButtonListener implements ClickListener {
	final PauseMenuScene pauseMenu;
    final ZombieAgeActivity activity;

	CreditButtonListener(final PauseMenuScene instance, final ZombieAgeActivity activity) {
		super();
		this.pauseMenu = instance;
		this.activity = activity;
	}

    @Override
	public void onClick() {
		this.activity.showCredits();
	}
}
