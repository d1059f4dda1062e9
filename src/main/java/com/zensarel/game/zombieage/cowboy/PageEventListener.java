package com.zensarel.game.zombieage.cowboy;

import com.zensarel.game.zombieage.profile.shop.ShopItem;

/**
 * Callbacks for a shop page being opened, closed or updated, and for a reset.
 */
public interface PageEventListener {

	void onPageOpen(ShopItem item);

	void onPageClose(ShopItem item);

	void onPageUpdate(ShopItem item);

	void onReset();

}
