/*
 * Runnable that CrewToggle posts to the UI thread. It does work only when the screen's
 * weaponChecked flag is set, and then walks every weapon id in the inventory.
 */
package com.zensarel.game.zombieage.menu;

import com.badlogic.gdx.utils.IdentityMap;
import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.ui.WeaponCard;

final class CrewRefreshTask implements Runnable {
	final CrewToggle owner;

	CrewRefreshTask(CrewToggle owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Clears the new flag of each new weapon and the marker on its card.
		if (this.owner.screen.weaponChecked) {
			IdentityMap.Keys weaponIds = GameState.getInstance().getWeaponInventory()
					.getWeaponIds();

			while (weaponIds.hasNext()) {
				// The weapon id is also the position passed to weaponViews.getShape, so card
				// positions must match weapon ids.
				int weaponId = ((Integer) weaponIds.next()).intValue();
				if (GameState.getInstance().getWeaponInventory().getWeapon(weaponId).isNew()) {
					GameState.getInstance().getWeaponInventory().getWeapon(weaponId).setChecked(1);
					((WeaponCard) this.owner.screen.weaponViews.getShape(weaponId)).removeLockIcon();
				}
			}
		}

	}
}
