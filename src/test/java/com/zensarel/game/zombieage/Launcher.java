package com.zensarel.game.zombieage;

import com.zensarel.game.zombieage.menu.GameScene;
import com.zensarel.game.zombieage.profile.GameState;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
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
		// Robolectric's main thread is not a daemon and would keep the JVM alive.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	private GameHost host;

	@Test
	public void run() throws Exception {
		host = new GameHost();
		show("start");
		String script = System.getProperty("launcher.script");
		List<String> steps = script == null ? Arrays.asList("wait 1", "wait 1",
				"wait 1", "wait 1", "wait 1") : Files.readAllLines(Paths.get(script));
		for (String step : steps) {
			String[] words = step.trim().split("\\s+");
			switch (words[0]) {
			case "tap":
				host.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
				break;
			case "back":
				host.back();
				break;
			case "wait":
				host.advance(Float.parseFloat(words[1]));
				break;
			default:
				// blank lines and anything else are skipped
				continue;
			}
			show(step.trim());
		}
	}

	private void show(String step) {
		GameScene scene = host.scene();
		Scene child = scene.getChildScene();
		System.out.printf("%-16s t=%6.2fs  state=%d  child=%s  stage=%d  cash=%d%n", step, host.seconds,
				scene.getState(), child == null ? "-" : child.getClass().getSimpleName(),
				GameState.getInstance().getStage(), GameState.getInstance().getCash());
	}
}
