/*
 * On the first new game it sets firstPlay, saves FIRST_PLAY as true and changes to state 9. After
 * that, it opens the new-game dialog as a child scene that takes updates and touches while the
 * menu still draws beneath it, and it sets state 8. Either way, the difficulty is remembered
 * afterwards.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.util.GameSettings;
import com.zensarel.game.zombieage.ui.ClickListener;

final class NewGameClickListener implements ClickListener {
	final MainMenuScene menu;

	NewGameClickListener(MainMenuScene menu) {
		this.menu = menu;
	}

	@Override
	public final void onClick() {
		if (menu.firstPlay == false) {
			menu.firstPlay = true;
			GameSettings.getInstance().putBoolean("FIRST_PLAY", true, true);
			menu.sceneManager.changeState(9);
		} else {
			menu.setChildScene(menu.sceneManager.getNewGameDialog(), false, true, true);
			menu.sceneManager.setState(8);
		}
		GameSettings.getInstance().rememberDifficulty();
	}
}
