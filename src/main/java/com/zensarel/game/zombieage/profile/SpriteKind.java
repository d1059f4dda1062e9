/*
 * Fixed table of seven zombie kinds, each holding read-only stats behind getters. The instances
 * are built once as static fields and collected in KINDS, which forFirstStage searches to find the
 * kind introduced at a given stage.
 */
package com.zensarel.game.zombieage.profile;

/**
 * Zombie kinds, types 0 to 6 (zombie1.json to zombie7.json). Type 3 throws from afar and type 6
 * runs in and explodes.
 */
public final class SpriteKind {

	/**
	 * Arguments in order are type, first stage, max health, attack range, attack interval, reward,
	 * damage and speed. KIND_3's range of 250 is far beyond the others' 10 to 30, and KIND_6's
	 * range is 0.
	 */
	public static final SpriteKind KIND_0 = new SpriteKind(0, 1, 40, 10, 1.5f, 10, 5, 30f);
	public static final SpriteKind KIND_1 = new SpriteKind(1, 5, 60, 10, 1.5f, 15, 6, 35f);
	public static final SpriteKind KIND_2 = new SpriteKind(2, 10, 80, 20, 1.2f, 20, 8, 40f);
	public static final SpriteKind KIND_3 = new SpriteKind(3, 15, 100, 250, 2.5f, 25, 10, 30f);
	public static final SpriteKind KIND_4 = new SpriteKind(4, 20, 140, 20, 1.2f, 30, 12, 45f);
	public static final SpriteKind KIND_5 = new SpriteKind(5, 25, 200, 30, 1.0f, 40, 15, 50f);
	public static final SpriteKind KIND_6 = new SpriteKind(6, 35, 260, 0, 1.0f, 50, 30, 40f);

	/**
	 * Every kind must be listed here for forFirstStage to find it, and the order decides the
	 * winner if two kinds ever share a first stage.
	 */
	private static final SpriteKind[] KINDS = { KIND_0, KIND_1, KIND_2, KIND_3, KIND_4,
			KIND_5, KIND_6 };

	private int type;
	private int firstStage;
	private int maxHealth;
	private int attackRange;
	private float attackInterval;
	private int reward;
	private int damage;
	private float speed;

	private SpriteKind(int type, int firstStage, int maxHealth, int attackRange,
			float attackInterval, int reward, int damage, float speed) {
		this.type = type;
		this.firstStage = firstStage;
		this.maxHealth = maxHealth;
		this.attackRange = attackRange;
		this.attackInterval = attackInterval;
		this.reward = reward;
		this.damage = damage;
		this.speed = speed;
	}

	/**
	 * The kind that first appears at this stage, or null.
	 */
	public static SpriteKind forFirstStage(int stage) {
		// First stages are 1, 5, 10, 15, 20, 25 and 35, so stage 15 gives KIND_3 and stage 2 gives
		// null.
		for (SpriteKind kind : KINDS) {
			if (kind.firstStage == stage) {
				return kind;
			}
		}
		return null;
	}

	public int getType() {
		return type;
	}

	/**
	 * getType, getTypeCode and getIndex all return the same field.
	 */
	public int getTypeCode() {
		return type;
	}

	public int getIndex() {
		return type;
	}

	public int getMaxHealth() {
		return maxHealth;
	}

	/**
	 * Where the kind stops to attack, measured like Enemy's stop point.
	 */
	public int getAttackRange() {
		return attackRange;
	}

	public float getAttackInterval() {
		return attackInterval;
	}

	/**
	 * Cash for a kill.
	 */
	public int getReward() {
		return reward;
	}

	/**
	 * Damage to the gate.
	 */
	public int getDamage() {
		return damage;
	}

	/**
	 * Walking speed in pixels a second.
	 */
	public float getSpeed() {
		return speed;
	}
}
