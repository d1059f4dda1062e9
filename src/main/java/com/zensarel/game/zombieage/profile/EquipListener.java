/*
 * Callback WeaponInventory.nextWeapon fires with the newly selected weapon.
 */
package com.zensarel.game.zombieage.profile;

import com.zensarel.game.zombieage.profile.weapon.Item;

public interface EquipListener {
	public void onEquip(Item newWeapon);
}
