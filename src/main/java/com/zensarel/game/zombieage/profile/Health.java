/*
 * Tracks a hit-point value capped at maxHealth (100 by default) and reports changes to an optional
 * HealthListener and hits to an optional ShakingSprite. Health starts at 0, so setHealth or
 * setMaxHealth must run before takeDamage has any effect.
 */
package com.zensarel.game.zombieage.profile;

import com.zensarel.game.zombieage.cowboy.ShakingSprite;

public final class Health {
	private int health;
	private int maxHealth = 100;
	private HealthListener healthListener;
	private ShakingSprite hitListener;

	public Health() {
	}

	public final int getHealth() {
		return health;
	}
	
	public final void takeDamage(int damage) {
		if (this.health == 0) {
			return;
		}
		if (this.hitListener != null) {
			this.hitListener.startShake();
		}
		// Example: health 30, damage 50 gives -20, so health becomes 0 and onDead fires before
		// onHealthChanged(0, 100).
		int lessHealth = this.health - damage;
		if (lessHealth > 0) {
			this.health = lessHealth;
		} else {
			this.health = 0;
			if (this.healthListener != null) {
				this.healthListener.onDead();
			}
		}
		if (this.healthListener != null) {
			this.healthListener.onHealthChanged(this.health, this.maxHealth);
		}
	}

	/**
	 * Gives health back, up to the maximum.
	 */
	public final void add(int amount) {
		setHealth(this.health + amount);
	}

	public final void setHitListener(ShakingSprite listener) {
		this.hitListener = listener;
	}
	
	public final void setHealthListener(HealthListener listener){
		this.healthListener = listener;
	}
	
	public final int getMaxHealth() {
		return maxHealth;
	}

	/**
	 * Clamps only above maxHealth; zero or negative values are stored as given.
	 */
	public final void setHealth(int health) {
		if (health > this.maxHealth) {
			this.health = this.maxHealth;
		} else {
			this.health = health;
		}
		if (this.healthListener != null) {
			this.healthListener.onHealthChanged(this.health, this.maxHealth);
		}
	}

	/**
	 * Also refills health to the new maximum.
	 */
	public final void setMaxHealth(int maxHealth) {
		this.maxHealth = maxHealth;
		setHealth(this.maxHealth);
	}
}
