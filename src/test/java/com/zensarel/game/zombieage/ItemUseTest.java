/*
 * Plays real battles through GameHost to check each item card end to end. battle writes a save to
 * shared preferences, starts the activity and taps into the battle. fight also clears the field,
 * so a test can place still or walking enemies with enemy(). Tests tap the card, advance time and
 * then read counts, kills, enemy positions or gate health from the GameState singleton, which
 * outlives each test. The ids used are 0 grenade, 1 incendiary, 2 smoke, 3 power-up, 4 hammer, 5
 * iron bullet, 6 bazooka and 7 SWAT.
 */
package com.zensarel.game.zombieage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.zensarel.game.zombieage.cowboy.Enemy;
import com.zensarel.game.zombieage.pool.SpritePools;
import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.profile.Health;
import com.zensarel.game.zombieage.profile.UpgradeLevel;
import com.zensarel.game.zombieage.profile.item.Item;
import com.zensarel.game.zombieage.sprites.BombSprite;
import com.zensarel.game.zombieage.sprites.DropShip;
import com.zensarel.game.zombieage.sprites.MissileSprite;

import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The item bar in battle (jobs 43-49). One item is equipped, so its card is the rightmost one,
 * centred at (744, 425).
 */
@RunWith(RobolectricTestRunner.class)
public class ItemUseTest {

	/**
	 * Camera coordinates of the single equipped card, used for every card tap.
	 */
	private static final float CARD_X = 744, CARD_Y = 425;

