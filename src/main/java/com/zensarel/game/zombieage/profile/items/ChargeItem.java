package com.zensarel.game.zombieage.profile.items;

/**
 * The incendiary's (item 1) blast damage at its centre, and the burn that follows: getHitRadius()
 * seconds, taking getHitType() damage a second after the first half second.
 */
public final class ChargeItem {

	private ChargeItem() {
	}

	public static int getDamage() {
		return 40;
	}

	public static float getHitRadius() {
		return 3f;
	}

	public static int getHitType() {
		return 60;
	}
}
