/*
 * Keeps one process-wide holder for the game activity; every init call replaces it with a fresh
 * holder that starts active, not busy and with no pending action.
 */
package com.zensarel.game.zombieage.util;

import org.andengine.ui.activity.BaseGameActivity;

public final class ActivityHolder {
	private static ActivityHolder instance;
	private BaseGameActivity activity;
	private Runnable pendingAction;
	private boolean active;
	private boolean busy;
	
	public static ActivityHolder init(BaseGameActivity activity) {
		instance = new ActivityHolder(activity);
		return instance;
	}
	
	private ActivityHolder(BaseGameActivity activity) {
		this.activity = activity;
		this.pendingAction = null;
		this.active = true;
		this.busy = false;
	}
}
