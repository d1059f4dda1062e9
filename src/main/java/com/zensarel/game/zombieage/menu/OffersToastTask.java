/*
 * Runs on the UI thread after the offers screen opens. It shows a short toast, then gives the
 * one-time credit through CashShopScene.grantFirstPack.
 */
package com.zensarel.game.zombieage.menu;

import android.widget.Toast;

final class OffersToastTask
  implements Runnable
{
  final CashShopScene scene;

  OffersToastTask(CashShopScene cashShop)
  {
    this.scene = cashShop;
  }
  
  public final void run()
  {
    Toast.makeText(this.scene.activity, "下载安装游戏即送2000筹码", 0).show();
    CashShopScene.grantFirstPack();
  }
}
