/*
 * Click handler that CampScene attaches to its journal button. It keeps the camp only to reach the
 * camp's navigator.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.ui.ClickListener;

/**
 * Opens the diary through the navigator with code 14.
 */
final class DiaryClickListener implements ClickListener {

	final CampScene scene;

	@Override
	public final void onClick() {
		scene.sceneNavigator.changeState(14);
	}

	DiaryClickListener(CampScene mainmenuscene2) {
		scene = mainmenuscene2;
	}
}
