/*
 * Click handler built with a PopupScene and its GameScene. A click only asks the game scene for
 * state 9.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.ui.ClickListener;

final class PopupCloseListener implements ClickListener {
	final PopupScene popup;
    final GameScene gameScene;

	PopupCloseListener(final PopupScene popup, final GameScene gameScene) {
		super();
		this.popup = popup;
		this.gameScene = gameScene;
	}

    @Override
	public void onClick() {
		this.gameScene.changeState(9);
	}
}
