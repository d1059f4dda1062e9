/*
 * Eight fixed upgrade counters, one per type index from 0 to 7, each seeded from a BASE_STATS row
 * with cooldown set to capacity. tick counts cooldown down. When cooldown stops at 0 because count
 * ran out, gain and spend restart it at capacity and spend one count on the restart. reset returns
 * a counter to its table values, and the cost and step getters read the tables by type index.
 */
package com.zensarel.game.zombieage.profile;

/**
 * Per-type upgrade counter. tick counts cooldown down from capacity, and on reaching 1 it consumes
 * one count and sets reloading.
 */
public final class UpgradeLevel {

	private boolean reloading;
	private int capacity;
	private int count;
	private int cooldown;
	private int typeIndex;

	/**
	 * STEP_SIZES, LEVEL_COSTS and BASE_STATS each hold eight entries indexed by typeIndex, so a
	 * new type must be added to all three.
	 */
	private static final int[] STEP_SIZES = { 10, 5, 5, 5, 5, 3, 3, 3 };
	private static final int[] LEVEL_COSTS = { 75, 100, 125, 150, 175, 225,
			300, 400 };
	/**
	 * Each row is {initial count, capacity}: type 0 starts with count 20 and cooldown 8.
	 */
	private static final int[][] BASE_STATS = { { 20, 8 }, { 5, 20 },
			{ 5, 6 }, { 5, 30 }, { 5, 10 }, { 5, 50 }, { 5, 3 }, { 5, 100 } };

	public static final UpgradeLevel UPGRADE_0 = new UpgradeLevel(0, BASE_STATS[0][0], BASE_STATS[0][1]);
	public static final UpgradeLevel UPGRADE_1 = new UpgradeLevel(1, BASE_STATS[1][0], BASE_STATS[1][1]);
	public static final UpgradeLevel UPGRADE_2 = new UpgradeLevel(2, BASE_STATS[2][0], BASE_STATS[2][1]);
	public static final UpgradeLevel UPGRADE_3 = new UpgradeLevel(3, BASE_STATS[3][0], BASE_STATS[3][1]);
	public static final UpgradeLevel UPGRADE_4 = new UpgradeLevel(4, BASE_STATS[4][0], BASE_STATS[4][1]);
	public static final UpgradeLevel UPGRADE_5 = new UpgradeLevel(5, BASE_STATS[5][0], BASE_STATS[5][1]);
	public static final UpgradeLevel UPGRADE_6 = new UpgradeLevel(6, BASE_STATS[6][0], BASE_STATS[6][1]);
	public static final UpgradeLevel UPGRADE_7 = new UpgradeLevel(7, BASE_STATS[7][0], BASE_STATS[7][1]);

	private UpgradeLevel(int index, int count, int capacity) {
		this.typeIndex = index;
		this.count = count;
		this.capacity = capacity;
		this.cooldown = this.capacity;
	}

	public int getUpgradeCost() {
		return LEVEL_COSTS[this.typeIndex];
	}

	public void gain(int count) {
		if (count > 0) {
			// Zero or negative amounts are ignored. If the cooldown has stopped, one count is
			// spent restarting it: with cooldown 0 and count 0, gain(3) resets cooldown to
			// capacity and leaves count 2.
			if (this.cooldown == 0) {
				this.cooldown = this.capacity;
				this.count += count - 1;
			} else {
				this.count += count;
			}
		}
	}

	public int getStepSize() {
		return STEP_SIZES[this.typeIndex];
	}

	/**
	 * Adds howMany * stepSize to the count.
	 */
	public void spend(int howMany) {

		// Type 1 has step 5, so spend(2) adds 10; a negative howMany subtracts.
		this.count += STEP_SIZES[this.typeIndex] * howMany;
		if (this.cooldown == 0) {
			this.cooldown = this.capacity;
			this.count--;

			this.reloading = false;
		}
	}

	public int getCooldown() {
		return cooldown;
	}

	public void setCooldown(int cooldown) {
		this.cooldown = cooldown;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCapacity() {
		return capacity;
	}

	public void setCapacity(int capacity) {
		this.capacity = capacity;
	}

	public boolean isReloading() {
		return reloading;
	}

	public void tick() {
		if (this.cooldown != 0) {
			// A cooldown of 1 is the point where one count is used: with capacity 3 and count 2,
			// the cooldown runs 3, 2, 1, then count becomes 1, cooldown goes back to 3 and
			// reloading is set.
			if (this.cooldown == 1) {
				if (this.count > 0) {
					this.count--;
					this.cooldown = this.capacity;
					this.reloading = true;
				} else {
					// With no count left the cooldown stops at 0, and tick does nothing until
					// gain, spend, setCooldown or reset changes it.
					this.cooldown = 0;
				}
			} else {
				this.cooldown--;
			}
		}
	}

	public void reset() {
		// Overwrites any values set through setCount or setCapacity with the type's BASE_STATS
		// row.
		this.count = BASE_STATS[this.typeIndex][0];
		this.capacity = BASE_STATS[this.typeIndex][1];
		this.cooldown = this.capacity;
		this.reloading = false;
	}

	/**
	 * reloading is cleared only here, in reset, or when spend restarts a stopped cooldown.
	 */
	public void finishReload() {
		this.reloading = false;
	}
}
