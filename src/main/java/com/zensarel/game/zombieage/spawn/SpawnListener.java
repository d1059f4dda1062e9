/*
 * Callbacks from SpawnHandler: wave start, per-frame progress while spawning, and wave end.
 */
package com.zensarel.game.zombieage.spawn;

public interface SpawnListener {
	public void onProgress(float elapsed, float duration);

	public void onWaveEnd();

	public void onWaveStart();
}
