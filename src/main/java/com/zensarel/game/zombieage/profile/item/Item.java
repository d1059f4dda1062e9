/*
 * Base shop item holding an id, price, cooldown duration, unlock stage and held count, with the
 * nine consumables built as static instances. The unlock check compares against the current stage
 * from GameState, and the sold-out check compares against a cap of 20. The weapon subclass reuses
 * the id, price and unlock fields and overrides getCount to report ammo.
 */
package com.zensarel.game.zombieage.profile.item;

import com.zensarel.game.zombieage.profile.GameState;

/**
 * A shop item: the nine consumables with ids 0 to 8 (grenade, incendiary, smoke, power-up, hammer,
 * iron bullet, bazooka, swat, and 8 the gate item), and the base of the weapons. Count is the
 * quantity held.
 */
public class Item {
	private static final int MAX_COUNT = 20;

	/**
	 * Arguments in order are id, price, duration and unlock stage.
	 */
	public static final Item FIRST = new Item(0, 100, 5f, 1);
	public static final Item SECOND = new Item(1, 150, 6f, 2);
	public static final Item THIRD = new Item(2, 120, 8f, 4);
	public static final Item FOURTH = new Item(3, 200, 15f, 6);
	public static final Item FIFTH = new Item(4, 180, 20f, 8);
	public static final Item SIXTH = new Item(5, 250, 15f, 10);
	public static final Item SEVENTH = new Item(6, 300, 10f, 12);
	public static final Item EIGHTH = new Item(7, 500, 12f, 15);
	/**
	 * Built as a RewardItem, which adds a reward of 50 to the usual fields.
	 */
	public static final Item NINTH = new RewardItem(8, 100, 0f, 1, 50);
	/**
	 * The gate item; its price plus 100 is the gate's maximum health on load.
	 */
	public static final Item GATE_ITEM = NINTH;

	private int id;
	private int price;
	private float duration;
	private int unlockLevel;
	private int count;

	protected Item(int id, int price, float duration, int unlockLevel) {
		this.id = id;
		this.price = price;
		this.duration = duration;
		this.unlockLevel = unlockLevel;
	}

	public int getId() {
		return id;
	}

	public int getItemId() {
		return id;
	}

	public int getType() {
		return id;
	}

	public int getIndex() {
		return id;
	}

	/**
	 * getQuantity reads the field directly, so for weapons it differs from the overridden
	 * getCount.
	 */
	public int getQuantity() {
		return count;
	}

	public void setQuantity(int quantity) {
		this.count = quantity;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getPrice() {
		return price;
	}

	/**
	 * Card cooldown in seconds; for the swat item also the drop ship's run.
	 */
	public float getDuration() {
		return duration;
	}

	public int getUnlockLevel() {
		return unlockLevel;
	}

	public boolean isUnlocked() {
		return GameState.getInstance().getStage() >= unlockLevel;
	}

	public boolean isSoldOut() {
		// Reads the field rather than getCount, so for weapons it checks the held count, not the
		// ammo.
		return count >= MAX_COUNT;
	}

	public boolean isMaxed() {
		return isSoldOut();
	}

	/**
	 * Called by the weapon switch button on the weapon it has switched to; nothing more to do here.
	 */
	public void use() {
	}
}
