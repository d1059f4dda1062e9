/*
 * Exercises the cash shop by tapping screen coordinates on a GameHost, then checks the in-memory
 * cash in GameState and the values saved to the ZOMBIE_AGE preferences. Every test builds a fresh
 * host through toCamp, so each one starts from a reset session with zero cash in the camp. A
 * purchase succeeds only inside buyRowPaid, which forces PayConnect's test result to paid for a
 * single tap. Any other tap on a paid row is answered as unpaid.
 */
package com.zensarel.game.zombieage.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.wanpu.pay.PayConnect;
import com.zensarel.game.zombieage.GameHost;
import com.zensarel.game.zombieage.profile.GameState;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The cash shop (state 17): opened by the camp button at (220, 395), or over the shop's confirm
 * dialog when cash runs short. Its rows' buy buttons are at (561, 160 + 70 * row) and its close
 * button at (638, 55).
 */
@RunWith(RobolectricTestRunner.class)
public class CashShopTest {

	private GameHost host;

	private void toCamp() {
		host = new GameHost();
		// The item objects are static and outlive a test: reset as a new game over a save does.
		GameState.getInstance().resetSession();
		// The host waits out the 3.5 s splash, taps past the promo, then taps new game, which on a
		// first play lands in the camp (state 9).
		host.advance(3.5f);
		host.tap(400, 240);
		host.tap(690, 380);
		host.advance(1.5f);
	}

	private void buyRowPaid(int row) {
		// Result 0 is what the shop treats as paid. The finally block restores UNPAID even if the
		// tap throws, so no later tap in this test or the next one buys by accident.
		PayConnect.setResultForTest(0);
		try {
			host.tap(561, 160 + 70 * row);
		} finally {
			PayConnect.setResultForTest(PayConnect.UNPAID);
		}
	}

	private SharedPreferences prefs() {
		return host.activity.getSharedPreferences("ZOMBIE_AGE", 0);
	}

	private int cash() {
		return GameState.getInstance().getCash();
	}

	@Test
	public void openAndCloseTheCashShop() {
		toCamp();
		host.tap(220, 395);
		assertEquals(17, host.scene().getState());
		assertTrue(host.scene().campScene.getChildScene() instanceof CashShopScene);
		assertEquals("购买金币，去除广告！！！！", ShadowToast.getTextOfLatestToast());
		host.tap(638, 55);
		assertNull(host.scene().campScene.getChildScene());
		assertEquals(9, host.scene().getState());

		// Back closes it too.
		host.tap(220, 395);
		host.back();
		assertNull(host.scene().campScene.getChildScene());
	}

	@Test
	public void aPaidPackAddsItsCashAndRemovesAds() {
		toCamp();
		host.tap(220, 395);
		// Row 2 on an empty wallet gives 12000 in memory and under ZA_DATA_CASH, and the same
		// purchase sets AD_FREE.
		buyRowPaid(2);
		assertEquals(12000, cash());
		assertEquals(12000, prefs().getInt("ZA_DATA_CASH", -1));
		assertTrue(prefs().getBoolean("AD_FREE", false));
	}

	@Test
	public void anUnpaidPackGivesNothing() {
		toCamp();
		host.tap(220, 395);
		// Row 1 (160 + 70 = 230) without a paid result only shows its 4400 label as a toast, and
		// neither cash nor AD_FREE changes.
		host.tap(561, 230);
		assertEquals("4400筹码", ShadowToast.getTextOfLatestToast());
		assertEquals(0, cash());
		assertFalse(prefs().getBoolean("AD_FREE", false));
	}

	@Test
	public void theFreePackIsGivenOnce() {
		toCamp();
		host.tap(220, 395);
		host.tap(561, 160);
		assertEquals(2000, cash());
		assertTrue(prefs().getBoolean("AD_2CACH", false));
		// The AD_2CACH flag saved by the first tap makes a second tap on the free row add nothing.
		host.tap(561, 160);
		assertEquals(2000, cash());
	}

	@Test
	public void notEnoughCashOpensTheCashShopOverTheDialog() {
		toCamp();
		// 50 is below the first item's price of 100, so the dialog's buy opens the cash shop
		// instead of charging, and the state stays 1, the shop's.
		GameState.getInstance().setCash(50);
		host.tap(280, 145);
		ShopScene shop = host.scene().campScene.getShopScene();
		// Item tab, the first item's buy button (price 100), then the dialog's buy button.
		host.tap(471, 76);
		host.tap(675, 156);
		host.tap(409, 311);
		assertEquals(1, host.scene().getState());
		assertTrue(shop.confirmScene.getChildScene() instanceof CashShopScene);

		buyRowPaid(1);
		host.tap(638, 55);
		assertNull(shop.confirmScene.getChildScene());
		// Closing the stacked cash shop refreshes the shop's cash label to 50 plus row 1's 4400,
		// while the confirm dialog stays open under it.
		assertEquals(String.valueOf(50 + 4400), cashText(shop));
		assertTrue(shop.getChildScene() != null);
	}

	@Test
	public void backClosesTheStackedCashShopThenTheDialog() {
		toCamp();
		host.tap(280, 145);
		ShopScene shop = host.scene().campScene.getShopScene();
		host.tap(471, 76);
		host.tap(675, 156);
		host.tap(409, 311);
		// Back unwinds one layer at a time: first the cash shop on the dialog, then the dialog
		// itself.
		host.back();
		assertNull(shop.confirmScene.getChildScene());
		assertTrue(shop.getChildScene() != null);
		host.back();
		assertNull(shop.getChildScene());

		// Once the cash shop was shut by its own button, one back still closes a new dialog.
		host.tap(675, 156);
		host.tap(409, 311);
		// The cash shop is closed by its own button and the dialog by its close button, and the
		// next dialog must still close on a single back.
		host.tap(638, 55);
		host.tap(539, 154);
		host.tap(675, 156);
		host.back();
		assertNull(shop.getChildScene());
	}

	/**
	 * Takes the first Text child of the shop as its cash label, or null if there is none.
	 */
	private static String cashText(ShopScene shop) {
		for (int i = 0; i < shop.getChildCount(); i++) {
			if (shop.getChildByIndex(i) instanceof Text) {
				return ((Text) shop.getChildByIndex(i)).getText().toString();
			}
		}
		return null;
	}
}
