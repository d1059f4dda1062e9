package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.ui.ClickListener;

/**
 * Opens the diary through the navigator with code 14.
 */
final class DiaryClickListener implements ClickListener {

	final MainMenuScene2 scene;

	@Override
	public final void onClick() {
		scene.sceneNavigator.changeState(14);
	}

	DiaryClickListener(MainMenuScene2 mainmenuscene2) {
		scene = mainmenuscene2;
	}
}
