/*
 * Click handler that CampScene attaches to its shop button.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.ui.ClickListener;

final class ShopClickListener implements ClickListener {
	final CampScene scene;

	@Override
	public final void onClick() {
		// The help scene is dismissed before the navigator switches to state 1.
		HelpScene.getInstance().dismiss();
		scene.sceneNavigator.changeState(1);
	}

	ShopClickListener(CampScene campScene) {
		scene = campScene;
	}
}
