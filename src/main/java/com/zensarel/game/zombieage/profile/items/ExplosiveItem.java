/*
 * Holds one constant, 80, and cannot be instantiated.
 */
package com.zensarel.game.zombieage.profile.items;

/**
 * The grenade's (item 0) blast damage at its centre.
 */
public final class ExplosiveItem {

	private ExplosiveItem() {
	}

	public static int getDamage() {
		return 80;
	}
}
