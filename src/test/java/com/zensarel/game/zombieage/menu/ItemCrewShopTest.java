/*
 * Buys, equips and hires through the shop's item and crew tabs by tapping the grid positions given
 * in the class comment, then checks GameState's ItemInventory and CrewManager and the preferences
 * they save to. toCamp sets the stage and cash, which decide what is unlocked and affordable, and
 * openShop then picks the tab and keeps the ShopScene so its child dialog can be inspected. A buy
 * or hire button opens a confirm dialog whose action button makes the purchase, and picture
 * buttons toggle whether an item or crew member is equipped.
 */
package com.zensarel.game.zombieage.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.zensarel.game.zombieage.GameHost;
import com.zensarel.game.zombieage.profile.CrewManager;
import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.profile.ItemInventory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Item and crew tabs of the shop (state 1), tapped where the layout puts them: the card grid sits
 * at (303, 122) with rows 60 apart, each card's picture button centred 39 px right and 35 px down
 * of the card, its buy/hire button 371 px right; the confirm dialog's action button is at (409,
 * 311) and its close button at (539, 154); the equipped slots start at (113, 336).
 */
@RunWith(RobolectricTestRunner.class)
public class ItemCrewShopTest {

	private GameHost host;
	private ShopScene shop;

	/**
	 * Launch, then a new game into the camp, at this stage and cash. The item and crew objects are
	 * static and outlive a test, so the session is reset first, as a new game over a save does.
	 */
	private void toCamp(int stage, int cash) {
		host = new GameHost();
		GameState.getInstance().resetSession();
		host.advance(3.5f);
		host.tap(400, 240);
		host.tap(690, 380);
		host.advance(1.5f);
		// Stage and cash are set after the camp is reached, overriding the new game's stage 1 and
		// zero cash before the shop is opened.
		GameState.getInstance().setStage(stage);
		GameState.getInstance().setCash(cash);
	}

	/** The camp's shop button, then tab 1 (items) or 2 (crew). */
	private void openShop(int tab) {
		host.tap(280, 145);
		shop = host.scene().campScene.getShopScene();
		host.tap(tab == 1 ? 471 : 600, 76);
	}

	private void openShop(int stage, int cash, int tab) {
		toCamp(stage, cash);
		openShop(tab);
	}

	private void tapBuy(int row) {
		// Buy buttons are 60 px apart starting at y 156, so row 3 is at y 336.
		host.tap(675, 156 + 60 * row);
	}

	private void tapPicture(int row) {
		// x 342 = 303 + 39 and y 157 = 122 + 35, which is the first card's picture button.
		host.tap(342, 157 + 60 * row);
	}

	private SharedPreferences prefs() {
		return host.activity.getSharedPreferences("ZOMBIE_AGE", 0);
	}

	private int cash() {
		return GameState.getInstance().getCash();
	}

	@Test
	public void buyingAnItemChargesItsPriceSavesTheCountAndEquipsTheFirstCopy() {
		openShop(1, 1000, 1);
		ItemInventory items = GameState.getInstance().getItemInventory();
		// Item 3 costs 200 (1000 to 800). Slot 0 already holds the new game's item 0, so the first
		// copy goes into slot 1.
		tapBuy(3);
		host.tap(409, 311);
		assertEquals(800, cash());
		assertEquals(1, prefs().getInt("MY_ITEMS_ARRAY_QUANTITY_ITEMS3", -1));
		assertSame(items.getItem(3), items.getAllSlots().get(1));

		// The dialog stays open after a buy, so a second tap on its action button buys another
		// copy: 800 to 600, with a saved count of 2.
		host.tap(409, 311);
		assertEquals(600, cash());
		assertEquals(2, prefs().getInt("MY_ITEMS_ARRAY_QUANTITY_ITEMS3", -1));
	}

