/*
 * Every input in a test goes through here. A tap is a down and an up, each followed by 0.05 s, and
 * back is followed by 0.05 s. advance runs the main looper for the given time while adding it to
 * seconds. The game moves only when advance is called, so a test sets exactly how much time passes
 * between inputs.
 */
package com.zensarel.game.zombieage;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zensarel.game.zombieage.menu.GameScene;

import java.time.Duration;

import org.robolectric.Robolectric;

/**
 * The host's part, as Android does it: launches ZombieAgeActivity, advances time on the main
 * looper, delivers taps at camera coordinates (800 x 480) through the content view, and back
 * presses. Runs inside Robolectric.
 */
public class GameHost {
	public final ZombieAgeActivity activity;
	/**
	 * The sum of every advance, including those made inside tap and back.
	 */
	public float seconds;

	public GameHost() {
		activity = Robolectric.buildActivity(ZombieAgeActivity.class).setup().get();
	}

	public GameScene scene() {
		return (GameScene) activity.getEngine().getScene();
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		advance(0.05f);
		touch(MotionEvent.ACTION_UP, x, y);
		advance(0.05f);
	}

	public void touch(int action, float x, float y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// A view that was never laid out has no size, and the engine then reads camera coordinates.
		float viewX = view.getWidth() > 0 ? x * view.getWidth() / ZombieAgeActivity.CAMERA_WIDTH : x;
		float viewY = view.getHeight() > 0 ? y * view.getHeight() / ZombieAgeActivity.CAMERA_HEIGHT : y;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, viewX, viewY, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public void back() {
		activity.onBackPressed();
		advance(0.05f);
	}

	public void advance(float time) {
		// Rounded to whole milliseconds, so 0.05 becomes 50 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(time * 1000)));
		seconds += time;
	}
}
