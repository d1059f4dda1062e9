/*
 * Pauses a running battle and checks resume, home and retry from the pause menu. battle() takes a
 * first play from the promo through new game and the camp's battle button into state 4. paused()
 * adds the pause tap and waits for the overlay's fade-in so that its buttons answer taps. walker()
 * takes an enemy from the shared sprite pool, so its position shows whether the battle is
 * advancing.
 */
package com.zensarel.game.zombieage.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import com.zensarel.game.zombieage.GameHost;
import com.zensarel.game.zombieage.cowboy.Enemy;
import com.zensarel.game.zombieage.pool.SpritePools;
import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.profile.Health;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Pause in battle (jobs 50-52): the pause button on the life gauge at (31, 32); on the pause
 * menu resume at (400, 185), home at (320, 302) and retry at (480, 302).
 */
@RunWith(RobolectricTestRunner.class)
public class PauseTest {

	private SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("ZOMBIE_AGE",
				Context.MODE_PRIVATE);
	}

	/** First play: promo, new game, camp, READY. */
	private GameHost battle() {
		GameHost host = new GameHost();
		host.advance(4);
		host.tap(400, 240);
		host.tap(690, 380);
		host.advance(1.5f);
		host.tap(702, 407);
		host.back(); // closes the promo overlay
		assertEquals(4, host.scene().getState());
		return host;
	}

	private GameHost paused() {
		GameHost host = battle();
		host.tap(31, 32);
		// the buttons show once the overlay has faded in
		host.advance(0.6f);
		return host;
	}

	private Enemy walker() {
		Enemy enemy = SpritePools.getInstance().obtainSprite(0);
		enemy.setPosition(600, 240);
		// Speed -40 moves it left, so a second of running play should take it more than 20 px
		// left, while a frozen battle leaves x unchanged.
		enemy.setSpeed(-40);
		return enemy;
	}

	@Test
	public void pauseFreezesTheBattleAndResumeGoesOn() {
		GameHost host = battle();
		Enemy walker = walker();
		host.tap(31, 32);
		assertEquals(5, host.scene().getState());
		assertTrue(host.scene().getChildScene() instanceof PauseMenuScene);
		float x = walker.getX();
		host.advance(2);
		assertEquals(x, walker.getX(), 0);

		host.tap(400, 185);
		assertEquals(4, host.scene().getState());
		assertNull(host.scene().getChildScene());
		host.advance(1);
		assertTrue(walker.getX() < x - 20);
	}

	@Test
	public void backTogglesPauseAndHiddenButtonsDoNothing() {
		GameHost host = battle();
		host.back();
		assertEquals(5, host.scene().getState());
		// resume is still hidden while the overlay fades in
		host.tap(400, 185);
		assertEquals(5, host.scene().getState());
		host.advance(0.6f);
		// rate and credit stay hidden: the game is never marked paused
		host.tap(655, 230);
		host.tap(655, 330);
		assertEquals(5, host.scene().getState());
		assertNull(shadowOf(host.activity).getNextStartedActivity());
		host.back();
		assertEquals(4, host.scene().getState());
		assertNull(host.scene().getChildScene());
	}

	@Test
	public void homeLeavesForTheCampKeepingStageAndCash() {
		GameHost host = paused();
		// Home saves the current stage and cash (the 30 added in battle) and leaves the retry
		// total at 0.
		GameState.getInstance().addCash(30);
		host.tap(320, 302);
		assertEquals(9, host.scene().getState());
		assertTrue(host.scene().getChildScene() instanceof CampScene);
		assertEquals(1, prefs().getInt("ZA_DATA_STAGE", -1));
		assertEquals(30, prefs().getInt("ZA_DATA_CASH", -1));
		assertEquals(0, GameState.getInstance().getTotalRetries());
	}

	@Test
	public void retryRestartsTheStageAndCountsRetriesAfterTheFirst() {
		GameHost host = paused();
		Health gate = GameState.getInstance().getWallet();
		// The damage and a live enemy give retry something to undo: it restores the gate to full
		// health and empties the active sprites.
		gate.takeDamage(50);
		walker();
		host.tap(480, 302);
		assertEquals(4, host.scene().getState());
		assertNull(host.scene().getChildScene());
		assertEquals(1, GameState.getInstance().getStage());
		assertEquals(gate.getMaxHealth(), gate.getHealth());
		assertEquals(0, SpritePools.getInstance().getActiveSprites().size);
		// The first retry of a stage is not counted; the second one raises the total to 1.
		assertEquals(0, GameState.getInstance().getTotalRetries());

		host.tap(31, 32);
		host.advance(0.6f);
		host.tap(480, 302);
		assertEquals(1, GameState.getInstance().getTotalRetries());
		// home, then back in the camp saves
		host.tap(31, 32);
		host.advance(0.6f);
		host.tap(320, 302);
		// The retry total and the ZA_DATA_RETRY flag reach the preferences only when back from the
		// camp saves.
		host.back();
		assertEquals(1, prefs().getInt("ZA_DATA_TOTAL_RETRY", -1));
		assertTrue(prefs().getBoolean("ZA_DATA_RETRY", false));
	}
}