	private SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("ZOMBIE_AGE",
				Context.MODE_PRIVATE);
	}

	/** A saved game holding count of item id, equipped alone; continue, camp, READY. */
	private GameHost battle(int id, int count) {
		// commit writes synchronously, so the activity built next reads these values.
		prefs().edit().putBoolean("FIRST_PLAY", true)
				.putString("MY_WEAPON_ARRAY_INFO_GUN_0", "1,8,20")
				.putInt("MY_ITEMS_ARRAY_QUANTITY_ITEMS" + id, count)
				.putString("MY_ITEMS_ARRAY_EQUIPED", String.valueOf(id)).commit();
		GameHost host = new GameHost();
		// the weapons are static and outlive a test: the pistol starts with a full clip
		GameState.getInstance().getWeaponInventory().getCurrentWeapon().getUpgradeLevel().reset();
		// The time between the taps lets each screen appear before the next tap aims at it.
		host.advance(4);
		host.tap(400, 240);
		host.tap(690, 380);
		host.advance(1.5f);
		host.tap(702, 407);
		host.back(); // closes the promo overlay
		// Fails here if the taps did not reach scene state 4, so a broken menu path is reported
		// before any item check.
		assertEquals(4, host.scene().getState());
		return host;
	}

	/**
	 * As battle; once the stage intro has started the wave, the wave stops and the field is
	 * cleared, so that only the zombies a test places are there.
	 */
	private GameHost fight(int id, int count) {
		GameHost host = battle(id, count);
		host.advance(11);
		GameState.getInstance().getSpawnHandler().reset();
		// After the pools are recycled, only the enemies placed from here on are on the field.
		SpritePools.getInstance().recycleAll();
		return host;
	}

	private Item item(int id) {
		return GameState.getInstance().getItemInventory().getItem(id);
	}

	private Enemy enemy(int type, float x, float y, float speed) {
		// Speed 0 keeps an enemy still, so any change in its x comes from an item. A negative
		// speed walks it left.
		Enemy enemy = SpritePools.getInstance().obtainSprite(type);
		enemy.setPosition(x, y);
		enemy.setSpeed(speed);
		return enemy;
	}

	private int kills() {
		// Read as the kill count, which is meaningful because every test that reads it starts from
		// fight with an empty field.
		return GameState.getInstance().getShotCount();
	}

	private boolean bombFlying(GameHost host) {
		IEntity layer = host.scene().getZombieLayer();
		for (int i = 0; i < layer.getChildCount(); i++) {
			// Only visible BombSprites count as flying.
			if (layer.getChildByIndex(i) instanceof BombSprite && layer.getChildByIndex(i).isVisible()) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void aReadyCardIsUsedOnceThenCoolsDownAndTheCountIsSaved() {
		GameHost host = battle(0, 3);
		// Right after READY the card is not yet ready, so this tap leaves all 3.
		host.tap(CARD_X, CARD_Y);
		assertEquals(3, item(0).getCount());

		host.advance(5);
		host.tap(CARD_X, CARD_Y);
		assertEquals(2, item(0).getCount());
		assertTrue(bombFlying(host));
		// An immediate second tap falls in the cooldown and uses nothing.
		host.tap(CARD_X, CARD_Y);
		assertEquals(2, item(0).getCount());

		// pause, home, then back in the camp saves
		host.tap(31, 32);
		host.advance(1);
		host.tap(320, 302);
		host.back();
		// The default of -1 tells a missing key apart from a saved count.
		assertEquals(2, prefs().getInt("MY_ITEMS_ARRAY_QUANTITY_ITEMS0", -1));
	}

	@Test
	public void aDraggedOffOrEmptyCardIsNotUsed() {
		GameHost host = battle(0, 1);
		// 5.1 s waits out the same start-up delay as the first test.
		host.advance(5.1f);
		host.touch(MotionEvent.ACTION_DOWN, CARD_X, CARD_Y);
		// Moving to y 300 before release takes the finger off the card, so nothing is used.
		host.touch(MotionEvent.ACTION_MOVE, CARD_X, 300);
		host.touch(MotionEvent.ACTION_UP, CARD_X, 300);
		assertEquals(1, item(0).getCount());

		host.tap(CARD_X, CARD_Y);
		assertEquals(0, item(0).getCount());
		// With the count at 0, even a fully cooled card uses nothing and throws no bomb.
		host.advance(10);
		host.tap(CARD_X, CARD_Y);
		assertEquals(0, item(0).getCount());
		assertFalse(bombFlying(host));
	}

	@Test
	public void aPressStartedOffAReadyCardAndReleasedOnItUsesNothing() {
		GameHost host = battle(0, 2);
		host.advance(5.1f);
		host.tap(CARD_X, CARD_Y);
		assertEquals(1, item(0).getCount());
		host.advance(6);
		// The press starts at (400, 100), off the card, and only the release is on it.
		host.touch(MotionEvent.ACTION_DOWN, 400, 100);
		host.touch(MotionEvent.ACTION_MOVE, CARD_X, CARD_Y);
		host.touch(MotionEvent.ACTION_UP, CARD_X, CARD_Y);
		assertEquals(1, item(0).getCount());
	}

	@Test
	public void aGrenadeKillsNearHurtsFartherAndSparesFarEnemies() {
		GameHost host = fight(0, 1);
		// All three stand still, so only the blast can move or kill them.
		enemy(0, 400, 240, 0);
		Enemy hurt = enemy(0, 570, 240, 0);
		Enemy spared = enemy(0, 700, 240, 0);
		host.tap(CARD_X, CARD_Y);
		host.advance(2.5f);

		assertEquals(1, kills());
		assertFalse(hurt.isDead());
		// The middle enemy is hurt but alive, and pushed from 570 to beyond 600.
		assertTrue(hurt.getX() > 600);
		// Exactly 700, so the far enemy was not touched at all.
		assertEquals(700, spared.getX(), 0);
	}

	@Test
	public void anIncendiaryBurnsNearEnemiesToDeath() {
		GameHost host = fight(1, 1);
		enemy(2, 400, 240, 0);
		Enemy spared = enemy(2, 700, 240, 0);
		host.tap(CARD_X, CARD_Y);
		host.advance(4);
		assertEquals(1, kills());
		assertFalse(spared.isDead());
	}

	@Test
	public void anIncendiaryBurnsBySecondsNotByFrames() {
		GameHost host = fight(1, 1);
		// 200 health: the blast takes 40 and the burn 60 a second for 2.5 s
		Enemy sturdy = enemy(5, 400, 240, 0);
		host.tap(CARD_X, CARD_Y);
		// Four seconds covers the whole burn: 40 plus 2.5 × 60 is 190, short of 200, so the enemy
		// must survive.
		host.advance(4);
		assertFalse(sturdy.isDead());
	}

	@Test
	public void smokeHoldsTheEnemiesItReaches() {
		GameHost host = fight(2, 1);
		// Both enemies walk left at 40 a second.
		Enemy held = enemy(2, 420, 240, -40);
		Enemy walker = enemy(2, 700, 240, -40);
		host.tap(CARD_X, CARD_Y);
		host.advance(1.7f);
		// Positions are sampled 1.7 s after the tap and again a second later.
		float heldX = held.getX(), walkerX = walker.getX();
		host.advance(1);
		assertEquals(heldX, held.getX(), 1);
		// The far enemy keeps walking, covering more than 20 in that second.
		assertTrue(walker.getX() < walkerX - 20);
	}

	@Test
	public void aBazookaMissileKillsNearEnemiesShakesAndExplodesOnce() {
		GameHost host = fight(6, 1);
		enemy(0, 400, 240, 0);
		Enemy spared = enemy(0, 700, 240, 0);
		host.tap(CARD_X, CARD_Y);
		boolean shook = false;
		// Checks every 0.1 s for 2 s, and any non-zero x of the zombie layer counts as a shake.
		for (int i = 0; i < 20; i++) {
			host.advance(0.1f);
			shook |= host.scene().getZombieLayer().getX() != 0;
		}
		assertEquals(1, kills());
		assertTrue(shook);
		assertEquals(700, spared.getX(), 0);

		// the spent missile does not come back
		Enemy later = enemy(0, 400, 240, 0);
		// Five more seconds with a new enemy at the blast point show that the missile does not
		// strike again.
		host.advance(5);
		assertEquals(1, kills());
		assertFalse(later.isDead());
	}

	@Test
	public void aBazookaMissileTurnsAtAHundredFiftyDegreesASecond() {
		GameHost host = fight(6, 1);
		host.tap(CARD_X, CARD_Y);
		// Child 5 of the scene is the layer searched for the visible MissileSprite.
		IEntity layer = host.scene().getChildByIndex(5), missile = null;
		for (int i = 0; i < layer.getChildCount(); i++) {
			if (layer.getChildByIndex(i) instanceof MissileSprite && layer.getChildByIndex(i).isVisible()) {
				missile = layer.getChildByIndex(i);
			}
		}
		// 150 degrees a second, whatever the frame rate
		float turned = missile.getRotation();
		host.advance(0.48f);
		// 0.48 s at 150 degrees a second is 72 degrees, within 1.
		assertEquals(72, missile.getRotation() - turned, 1);
	}

	@Test
	public void aSwatStrikeFliesInHitsEnemiesAndLeaves() {
		GameHost host = fight(7, 1);
		host.advance(1.1f);
		DropShip ship = host.scene().getSwatIcon();
		enemy(0, 450, 200, 0);
		enemy(0, 550, 250, 0);
		host.tap(CARD_X, CARD_Y);
		// The ship shows at once after the tap.
		assertTrue(ship.isVisible());
		host.advance(4);
		assertEquals(2, kills());

		// 18 s after the tap, the strike is over and the ship is hidden again.
		host.advance(14);
		assertFalse(ship.isVisible());
	}

	@Test
	public void aSwatCardReadyAgainStartsAWholeStrike() {
		GameHost host = fight(7, 2);
		host.advance(1.1f);
		host.tap(CARD_X, CARD_Y);
		// The second tap comes 12.1 s after the first.
		host.advance(12.1f);
		host.tap(CARD_X, CARD_Y);
		assertEquals(0, item(7).getCount());
		// 2 s to fly in, then 12 s of strike
		host.advance(12);
		Enemy late = enemy(0, 450, 200, 0);
		// This enemy is placed 12 s after the second tap and checked a second later, inside that
		// strike's 14 s. It dies only if the second strike runs in full rather than ending with
		// the first.
		host.advance(1);
		assertTrue(late.isDead());
	}

	@Test
	public void aRetryEndsARunningSwatStrike() {
		GameHost host = fight(7, 1);
		host.advance(1.1f);
		host.tap(CARD_X, CARD_Y);
		host.advance(3);
		// pause, retry
		host.tap(31, 32);
		host.advance(1);
		// On the pause screen, (480, 302) is retry, while (320, 302) was home in the first test.
		host.tap(480, 302);
		Enemy later = enemy(0, 450, 200, 0);
		host.advance(3);
		assertFalse(later.isDead());
		assertEquals(0, kills());
	}

	private int shotsIn(GameHost host, float seconds) {
		UpgradeLevel clip = GameState.getInstance().getWeaponInventory().getCurrentWeapon()
				.getUpgradeLevel();
		// Rounds fired are counted as the drop in the clip's getCooldown value over the hold.
		int before = clip.getCooldown();
		host.touch(MotionEvent.ACTION_DOWN, 500, 240);
		host.advance(seconds);
		host.touch(MotionEvent.ACTION_UP, 500, 240);
		// One more second after the release lets the last shot settle before the reading.
		host.advance(1);
		return before - clip.getCooldown();
	}

	@Test
	public void aPowerUpFiresFaster() {
		GameHost host = fight(3, 1);
		host.advance(4.1f);
		// Three rounds in a held second before the power-up, and four after it.
		assertEquals(3, shotsIn(host, 1));
		host.tap(CARD_X, CARD_Y);
		assertEquals(0, item(3).getCount());
		assertEquals(4, shotsIn(host, 1));
	}

	@Test
	public void aHammerRepairsTheGateEachSecondUpToItsMaximum() {
		GameHost host = fight(4, 1);
		host.advance(9.1f);
		Health gate = GameState.getInstance().getWallet();
		// After 12 damage, one second of repair leaves the gate 7 short of its maximum, so the
		// hammer restores 5 a second.
		gate.takeDamage(12);
		host.tap(CARD_X, CARD_Y);
		host.advance(1.1f);
		assertEquals(gate.getMaxHealth() - 7, gate.getHealth());
		host.advance(3);
		// Three more seconds would add 15, but health stops at the maximum.
		assertEquals(gate.getMaxHealth(), gate.getHealth());
	}

	/**
	 * Four taps 0.4 s apart, each a single shot.
	 */
	private void fourShotsAt(GameHost host, float x, float y) {
		for (int i = 0; i < 4; i++) {
			host.tap(x, y);
			host.advance(0.4f);
		}
	}

	@Test
	public void anIronBulletAddsThirtyPercentDamage() {
		GameHost host = fight(5, 1);
		host.advance(4.1f);
		// 60 health: four plain pistol head shots of 13 leave it standing, four of 16 kill
		Enemy first = enemy(1, 450, 200, 0);
		// y 170 is 30 above the enemy's y, aimed at its head.
		fourShotsAt(host, 450, 170);
		assertFalse(first.isDead());
		SpritePools.getInstance().recycleAll();

		// The iron bullet card is used before the second, fresh enemy is placed.
		host.tap(CARD_X, CARD_Y);
		enemy(1, 450, 200, 0);
		fourShotsAt(host, 450, 170);
		// The first enemy survived and was recycled, so this one kill comes from the boosted
		// shots.
		assertEquals(1, kills());
	}
}
