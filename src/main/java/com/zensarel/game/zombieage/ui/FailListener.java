/*
 * Receives one notification when a slot purchase attempt fails.
 */
package com.zensarel.game.zombieage.ui;

public interface FailListener {

    public void onFailed();
}