	@Test
	public void itemPurchaseRules() {
		openShop(1, 10000, 1);
		ItemInventory items = GameState.getInstance().getItemInventory();
		// Slot 1 is the only free one (2 and 3 are locked): a later first copy stays unequipped.
		tapBuy(3);
		host.tap(409, 311);
		host.tap(539, 154);
		tapBuy(2);
		host.tap(409, 311);
		assertEquals(1, items.getItem(2).getCount());
		assertEquals(-1, items.getAllSlots().indexOf(items.getItem(2), true));

		// At the maximum of 20 the dialog blocks further buys, and the card opens no dialog.
		host.tap(539, 154);
		// At 19, item 0 takes one more buy at 100 to reach the cap of 20 and the second tap is
		// refused, so the total spent is 200 + 120 + 100.
		items.getItem(0).setCount(19);
		tapBuy(0);
		host.tap(409, 311);
		host.tap(409, 311);
		assertEquals(10000 - 200 - 120 - 100, cash());
		assertEquals(20, prefs().getInt("MY_ITEMS_ARRAY_QUANTITY_ITEMS0", -1));
		host.tap(539, 154);
		// With the count at 20, the card's buy button opens no dialog.
		tapBuy(0);
		assertNull(shop.getChildScene());
	}

	@Test
	public void theGateItemAddsToTheGateHealthForTheNextBattle() {
		openShop(1, 1000, 1);
		GameState.getInstance().getWallet().setMaxHealth(300);
		GameState.getInstance().getWallet().setHealth(10);
		// Drag the list up to its end: card 8 then sits in the last row at y 341.
		host.touch(0, 500, 400);
		host.touch(2, 500, 300);
		host.touch(2, 500, 100);
		host.touch(1, 500, 100);
		host.tap(675, 375);
		host.tap(409, 311);
		assertEquals(900, cash());
		assertEquals(1, prefs().getInt("MY_ITEMS_ARRAY_QUANTITY_ITEMS8", -1));
		// The gate item raises the wallet's health from 10 by the asserted 100 + 50, and the 300
		// maximum set above leaves room for the whole gain.
		assertEquals(10 + 100 + 50, GameState.getInstance().getWallet().getHealth());

		// It is not for the battle's item bar: neither the purchase nor its picture equips it,
		// and the repair lasts into the next battle.
		host.tap(539, 154);
		host.tap(342, 376);
		// Only the new game's item 0 is equipped, so the count stays at 1.
		assertEquals(1, GameState.getInstance().getItemInventory().getEquippedItems().size);
		// Closing the shop, tapping the camp's battle button and dismissing the promo reaches the
		// battle (state 4), where the health is read again.
		host.tap(704, 61);
		host.tap(702, 407);
		host.back(); // closes the promo overlay
		assertEquals(4, host.scene().getState());
		assertEquals(160, GameState.getInstance().getWallet().getHealth());
	}

	@Test
	public void equipAndUnequipAnItem() {
		openShop(1, 0, 1);
		ItemInventory items = GameState.getInstance().getItemInventory();
		// Slot 0 starts with the new game's item 0, so the first tap unequips it and the second
		// puts it back.
		tapPicture(0);
		assertNull(items.getAllSlots().get(0));
		tapPicture(0);
		assertSame(items.getItem(0), items.getAllSlots().get(0));
		// The equipped slot button takes it off too.
		host.tap(113, 336);
		assertNull(items.getAllSlots().get(0));
		// Closing the shop returns to the camp and saves the equipped list, with a -1 for each of
		// the four empty slots.
		host.tap(704, 61);
		assertEquals(9, host.scene().getState());
		assertEquals("-1,-1,-1,-1", prefs().getString("MY_ITEMS_ARRAY_EQUIPED", ""));
	}

	@Test
	public void anItemNeedsACountAndItsStageToBeEquipped() {
		toCamp(1, 0);
		ItemInventory items = GameState.getInstance().getItemInventory();
		// Each card now has a reason to refuse: item 0 has no copies, and item 1 is held but above
		// the current stage.
		items.unequipSlot(0);
		items.getItem(0).setCount(0);
		// Item 1 is held but opens at stage 2.
		items.getItem(1).setCount(3);
		openShop(1);
		tapPicture(0);
		tapPicture(1);
		assertEquals(0, items.getEquippedItems().size);
	}

