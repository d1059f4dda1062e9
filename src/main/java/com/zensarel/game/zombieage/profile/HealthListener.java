/*
 * Callbacks from Health: onDead at zero, onHealthChanged after changes.
 */
package com.zensarel.game.zombieage.profile;

public interface HealthListener {
	public void onDead();
	public void onHealthChanged(int health, int maxHealth);
}
