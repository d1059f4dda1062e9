/* Stand-in for the download-with-notification service: there is no network here, so it takes the extras and ends. */
package com.notification.progress;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class NotificationDownloadService extends Service {
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
