/*
 * Abstract base for items that hold an unlocked flag and a progress value, while subclasses supply
 * goal, cost and permanence.
 */
package com.zensarel.game.zombieage.profile;

public abstract class Unlockable {

	protected boolean unlocked;
	protected int progress;

	public final void setProgress(int progress) {
		this.progress = progress;
	}

	public Unlockable(boolean unlocked) {
		this.unlocked = unlocked;
	}

	public final boolean isGoalReached() {
		// Met when progress equals or exceeds the goal, so a goal of 0 is met by any progress of 0
		// or more.
		return progress >= getGoal();
	}

	public final int getProgress() {
		return progress;
	}

	public abstract boolean isPermanent();

	public abstract int getCost();

	public abstract int getGoal();

}
