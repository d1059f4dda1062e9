package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.ui.ClickListener;

final class MainMenuListener implements ClickListener {
	final PopupScene popup;
    final GameScene gameScene;

	MainMenuListener(final PopupScene popup, final GameScene gameScene) {
		super();
		this.popup = popup;
		this.gameScene = gameScene;
	}

    @Override
	public void onClick() {
		this.gameScene.changeState(9);
	}
}
