/*
 * Callback TilePicker runs after each touch on its buttons, with the tile index now shown.
 */
package com.zensarel.game.zombieage.ui;

public interface TileChangeListener 
{
	public void onIndexChanged(int index);
}
