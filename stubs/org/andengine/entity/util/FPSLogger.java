/* Stand-in for the AndEngine engine: written from this project's callers; it renders and plays nothing. */
package org.andengine.entity.util;

import org.andengine.engine.handler.IUpdateHandler;

/** Counts frames; getFPS() is frames per second over the current window of about one second. Logs nothing. */
public class FPSLogger implements IUpdateHandler {
	private static final float WINDOW_SECONDS = 1;

	private float mSecondsElapsed;
	private int mFrames;

	public float getFPS() {
		return mFrames / mSecondsElapsed;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (mSecondsElapsed >= WINDOW_SECONDS) {
			reset();
		}
		mFrames++;
		mSecondsElapsed += pSecondsElapsed;
	}

	@Override
	public void reset() {
		mFrames = 0;
		mSecondsElapsed = 0;
	}
}
