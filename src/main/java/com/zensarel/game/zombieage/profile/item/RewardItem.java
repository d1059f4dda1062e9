/*
 * Adds one extra value, the reward, to a shop item. The package-private constructor lets only this
 * package build one, as Item does for NINTH with a reward of 50.
 */
package com.zensarel.game.zombieage.profile.item;

/**
 * The gate item (id 8): buying one adds 100 plus the reward to the gate's health.
 */
public final class RewardItem extends Item {
	private int reward;

	RewardItem(int id, int price, float duration, int unlockLevel, int reward) {
		super(id, price, duration, unlockLevel);
		this.reward = reward;
	}

	public int getReward() {
		return reward;
	}
}
