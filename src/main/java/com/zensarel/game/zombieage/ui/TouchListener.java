/*
 * Callback TileButton runs after a completed press, passing itself so one listener can tell
 * buttons apart.
 */
package com.zensarel.game.zombieage.ui;

import org.andengine.entity.scene.ITouchArea;

public interface TouchListener 
{
	public void onTouch(ITouchArea pTouchArea);
}
