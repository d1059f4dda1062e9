/*
 * Starts battles at chosen days and checks the day panel, its reward and new-kind display, and how
 * zombies spawn and move. It also checks the stage progress bar and when the wave turns into a
 * victory. run() steps the game in 0.05 s ticks and records the kind and x of each zombie in
 * spawned on the first tick it is in the pool. active keeps the previous tick's pool for that
 * check, and alive keeps the zombies still living. fight() runs the same ticks and kills every
 * live zombie left of killX, stopping once the battle (state 4) ends.
 */
package com.zensarel.game.zombieage.spawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zensarel.game.zombieage.GameHost;
import com.zensarel.game.zombieage.bottom.FrameAnimEntity;
import com.zensarel.game.zombieage.cowboy.Enemy;
import com.zensarel.game.zombieage.menu.GameScene;
import com.zensarel.game.zombieage.menu.VictoryScene;
import com.zensarel.game.zombieage.pool.SpritePools;
import com.zensarel.game.zombieage.pool.TextPoolManager;
import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.profile.Health;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WaveTest {

	/**
	 * Set by ready(), which every test calls first.
	 */
	private GameHost host;
	private final List<Enemy> active = new ArrayList<Enemy>();
	private final List<Enemy> alive = new ArrayList<Enemy>();
	private final List<float[]> spawned = new ArrayList<float[]>();

	@Test
	public void readyShowsTheDayPanelThenTheZombiesCome() {
		ready(1);
		GameScene scene = host.scene();
		IEntity panel = scene.getInfoPanel();
		assertNull(scene.getChildScene());
		assertTrue(panel.isVisible());
		// The panel's first Text shows the day number.
		assertEquals("1", child(panel, Text.class, 0).getText().toString());
		Health gate = GameState.getInstance().getWallet();
		assertEquals(gate.getMaxHealth(), gate.getHealth());

		// Day 1 brings no reward but a new kind: its walker shows from 3 s to 6 s.
		host.advance(3.1f);
		assertTrue(child(panel, FrameAnimEntity.class, 0).isVisible());
		assertEquals(0, SpritePools.getInstance().getActiveSprites().size);
		host.advance(3);
		assertFalse(panel.isVisible());
		assertEquals(1, SpritePools.getInstance().getActiveSprites().size);
		Enemy zombie = SpritePools.getInstance().getActiveSprites().get(0);
		assertEquals(0, zombie.getKind().getType());
		float x = zombie.getX();
		// Walkers spawn off screen past the right edge at 800 and then walk left.
		assertTrue(x > 800);
		host.advance(2);
		assertTrue(zombie.getX() < x);
	}

	@Test
	public void everyThirdDayThePanelShowsTheReward() {
		ready(2);
		IEntity panel = host.scene().getInfoPanel();
		host.advance(3.1f);
		// The day-2 reward is item 0, which shows as tile 0.
		TiledSprite reward = child(panel, TiledSprite.class, 0);
		assertTrue(reward.isVisible());
		assertEquals(0, reward.getCurrentTileIndex());
		assertTrue(panel.isVisible());
		assertEquals(0, SpritePools.getInstance().getActiveSprites().size);
		// No new kind on day 2: the panel closes after the reward.
		host.advance(3);
		assertFalse(panel.isVisible());
		assertEquals(1, SpritePools.getInstance().getActiveSprites().size);
	}

	@Test
	public void theWaveEndsInVictoryOnlyOnceTheFieldIsClear() {
		ready(3);
		GameScene scene = host.scene();
		// Day 3 has neither reward nor new kind: the zombies come at 3 s.
		host.advance(3.1f);
		assertFalse(scene.getInfoPanel().isVisible());
		IEntity fill = scene.getStageProgress().getChildByIndex(0);
		// Thirty seconds of a 60 s wave fills the progress bar to half.
		fight(30, 780);
		assertEquals(0.5f, fill.getScaleX(), 0.02f);
		fight(22, 780);
		// Past 60 s no more come, but the wave waits for the zombies still walking in.
		run(10);
		assertEquals(4, scene.getState());
		assertFalse(alive.isEmpty());
		// A pick-up on the field holds the wave too, until it fades.
		TextPoolManager.getInstance().obtainText().placeAt(300, 300);
		// killX 2000 kills every zombie at once, clearing the pool while the pick-up still holds
		// state 4.
		fight(4, 2000);
		assertEquals(0, SpritePools.getInstance().getActiveSprites().size);
		assertEquals(4, scene.getState());
		fight(2, 2000);
		assertEquals(3, scene.getState());
		host.advance(0.2f);
		assertTrue(scene.getChildScene() instanceof VictoryScene);
		// Day 3 sends about 38 +- 3 zombies, all of the first kind, and every one was killed.
		assertBetween(30, 45, GameState.getInstance().getTotalKills());
		for (float[] zombie : spawned) {
			assertEquals(0, zombie[0], 0);
		}
	}

	@Test
	public void theZombieKindsFollowTheDay() {
		ready(25);
		host.advance(3);
		fight(40, 780);
		for (float[] zombie : spawned) {
			// Day 25 sends kinds 0 to 5. Kind 4 rises on the field, the others walk in.
			assertTrue(zombie[0] <= 5);
			if (zombie[0] == 4) {
				// Kind 4 appears inside the field between x 275 and 760, and every other kind
				// starts past 800.
				assertBetween(275, 760, (int) zombie[1]);
			} else {
				assertTrue(zombie[1] > 800);
			}
		}
	}

	private void ready(int stage) {
		host = new GameHost();
		host.advance(3.5f);
		host.tap(400, 240);
		host.tap(690, 380);
		assertEquals(9, host.scene().getState());
		// The stage is set in the camp before READY, so the battle plays that day.
		GameState.getInstance().setStage(stage);
		host.tap(700, 400);
		host.back(); // closes the promo overlay
		assertEquals(4, host.scene().getState());
	}

	/**
	 * Plays for the given seconds, noting each zombie that appears (kind, x) and killing each live
	 * one left of killX as a shot does.
	 */
	private void fight(float seconds, float killX) {
		for (float t = 0; t < seconds && host.scene().getState() == 4; t += 0.05f) {
			run(0.05f);
			for (Enemy zombie : SpritePools.getInstance().getActiveSprites()) {
				if (!zombie.isDead() && zombie.getX() < killX) {
					// 10000 damage is taken as enough to kill any kind in one hit.
					zombie.takeDamage(10000, null, 0, false, false);
				}
			}
		}
	}

	private void run(float seconds) {
		for (float t = 0; t < seconds; t += 0.05f) {
			host.advance(0.05f);
			List<Enemy> now = new ArrayList<Enemy>();
			alive.clear();
			for (Enemy zombie : SpritePools.getInstance().getActiveSprites()) {
				// A zombie counts as new only if it was not in the pool on the previous tick.
				if (!active.contains(zombie)) {
					spawned.add(new float[] { zombie.getKind().getType(), zombie.getX() });
				}
				if (!zombie.isDead()) {
					alive.add(zombie);
				}
				now.add(zombie);
			}
			active.clear();
			active.addAll(now);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T> T child(IEntity parent, Class<T> type, int n) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			// n is counted down only on matches because of the &&, so this returns the nth child
			// of the type, counting from 0.
			if (type.isInstance(parent.getChildByIndex(i)) && n-- == 0) {
				return (T) parent.getChildByIndex(i);
			}
		}
		// The search fails the test when the parent has fewer than n + 1 children of the type.
		throw new AssertionError("no " + type.getSimpleName());
	}

	private static void assertBetween(int low, int high, int value) {
		assertTrue(value + " not in " + low + ".." + high, value >= low && value <= high);
	}
}