	@Test
	public void signAndExtendACrewContract() {
		openShop(3, 1000, 2);
		CrewManager crew = GameState.getInstance().getCrewManager();
		// The price is read before signing, because the extension below is charged at the price
		// read after it.
		int price = crew.getCrew(0).getPrice();
		host.tap(674, 156);
		host.tap(409, 311);
		assertEquals(1000 - price, cash());
		assertEquals("0", prefs().getString("MY_CREW_ARRAY_SIGN", ""));
		// Signing records crew 0 in MY_CREW_ARRAY_SIGN and assigns it to the first free crew slot,
		// and unlike an item buy it closes the dialog.
		assertSame(crew.getCrew(0), crew.getEquippedSlots().get(0));
		assertNull(shop.getChildScene());

		// Signed, the card's button extends the contract by 5 stages, at the new price.
		int extension = crew.getCrew(0).getPrice();
		host.tap(674, 156);
		host.tap(409, 311);
		assertEquals(1000 - price - extension, cash());
		// The extension adds another 5 stages to the crew's level.
		assertEquals(2 + 5 + 5, crew.getCrew(0).getLevel());
	}

	@Test
	public void aSignedCrewStaysPastTheNextVictory() {
		openShop(3, 1000, 2);
		host.tap(674, 156);
		host.tap(409, 311);
		host.tap(704, 61);
		host.tap(702, 407);
		host.back(); // closes the promo overlay
		// Six seconds of battle, then onWaveEnd ends the wave, and the 0.2 s advance lets that end
		// be processed before the slots are checked.
		host.advance(6);
		host.activity.onWaveEnd();
		host.advance(0.2f);
		CrewManager crew = GameState.getInstance().getCrewManager();
		assertSame(crew.getCrew(0), crew.getEquippedSlots().get(0));
		assertEquals("0", prefs().getString("MY_CREW_ARRAY_SIGN", ""));
	}

	@Test
	public void crewHireRules() {
		toCamp(3, 0);
		CrewManager crew = GameState.getInstance().getCrewManager();
		int price = crew.getCrew(0).getPrice();
		// One below the price, the dialog's hire opens the cash shop and nothing is signed.
		GameState.getInstance().setCash(price - 1);
		openShop(2);
		// Below the price the cash shop opens over the dialog.
		host.tap(674, 156);
		host.tap(409, 311);
		assertTrue(shop.confirmScene.getChildScene() instanceof CashShopScene);
		assertEquals(0, crew.getSigns().size);
		// Two backs unwind the cash shop and then the dialog, leaving the crew tab open.
		host.back();
		host.back();

		// Exactly the price is enough; crew 1 (stage 6) stays locked.
		GameState.getInstance().setCash(price);
		host.tap(674, 156);
		host.tap(409, 311);
		assertEquals(0, cash());
		// Row 1 at y 216 is crew 1, which opens at stage 6, so at stage 3 its button opens no
		// dialog.
		host.tap(674, 216);
		assertNull(shop.getChildScene());
		assertEquals(1, crew.getSigns().size);
	}

	@Test
	public void assignAndRemoveCrew() {
		openShop(3, 1000, 2);
		CrewManager crew = GameState.getInstance().getCrewManager();
		host.tap(674, 156);
		host.tap(409, 311);
		tapPicture(0);
		assertNull(crew.getEquippedSlots().get(0));
		tapPicture(0);
		assertSame(crew.getCrew(0), crew.getEquippedSlots().get(0));
		// The first equipped slot button at (113, 336) also unassigns, and the last picture tap
		// reassigns crew 0 so the save below shows it.
		host.tap(113, 336);
		assertNull(crew.getEquippedSlots().get(0));
		tapPicture(0);

		host.tap(704, 61);
		// Closing the shop and then going back from the camp saves the assignment on the way to
		// the menu: crew 0 in the first of two slots, the second empty.
		host.back();
		assertEquals(0, host.scene().getState());
		assertEquals("0,-1", prefs().getString("MY_CREW_ARRAY_IN_USED", ""));
	}

	@Test
	public void atMostTwoCrewAreAssigned() {
		// Stage 10 unlocks the first three crew, and 1000 covers all three hires.
		openShop(10, 1000, 2);
		CrewManager crew = GameState.getInstance().getCrewManager();
		for (int row = 0; row < 3; row++) {
			host.tap(674, 156 + 60 * row);
			host.tap(409, 311);
		}
		assertEquals(3, crew.getSigns().size);
		// Signing assigns only while a slot is free, so the third crew is signed but not assigned,
		// and its picture tap can't add it.
		assertEquals(2, crew.getEquippedCrew().size);
		tapPicture(2);
		assertFalse(crew.getEquippedCrew().contains(crew.getCrew(2), true));
	}
}
