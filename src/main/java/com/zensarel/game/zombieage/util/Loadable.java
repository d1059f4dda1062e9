/*
 * LoadTask calls load() in the background, then onLoaded() after every load finishes.
 */
package com.zensarel.game.zombieage.util;

public interface Loadable {
	public void load();
	
	public void onLoaded();
}
