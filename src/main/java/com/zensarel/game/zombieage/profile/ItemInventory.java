/*
 * Holds nine items by id with their quantities, four equip slots, and a list of slot numbers that
 * findFreeSlot will not choose, and moves them to and from GameSettings. A new inventory and reset
 * both start with item 0 at quantity 2 in slot 0 and slots 2 and 3 in that list. load restores
 * quantities, slot contents and the list, then drops equipped items whose quantity is 0.
 */
package com.zensarel.game.zombieage.profile;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IdentityMap;
import com.zensarel.game.zombieage.util.GameSettings;
import com.zensarel.game.zombieage.profile.item.Item;

public final class ItemInventory {
	public final static int[] UPGRADE_PRICES = { 500, 1000, 5000, 10000 };
	private IdentityMap<Integer, Item> itemMap;
	private Item[] equippedItems;
	private int equipSlotCount;
	/**
	 * Slot numbers findFreeSlot skips; equipItem does not consult this list.
	 */
	private Array<Integer> extendSlots;

	public ItemInventory() {
		itemMap = new IdentityMap<Integer, Item>();
		equipSlotCount = 4;
		equippedItems = new Item[equipSlotCount];
		extendSlots = new Array<Integer>();

		registerItem(Item.FIRST);
		registerItem(Item.SECOND);
		registerItem(Item.THIRD);
		registerItem(Item.FOURTH);
		registerItem(Item.FIFTH);
		registerItem(Item.SIXTH);
		registerItem(Item.SEVENTH);
		registerItem(Item.EIGHTH);
		registerItem(Item.NINTH);

		itemMap.get(0).setQuantity(2);
		equipItem(0, 0);
		unlockSlot(3);
		unlockSlot(2);
	}

	public Array<Item> getAllSlots() {
		Array<Item> items = new Array<Item>();
		for (int i = 0; i < equippedItems.length; i++) {
			items.add(equippedItems[i]);
		}
		return items;
	}

	public int findFreeSlot() {
		// Returns the lowest empty slot not in extendSlots; in the starting state (slot 0 used, 2
		// and 3 listed) that is 1.
		for (int i = 0; i < equippedItems.length; i++) {
			if (equippedItems[i] == null) {
				if (!extendSlots.contains(i, true)) {
					return i;
				}
			}
		}
		return -1;
	}

	public Array<Integer> getExtendSlots() {
		// Sorts the live list in place, e.g. [3, 2] becomes [2, 3], and returns it rather than a
		// copy.
		extendSlots.sort();
		return extendSlots;
	}

	public Item getItem(int itemId) {
		return itemMap.get(itemId);
	}

	public void unequipSlot(int slot) {
		if (slot < 0 || slot > equipSlotCount - 1)
			return;

		equippedItems[slot] = null;
	}

	public void equipItem(int itemId, int slot) {
		// Out-of-range slots are ignored; an unregistered id stores null, which empties the slot.
		if (slot < 0 || slot > equipSlotCount - 1)
			return;

		Item item = itemMap.get(itemId);
		equippedItems[slot] = item;
	}

	public Array<Item> getEquippedItems() {
		Array<Item> items = new Array<Item>();
		for (int i = 0; i < equippedItems.length; i++) {
			if (equippedItems[i] != null) {
				items.add(equippedItems[i]);
			}
		}
		return items;
	}

	private void registerItem(Item item) {
		itemMap.put(item.getId(), item);
	}

	private void unlockSlot(int slot) {
		if (!extendSlots.contains(slot, true)) {
			extendSlots.add(slot);
		}
	}

	public void removeEmptyItems() {
		for (int i = 0; i < equippedItems.length; i++) {
			// A slot holding an item with quantity 0 is cleared so used-up items drop out of
			// getEquippedItems.
			if (equippedItems[i] != null && equippedItems[i].getQuantity() == 0) {
				equippedItems[i] = null;
			}
		}
	}

	public void load() {
		// Each quantity key ends in the item id, with 0 passed as the default; ids 0 to 8 must be
		// registered.
		itemMap.get(0).setQuantity(
				GameSettings.getInstance().getInt("MY_ITEMS_ARRAY_QUANTITY_ITEMS0", 0));
		itemMap.get(1).setQuantity(
				GameSettings.getInstance().getInt("MY_ITEMS_ARRAY_QUANTITY_ITEMS1", 0));
		itemMap.get(2).setQuantity(
				GameSettings.getInstance().getInt("MY_ITEMS_ARRAY_QUANTITY_ITEMS2", 0));
		itemMap.get(3).setQuantity(
				GameSettings.getInstance().getInt("MY_ITEMS_ARRAY_QUANTITY_ITEMS3", 0));
		itemMap.get(4).setQuantity(
				GameSettings.getInstance().getInt("MY_ITEMS_ARRAY_QUANTITY_ITEMS4", 0));
		itemMap.get(5).setQuantity(
				GameSettings.getInstance().getInt("MY_ITEMS_ARRAY_QUANTITY_ITEMS5", 0));
		itemMap.get(8).setQuantity(
				GameSettings.getInstance().getInt("MY_ITEMS_ARRAY_QUANTITY_ITEMS8", 0));
		itemMap.get(6).setQuantity(
				GameSettings.getInstance().getInt("MY_ITEMS_ARRAY_QUANTITY_ITEMS6", 0));
		itemMap.get(7).setQuantity(
				GameSettings.getInstance().getInt("MY_ITEMS_ARRAY_QUANTITY_ITEMS7", 0));

		Array<Integer> itemEquipArray = GameSettings.getInstance().getIntList("MY_ITEMS_ARRAY_EQUIPED");
		for (int i = 0; i < itemEquipArray.size; i++) {
			if (itemEquipArray.get(i) != -1)
				equipItem(itemEquipArray.get(i), i);
		}

		// Replaces the list object, so the slots unlocked during construction give way to whatever
		// was saved.
		extendSlots = GameSettings.getInstance().getIntList("MY_ITEMS_ARRAY_EXTEND");
		removeEmptyItems();
	}

	public void reset() {
		IdentityMap.Keys<Integer> iterator = itemMap.keys();
		while (iterator.hasNext()) {
			int i = iterator.next();
			itemMap.get(i).setQuantity(0);
		}
		for (int i = 0; i < equippedItems.length; i++) {
			equippedItems[i] = null;
		}
		itemMap.get(0).setQuantity(2);
		equipItem(0, 0);
		// unlockSlot skips values already present, so repeated resets do not duplicate 2 and 3;
		// other numbers already in extendSlots stay.
		unlockSlot(3);
		unlockSlot(2);
	}

	public void save() {
		for (int i = 0; i < 9; i++) {
			GameSettings.getInstance().putInt("MY_ITEMS_ARRAY_QUANTITY_ITEMS" + i,
					itemMap.get(i).getQuantity(), false);
		}

		StringBuilder sb = new StringBuilder();
		// Writes exactly four entries with -1 for empty, e.g. item 0 only in slot 0 gives
		// "0,-1,-1,-1"; equippedItems must keep length 4.
		for (int i = 0; i < 4; i++) {
			if (equippedItems[i] != null) {
				sb.append(equippedItems[i].getId() + "");
			} else {
				sb.append("-1");
			}
			if (i < 3)
				sb.append(",");
		}
		GameSettings.getInstance().putString("MY_ITEMS_ARRAY_EQUIPED", sb.toString(),
				false);

		GameSettings.getInstance();
		GameSettings.putIntList("MY_ITEMS_ARRAY_EXTEND", extendSlots, false);
	}
}
