/*
 * Click handler that passes the camp scene's activity to AdController.showAdOnResume. It does not
 * change scenes itself.
 */
package com.zensarel.game.zombieage.menu;

import com.mellavex.ads.AdController;
import com.zensarel.game.zombieage.ui.ClickListener;

final class CreditClickListener implements ClickListener {

	final CampScene scene;

	@Override
	public final void onClick() {
		AdController.showAdOnResume(scene.activity);
	}

	CreditClickListener(CampScene scene) {
		this.scene = scene;
	}
}
