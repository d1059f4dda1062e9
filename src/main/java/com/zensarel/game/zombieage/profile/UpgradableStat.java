/*
 * Base for stats leveled 0 to maxLevel (3 by default); setLevel ignores values outside 1 to
 * maxLevel, so it never sets 0.
 */
package com.zensarel.game.zombieage.profile;

public abstract class UpgradableStat {
	protected int level = 0;
	protected int maxLevel = 3;

	public UpgradableStat() {
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		if (level <= 0 || level > maxLevel) {
		} else {
			this.level = level;
		}
	}

	public final boolean isMaxed() {
		return this.level == this.maxLevel;
	}
}
