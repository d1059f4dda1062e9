/*
 * Constant repair amount of 5; the private constructor prevents instances.
 */
package com.zensarel.game.zombieage.profile.items;

/**
 * The gate repair: health given back to the gate each second while it runs.
 */
public final class Bonus {

	private Bonus() {
	}

	public static int getAmount() {
		return 5;
	}
}
