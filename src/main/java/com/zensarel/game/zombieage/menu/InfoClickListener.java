/*
 * Click handler that CampScene attaches to its info button. It keeps the camp only to reach the
 * camp's navigator.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.ui.ClickListener;

/**
 * Opens the info popup through the navigator with code 13.
 */
final class InfoClickListener implements ClickListener {

	final CampScene scene;

	@Override
	public final void onClick() {
		scene.sceneNavigator.changeState(13);
	}

	InfoClickListener(CampScene campScene) {
		scene = campScene;
	}
}
