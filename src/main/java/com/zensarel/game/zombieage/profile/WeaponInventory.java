/*
 * Holds eight weapons by id, four equip slots, the index of the selected slot, and a list of slot
 * numbers that findFreeSlot skips, and moves them to and from GameSettings. Equipping or
 * unequipping a slot notifies the SwitchListener, while cycling with nextWeapon notifies the
 * EquipListener. load restores levels, stats, checked flags, slot contents and the selected slot,
 * then repairs an empty selection by equipping weapon 0 or moving to the next occupied slot.
 */
package com.zensarel.game.zombieage.profile;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IdentityMap;
import com.zensarel.game.zombieage.util.GameSettings;
import com.zensarel.game.zombieage.profile.weapon.Item;

public final class WeaponInventory {
	public final static int[] LEVEL_COSTS = { 500, 1000, 5000, 10000 };
	private IdentityMap<Integer, Item> weaponMap;
	private Item[] equippedWeapons;
	/**
	 * Index into equippedWeapons of the selected weapon; getCurrentWeapon returns null while that
	 * slot is empty.
	 */
	private int currentIndex;
	private int slotCount;
	private Array<Integer> extendSlots;

	private SwitchListener switchListener;
	private EquipListener equipListener;

	public WeaponInventory() {
		weaponMap = new IdentityMap<Integer, Item>();
		slotCount = 6;
		currentIndex = 0;
		equippedWeapons = new Item[4];
		extendSlots = new Array<Integer>();

		Item item = Item.FIRST;
		registerWeapon(item);

		item = Item.SECOND;
		registerWeapon(item);

		item = Item.THIRD;
		registerWeapon(item);

		item = Item.FOURTH;
		registerWeapon(item);

		item = Item.FIFTH;
		registerWeapon(item);

		item = Item.SIXTH;
		registerWeapon(item);

		item = Item.SEVENTH;
		registerWeapon(item);

		item = Item.EIGHTH;
		registerWeapon(item);

		equipWeapon(0, 0);

		unlockSlot(3);
		unlockSlot(2);
	}

	private void registerWeapon(Item weapon) {
		weaponMap.put(weapon.getId(), weapon);
	}

	private void unlockSlot(int slot) {
		if (!extendSlots.contains(slot, true)) {
			extendSlots.add(slot);
		}
	}

	public IdentityMap.Keys<Integer> getWeaponIds() {
		return weaponMap.keys();
	}

	public void unequipSlot(int slot) {
		if (slot < 0 || slot > slotCount - 1)
			return;

		// at least one weapon always stays equipped
		if (getEquippedWeapons().size < 2) {
			return;
		}
		equippedWeapons[slot] = null;
		// If the selected slot was emptied, selection moves to the lowest occupied slot; e.g.
		// slots [A, B, empty, empty] with slot 1 selected and removed ends on slot 0.
		if (currentIndex == slot) {
			for (int i = 0; i < equippedWeapons.length; i++) {
				if (equippedWeapons[i] != null) {
					currentIndex = i;
					break;
				}
			}
		}
		// The guard above leaves at least one weapon, so with a listener set onSwitch fires once
		// with the weapon at currentIndex, also when the selection did not change.
		for (int i = 0; i < equippedWeapons.length; i++) {
			if (equippedWeapons[i] != null) {
				if (switchListener != null) {
					switchListener.onSwitch(equippedWeapons[currentIndex]);
				}
				break;
			}
		}

	}

	public void equipWeapon(int weaponId, int slot) {
		if (slot < 0 || slot > slotCount - 1)
			return;

		Item item = weaponMap.get(weaponId);
		equippedWeapons[slot] = item;
		// onSwitch fires with the newly placed weapon even though currentIndex is not changed.
		if (switchListener != null) {
			switchListener.onSwitch(item);
		}

	}

	public void setEquipListener(EquipListener equipListener) {
		this.equipListener = equipListener;
	}

	public void setSwitchListener(SwitchListener switchListener) {
		this.switchListener = switchListener;
	}

	public Item getCurrentWeapon() {
		return equippedWeapons[currentIndex];
	}

	public Item getWeapon(int weaponId) {
		return weaponMap.get(weaponId);
	}

	public Array<Item> getEquippedWeapons() {
		Array<Item> weapons = new Array<Item>();
		for (int i = 0; i < equippedWeapons.length; i++) {
			if (equippedWeapons[i] != null)
				weapons.add(equippedWeapons[i]);
		}
		return weapons;
	}

	public Array<Item> getEquippedSlots() {
		Array<Item> weapons = new Array<Item>();
		for (int i = 0; i < equippedWeapons.length; i++) {
			weapons.add(equippedWeapons[i]);
		}
		return weapons;
	}

	public int findFreeSlot() {
		for (int i = 0; i < equippedWeapons.length; i++) {
			if (equippedWeapons[i] == null) {
				if (!extendSlots.contains(i, true)) {
					return i;
				}
			}
		}
		return -1;
	}

	public Array<Integer> getExtendSlots() {
		extendSlots.sort();
		return extendSlots;
	}

	public Array<Item> getOwnedWeapons() {
		Array<Item> weapons = new Array<Item>();
		IdentityMap.Keys<Integer> iterator = weaponMap.keys();
		while (iterator.hasNext()) {
			int i = iterator.next();
			Item weapon = weaponMap.get(i);
			if (weapon.getLevel() > 0) {
				weapons.add(weapon);
			}
		}
		return weapons;
	}

