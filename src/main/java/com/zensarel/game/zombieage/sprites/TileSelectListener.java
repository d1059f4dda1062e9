package com.zensarel.game.zombieage.sprites;

/**
 * Listener notified when a bonus tile is selected.
 */
public interface TileSelectListener {

	/**
	 * tileIndex is the tile's frame index, and value is the amount rolled in placeAt.
	 */
	public void onSelect(int tileIndex, int value);

}
