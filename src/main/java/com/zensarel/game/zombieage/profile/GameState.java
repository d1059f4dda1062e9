/*
 * Single shared holder of a play session's progress: stage, cash, kill and retry counts, the
 * wallet Health, the inventories and the achievements. create builds it and replaces the shared
 * instance, while getInstance returns whatever was last created, or null before the first create.
 * Each stage change is pushed to the SpawnHandler through setLevel. loadProgress and saveProgress
 * move the counters through GameSettings under matching keys, and resetSession returns a run to
 * its starting values.
 */
package com.zensarel.game.zombieage.profile;

import com.zensarel.game.zombieage.profile.item.Item;
import com.zensarel.game.zombieage.util.GameSettings;
import com.zensarel.game.zombieage.spawn.SpawnHandler;

import org.andengine.entity.util.FPSLogger;

public final class GameState {

	private static GameState instance;

	public static GameState create(SpawnHandler spawnHandler) {
		// Assigns the shared instance and returns it in one step; each call discards the previous
		// state.
		return instance = new GameState(spawnHandler);
	}

	public static GameState getInstance() {
		return instance;
	}

	private boolean retried;
	private int totalRetries;
	private int totalKills;
	private int headShots;
	private int shotCount;

	private int stage;
	private Health wallet;
	private boolean paused = false;
	private SpawnHandler spawnHandler;
	private int cashGained;
	private int cash;

	private ItemInventory tracker;
	private WeaponInventory inventory;

	private CrewManager quests;
	private AchievementList achievements;
	private FPSLogger fpsLogger;
	/**
	 * Notified only by addCash; setCash and addCashAndGet change cash without calling it.
	 */
	public ScoreListener scoreListener;

	/**
	 * spawnHandler must be assigned before setStage(1) below, because setStage calls its setLevel.
	 */
	private GameState(SpawnHandler spawnHandler) {

		this.spawnHandler = spawnHandler;
		tracker = new ItemInventory();

		inventory = new WeaponInventory();
		quests = new CrewManager();
		achievements = new AchievementList();
		wallet = new Health();
		fpsLogger = new FPSLogger();

		setStage(1);
	}

	/**
	 * Raises both the total and the per-round gain: with cash 50 and cashGained 0, addCash(20)
	 * leaves 70 and 20, and the listener receives 70.
	 */
	public void addCash(int amount) {
		cash += amount;
		cashGained += amount;

		if (scoreListener != null) {
			scoreListener.onCashChanged(cash);
		}
	}

	/**
	 * Updates cash alone; cashGained and the listener are left untouched.
	 */
	public int addCashAndGet(int amount) {
		cash += amount;
		return cash;
	}

	public void advanceStage() {

		// The stage stops at 999; at that cap retried is still cleared and setLevel is called
		// again with 999.
		if (stage < 999) {
			stage++;
		}

		retried = false;
		spawnHandler.setLevel(stage);

	}

	public void setSpawnHandler(SpawnHandler spawnHandler) {
		this.spawnHandler = spawnHandler;
	}

	public AchievementList getAchievements() {
		return achievements;
	}

	public void setCash(int score) {
		this.cash = score;
	}

	public int getCash() {
		return cash;
	}

	public void setStage(int stage) {
		this.stage = stage;

		// No range check is made, and spawnHandler must be non-null here.
		spawnHandler.setLevel(stage);

	}

	public int getCashGained() {
		return cashGained;
	}

	public CrewManager getCrewManager() {
		return quests;
	}

	public FPSLogger getFpsLogger() {
		return fpsLogger;
	}

	public ItemInventory getItemInventory() {
		return tracker;
	}

	public int getRewardIndex() {
		// Every third stage gets a reward index that cycles through 0 to 7: stage 2 gives 0, stage
		// 5 gives 1, stage 23 gives 7 and stage 26 wraps to 0, while stage 3 gives -1.
		if ((stage + 1) % 3 == 0) {
			return ((stage + 1) / 3 - 1) % 8;
		}
		return -1;
	}

