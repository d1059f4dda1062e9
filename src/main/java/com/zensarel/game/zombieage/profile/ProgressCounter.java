/*
 * Counter that climbs toward max and reports each change to an optional ChangeListener. It tracks
 * the current value, the highest value seen and a done flag that stays set once current reaches
 * max. advance always runs, while setProgress is ignored after completion.
 */
package com.zensarel.game.zombieage.profile;

public final class ProgressCounter {

	private int kind;
	private int peak;

	private String label, description;
	private int max, current;
	private int stepSize;
	private boolean done;
	private ChangeListener listener;

	public ProgressCounter(int kind, String label, String description,
			int stepSize, int max) {
		this.kind = kind;
		this.label = label;
		this.description = description;

		this.stepSize = stepSize;
		this.max = max;
		this.peak = 0;
		this.current = 0;
		// Because peak was just set to 0, the counter starts done only when max is 0.
		if (peak == max) {
			done = true;
		}

	}

	public void setPeak(int peak) {
		this.peak = peak;
	}

	public void setListener(ChangeListener listener) {
		this.listener = listener;
	}

	/** @return If the counter reached the max value. */
	public boolean advance() {
		// Runs even after completion: current goes back to max, the listener still fires and true
		// is returned.
		current++;
		if (current >= max) {
			current = max;
			done = true;
		}

		// peak only rises here and in setProgress; setPeak is the only way to lower it.
		if (current > peak) {
			peak = current;
		}
		if (listener != null) {
			listener.onChanged();
		}

		return done;
	}

	public int getPeak() {
		return peak;
	}

	public void setProgress(int progress) {
		// Ignored once done. The value is clamped to max as in advance.
		if (!done) {

			// Can move current down: setProgress(3) after reaching 5 leaves current 3 while peak
			// stays 5.
			current = progress;
			if (current >= this.max) {
				current = this.max;
				done = true;
			}

			if (current > peak) {
				peak = current;
			}
			if (listener != null) {
				listener.onChanged();
			}

		}
	}

	/**
	 * Completes the counter at once.
	 */
	public void unlock() {
		setProgress(max);
	}

	public int getKind() {
		return kind;
	}

	public int getCurrent() {
		return current;
	}

	public int getMax() {
		return max;
	}

	public boolean isDone() {
		return done;
	}

}
