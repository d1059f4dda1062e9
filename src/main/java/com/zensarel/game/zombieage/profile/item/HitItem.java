/*
 * Weapon 7 with burn values on top of its table stats. The duration is fixed and the damage scales
 * with the weapon level.
 */
package com.zensarel.game.zombieage.profile.item;

/**
 * The weapon of type 7, the flamethrower: each flame also burns for getBurnDuration() seconds, taking
 * getBurnDamage() damage a second after the first half second.
 */
public final class HitItem extends com.zensarel.game.zombieage.profile.weapon.Item {

	public HitItem(int id) {
		super(id);
	}

	public float getBurnDuration() {
		return 2f;
	}

	public int getBurnDamage() {
		// Level 0 gives 0 and level 3 gives 180.
		return 60 * getLevel();
	}
}
