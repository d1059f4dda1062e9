/*
 * A Trigger whose fire() does nothing; RewardAnnouncer gives it to its idle timer.
 */
package com.zensarel.game.zombieage.util;

final class NoopTrigger implements Trigger {
	final RewardAnnouncer announcer;

	NoopTrigger(RewardAnnouncer announcer) {
		this.announcer = announcer;
	}

	@Override
	public final void fire() {
		// no operation
	}
}
