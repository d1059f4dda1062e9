/*
 * Runs each Loadable's load() in order on a background thread, then each onLoaded() in the same
 * order on the UI thread.
 */
package com.zensarel.game.zombieage.util;

import android.os.AsyncTask;

public final class LoadTask extends AsyncTask {
	Loadable[] tasks;

	@Override
	protected final Object doInBackground(Object[] array) {
		// execute must receive a Loadable[] itself; loose arguments arrive as Object[] and the
		// cast fails.
		this.tasks = (Loadable[]) array;
		for (Loadable task : tasks) {
			task.load();
		}
		return true;
	}

	@Override
	protected final void onPostExecute(Object result) {
		for (int i = 0, l = tasks.length; i < l; i++) {
			tasks[i].onLoaded();
		}
	}

}
