/*
 * Implemented by ZombieAgeActivity, which turns each call into a HUD tile change or a redraw for
 * the weapon passed.
 */
package com.zensarel.game.zombieage.cowboy;

import com.zensarel.game.zombieage.profile.item.Item;

/**
 * Callbacks for the cowboy's clip: a reload done or started, an empty clip, and a normal shot.
 */
public interface AmmoListener {

	void onReloadDone(Item item);

	void onReloadStart(Item item);

	void onClipEmpty(Item item);

	void onShot();

}
