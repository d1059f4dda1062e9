/*
 * Click handler that CampScene attaches to its diary button. It asks for state 17, writes an
 * error-level log line, and then queues an AdRemovalToast built with this action.
 */
package com.zensarel.game.zombieage.menu;

import android.util.Log;

import com.zensarel.game.zombieage.ui.ClickListener;

final class CashShopAction implements ClickListener
{
	final CampScene scene;

	CashShopAction(CampScene scene)
	{
		this.scene = scene;
	}

	@Override
	public final void onClick()
	{
		scene.sceneNavigator.changeState(17);
		Log.e("HomeScene", "show shop cash =================");
		// A toast has to be shown on the UI thread, so it is posted there. The state change runs
		// on the calling thread.
		scene.activity.runOnUiThread(new AdRemovalToast(this));
	}
}
