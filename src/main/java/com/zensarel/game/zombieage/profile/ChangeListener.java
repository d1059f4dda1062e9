/*
 * Callback that ProgressCounter calls after each advance and each accepted setProgress.
 */
package com.zensarel.game.zombieage.profile;

public interface ChangeListener {

	public void onChanged();

}
