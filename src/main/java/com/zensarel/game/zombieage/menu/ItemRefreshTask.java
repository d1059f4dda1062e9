/*
 * Runnable that ItemToggle posts to the UI thread. For every weapon, or else every crew member,
 * still marked new, it calls setChecked(1) and removes the lock icon from its card. It reads the
 * screen's weaponChecked and crewChecked flags when it runs, not when it is posted, and it does
 * not look at items at all.
 */
package com.zensarel.game.zombieage.menu;

import com.badlogic.gdx.utils.IdentityMap;
import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.ui.CrewHireCard;
import com.zensarel.game.zombieage.ui.WeaponCard;

final class ItemRefreshTask implements Runnable {
	final ItemToggle owner;

	ItemRefreshTask(ItemToggle owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Clears the new flag of each new weapon or crew member and the marker on its card.
		int id;
		// Weapons take precedence: crew flags are cleared only when weaponChecked is false and
		// crewChecked is true.
		if (this.owner.screen.weaponChecked) {
			// Each weapon id is also the key of that weapon's card in weaponViews.
			IdentityMap.Keys<Integer> weaponIds = GameState.getInstance().getWeaponInventory()
					.getWeaponIds();

			while (weaponIds.hasNext()) {
				id = weaponIds.next().intValue();
				if (GameState.getInstance().getWeaponInventory().getWeapon(id).isNew()) {
					GameState.getInstance().getWeaponInventory().getWeapon(id).setChecked(1);
					((WeaponCard) this.owner.screen.weaponViews.getShape(id)).removeLockIcon();
				}
			}
		} else if (this.owner.screen.crewChecked) {
			IdentityMap.Keys<Integer> crewIds = GameState.getInstance().getCrewManager()
					.getCrewIds();

			while (crewIds.hasNext()) {
				id = crewIds.next().intValue();
				if (GameState.getInstance().getCrewManager().getCrew(id).isNew()) {
					// Crew cards are likewise looked up by crew id.
					GameState.getInstance().getCrewManager().getCrew(id).setChecked(1);
					((CrewHireCard) this.owner.screen.crewViews.getShape(id))
							.removeLockIcon();
				}
			}
		}

	}
}
