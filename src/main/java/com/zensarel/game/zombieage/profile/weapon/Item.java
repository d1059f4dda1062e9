/*
 * Weapon built from per-id stat tables, owning a level, a seen flag and a shared UpgradeLevel. The
 * constructor copies price and unlock stage from the tables into the base item and then calls
 * reset, so each static weapon starts at level 0, or level 1 for weapon 0, with its upgrade state
 * reset. Damage reads the table column for the current level. Upgrade price, label and ammo checks
 * are derived from the level and the UpgradeLevel count.
 */
package com.zensarel.game.zombieage.profile.weapon;

import com.zensarel.game.zombieage.profile.UpgradeLevel;
import com.zensarel.game.zombieage.profile.item.HitItem;

/**
 * A weapon, ids and types 0 to 7, levels 1 to 3 once bought (0 means not owned). Its UpgradeLevel
 * holds the clip size and the ammo, saved as [level, clip, ammo].
 */
public class Item extends com.zensarel.game.zombieage.profile.item.Item {
	private static final int MAX_LEVEL = 3;
	private static final int MAX_AMMO = 20;

	// Tables are indexed by id; they come before the instances, which read them.
	private static final int[][] DAMAGE = { { 10, 13, 16 }, { 12, 15, 18 }, { 50, 60, 75 },
			{ 20, 25, 30 }, { 60, 75, 90 }, { 15, 18, 22 }, { 100, 130, 160 }, { 8, 10, 12 } };
	private static final float[] COOLDOWN = { 0.4f, 0.15f, 0.8f, 0.12f, 1.0f, 0.08f, 1.5f, 0.5f };
	private static final float[] RELOAD_TIME = { 1.0f, 1.5f, 2.0f, 1.8f, 2.2f, 3.0f, 2.5f, 3.0f };
	private static final int[] RANGE = { 200, 250, 150, 300, 500, 300, 400, 120 };
	private static final int[] SPEED = { 3, 7, 2, 8, 1, 10, 1, 5 };
	private static final int[] PRICE = { 200, 300, 500, 800, 1200, 1600, 2200, 3000 };
	private static final int[] UNLOCK_LEVEL = { 1, 3, 6, 9, 12, 16, 20, 25 };
	/**
	 * One UpgradeLevel per id; reset and the ammo methods act on that shared object.
	 */
	private static final UpgradeLevel[] UPGRADES = { UpgradeLevel.UPGRADE_0, UpgradeLevel.UPGRADE_1,
			UpgradeLevel.UPGRADE_2, UpgradeLevel.UPGRADE_3, UpgradeLevel.UPGRADE_4,
			UpgradeLevel.UPGRADE_5, UpgradeLevel.UPGRADE_6, UpgradeLevel.UPGRADE_7 };

	public static final Item FIRST = new Item(0);
	public static final Item SECOND = new Item(1);
	public static final Item THIRD = new Item(2);
	public static final Item FOURTH = new Item(3);
	public static final Item FIFTH = new Item(4);
	public static final Item SIXTH = new Item(5);
	public static final Item SEVENTH = new Item(6);
	/**
	 * Weapon 7 is built as a HitItem so it carries burn values.
	 */
	public static final Item EIGHTH = new HitItem(7);

	private int level;
	private int checked;
	private UpgradeLevel upgrade;

	protected Item(int id) {
		// Duration is always 0 for weapons. For example, id 3 takes price 800 and unlock stage 9.
		super(id, PRICE[id], 0f, UNLOCK_LEVEL[id]);
		this.upgrade = UPGRADES[id];
		reset();
	}

	public static int getMaxAmmo() {
		return MAX_AMMO;
	}

	public int getGunId() {
		return getId();
	}

	public int getTileIndex() {
		return getId();
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getChecked() {
		return checked;
	}

	public void setChecked(int checked) {
		this.checked = checked;
	}


	public boolean isLocked() {
		return !isUnlocked();
	}

	/**
	 * Unlocked and not yet seen in the shop.
	 */
	public boolean isNew() {
		return checked == 0 && !isLocked();
	}

	/**
	 * Weapon 0 is owned from the start.
	 */
	public void reset() {
		level = getId() == 0 ? 1 : 0;
		checked = 0;
		// Resets the UpgradeLevel too, so clip and ammo go back to its starting values.
		upgrade.reset();
	}

	public UpgradeLevel getUpgradeLevel() {
		return upgrade;
	}

	public UpgradeLevel getStats() {
		return upgrade;
	}

	public UpgradeLevel getWeapon() {
		return upgrade;
	}

	/**
	 * The ammo left.
	 */
	@Override
	public int getCount() {
		// Overrides the base count so callers get ammo from the UpgradeLevel; the base count field
		// is not read here.
		return upgrade.getCount();
	}

	public void setAmmo(int ammo) {
		upgrade.setCount(ammo);
		if (upgrade.getCooldown() == 0) {
			upgrade.setCooldown(upgrade.getCapacity());
		}
	}

	public int getDamage() {
		// Level 0 and level 1 both read column 0. For example, id 2 at level 3 gives 75.
		return DAMAGE[getId()][Math.max(level, 1) - 1];
	}

	public float getCooldown() {
		return COOLDOWN[getId()];
	}

	public float getReloadTime() {
		return RELOAD_TIME[getId()];
	}

	public int getRange() {
		return RANGE[getId()];
	}

	public int getSpeed() {
		return SPEED[getId()];
	}

	public boolean isPurchased() {
		return level > 0;
	}

	public boolean isMaxLevel() {
		return level >= MAX_LEVEL;
	}

	/**
	 * The price of the next level: the weapon's price times the level reached.
	 */
	public int getUpgradePrice() {
		// For weapon 0, priced 200, this gives 200 at level 0, 400 at level 1 and 600 at level 2.
		return getPrice() * (level + 1);
	}

	public int getCost() {
		return getUpgradePrice();
	}

	public String getUpgradeLabel() {
		// For example, an unowned weapon 1 reads BUY, a newline and 300.
		return (level == 0 ? "BUY\n" : "UPGRADE\n") + getUpgradePrice();
	}

	public boolean isRefillable() {
		return level > 0;
	}

	public boolean canBuyAmmo() {
		// True only for an owned weapon whose ammo is below MAX_AMMO of 20.
		return level > 0 && upgrade.getCount() < MAX_AMMO;
	}
}
