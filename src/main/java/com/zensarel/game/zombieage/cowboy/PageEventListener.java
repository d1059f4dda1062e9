package com.zensarel.game.zombieage.cowboy;

import com.zensarel.game.zombieage.profile.item.Item;

/**
 * Callbacks for a shop page being opened, closed or updated, and for a reset.
 */
public interface PageEventListener {

	void onPageOpen(Item item);

	void onPageClose(Item item);

	void onPageUpdate(Item item);

	void onReset();

}
