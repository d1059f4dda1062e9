/*
 * Callback that BombSprite invokes through onComplete when a type 0 bomb detonates.
 */
package com.zensarel.game.zombieage.sprites;

public interface CompletionListener {

	void onComplete();
}
