package com.zensarel.game.zombieage.cowboy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.zensarel.game.zombieage.GameHost;
import com.zensarel.game.zombieage.menu.GameOverScene;
import com.zensarel.game.zombieage.menu.GameScene;
import com.zensarel.game.zombieage.pool.SpritePools;
import com.zensarel.game.zombieage.pool.TextPoolManager;
import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.profile.Health;
import com.zensarel.game.zombieage.profile.UpgradeLevel;
import com.zensarel.game.zombieage.profile.crew.Crew;
import com.zensarel.game.zombieage.sprites.BonusTile;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BattleTest {

	// StatusSprite children: the spare magazines, the weapon icon, the clip, the box, the cash.
	private static final int MAGS = 0, ICON = 1, CLIP = 2, CASH = 4;

	private GameHost host;

	@Test
	public void holdingATouchOnAZombieFiresUntilItDiesAndPays() {
		battle(3);
		CowboySprite cowboy = host.scene().getMainCharacter();
		Enemy zombie = enemyInView();
		fire(zombie.getX(), zombie.getY() + 20, 1);
		assertEquals(7, cowboy.ammo.getCooldown());
		assertEquals("7", hud(CLIP));
		assertTrue(zombie.mHealthBar.isVisible());
		assertFalse(zombie.isDead());

		fire(zombie.getX(), zombie.getY() + 20, 3);
		assertTrue(zombie.isDead());
		GameState state = GameState.getInstance();
		assertEquals(1, state.getTotalKills());
		assertEquals(10, state.getCash());
		assertEquals("10", hud(CASH));
		for (int id : new int[] { 3, 4, 5, 9 }) {
			assertEquals(1, state.getAchievements().getAchievement(id).getCurrent());
		}
		// The corpse goes back to the pool (which may hand it out again at once).
		for (int i = 0; i < 60 && SpritePools.getInstance().getActiveSprites().contains(zombie, true); i++) {
			host.advance(1 / 60f);
		}
		assertFalse(SpritePools.getInstance().getActiveSprites().contains(zombie, true));

		// Aim stops at 20 degrees; a shot that hits nothing ends the kill streak.
		fire(400, 20, 1);
		assertEquals(-20, cowboy.aimAngle, 0);
		assertEquals(0, state.getAchievements().getAchievement(9).getCurrent());
	}

	@Test
	public void aShotHitsTheNearestZombieInItsLine() {
		clearedBattle();
		Enemy far = SpritePools.getInstance().obtainSprite(0);
		far.setPosition(600, 200);
		Enemy near = SpritePools.getInstance().obtainSprite(0);
		near.setPosition(400, 200);
		fire(near.getX(), near.getY() + 20, 1);
		assertTrue(near.mHealthBar.isVisible());
		assertFalse(far.mHealthBar.isVisible());
	}

	@Test
	public void aZombieStoppedAtTheGateInTheTopLaneCanBeShot() {
		clearedBattle();
		// The top lane's highest spot at the nearest stop; the aim stops at -20 degrees.
		Enemy zombie = SpritePools.getInstance().obtainSprite(0);
		zombie.setPosition(170, 160);
		fire(170, 100, 1);
		assertTrue(zombie.mHealthBar.isVisible());
	}

	@Test
	public void aHeadshotHitsThirtyPercentHarderAndIsCounted() {
		host = camp();
		GameState state = GameState.getInstance();
		state.setStage(3);
		// Weapon 0 at level 2 hits for 13: three headshots (3 x 16) kill 40 health, three body shots
		// don't.
		state.getWeaponInventory().getWeapon(0).setLevel(2);
		ready();
		Enemy head = enemyInView();
		fire(head.getX(), head.getY() - 20, 3);
		assertTrue(head.isDead());
		assertEquals(1, state.getAchievements().getAchievement(6).getCurrent());

		Enemy body = enemyInView();
		fire(body.getX(), body.getY() + 20, 3);
		assertFalse(body.isDead());
		fire(body.getX(), body.getY() + 20, 1);
		assertTrue(body.isDead());
		assertEquals(2, state.getTotalKills());
		assertEquals(1, state.getAchievements().getAchievement(6).getCurrent());
		state.saveProgress();
		assertEquals(1, prefs().getInt("ZA_DATA_TOTAL_HEAD_SHOT", -1));
		assertEquals(2, prefs().getInt("ZA_DATA_TOTAL_ZOOMBIE_KILLED", -1));
	}

	@Test
	public void blastAndFlameKillsAdvanceTheirOwnAchievements() {
		host = camp();
		GameState state = GameState.getInstance();
		state.getWeaponInventory().getWeapon(6).setLevel(1);
		state.getWeaponInventory().getWeapon(7).setLevel(1);
		state.getWeaponInventory().equipWeapon(6, 0);
		state.getWeaponInventory().equipWeapon(7, 1);
		ready();
		Enemy blasted = enemyInView();
		// Aimed above the spot where a pick-up may drop at once (it would take the lifted touch).
		fire(blasted.getX(), blasted.getY() - 20, 1);
		assertTrue(blasted.isDead());
		// The blast may take a neighbour with it: each blast kill counts.
		int blasts = state.getAchievements().getAchievement(7).getCurrent();
		assertTrue(blasts >= 1);
		assertEquals(blasts, state.getTotalKills());

		host.tap(739, 30);
		Enemy burnt = enemyInView();
		// The flame reaches about 350 px.
		for (int i = 0; i < 200 && burnt.getX() > 400; i++) {
			host.advance(0.1f);
		}
		// One pull throws six flames.
		fire(burnt.getX(), burnt.getY() - 20, 1);
		for (int i = 0; i < 30 && !burnt.isDead(); i++) {
			host.advance(0.1f);
		}
		assertTrue(burnt.isDead());
		int burns = state.getAchievements().getAchievement(8).getCurrent();
		assertTrue(burns >= 1);
		assertEquals(blasts, state.getAchievements().getAchievement(7).getCurrent());
		assertEquals(blasts + burns, state.getTotalKills());
	}

	@Test
	public void anEmptyClipReloadsFromASpareMagazineThenRunsDry() {
		battle(3);
		CowboySprite cowboy = host.scene().getMainCharacter();
		UpgradeLevel ammo = cowboy.ammo;
		fire(400, 20, 7);
		assertEquals("1", hud(CLIP));
		fire(400, 20, -7);
		// The eighth shot takes a spare magazine and starts the reload: the HUD shows it dimmed.
		assertTrue(ammo.isReloading());
		assertEquals(19, ammo.getCount());
		assertEquals("0", hud(CLIP));
		assertEquals("20", hud(MAGS));
		assertEquals(8, icon());
		host.advance(1.1f);
		assertFalse(ammo.isReloading());
		assertEquals("8", hud(CLIP));
		assertEquals("19", hud(MAGS));
		assertEquals(0, icon());

		// No spare magazines: the clip runs dry and holding fires nothing more.
		ammo.setCount(0);
		fire(400, 20, 8);
		assertEquals(0, ammo.getCooldown());
		assertEquals("0", hud(CLIP));
		assertEquals(8, icon());
		host.touch(MotionEvent.ACTION_DOWN, 400, 20);
		host.advance(1);
		host.touch(MotionEvent.ACTION_UP, 400, 20);
		assertEquals(0, ammo.getCooldown());
		assertFalse(ammo.isReloading());
		// With one weapon the icon switches nothing.
		host.tap(739, 30);
		assertEquals(0, cowboy.getAttack().getCurrentWeapon().getId());

		// Picked-up ammo refills the empty clip, using one of the magazines gained.
		host.activity.onSelect(0, 6);
		assertEquals(8, ammo.getCooldown());
		assertEquals(5, ammo.getCount());
		assertEquals("8", hud(CLIP));
		assertEquals(0, icon());
	}

	@Test
	public void tappingTheWeaponIconSwitchesWeapons() {
		host = camp();
		GameState state = GameState.getInstance();
		state.getWeaponInventory().getWeapon(1).setLevel(1);
		state.getWeaponInventory().equipWeapon(1, 1);
		ready();
		CowboySprite cowboy = host.scene().getMainCharacter();
		host.tap(739, 30);
		assertEquals(1, cowboy.currentShot.getId());
		assertEquals(1, icon());
		assertEquals("20", hud(CLIP));
		// The clip count lies on screen.
		Text clip = (Text) host.scene().getHudPanel().getChildByIndex(CLIP);
		float[] clipEnd = { clip.getWidth(), 0 };
		clip.getLocalToSceneTransformation().transform(clipEnd);
		assertTrue(clipEnd[0] <= 800);
		assertEquals("5", hud(MAGS));
		state.saveProgress();
		assertEquals(1, prefs().getInt("MY_WEAPON_CURRENT_GUN", -1));
		fire(400, 20, 2);
		assertEquals(18, state.getWeaponInventory().getWeapon(1).getUpgradeLevel().getCooldown());
		assertEquals(8, state.getWeaponInventory().getWeapon(0).getUpgradeLevel().getCooldown());

		host.tap(739, 30);
		assertEquals(0, cowboy.currentShot.getId());
		assertEquals(0, icon());
		assertEquals("8", hud(CLIP));
		assertEquals("20", hud(MAGS));
	}

	@Test
	public void anEquippedCrewGunnerShootsZombiesOnItsOwn() {
		host = camp();
		GameState.getInstance().getCrewManager().equipCrew(0, 0);
		int engineerKills = Crew.FIRST.getZombieKilled();
		int sniperKills = Crew.SECOND.getZombieKilled();
		ready();
		Enemy zombie = enemyInView();
		for (int i = 0; i < 60 && !zombie.isDead(); i++) {
			host.advance(0.1f);
		}
		assertTrue(zombie.isDead());
		GameState state = GameState.getInstance();
		assertEquals(1, state.getTotalKills());
		// A crew kill pays a third of the reward.
		assertEquals(3, state.getCash());
		assertEquals(engineerKills + 1, Crew.FIRST.getZombieKilled());
		assertEquals(sniperKills, Crew.SECOND.getZombieKilled());
		assertEquals(8, host.scene().getMainCharacter().ammo.getCooldown());
	}

	@Test
	public void tappingAPickUpGivesCashOrAmmo() {
		battle(3);
		GameState state = GameState.getInstance();
		UpgradeLevel ammo = state.getWeaponInventory().getWeapon(0).getUpgradeLevel();
		for (int i = 0; i < 4; i++) {
			// The drop that a dying zombie leaves, at the corpse.
			BonusTile tile = TextPoolManager.getInstance().obtainText();
			tile.placeAt(300, 300);
			host.advance(0.3f);
			int cash = state.getCash(), mags = ammo.getCount();
			host.tap(tile.getX() + tile.getWidth() / 2, tile.getY() + tile.getHeight() / 2);
			if (tile.getCurrentTileIndex() == 8) {
				// (100 + 3 x day 3) x 2/3 .. 1
				assertBetween(72, 109, state.getCash() - cash);
				assertEquals(mags, ammo.getCount());
			} else {
				assertEquals(0, tile.getCurrentTileIndex());
				assertBetween(6, 10, ammo.getCount() - mags);
				assertEquals(cash, state.getCash());
			}
			host.advance(1.5f);
			assertFalse(TextPoolManager.getInstance().getActiveTexts().contains(tile, true));
		}
		// An untouched pick-up fades after 5 s.
		BonusTile tile = TextPoolManager.getInstance().obtainText();
		tile.placeAt(300, 300);
		host.advance(4.8f);
		assertTrue(TextPoolManager.getInstance().getActiveTexts().contains(tile, true));
		host.advance(0.5f);
		assertFalse(TextPoolManager.getInstance().getActiveTexts().contains(tile, true));
	}

	@Test
	public void zombiesAtTheGateWearItDownToGameOver() {
		battle(3);
		GameScene scene = host.scene();
		TiledSprite gate = scene.getGateSprite();
		Health wallet = GameState.getInstance().getWallet();
		// Half the gate's health still shows it whole, less shows it broken.
		wallet.setHealth(wallet.getMaxHealth() / 2);
		assertEquals(0, gate.getCurrentTileIndex());
		wallet.setHealth(12);
		assertEquals(1, gate.getCurrentTileIndex());
		for (int i = 0; i < 600 && wallet.getHealth() == 12; i++) {
			host.advance(0.1f);
		}
		assertBetween(1, 7, wallet.getHealth());
		assertEquals(String.valueOf(wallet.getHealth()), lifeNumber());
		for (int i = 0; i < 100 && wallet.getHealth() > 0; i++) {
			host.advance(0.1f);
		}
		assertEquals(0, wallet.getHealth());
		assertEquals(2, gate.getCurrentTileIndex());
		assertEquals(2, scene.getState());
		host.advance(0.2f);
		assertTrue(scene.getChildScene() instanceof GameOverScene);
	}

	private GameHost camp() {
		GameHost camp = new GameHost();
		camp.advance(3.5f);
		camp.tap(400, 240);
		camp.tap(690, 380);
		assertEquals(9, camp.scene().getState());
		// Weapons are static: a fresh process starts them as reset leaves them.
		GameState.getInstance().getWeaponInventory().reset();
		return camp;
	}

	private void ready() {
		host.tap(700, 400);
		host.back(); // closes the promo overlay
		assertEquals(4, host.scene().getState());
	}

	private void battle(int stage) {
		host = camp();
		GameState.getInstance().setStage(stage);
		ready();
	}

	/** Once the intro has started the wave, the wave stops and the field is cleared. */
	private void clearedBattle() {
		battle(3);
		host.advance(11);
		GameState.getInstance().getSpawnHandler().reset();
		SpritePools.getInstance().recycleAll();
	}

	private Enemy enemyInView() {
		for (int i = 0; i < 200; i++) {
			for (Enemy enemy : SpritePools.getInstance().getActiveSprites()) {
				if (!enemy.isDead() && enemy.getX() < 760) {
					return enemy;
				}
			}
			host.advance(0.1f);
		}
		throw new AssertionError("no zombie came into view");
	}

	/**
	 * Holds a touch at (x, y) until the clip has dropped by shots (a negative count: until it
	 * has grown by that many, as a reload does), then lifts it.
	 */
	private void fire(float x, float y, int shots) {
		UpgradeLevel ammo = host.scene().getMainCharacter().ammo;
		int target = ammo.getCooldown() - shots;
		host.touch(MotionEvent.ACTION_DOWN, x, y);
		for (int i = 0; i < 600 && ammo.getCooldown() != target; i++) {
			host.advance(1 / 60f);
		}
		host.touch(MotionEvent.ACTION_UP, x, y);
		assertEquals(target, ammo.getCooldown());
	}

	private String hud(int child) {
		return ((Text) host.scene().getHudPanel().getChildByIndex(child)).getText().toString();
	}

	/** The gauge's number is the sibling attached right after it. */
	private String lifeNumber() {
		IEntity gauge = host.scene().getLifeBar(), layer = gauge.getParent();
		for (int i = 0; i < layer.getChildCount() - 1; i++) {
			if (layer.getChildByIndex(i) == gauge) {
				return ((Text) layer.getChildByIndex(i + 1)).getText().toString();
			}
		}
		throw new AssertionError("no life gauge");
	}

	private int icon() {
		return ((TiledSprite) host.scene().getHudPanel().getChildByIndex(ICON)).getCurrentTileIndex();
	}

	private SharedPreferences prefs() {
		return host.activity.getSharedPreferences("ZOMBIE_AGE", Context.MODE_PRIVATE);
	}

	private static void assertBetween(int low, int high, int value) {
		assertTrue(value + " not in " + low + ".." + high, value >= low && value <= high);
	}
}
