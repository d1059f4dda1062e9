/*
 * Scroll list used by the main menu that passes each tapped item's index to the main menu's
 * onItemClicked.
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.ui.activity.BaseGameActivity;

final class MenuItemList extends ScrollList {
	final MainMenuScene mainMenu;

    MenuItemList(final MainMenuScene instance, final BaseGameActivity activity) {
		super(instance, activity);
		this.mainMenu = instance;
	}

	@Override
	public void onItemClicked(final int index) {
		this.mainMenu.onItemClicked(index);
	}
}
