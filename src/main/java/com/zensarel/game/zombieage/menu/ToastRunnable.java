/*
 * Posted by SlotScene.showToast to show a toast on the UI thread; duration 0 equals
 * Toast.LENGTH_SHORT.
 */
package com.zensarel.game.zombieage.menu;

import android.widget.Toast;

final class ToastRunnable implements Runnable {
	final SlotScene scene;
	final CharSequence text;
	final int duration;
	ToastRunnable(SlotScene slotScene, CharSequence text) {
		scene = slotScene;
		this.text = text;
		duration = 0;
	}

	@Override
	public final void run() {
		Toast.makeText(scene.getActivity(), text, duration).show();
	}
}
