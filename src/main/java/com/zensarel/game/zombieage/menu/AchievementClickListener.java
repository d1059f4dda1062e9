/*
 * Click handler that asks the camp scene's navigator to switch to state 12 when pressed.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.ui.ClickListener;

final class AchievementClickListener implements ClickListener {

	final CampScene scene;

	@Override
	public final void onClick() {
		scene.sceneNavigator.changeState(12);
	}

	AchievementClickListener(CampScene mainmenuscene2) {
		scene = mainmenuscene2;
	}
}