	public SpawnHandler getSpawnHandler() {
		return spawnHandler;
	}

	public int getStage() {
		return stage;
	}

	public int getTotalRetries() {
		return totalRetries;
	}

	public int getTotalKills() {
		return totalKills;
	}

	public Health getWallet() {
		return wallet;
	}

	public WeaponInventory getWeaponInventory() {
		return inventory;
	}

	public int getShotCount() {
		return shotCount;
	}

	public boolean isPaused() {
		return paused;
	}

	/**
	 * Leaves cashGained, totalRetries, retried and the achievements unchanged.
	 */
	public void resetSession() {
		inventory.reset();
		tracker.reset();
		quests.reset();
		wallet.setMaxHealth(100);
		setStage(1);
		cash = 0;
		shotCount = 0;
		totalKills = 0;
		headShots = 0;
	}

	public void loadProgress() {
		quests.load();
		inventory.load();
		tracker.load();
		achievements.load();
		// The wallet maximum here is the gate item's price plus 100, against a flat 100 in
		// resetSession.
		wallet.setMaxHealth(Item.GATE_ITEM.getPrice() + 100);
		// With no saved values, cash starts at 0 and the stage at 1; setStage also pushes the
		// loaded stage to the spawn handler.
		cash = GameSettings.getInstance().getInt("ZA_DATA_CASH", 0);
		setStage(GameSettings.getInstance().getInt("ZA_DATA_STAGE", 1));
		totalKills = GameSettings.getInstance()
				.getInt("ZA_DATA_TOTAL_ZOOMBIE_KILLED", 0);
		totalRetries = GameSettings.getInstance()
				.getInt("ZA_DATA_TOTAL_RETRY", 0);
		headShots = GameSettings.getInstance().getInt(
				"ZA_DATA_TOTAL_HEAD_SHOT", 0);
		retried = GameSettings.getInstance().getBoolean(
				"ZA_DATA_RETRY", false);
	}

	public void onRetry() {
		// The first retry of a stage only sets the flag, and later ones are counted: two retries
		// on one stage add 1. advanceStage clears the flag.
		if (retried) {
			totalRetries++;
		} else {
			retried = true;
		}

	}

	public void saveProgress() {
		quests.save();
		inventory.save();
		tracker.save();
		achievements.save();
		// The key names must match those read in loadProgress; every value is written first, then
		// commit is called once.
		GameSettings.getInstance().putInt("ZA_DATA_CASH", cash, false);
		GameSettings.getInstance()
				.putInt("ZA_DATA_STAGE", stage, false);
		GameSettings.getInstance().putInt("ZA_DATA_TOTAL_ZOOMBIE_KILLED",
				totalKills, false);
		GameSettings.getInstance().putInt("ZA_DATA_TOTAL_RETRY",
				totalRetries, false);
		GameSettings.getInstance().putInt("ZA_DATA_TOTAL_HEAD_SHOT",
				headShots, false);
		GameSettings.getInstance().putBoolean("ZA_DATA_RETRY",
				retried, false);
		GameSettings.getInstance().commit();
	}

	public void resetCashGained() {
		this.cashGained = 0;
	}

	public void onKill(boolean headShot, boolean flashed, boolean swiped) {
		// shotCount goes up once per kill, not per shot; only resetShotCount and resetSession
		// clear it.
		shotCount++;
		totalKills++;

		// Every kill advances achievements 3, 4, 5 and 9; the flags add 6 for a head shot, 7 for
		// flashed and 8 for swiped, so those indices must exist in the list.
		achievements.getAchievement(3).advance();
		achievements.getAchievement(4).advance();
		achievements.getAchievement(5).advance();
		achievements.getAchievement(9).advance();

		if (headShot) {
			headShots++;
			achievements.getAchievement(6).advance();
		}

		if (flashed) {
			achievements.getAchievement(7).advance();
		}
		if (swiped) {
			achievements.getAchievement(8).advance();
		}
	}

	public void resetShotCount() {
		shotCount = 0;
	}
}
