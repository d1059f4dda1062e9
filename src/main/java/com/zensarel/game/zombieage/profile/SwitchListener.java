/*
 * Callback WeaponInventory fires with a weapon after slot changes.
 */
package com.zensarel.game.zombieage.profile;

import com.zensarel.game.zombieage.profile.weapon.Item;

public interface SwitchListener {
	public void onSwitch(Item weapon);
}
