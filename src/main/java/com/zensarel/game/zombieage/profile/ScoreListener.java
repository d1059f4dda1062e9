/*
 * Callback that GameState.addCash calls with the new cash total after each addition.
 */
package com.zensarel.game.zombieage.profile;

public interface ScoreListener {

	public void onCashChanged(int score);

}
