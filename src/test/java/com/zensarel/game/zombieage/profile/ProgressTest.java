/*
 * Checks that GameState's save and load through the ZOMBIE_AGE preferences round-trips cash,
 * stage, weapons, items, crews, counters and achievements. It also checks that loading falls back
 * where saved values no longer fit, that an empty list is written and read back as empty, and
 * which days give which reward item. Weapons, items and crews are shared static objects, so
 * resetSession runs after each test. The round-trip test also calls it itself before a new
 * GameHost loads the save.
 */
package com.zensarel.game.zombieage.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.badlogic.gdx.utils.Array;
import com.zensarel.game.zombieage.GameHost;
import com.zensarel.game.zombieage.profile.weapon.Item;
import com.zensarel.game.zombieage.spawn.SpawnHandler;
import com.zensarel.game.zombieage.util.GameSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProgressTest {

	@After
	public void clearSharedModel() {
		// Items, weapons and crews are shared static objects; leave them as a new game has them.
		GameState.getInstance().resetSession();
	}

	@Test
	public void progressSavedFromTheCampComesBackInANewActivity() {
		GameHost host = new GameHost();
		host.advance(3.5f);
		host.tap(400, 240);
		// new game
		host.tap(690, 380);
		assertEquals(9, host.scene().getState());
		GameState state = GameState.getInstance();
		state.setCash(4321);
		state.setStage(7);
		WeaponInventory weapons = state.getWeaponInventory();
		Item gun = weapons.getWeapon(2);
		gun.setLevel(2);
		gun.getStats().setCapacity(9);
		gun.getStats().setCount(13);
		gun.setChecked(1);
		weapons.equipWeapon(2, 1);
		// The current weapon moves from slot 0 to the gun in slot 1, and the load keeps that
		// choice.
		weapons.nextWeapon();
		// Bag slots 2 and 3 start locked; one of each bag is bought.
		weapons.getExtendSlots().removeValue(3, false);
		ItemInventory items = state.getItemInventory();
		items.getItem(3).setQuantity(4);
		items.equipItem(3, 2);
		items.getExtendSlots().removeValue(2, false);
		CrewManager crews = state.getCrewManager();
		crews.getCrew(2).setLevel(10);
		crews.getCrew(2).setZombieKilled(150);
		crews.equipCrew(2, 1);
		crews.addSign(2);
		// Two kills give a total of 2 after loading.
		state.onKill(true, false, false);
		state.onKill(false, false, false);
		state.getAchievements().getAchievement(0).setProgress(7);
		// Two retries give a total of only 1, as asserted after the load.
		state.onRetry();
		state.onRetry();
		// Back in the camp saves and goes to the map.
		host.back();
		assertEquals(0, host.scene().getState());

		// A new process: the shared objects start over, then the activity loads the save.
		state.resetSession();
		// The crew kills are zeroed after the reset, so the later 150 can only come from the save.
		crews.getCrew(2).setZombieKilled(0);
		// Launching a new activity creates a new GameState and loads the save into it.
		new GameHost();
		GameState loaded = GameState.getInstance();
		assertNotSame(state, loaded);
		assertEquals(4321, loaded.getCash());
		assertEquals(7, loaded.getStage());
		assertEquals(2, loaded.getTotalKills());
		assertEquals(1, loaded.getTotalRetries());
		assertEquals(200, loaded.getWallet().getMaxHealth());
		assertEquals(200, loaded.getWallet().getHealth());
		assertEquals(2, gun.getLevel());
		assertEquals(9, gun.getStats().getCapacity());
		assertEquals(13, gun.getStats().getCount());
		assertEquals(1, gun.getChecked());
		// Slot 0 still holds the profile's first weapon, with the gun in slot 1 and the last two
		// slots empty.
		assertArrayEquals(new Object[] { weapons.getWeapon(0), gun, null, null },
				loaded.getWeaponInventory().getEquippedSlots().toArray());
		assertSame(gun, loaded.getWeaponInventory().getCurrentWeapon());
		assertEquals("[2]", loaded.getWeaponInventory().getExtendSlots().toString());
		assertEquals(4, loaded.getItemInventory().getItem(3).getQuantity());
		assertSame(loaded.getItemInventory().getItem(3), loaded.getItemInventory().getAllSlots().get(2));
		assertEquals("[3]", loaded.getItemInventory().getExtendSlots().toString());
		assertEquals(10, crews.getCrew(2).getLevel());
		assertEquals(150, crews.getCrew(2).getZombieKilled());
		assertSame(crews.getCrew(2), loaded.getCrewManager().getEquippedSlots().get(1));
		assertNull(loaded.getCrewManager().getEquippedSlots().get(0));
		assertTrue(loaded.getCrewManager().getSigns().contains(2, false));
		assertTrue(loaded.getAchievements().getAchievement(0).isDone());
		assertEquals(2, loaded.getAchievements().getAchievement(3).getCurrent());
		assertEquals(1, loaded.getAchievements().getAchievement(6).getCurrent());
		// The stage was already retried once, so the next retry counts.
		loaded.onRetry();
		assertEquals(2, loaded.getTotalRetries());
	}

	@Test
	public void loadFallsBackWhereTheSaveNoLongerHolds() {
		// The save does not fit: current gun slot 2 is empty, and item 5 is equipped with no
		// quantity saved. Two counter values are also stored under the crew keys, which, as
		// asserted, end up in achievements 0 and 1.
		RuntimeEnvironment.getApplication().getSharedPreferences("ZOMBIE_AGE", Context.MODE_PRIVATE).edit()
				.putString("MY_WEAPON_ARRAY_EQUIPED", "-1,4,-1,-1").putInt("MY_WEAPON_CURRENT_GUN", 2)
				.putString("MY_ITEMS_ARRAY_EQUIPED", "5,1,-1,-1").putInt("MY_ITEMS_ARRAY_QUANTITY_ITEMS1", 2)
				.putString("MY_CREW_ARRAY_PROGRESS", "7,3").putString("MY_CREW_ARRAY_CURRENT", "7,5").commit();
		GameSettings.init(RuntimeEnvironment.getApplication());
		// GameState is created and loaded without an activity, so the settings must be set up
		// first.
		GameState state = GameState.create(new SpawnHandler());
		state.loadProgress();
		// No saved day or cash: day 1 with nothing.
		assertEquals(1, state.getStage());
		assertEquals(0, state.getCash());
		// The current slot (2) is empty, so the next filled one after it is taken; slot 0 keeps
		// the weapon a profile starts with.
		assertSame(state.getWeaponInventory().getWeapon(0), state.getWeaponInventory().getCurrentWeapon());
		assertSame(state.getWeaponInventory().getWeapon(4), state.getWeaponInventory().getEquippedSlots().get(1));
		// Item 5 has none left, so its slot is emptied.
		assertNull(state.getItemInventory().getAllSlots().get(0));
		assertSame(state.getItemInventory().getItem(1), state.getItemInventory().getAllSlots().get(1));
		// A counter saved at its end (7 days) stays done; the peak is kept apart from the value.
		ProgressCounter week = state.getAchievements().getAchievement(0);
		assertTrue(week.isDone());
		// A done counter keeps its value: setting 2 leaves it at 7.
		week.setProgress(2);
		assertEquals(7, week.getCurrent());
		ProgressCounter sevenWeeks = state.getAchievements().getAchievement(1);
		assertEquals(3, sevenWeeks.getCurrent());
		assertEquals(5, sevenWeeks.getPeak());
		assertFalse(sevenWeeks.isDone());
	}

	@Test
	public void anEmptyListIsSavedAsBlankAndReadBackEmpty() {
		GameSettings.init(RuntimeEnvironment.getApplication());
		// The list is written as empty with the flag set to true, then a fresh init reads it back
		// empty.
		GameSettings.putIntList("MY_ITEMS_ARRAY_EXTEND", new Array<Integer>(), true);
		assertTrue(GameSettings.init(RuntimeEnvironment.getApplication()).getIntList("MY_ITEMS_ARRAY_EXTEND").isEmpty());
	}

	@Test
	public void everyThirdDayGivesTheNextOfTheEightItemsUpToTheLastDay() {
		GameSettings.init(RuntimeEnvironment.getApplication());
		GameState state = GameState.create(new SpawnHandler());
		StringBuilder rewards = new StringBuilder();
		// The stage is advanced in the loop header, so day runs 1 to 27 alongside it. Days 2, 5, 8
		// and so on give items 0 to 7 in turn, then day 26 starts again at 0.
		for (int day = 1; day <= 27; day++, state.advanceStage()) {
			assertEquals(day, state.getStage());
			rewards.append(state.getRewardIndex()).append(' ');
		}
		assertEquals("-1 0 -1 -1 1 -1 -1 2 -1 -1 3 -1 -1 4 -1 -1 5 -1 -1 6 -1 -1 7 -1 -1 0 -1 ",
				rewards.toString());
		// Two advances from 998 stop at 999, so the day never goes past 999.
		state.setStage(998);
		state.advanceStage();
		state.advanceStage();
		assertEquals(999, state.getStage());
	}
}
