package com.zensarel.game.zombieage.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.zensarel.game.zombieage.GameHost;
import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.profile.UpgradeLevel;
import com.zensarel.game.zombieage.profile.WeaponInventory;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Camp (state 9) and the shop's weapon side: taps at the positions the code lays the buttons
 * out. Weapon cards sit in the panel at (303, 122 + 60 * id); on each card the picture is at
 * x 342, buy/upgrade at x 602 and ammo at x 675. The confirm dialog's action button is at
 * (409, 311) and its close button at (539, 154). Bag slots 0-3 are at (113, 336), (222, 336),
 * (113, 398) and (222, 398).
 */
@RunWith(RobolectricTestRunner.class)
public class CampShopTest {

	private static final float ACTION_X = 409, ACTION_Y = 311;

	private GameHost host;

	/** Launch, splash, promo, then the main menu. */
	private void toMainMenu() {
		host = new GameHost();
		host.advance(4);
		host.tap(400, 240);
	}

	/** The first new game opens the camp. */
	private void enterCamp(int cash) {
		toMainMenu();
		GameState.getInstance().setCash(cash);
		host.tap(690, 380);
		host.advance(1.5f);
	}

	private ShopScene openShop() {
		host.tap(280, 145);
		return host.scene().campScene.getShopScene();
	}

	private WeaponInventory inventory() {
		return GameState.getInstance().getWeaponInventory();
	}

	private SharedPreferences prefs() {
		return host.activity.getSharedPreferences("ZOMBIE_AGE", 0);
	}

	private static float card(int id) {
		return 156 + 60 * id;
	}

