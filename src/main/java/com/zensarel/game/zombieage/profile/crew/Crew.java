/*
 * Fixed table of five crew members, each pairing constant combat stats with mutable save state:
 * the contract's end stage, a seen flag and kill counts. Lock, new and contract status are
 * computed against the current stage from the GameState singleton, so they change as the game
 * advances without any update here. hire extends the contract and getStatus reports how much of it
 * is left.
 */
package com.zensarel.game.zombieage.profile.crew;

import com.zensarel.game.zombieage.profile.GameState;

/**
 * The five crews, ids and types 0 to 4: engineer, sniper, heavy, scout and medic. A contract runs
 * for getContract() stages; level holds the last stage it covers, 0 when none.
 */
public final class Crew {
	private static final int DEFAULT_COST = 100;
	private static final int CONTRACT = 5;

	/**
	 * Arguments in order are id, unlock stage, damage, fire interval and cost.
	 */
	public static final Crew FIRST = new Crew(0, 3, 10, 1.0f, 50);
	public static final Crew SECOND = new Crew(1, 6, 14, 2.0f, 80);
	public static final Crew THIRD = new Crew(2, 10, 18, 0.8f, 110);
	public static final Crew FOURTH = new Crew(3, 15, 22, 0.6f, 140);
	public static final Crew FIFTH = new Crew(4, 20, 26, 1.5f, 170);

	public static final Crew ENGINEER = FIRST;
	public static final Crew SNIPER = SECOND;
	public static final Crew HEAVY = THIRD;
	public static final Crew SCOUT = FOURTH;
	public static final Crew MEDIC = FIFTH;

	private int id;
	private int unlockLevel;
	private int damage;
	private float fireInterval;
	private int cost;
	private int level;
	/**
	 * 0 until the crew has been seen in the shop; isNew reads it.
	 */
	private int checked;
	private int zombieKilled;
	private int otherKilled;

	private Crew(int id, int unlockLevel, int damage, float fireInterval, int cost) {
		this.id = id;
		this.unlockLevel = unlockLevel;
		this.damage = damage;
		this.fireInterval = fireInterval;
		this.cost = cost;
	}

	public static int getDefaultCost() {
		return DEFAULT_COST;
	}

	public int getId() {
		return id;
	}

	public int getType() {
		return id;
	}

	/**
	 * Seconds between shots.
	 */
	public float getFireInterval() {
		return fireInterval;
	}

	public int getDamage() {
		return damage;
	}

	public int getValue() {
		return damage;
	}

	public void countZombieKill() {
		zombieKilled++;
	}

	public void countOtherKill() {
		otherKilled++;
	}

	public int getZombieKilled() {
		return zombieKilled;
	}

	public void setZombieKilled(int zombieKilled) {
		this.zombieKilled = zombieKilled;
	}

	/**
	 * One star for each hundred zombies killed, at most three.
	 */
	public int getStars() {
		// Integer division means 250 kills give 2 stars, and anything from 300 up gives 3.
		return Math.min(3, zombieKilled / 100);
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
		// For example, SECOND unlocks at 6, so it is locked through stage 5.
		return GameState.getInstance().getStage() < unlockLevel;
	}

	public int getUnlockLevel() {
		return unlockLevel;
	}

	/**
	 * Unlocked and not yet seen in the shop.
	 */
	public boolean isNew() {
		return checked == 0 && !isLocked();
	}

	public boolean isReady() {
		return isNew();
	}

	public int getContract() {
		return CONTRACT;
	}

	public int getCost() {
		return cost;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public int getPrice() {
		// For example, FIRST costs 50 + 100 = 150 until setCost changes its cost.
		return cost + DEFAULT_COST;
	}

	/**
	 * Stages left on the contract after the current one; 0 when it has run out.
	 */
	public int getStatus() {
		// For example, level 12 at stage 10 gives 2, and once the stage passes level the result
		// stays 0.
		return Math.max(0, level - GameState.getInstance().getStage());
	}

	/**
	 * Extends the contract by getContract() stages from the current stage or its present end.
	 */
	public void hire() {
		// At stage 4 with no contract, max(0, 3) + 5 gives 8, covering stages 4 to 8. Hired again
		// at stage 6, max(8, 5) + 5 gives 13, so the new term adds on to the old end.
		level = Math.max(level, GameState.getInstance().getStage() - 1) + CONTRACT;
	}
}
