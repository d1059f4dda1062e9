package com.zensarel.game.zombieage;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zensarel.game.zombieage.menu.GameScene;
import com.zensarel.game.zombieage.profile.GameState;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs ZombieAgeActivity in Robolectric as the host: creates it, advances time, delivers taps at
 * camera coordinates (800 x 480) through the content view and back presses, from an optional
 * script (one step a line: "tap X Y", "back", "wait SECONDS"), and prints what is showing after
 * each step. With no script it waits five seconds, one at a time.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	public static void main(String[] args) {
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		if (args.length > 0) {
			// The test runs in Robolectric's own class loader, so the path goes by property.
			System.setProperty("launcher.script", args[0]);
		}
		Result result = JUnitCore.runClasses(Launcher.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		if (!result.wasSuccessful()) {
			throw new IllegalStateException("the run failed");
		}
	}

	private ZombieAgeActivity activity;
	private float seconds;

	@Test
	public void run() throws Exception {
		activity = Robolectric.buildActivity(ZombieAgeActivity.class).setup().get();
		show("start");
		String script = System.getProperty("launcher.script");
		List<String> steps = script == null ? Arrays.asList("wait 1", "wait 1",
				"wait 1", "wait 1", "wait 1") : Files.readAllLines(Paths.get(script));
		for (String step : steps) {
			String[] words = step.trim().split("\\s+");
			switch (words[0]) {
			case "tap":
				tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
				break;
			case "back":
				activity.onBackPressed();
				advance(0.05f);
				break;
			case "wait":
				advance(Float.parseFloat(words[1]));
				break;
			default:
				// blank lines and anything else are skipped
				continue;
			}
			show(step.trim());
		}
	}

	private void tap(float x, float y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// A view that was never laid out has no size, and the engine then reads camera coordinates.
		float viewX = view.getWidth() > 0 ? x * view.getWidth() / ZombieAgeActivity.CAMERA_WIDTH : x;
		float viewY = view.getHeight() > 0 ? y * view.getHeight() / ZombieAgeActivity.CAMERA_HEIGHT : y;
		long downTime = SystemClock.uptimeMillis();
		touch(view, downTime, MotionEvent.ACTION_DOWN, viewX, viewY);
		advance(0.05f);
		touch(view, downTime, MotionEvent.ACTION_UP, viewX, viewY);
		advance(0.05f);
	}

	private void touch(View view, long downTime, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	private void advance(float time) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(time * 1000)));
		seconds += time;
	}

	private void show(String step) {
		GameScene scene = (GameScene) activity.getEngine().getScene();
		Scene child = scene.getChildScene();
		System.out.printf("%-16s t=%6.2fs  state=%d  child=%s  stage=%d  cash=%d%n", step, seconds,
				scene.getState(), child == null ? "-" : child.getClass().getSimpleName(),
				GameState.getInstance().getStage(), GameState.getInstance().getCash());
	}
}