	private boolean badgeShown() {
		CampScene camp = host.scene().campScene;
		for (int i = 0; i < camp.getChildCount(); i++) {
			IEntity child = camp.getChildByIndex(i);
			if (child instanceof Sprite && ((Sprite) child).getTextureRegion()
					== host.scene().settingLibrary.get("new_notification.png")) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void enteringTheCampSavesStageAndCashAndDropsEmptyItems() {
		toMainMenu();
		GameState.getInstance().setCash(1234);
		GameState.getInstance().getItemInventory().getItem(3).setQuantity(0);
		GameState.getInstance().getItemInventory().equipItem(3, 1);
		host.tap(690, 380);

		assertEquals(9, host.scene().getState());
		assertSame(host.scene().campScene, host.scene().getChildScene());
		assertEquals(1234, prefs().getInt("ZA_DATA_CASH", -1));
		assertEquals(1, prefs().getInt("ZA_DATA_STAGE", -1));
		assertNull(GameState.getInstance().getItemInventory().getAllSlots().get(1));
		assertEquals(0, GameState.getInstance().getItemInventory().getAllSlots().get(0).getId());
		// Weapon 0 is new until the shop has been seen.
		assertTrue(badgeShown());
		openShop();
		host.tap(704, 61);
		assertEquals(9, host.scene().getState());
		assertFalse(badgeShown());
	}

	@Test
	public void leavingTheCampSavesEveryKey() {
		enterCamp(777);
		host.tap(70, 424);
		assertEquals(0, host.scene().getState());
		assertEquals(777, prefs().getInt("ZA_DATA_CASH", -1));
		assertEquals(1, prefs().getInt("ZA_DATA_STAGE", -1));
		assertEquals(0, prefs().getInt("ZA_DATA_TOTAL_ZOOMBIE_KILLED", -1));
		assertEquals("0,-1,-1,-1", prefs().getString("MY_WEAPON_ARRAY_EQUIPED", null));
		assertEquals("1,8,20", prefs().getString("MY_WEAPON_ARRAY_INFO_GUN_0", null));
		assertEquals("2,3", prefs().getString("MY_WEAPON_ARRAY_EXTEND", null));
		assertEquals("0,-1,-1,-1", prefs().getString("MY_ITEMS_ARRAY_EQUIPED", null));
		assertEquals(2, prefs().getInt("MY_ITEMS_ARRAY_QUANTITY_ITEMS0", -1));
		assertTrue(prefs().contains("MY_CREW_ARRAY_IN_USED"));
	}

	@Test
	public void theShopOpensOnTheWeaponTabSwitchesTabsAndSavesOnClose() {
		enterCamp(0);
		ShopScene shop = openShop();
		assertEquals(1, host.scene().getState());
		assertSame(shop, host.scene().campScene.getChildScene());
		assertTrue(shop.mcGun.getParent() instanceof WeaponSlotGrid);
		assertTrue(shop.mcGun.getParent().getParent().isVisible());

		host.tap(450, 76);
		assertTrue(shop.mcGun.getParent() instanceof ItemGrid);
		assertTrue(shop.mcGun.getParent().getParent().isVisible());
		assertFalse(shop.weaponButtons.get(0).getParent().isVisible());
		host.tap(600, 76);
		assertTrue(shop.mcGun.getParent() instanceof CrewGridLayout);
		host.tap(340, 76);
		assertTrue(shop.mcGun.getParent() instanceof WeaponSlotGrid);

		host.tap(704, 61);
		assertEquals(9, host.scene().getState());
		assertSame(host.scene().campScene, host.scene().getChildScene());
		assertEquals("1,0,0,0,0,0,0,0", prefs().getString("MY_WEAPON_ARRAY_CHECKED", null));
		assertEquals("0,-1,-1,-1", prefs().getString("MY_ITEMS_ARRAY_EQUIPED", null));
		assertFalse(prefs().contains("MY_WEAPON_ARRAY_EQUIPED"));
	}

	@Test
	public void backClosesTheDialogFirstThenTheShop() {
		enterCamp(1000);
		ShopScene shop = openShop();
		host.tap(602, card(0));
		assertTrue(shop.hasChildScene());
		host.back();
		assertFalse(shop.hasChildScene());
		assertEquals(1, host.scene().getState());
		host.back();
		assertEquals(9, host.scene().getState());
		assertEquals(1000, GameState.getInstance().getCash());
	}

	@Test
	public void buyingAWeaponChargesItsPriceEquipsItAndSavesIt() {
		enterCamp(1000);
		GameState.getInstance().setStage(3);
		openShop();
		host.tap(602, card(1));
		host.tap(ACTION_X, ACTION_Y);
		assertEquals(700, GameState.getInstance().getCash());
		assertEquals(1, inventory().getWeapon(1).getLevel());
		assertSame(inventory().getWeapon(1), inventory().getEquippedSlots().get(1));
		assertEquals("1,20,5", prefs().getString("MY_WEAPON_ARRAY_INFO_GUN_1", null));

		// The dialog stays open for the next level, 600.
		host.tap(ACTION_X, ACTION_Y);
		assertEquals(100, GameState.getInstance().getCash());
		assertEquals("2,20,5", prefs().getString("MY_WEAPON_ARRAY_INFO_GUN_1", null));
	}

	@Test
	public void anUpgradeNeedsTheCashAndStopsAtTheMaximumLevel() {
		enterCamp(1100);
		GameState.getInstance().setStage(3);
		ShopScene shop = openShop();
		host.tap(602, card(0));
		host.tap(ACTION_X, ACTION_Y);
		host.tap(ACTION_X, ACTION_Y);
		assertEquals(3, inventory().getWeapon(0).getLevel());
		assertEquals(100, GameState.getInstance().getCash());
		// At the maximum the action button is blocked and the card opens no dialog.
		host.tap(ACTION_X, ACTION_Y);
		assertEquals(100, GameState.getInstance().getCash());
		host.tap(539, 154);
		assertFalse(shop.hasChildScene());
		host.tap(602, card(0));
		assertFalse(shop.hasChildScene());

		// Not enough cash: nothing is bought and the cash shop opens over the dialog.
		host.tap(602, card(1));
		host.tap(ACTION_X, ACTION_Y);
		assertEquals(0, inventory().getWeapon(1).getLevel());
		assertEquals(100, GameState.getInstance().getCash());
		assertTrue(shop.confirmScene.hasChildScene());
	}

	@Test
	public void refillingAmmoFillsTheClipForItsPrice() {
		enterCamp(100);
		inventory().getWeapon(0).setAmmo(5);
		ShopScene shop = openShop();
		host.tap(675, card(0));
		host.tap(ACTION_X, ACTION_Y);
		// (level 1 + 1) * 75 / 2
		assertEquals(25, GameState.getInstance().getCash());
		assertEquals(20, inventory().getWeapon(0).getCount());
		assertEquals("1,8,20", prefs().getString("MY_WEAPON_ARRAY_INFO_GUN_0", null));

		// A full weapon opens no dialog; with too little cash the refill is refused.
		host.tap(539, 154);
		host.tap(675, card(0));
		assertFalse(shop.hasChildScene());
		inventory().getWeapon(0).setAmmo(5);
		host.tap(675, card(0));
		host.tap(ACTION_X, ACTION_Y);
		assertEquals(5, inventory().getWeapon(0).getCount());
		assertEquals(25, GameState.getInstance().getCash());
	}

	@Test
	public void aWeaponShotDryFiresAgainOnceRefilled() {
		enterCamp(100);
		// As the last shot leaves it: no spare magazines and an empty clip.
		UpgradeLevel pistol = inventory().getWeapon(0).getUpgradeLevel();
		pistol.setCount(0);
		pistol.setCooldown(0);
		openShop();
		host.tap(675, card(0));
		host.tap(ACTION_X, ACTION_Y);
		host.tap(539, 154);
		host.tap(704, 61);
		host.tap(700, 400);
		host.back(); // closes the promo overlay
		host.touch(MotionEvent.ACTION_DOWN, 400, 20);
		host.advance(1);
		assertEquals(20, pistol.getCount());
		assertTrue(pistol.getCooldown() > 0 && pistol.getCooldown() < 8);
	}

	@Test
	public void equippingFillsTheOpenSlotsAndKeepsTheLastWeapon() {
		enterCamp(0);
		GameState.getInstance().setStage(9);
		for (int id = 1; id <= 3; id++) {
			inventory().getWeapon(id).setLevel(1);
		}
		openShop();
		host.tap(342, card(1));
		assertSame(inventory().getWeapon(1), inventory().getEquippedSlots().get(1));
		// Slots 2 and 3 are locked, so a third weapon finds no place.
		host.tap(342, card(2));
		assertEquals(2, inventory().getEquippedWeapons().size);

		// Tapping an equipped card unequips it; the current weapon moves to what is left.
		host.tap(342, card(0));
		assertNull(inventory().getEquippedSlots().get(0));
		assertSame(inventory().getWeapon(1), inventory().getCurrentWeapon());
		// The last weapon stays, from its card and from its bag slot.
		host.tap(342, card(1));
		host.tap(222, 336);
		assertEquals(1, inventory().getEquippedWeapons().size);
		assertSame(inventory().getWeapon(1), inventory().getEquippedSlots().get(1));
	}

	@Test
	public void expandingABagNeedsMoreCashThanItsPrice() {
		enterCamp(5000);
		ShopScene shop = openShop();
		host.tap(113, 398);
		host.tap(ACTION_X, ACTION_Y);
		assertEquals(5000, GameState.getInstance().getCash());
		assertEquals(2, inventory().getExtendSlots().size);
		assertTrue(shop.confirmScene.hasChildScene());
		host.back();
		host.back();
		assertFalse(shop.hasChildScene());

		GameState.getInstance().setCash(15001);
		host.tap(113, 398);
		host.tap(ACTION_X, ACTION_Y);
		assertEquals(10001, GameState.getInstance().getCash());
		assertEquals("3", prefs().getString("MY_WEAPON_ARRAY_EXTEND", null));
		// Slot 3 now shows its own price, 10000.
		host.tap(222, 398);
		host.tap(ACTION_X, ACTION_Y);
		assertEquals(1, GameState.getInstance().getCash());
		assertEquals("", prefs().getString("MY_WEAPON_ARRAY_EXTEND", null));

		// The item bag's slot 2 costs 5000 too.
		GameState.getInstance().setCash(5001);
		host.tap(450, 76);
		host.tap(113, 398);
		host.tap(ACTION_X, ACTION_Y);
		assertEquals(1, GameState.getInstance().getCash());
		assertEquals("3", prefs().getString("MY_ITEMS_ARRAY_EXTEND", null));
	}
}