	public Item nextWeapon() {
		// Steps forward modulo 4 to the next occupied slot; e.g. slot 0 selected with slots [A,
		// empty, C, empty] lands on 2 and fires onEquip(C). When only the selected slot is
		// occupied the search wraps back to it and null is returned. At least one slot must be
		// occupied or the loop never ends.
		int nextIndex = (currentIndex + 1) % equippedWeapons.length;
		while (equippedWeapons[nextIndex] == null) {
			nextIndex = (nextIndex + 1) % equippedWeapons.length;
		}
		if (currentIndex != nextIndex) {
			currentIndex = nextIndex;
			if (equipListener != null) {
				equipListener.onEquip(equippedWeapons[currentIndex]);
			}
			return equippedWeapons[currentIndex];
		} else {
			return null;
		}
	}

	public boolean canSwitch() {
		// Same two-weapon test unequipSlot uses to refuse removing the last weapon.
		return getEquippedWeapons().size >= 2;
	}

	public boolean hasNewWeapon() {
		// Ids 0 to 7 are looked up and must all be registered.
		for (int i = 0; i < 8; i++) {
			if (weaponMap.get(i).isNew())
				return true;
		}
		return false;
	}

	public void reset() {
		IdentityMap.Keys<Integer> iterator = weaponMap.keys();
		while (iterator.hasNext()) {
			int i = iterator.next();
			weaponMap.get(i).reset();
		}
		for (int i = 0; i < equippedWeapons.length; i++) {
			equippedWeapons[i] = null;
		}
		currentIndex = 0;
		equipWeapon(0, 0);
		unlockSlot(3);
		unlockSlot(2);
	}

	public void load() {
		Array<Integer> checklist = GameSettings.getInstance().getIntList("MY_WEAPON_ARRAY_CHECKED");

		Array<Integer> equipmentsArray = GameSettings.getInstance().getIntList("MY_WEAPON_ARRAY_EQUIPED");

		for (int i = 0; i < 8; i++) {
			Array<Integer> weaponInfo = GameSettings.getInstance().getIntList(
					"MY_WEAPON_ARRAY_INFO_GUN_" + i);
			// Saved info is [level, capacity, count]; an empty list leaves that weapon's
			// constructed values.
			if (weaponInfo.size != 0) {
				weaponMap.get(i).setLevel(weaponInfo.get(0));
				weaponMap.get(i).getStats().setCapacity(weaponInfo.get(1));
				weaponMap.get(i).getStats().setCount(weaponInfo.get(2));
			}
			// Without a saved checked list every weapon gets checked 0; otherwise entry i belongs
			// to weapon i.
			if (checklist.size == 0) {
				weaponInfo.add(0);
				weaponMap.get(i).setChecked(0);
			} else {
				weaponMap.get(i).setChecked(checklist.get(i));
			}
		}

		for (int i = 0; i < equipmentsArray.size; i++) {
			if (equipmentsArray.get(i) != -1)
				equipWeapon(equipmentsArray.get(i), i);
		}

		currentIndex = GameSettings.getInstance().getInt("MY_WEAPON_CURRENT_GUN", 0);

		// Example: saved selection 2 and no equipped weapons puts weapon 0 in slot 0; slot 2 is
		// still empty, so nextWeapon below scans 3 then 0 and selects slot 0.
		if (getEquippedWeapons().size == 0 && getCurrentWeapon() == null) {
			equipWeapon(0, 0);
		}

		if (getCurrentWeapon() == null) {
			nextWeapon();
		}

		extendSlots = GameSettings.getInstance().getIntList("MY_WEAPON_ARRAY_EXTEND");
	}

	public void save() {
		StringBuilder sb = new StringBuilder();
		// Four comma-separated ids with -1 for an empty slot, under the same key load reads the
		// slot list from.
		for (int i = 0; i < 4; i++) {
			if (equippedWeapons[i] != null) {
				sb.append(equippedWeapons[i].getId() + "");
			} else {
				sb.append("-1");
			}
			if (i < 3)
				sb.append(",");
		}
		GameSettings.getInstance().putString("MY_WEAPON_ARRAY_EQUIPED", sb.toString(), false);

		// Keys end in the weapon id and the loop runs to weaponMap.size, so ids must run from 0
		// without gaps.
		for (int i = 0; i < weaponMap.size; i++) {
			Array<Integer> weaponInfo = new Array<Integer>();
			weaponInfo.add(weaponMap.get(i).getLevel());
			weaponInfo.add(weaponMap.get(i).getStats().getCapacity());
			weaponInfo.add(weaponMap.get(i).getStats().getCount());
			GameSettings.getInstance();
			GameSettings.putIntList("MY_WEAPON_ARRAY_INFO_GUN_" + i, weaponInfo,
					false);
		}

		Array<Integer> equipCheckArray = new Array<Integer>();

		for (int i = 0; i < weaponMap.size; i++) {
			equipCheckArray.add(weaponMap.get(i).getChecked());
		}
		GameSettings.getInstance();
		GameSettings.putIntList("MY_WEAPON_ARRAY_CHECKED", equipCheckArray, false);

		GameSettings.getInstance();
		GameSettings.putIntList("MY_WEAPON_ARRAY_EXTEND", extendSlots, false);

		// Stores the slot index, not a weapon id.
		GameSettings.getInstance().putInt("MY_WEAPON_CURRENT_GUN", currentIndex, false);
	}
}
