/*
 * Drives the camp's slot machine through a GameHost with screen taps and time steps, then checks
 * cash, bet counters, where a spin stops, payouts, refusals and the announcer. openSlot builds a
 * fresh host and fills the host field, so each test must call it before bet or spin. pinJumpNum
 * replaces libGDX's shared MathUtils.random so that a spin's length is fixed. unpin puts a fresh
 * generator back after every test so that a pin never carries into the next test.
 */
package com.zensarel.game.zombieage.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.RandomXS128;
import com.zensarel.game.zombieage.GameHost;
import com.zensarel.game.zombieage.bottom.BottomLayout;
import com.zensarel.game.zombieage.bottom.SlotView;
import com.zensarel.game.zombieage.profile.GameState;

import org.andengine.entity.text.Text;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SlotMachineTest {
	/** Bet buttons left to right: apple, orange, olive, alarm, watermelon, star, 777, bar. */
	private static final int APPLE = 0, ORANGE = 1, STAR = 5, BAR = 7;

	/**
	 * Set by openSlot and used by every helper, so it always points at the host of the running
	 * test.
	 */
	private GameHost host;

	/** New game, camp, then the camp's slot button with the given cash. */
	private SlotScene openSlot(int cash) {
		host = new GameHost();
		// After the splash, a tap goes from the promo to the main menu, and the new-game tap then
		// lands in the camp (state 9).
		host.advance(4);
		host.tap(400, 240);
		host.tap(690, 380);
		// The cash is set before the slot button is tapped, so the scene shows it on entry.
		GameState.getInstance().setCash(cash);
		host.tap(415, 60);
		return host.scene().campScene.getSlotScene();
	}

	/** The bet buttons: 94 wide, each 1.5 px into the one before, at y 405 in the scene. */
	private void bet(int symbol, int times) {
		for (int i = 0; i < times; i++) {
			// The buttons step 92.5 px apart (94 minus the 1.5 overlap), so APPLE is tapped at x
			// 62 and BAR at 62 + 7 * 92.5 = 709.5.
			host.tap(62 + symbol * 92.5f, 435);
		}
	}

	private void spin() {
		host.tap(340, 230);
		// Six seconds is enough for the spin to stop and its result to show.
		host.advance(6);
	}

	/** The spin's length: the first spin stops on cell (jumpNum - 1) % 22. */
	private static void pinJumpNum(final int jumpNum) {
		MathUtils.random = new RandomXS128() {
			@Override
			public int nextInt(int n) {
				// Only the draw bounded by 22 is pinned, and every other draw stays random. For
				// example, jumpNum 26 returns 6 and the spin stops on (26 - 1) % 22 = 3, while 35
				// returns 15 and stops on 12.
				return n == 22 ? jumpNum - 20 : super.nextInt(n);
			}
		};
	}

	@After
	public void unpin() {
		MathUtils.random = new RandomXS128();
	}

	@Test
	public void slotOpensOverTheCampAndBackLeavesToTheCamp() {
		SlotScene slot = openSlot(5);
		// While the slot is open the game scene is in state 16, and state 9 is the camp.
		assertEquals(16, host.scene().getState());
		assertSame(slot, host.scene().campScene.getChildScene());
		assertTrue(slot instanceof CollectionChildScene);

		host.back();
		assertEquals(9, host.scene().getState());
		assertSame(host.scene().campScene, host.scene().getChildScene());
		assertEquals(null, host.scene().campScene.getChildScene());

		host.tap(220, 395); // the cash shop opens over the camp, not inside the closed slot
		assertTrue(host.scene().campScene.getChildScene() instanceof CashShopScene);
	}

	@Test
	public void theSlotShowsTheCashOnEntryAndTakesBetsAgainOnceCashIsBack() {
		SlotScene slot = openSlot(0);
		bet(APPLE, 1); // refused: the bet buttons go off
		host.back();
		GameState.getInstance().setCash(5);
		host.tap(415, 60);
		// The cash text comes after the 22 cell highlights and the selector.
		assertEquals("5", ((Text) slot.view.getChildByIndex(23)).getText().toString());
		bet(APPLE, 1);
		assertEquals(1, slot.getSlotStatus().getAppleCount());
	}

	@Test
	public void eachBetTapCostsOneCashAndSpinRepeatsTheLastRound() {
		// 26 stops on cell 3, which the pay table below gives 0.
		pinJumpNum(26);
		SlotScene slot = openSlot(10);
		BottomLayout bets = slot.getSlotStatus();
		bet(APPLE, 2);
		bet(ORANGE, 1);
		// Three bet taps at one cash each: 10 - 3 = 7.
		assertEquals(7, GameState.getInstance().getCash());
		assertEquals(2, bets.getAppleCount());
		assertEquals(1, bets.getOrangeCount());

		spin(); // stops on cell 3, which pays nothing: the bets are kept for a repeat and cleared
		assertFalse(slot.view.getWinPanel().isVisible());
		assertEquals(0, bets.getAppleCount());
		assertEquals(7, GameState.getInstance().getCash());

		// With no bet placed, spin replays the last round of 2 apples and 1 orange, taking 3 cash
		// (7 to 4). No time is advanced, so the spin is still running and its button stays off.
		host.tap(340, 230); // nothing bet: the last round is placed and paid again
		assertEquals(4, GameState.getInstance().getCash());
		assertEquals(2, bets.getAppleCount());
		assertEquals(1, bets.getOrangeCount());
		assertFalse(slot.view.getSpinButton().isEnabled());
	}

	@Test
	public void spinStopsOnACellAndCollectPaysItsWin() {
		// 35 stops on cell 12, apple x2: three apples pay 6, so cash goes from 7 to 13 on collect.
		pinJumpNum(35);
		SlotScene slot = openSlot(10);
		bet(APPLE, 3);
		spin();

		SlotView view = slot.view;
		assertTrue(view.getSelector().isVisible());
		assertEquals(view.getSlotXs()[12] - SlotView.selectorOffsetX, view.getSelector().getX(), 0.01f);
		assertEquals(view.getSlotYs()[12] - SlotView.selectorOffsetY, view.getSelector().getY(), 0.01f);
		assertTrue(view.getWinPanel().isVisible());
		assertEquals(7, GameState.getInstance().getCash());

		host.tap(480, 230); // collect: cell 12 pays the apple bet x2
		assertEquals(13, GameState.getInstance().getCash());
		assertFalse(view.getWinPanel().isVisible());
		assertEquals(0, slot.getSlotStatus().getAppleCount());
		assertTrue(view.getSpinButton().isEnabled());
	}

	@Test
	public void everyCellPaysItsSymbolTimesItsMultiplierAndABarBetSkipsCell3() {
		pinJumpNum(26);
		SlotScene slot = openSlot(100);
		for (int symbol = APPLE; symbol <= BAR; symbol++) {
			// Bets 1 to 8 on the eight symbols cost 36 in all, leaving 100 - 36 = 64.
			bet(symbol, symbol + 1);
		}
		assertEquals(64, GameState.getInstance().getCash());

		spin(); // would stop on cell 3, but a bar bet moves the stop 3 cells on, to apple x2
		assertEquals(6, slot.stopPosition);
		host.tap(480, 230);
		// The stop at cell 6 pays the single apple bet x2, so 64 + 2 = 66.
		assertEquals(66, GameState.getInstance().getCash());

		for (int symbol = APPLE; symbol <= BAR; symbol++) {
			bet(symbol, symbol + 1);
		}
		int apple = 1, orange = 2, olive = 3, alarm = 4, melon = 5, star = 6, seven = 7;
		// The bet counts are the same again (apple 1 up to seven 7). Cells 3, 9 and 16 pay 0 even
		// with 8 bars bet.
		int[] pays = { olive * 5, apple * 2, orange * 4, 0, star * 2, orange * 2, apple * 2, olive * 5, alarm * 2,
				0, melon * 10, olive * 2, apple * 2, orange * 4, seven * 20, alarm * 2, 0, apple * 2, olive * 2,
				melon * 2, star * 15, alarm * 8 };
		for (int cell = 0; cell < 22; cell++) {
			assertEquals("cell " + cell, pays[cell], slot.itemRewards.calculateReward(cell));
		}
	}

	@Test
	public void betsAndRepeatsAreRefusedWithoutEnoughCash() {
		pinJumpNum(26);
		// With 3 cash and no earlier round, a spin tap only shows the "bet first" toast.
		SlotScene slot = openSlot(3);
		host.tap(340, 230);
		assertEquals("请先下注", ShadowToast.getTextOfLatestToast());
		assertTrue(slot.view.getSpinButton().isEnabled());

		// Only three of the four taps are paid for, and the fourth is refused with cash at 0.
		bet(APPLE, 4);
		assertEquals("分数不足,请先充值", ShadowToast.getTextOfLatestToast());
		assertEquals(3, slot.getSlotStatus().getAppleCount());
		assertEquals(0, GameState.getInstance().getCash());

		spin(); // a loss with no cash left opens the cash shop inside the slot machine
		// State 17 is the cash shop opened over the slot, and back returns to state 16.
		assertEquals(17, host.scene().getState());
		assertTrue(slot.getChildScene() instanceof CashShopScene);
		host.back();
		assertEquals(16, host.scene().getState());
		assertEquals(null, slot.getChildScene());

		// The last round cost 3 and cash is 0, so the repeat is refused, no bet is placed and the
		// spin button stays on.
		host.tap(340, 230);
		assertEquals("你的金币不足按上一次的方式押注了", ShadowToast.getTextOfLatestToast());
		assertEquals(0, slot.getSlotStatus().getAppleCount());
		assertTrue(slot.view.getSpinButton().isEnabled());
	}

	@Test
	public void aBetStopsAt99AndATapOnAFullBetCostsNothing() {
		// 99 taps are paid (150 - 99 = 51), and the 100th tap on the full star bet is free.
		SlotScene slot = openSlot(150);
		bet(STAR, 100);
		assertEquals(99, slot.getSlotStatus().getStarCount());
		assertEquals(51, GameState.getInstance().getCash());
	}

	@Test
	public void theAnnouncerDrawsEveryTwentySeconds() {
		openSlot(0);
		// 41 seconds spans draws at 20 s and 40 s, which are counted from log lines under the tag
		// "tag" that start with "tep:".
		host.advance(41);
		int draws = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("tag")) {
			draws += item.msg.startsWith("tep:") ? 1 : 0;
		}
		assertEquals(2, draws);
	}
}
