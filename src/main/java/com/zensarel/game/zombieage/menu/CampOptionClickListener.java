/*
 * Click handler for the camp's option button. It attaches the navigator's settings scene as a
 * child of the camp, calls updateSettings(false) on that same scene, and only then changes state,
 * through setState rather than the changeState the other camp listeners use.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.ui.ClickListener;

/**
 * Attaches the navigator's help scene over the menu without modal draw, then sets the navigator to
 * state 7.
 */
final class CampOptionClickListener implements ClickListener {

	final CampScene scene;

	@Override
	public final void onClick() {
		scene.setChildScene(scene.sceneNavigator.getSettingsScene(), false, true,
				true);
		scene.sceneNavigator.getSettingsScene().updateSettings(
				false);
		scene.sceneNavigator.setState(7);
	}

	CampOptionClickListener(CampScene campScene) {
		scene = campScene;
	}
}
