package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.ui.ClickListener;

/**
 * Opens the info popup through the navigator with code 13.
 */
final class InfoClickListener implements ClickListener {

	final MainMenuScene2 scene;

	@Override
	public final void onClick() {
		scene.sceneNavigator.changeState(13);
	}

	InfoClickListener(MainMenuScene2 mainmenuscene2) {
		scene = mainmenuscene2;
	}
}
