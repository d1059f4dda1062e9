package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.ui.ClickListener;

/**
 * Attaches the navigator's help scene over the menu without modal draw, then sets the navigator to
 * state 7.
 */
final class OptionClickListener2 implements ClickListener {

	final MainMenuScene2 scene;

	@Override
	public final void onClick() {
		scene.setChildScene(scene.sceneNavigator.getSettingsScene(), false, true,
				true);
		scene.sceneNavigator.getSettingsScene().updateSettings(
				Boolean.valueOf(false));
		scene.sceneNavigator.setState(7);
	}

	OptionClickListener2(MainMenuScene2 mainmenuscene2) {
		scene = mainmenuscene2;
	}
}
