/*
 * Ends battles by playing, by direct damage or by calling onWaveEnd, and checks the victory and
 * game-over flows. On victory it checks the stage advance, the saved cash with the victory bonus,
 * reward items, crew contracts that end, and the touch or back that leads to the camp. Each test
 * first writes a save into the ZOMBIE_AGE preferences, then battleAt continues that save into a
 * running battle in state 4. Victory is state 3, game over is state 2 and the camp is state 9.
 * clearSharedModel resets the static game model after every test.
 */
package com.zensarel.game.zombieage.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.zensarel.game.zombieage.GameHost;
import com.zensarel.game.zombieage.cowboy.Enemy;
import com.zensarel.game.zombieage.pool.SpritePools;
import com.zensarel.game.zombieage.profile.GameState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StageEndTest {

	/**
	 * This is the preference file the game reads and writes, so the tests seed saves here and read
	 * back what the game stored.
	 */
	private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
			.getSharedPreferences("ZOMBIE_AGE", Context.MODE_PRIVATE);

	@After
	public void clearSharedModel() {
		// Items, weapons and crews are shared static objects; leave them as a new game has them.
		GameState.getInstance().resetSession();
	}

	@Test
	public void clearingAWaveGivesRewardDropsEndedCrewAddsBonusSavesAndATouchGoesToCamp() {
		// Day 2 gives item 0. Crew 0's contract covers up to day 2, crew 1's up to day 6.
		prefs.edit().putString("MY_CREW_CREW_LEVEL", "2,6,0,0,0").putString("MY_CREW_ARRAY_IN_USED", "0,1")
				.putString("MY_CREW_ARRAY_SIGN", "0,1").putInt("MY_ITEMS_ARRAY_QUANTITY_ITEMS0", 0).commit();
		GameHost host = battleAt(2, 1000);
		playWave(host);
		// The wave ends in state 3, and the VictoryScene child is attached only after a further
		// tick.
		assertEquals(3, host.scene().getState());
		host.advance(0.2f);
		assertTrue(host.scene().getChildScene() instanceof VictoryScene);
		GameState state = GameState.getInstance();
		assertEquals(3, state.getStage());
		assertEquals(3, prefs.getInt("ZA_DATA_STAGE", 0));
		// Normal difficulty: round((100 + 4 * 2) * gate %) + 2 * 2.
		int percent = state.getWallet().getHealth() * 100 / state.getWallet().getMaxHealth();
		int bonus = Math.round(108 * percent / 100f) + 4;
		assertEquals(1000 + state.getCashGained() + bonus, prefs.getInt("ZA_DATA_CASH", 0));
		// The day-2 reward raises item 0 from 0 to 1 and puts it in the first equipped slot.
		assertEquals(1, prefs.getInt("MY_ITEMS_ARRAY_QUANTITY_ITEMS0", 0));
		assertEquals(state.getItemInventory().getItem(0), state.getItemInventory().getEquippedItems().get(0));
		// Crew 0's contract (level 2) ends with day 2, so its in-use entry becomes -1 and it
		// leaves the sign list. Crew 1 (level 6) stays.
		assertEquals("-1,1", prefs.getString("MY_CREW_ARRAY_IN_USED", ""));
		assertEquals("1", prefs.getString("MY_CREW_ARRAY_SIGN", ""));

		// A touch while the panel is still coming in is ignored.
		host.tap(400, 240);
		assertEquals(3, host.scene().getState());
		// Three seconds is enough for the panel to finish coming in, and only then does a touch go
		// to the camp.
		host.advance(3);
		assertTrue(host.scene().victoryScene.isFinished());
		host.tap(400, 240);
		assertEquals(9, host.scene().getState());
		assertTrue(host.scene().getChildScene() instanceof CampScene);
	}

	@Test
	public void victoryBonusFollowsDifficultyAndGateHealthAndAnOwnedRewardIsNotEquippedAgain() {
		// Insane difficulty; day 2 gives item 0, already owned (3) but not equipped: item 2 is.
		prefs.edit().putInt("OPTION_DIFFICULTY", 1).putInt("MY_ITEMS_ARRAY_QUANTITY_ITEMS0", 3)
				.putInt("MY_ITEMS_ARRAY_QUANTITY_ITEMS2", 1).putString("MY_ITEMS_ARRAY_EQUIPED", "2,-1,-1,-1").commit();
		GameHost host = battleAt(2, 500);
		// The stage intro closes before the first zombie comes in.
		host.advance(6);
		GameState state = GameState.getInstance();
		state.getWallet().takeDamage(state.getWallet().getMaxHealth() / 2);
		// Calling onWaveEnd directly ends the wave without fighting, with the gate at half health.
		host.activity.onWaveEnd();
		host.advance(0.2f);
		// round((150 + 6 * 2) * 50 %) + 4 * 2 = 89.
		assertEquals(500 + state.getCashGained() + 89, state.getCash());
		// Item 0 goes from 3 to 4 but is not equipped, so item 2 stays the only equipped item.
		assertEquals(4, state.getItemInventory().getItem(0).getCount());
		assertEquals(1, state.getItemInventory().getEquippedItems().size);
		assertEquals(state.getItemInventory().getItem(2), state.getItemInventory().getEquippedItems().get(0));

		// Back before the panel has finished also leaves for the camp.
		host.back();
		assertEquals(9, host.scene().getState());
		assertEquals(3, prefs.getInt("ZA_DATA_STAGE", 0));
		// The next day starts with the gate as the victory left it.
		host.tap(702, 407);
		assertEquals(state.getWallet().getMaxHealth() / 2, state.getWallet().getHealth());
	}

	@Test
	public void gameOverPlaysThenATouchGoesToCampWithoutAdvancingTheDay() {
		GameHost host = battleAt(5, 1000);
		host.advance(9);
		GameState state = GameState.getInstance();
		// The gate's health runs out as the zombies' hits take it (HitResultHandler).
		state.getWallet().takeDamage(150);
		// The second hit takes the gate to 0, which switches the scene to game over (state 2).
		state.getWallet().takeDamage(state.getWallet().getMaxHealth());
		host.advance(0.2f);
		assertEquals(2, host.scene().getState());
		assertTrue(host.scene().getChildScene() instanceof GameOverScene);

		// While the game-over panel is still playing, the touch is ignored, and after 6 s it
		// finishes.
		host.tap(400, 240);
		assertEquals(2, host.scene().getState());
		host.advance(6);
		assertTrue(host.scene().gameOverScene.isFinished());
		host.tap(400, 240);
		assertEquals(9, host.scene().getState());
		// Game over leaves the day and the saved stage at 5.
		assertEquals(5, state.getStage());
		assertEquals(5, prefs.getInt("ZA_DATA_STAGE", 0));
	}

	@Test
	public void gameOverBackReturnsAtOnceAndTheSameDayIsPlayedAgain() {
		GameHost host = battleAt(4, 0);
		host.advance(6);
		GameState state = GameState.getInstance();
		state.getWallet().takeDamage(state.getWallet().getMaxHealth());
		host.advance(0.2f);
		// Further hits on a broken gate change nothing.
		state.getWallet().takeDamage(10);
		assertEquals(0, state.getWallet().getHealth());
		host.back();
		assertEquals(9, host.scene().getState());
		assertFalse(host.scene().gameOverScene.isFinished());

		// Unlike after a victory, the replayed day starts with a full gate.
		host.tap(702, 407);
		host.back(); // closes the promo overlay
		assertEquals(4, host.scene().getState());
		assertNull(host.scene().getChildScene());
		assertEquals(4, state.getStage());
		assertEquals(state.getWallet().getMaxHealth(), state.getWallet().getHealth());
	}

	/** Continues a saved game at this day and cash, and starts the battle from the camp. */
	private GameHost battleAt(int stage, int cash) {
		// Writes the saved keys that the launch reads, so that the resume tap below continues at
		// this stage with this cash.
		prefs.edit().putBoolean("FIRST_PLAY", true).putInt("ZA_DATA_STAGE", stage).putInt("ZA_DATA_CASH", cash)
				.commit();
		GameHost host = new GameHost();
		host.advance(3.5f);
		host.tap(400, 240);
		// resume
		host.tap(690, 380);
		assertEquals(9, host.scene().getState());
		// The camp needs 1.5 s before the READY tap is taken.
		host.advance(1.5f);
		// ready
		host.tap(702, 407);
		host.back(); // closes the promo overlay
		assertEquals(4, host.scene().getState());
		return host;
	}

	/** Holds a finger on the nearest zombie in view until the wave is over. */
	private void playWave(GameHost host) {
		boolean down = false;
		// The loop runs at most 600 steps of 0.2 s (120 s) and stops as soon as the battle state 4
		// ends.
		for (int i = 0; i < 600 && host.scene().getState() == 4; i++) {
			Enemy target = null;
			for (Enemy enemy : SpritePools.getInstance().getActiveSprites()) {
				// It aims at the leftmost live zombie with x below 790, so a zombie still off
				// screen on the right is never aimed at.
				if (!enemy.isDead() && enemy.getX() < 790 && (target == null || enemy.getX() < target.getX())) {
					target = enemy;
				}
			}
			if (target != null) {
				// The first contact is ACTION_DOWN and later ones are ACTION_MOVE, so the finger
				// is held and dragged from target to target. It is lifted only when no target is
				// left.
				host.touch(down ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_DOWN, target.getX(), target.getY());
				down = true;
			} else if (down) {
				host.touch(MotionEvent.ACTION_UP, 400, 240);
				down = false;
			}
			host.advance(0.2f);
		}
	}
}
