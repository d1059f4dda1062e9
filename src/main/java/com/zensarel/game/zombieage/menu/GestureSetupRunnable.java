/*
 * Creates the scroll list's Android GestureDetector, with the list as its listener, on the UI
 * thread. Until this runs, handleTouch skips gesture handling because the detector is still null.
 */
package com.zensarel.game.zombieage.menu;

import android.view.GestureDetector;

import org.andengine.ui.activity.BaseGameActivity;

final class GestureSetupRunnable implements Runnable {
	final ScrollList scrollList;
	final MainMenuScene mainMenu;
    final BaseGameActivity activity;

    GestureSetupRunnable(final ScrollList instance, final MainMenuScene mainMenu, final BaseGameActivity activity) {
		super();
		this.scrollList = instance;
		this.mainMenu = mainMenu;
		this.activity = activity;
	}

    @Override
	public final void run() {
		this.scrollList.gestureDetector = new GestureDetector(this.activity, this.scrollList);
	}
}
