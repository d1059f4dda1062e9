package com.zensarel.game.zombieage.util;

import org.andengine.engine.handler.IUpdateHandler;

public final class IntervalTimer implements IUpdateHandler {

	protected final Trigger trigger;

	private float interval;

	private float accumulated;
	private boolean running;
	private boolean resetPending;

	private int count;
	private int maxCount;

	public IntervalTimer(float interval, Trigger trigger) {
		this.interval = interval;
		this.running = true;
		this.maxCount = Integer.MAX_VALUE;
		this.trigger = trigger;
	}
	
	public IntervalTimer(Trigger trigger) {
		this.interval = 0.5f;
		this.running = true;
		this.maxCount = 5;
		this.trigger = trigger;
		this.count = 0;
	}

	@Override
	public final void onUpdate(float seconds) {
		// Fires once per whole interval of accumulated time, e.g. 1.2 s at 0.5 s fires twice and
		// keeps 0.2. The one-argument constructor stops it after five fires; the other never does.
		if (running && count < maxCount) {
			accumulated += seconds;
			while (accumulated >= interval) {
				accumulated -= interval;
				trigger.fire();
				count++;
			}
		} else if (!resetPending) {
			// Once the fires are used up, this runs on one update, and on one more after each
			// reset().
			resetPending = true;
			accumulated += seconds;
			if (accumulated >= interval) {
				trigger.fire();
			}
		}
	}

	@Override
	public final void reset() {
		// Clears the accumulated time and rearms the single check above.
		resetPending = false;
		accumulated = 0;
	}

}
