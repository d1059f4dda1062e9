/*
 * When ConnectivityChecker reports a connection, a rate tap calls AdController.showAdOnStart and
 * logs an error-level line tagged MenuScen; without a connection, the tap does nothing.
 */
package com.zensarel.game.zombieage.menu;

import android.util.Log;

import com.mellavex.ads.AdController;
import com.mellavex.net.ConnectivityChecker;
import com.zensarel.game.zombieage.ui.ClickListener;

final class RateClickListener implements ClickListener
{
    final MainMenuScene menu;

    RateClickListener(MainMenuScene menu)
    {
        this.menu = menu;
    }

    @Override
    public final void onClick()
    {
        if(ConnectivityChecker.isConnected(menu.activity))
        {
            AdController.showAdOnStart(menu.activity);
            Log.e("MenuScen", "showKgMedia=======================");
        }
    }
}
