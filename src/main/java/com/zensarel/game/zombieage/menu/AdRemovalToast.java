/*
 * Runnable that, when run, shows a short Android toast with a fixed message on the activity held
 * by the callback's scene.
 */
package com.zensarel.game.zombieage.menu;

import android.widget.Toast;

final class AdRemovalToast implements Runnable
{
	final CashShopAction callback;

	AdRemovalToast(final CashShopAction callback)
	{
		this.callback = callback;
	}

	@Override
	public final void run()
	{
		Toast.makeText(this.callback.scene.activity, "购买金币，去除广告！！！！", Toast.LENGTH_SHORT).show();
	}
}
