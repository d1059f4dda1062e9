/*
 * Scene touch listener that hands every scene touch to the scroll list's handleTouch and always
 * reports it handled. The scroll list therefore does its own hit testing and gesture detection.
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

final class SceneTouchForwarder implements IOnSceneTouchListener {
	final MainMenuScene mainMenu;
    final ScrollList scrollList;

	SceneTouchForwarder(final MainMenuScene instance, final ScrollList scrollList) {
		super();
		this.mainMenu = instance;
		this.scrollList = scrollList;
	}

    @Override
	public boolean onSceneTouchEvent(final Scene scene, final TouchEvent event) {
		this.scrollList.handleTouch(event);
		return true;
	}
}
