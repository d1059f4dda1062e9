/*
 * Click handler that asks the game scene given at construction to switch to state 9 on every
 * click.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.ui.ClickListener;

final class DiaryCloseListener implements ClickListener {

	final DiaryScene owner;
	final GameScene gameScene;
	
	DiaryCloseListener(DiaryScene diaryScene, GameScene gs){
		owner = diaryScene;
		gameScene = gs;
	}
	
	@Override
	public void onClick() {
		gameScene.changeState(9);
	}

}
