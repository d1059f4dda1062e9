/*
 * A callback that IntervalTimer runs once for each elapsed interval.
 */
package com.zensarel.game.zombieage.util;

public interface Trigger {
	public void fire();
}
