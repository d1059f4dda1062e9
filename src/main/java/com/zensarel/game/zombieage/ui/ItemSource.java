package com.zensarel.game.zombieage.ui;

import com.zensarel.game.zombieage.profile.item.Item;

/**
 * Supplies the item WeaponSwitchButton uses; a null result makes the touch do nothing.
 */
public interface ItemSource
{
	public Item getItem();
}
