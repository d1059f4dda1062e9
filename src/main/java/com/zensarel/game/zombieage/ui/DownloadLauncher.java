/*
 * Runnable that shows a short toast, records an analytics event, and starts
 * NotificationDownloadService with the owner's label as the "url" extra and 1 as "id".
 */
package com.zensarel.game.zombieage.ui;

import android.content.Intent;
import android.widget.Toast;

import com.notification.progress.NotificationDownloadService;
import com.umeng.analytics.MobclickAgent;

final class DownloadLauncher implements Runnable {

    final TapButtonSprite owner;

    DownloadLauncher(TapButtonSprite owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Toast needs a thread with a Looper, so run() has to execute on one such as the UI
        // thread.
        Toast.makeText(owner.activity.getBaseContext(), "下载中，请稍后安装，谢谢支持...", Toast.LENGTH_SHORT).show();
        MobclickAgent.onEvent(owner.activity, "downloadPopup");
        Intent intent = new Intent(owner.activity, NotificationDownloadService.class);
        intent.putExtra("url", owner.label);
        intent.putExtra("id", 1);
        owner.activity.startService(intent);
    }

}
