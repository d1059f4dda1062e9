/*
 * Touch handler that, whatever area is touched, asks the game scene given at construction to
 * switch to state 9.
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.entity.scene.ITouchArea;

import com.zensarel.game.zombieage.ui.TouchListener;

final class AchievementCloseListener implements TouchListener {

	final AchievementPopup owner;
	final GameScene gameScene;
	
	AchievementCloseListener(AchievementPopup achievementPopup, GameScene gs){
		owner = achievementPopup;
		gameScene = gs;
	}
	
	@Override
	public void onTouch(ITouchArea pBtn) {
		gameScene.changeState(9);
	}

}
