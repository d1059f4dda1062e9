/*
 * Opens the link held in the second column of the main menu's urls table, at the given row, with
 * an Android VIEW intent started from the main menu's activity.
 */
package com.zensarel.game.zombieage.menu;

import android.content.Intent;
import android.net.Uri;

final class OpenUrlRunnable implements Runnable {
	final MainMenuScene mainMenu;
	final int index;

	OpenUrlRunnable(final MainMenuScene instance, final int index) {
		super();
		this.mainMenu = instance;
		this.index = index;
	}

    @Override
	public void run() {
		final Intent myIntent = new Intent("android.intent.action.VIEW");
		myIntent.setData(Uri.parse(MainMenuScene.urls[this.index][1]));
		this.mainMenu.activity.startActivity(myIntent);
	}
}
