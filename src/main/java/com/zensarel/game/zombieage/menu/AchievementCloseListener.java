package com.zensarel.game.zombieage.menu;

import org.andengine.entity.scene.ITouchArea;

import com.zensarel.game.zombieage.ui.TouchListener;

/**
 * Any touch on the close button switches GameScene to state 9, the same state DiaryCloseListener
 * uses.
 */
final class AchievementCloseListener implements TouchListener {

	final AchievementPopup owner;
	final GameScene listener;
	
	AchievementCloseListener(AchievementPopup achievementPopup, GameScene gs){
		owner = achievementPopup;
		listener = gs;
	}
	
	@Override
	public void onTouch(ITouchArea pBtn) {
		listener.changeState(9);
	}

}
