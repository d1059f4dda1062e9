/*
 * Click handler that CampScene attaches to its slot button. It keeps the camp only to reach the
 * camp's navigator.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.ui.ClickListener;

/**
 * Opens the slot machine through the navigator with code 16.
 */
final class SlotClickListener implements ClickListener {

	final CampScene scene;

	@Override
	public final void onClick() {
		scene.sceneNavigator.changeState(16);
	}

	SlotClickListener(CampScene campScene) {
		scene = campScene;
	}
}
