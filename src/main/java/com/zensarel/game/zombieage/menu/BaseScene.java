package com.zensarel.game.zombieage.menu;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;

public class BaseScene extends Scene {
	public BaseScene() {
		// set background mặc định là trắng
		Background background = new Background(1, 1, 1); // r,g,b
		setBackground(background);
	}

	/**
	 * Hook run by BaseSceneListener when a watched modifier finishes. It does nothing by default.
	 */
	protected void onFinished() {
		// could be override
	}

}
