/*
 * Static constants only: 40 blast damage, a 3 s burn and 60 burn damage a second. The private
 * constructor prevents instances.
 */
package com.zensarel.game.zombieage.profile.items;

/**
 * The incendiary's (item 1) blast damage at its centre, and the burn that follows: getBurnDuration()
 * seconds, taking getBurnDamage() damage a second after the first half second.
 */
public final class ChargeItem {

	private ChargeItem() {
	}

	public static int getDamage() {
		return 40;
	}

	public static float getBurnDuration() {
		return 3f;
	}

	public static int getBurnDamage() {
		return 60;
	}
}
