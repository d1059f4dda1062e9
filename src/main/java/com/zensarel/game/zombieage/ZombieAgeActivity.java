/*
 * Android entry activity for an AndEngine game: the engine calls onCreateEngineOptions,
 * onCreateResources, onCreateScene and onPopulateScene in turn. Together they set up the settings,
 * the texture and font caches, the GameState singleton with its SpawnHandler, and the one
 * GameScene. After that the activity listens for scene touches, the cowboy's clip, item cards,
 * picked-up tiles and spawn waves, and passes each event to the GameScene's HUD, character or
 * state. Every callback reaches into gameScene, so none may fire before onCreateScene has built
 * it. startNewGame and restartGame both end in resetBattle, which empties every pool and effect
 * and restarts spawning.
 */
package com.zensarel.game.zombieage;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.mellavex.ads.AdController;
import com.zensarel.game.zombieage.cowboy.Enemy;
import com.zensarel.game.zombieage.cowboy.AmmoListener;
import com.zensarel.game.zombieage.menu.GameOverScene;
import com.zensarel.game.zombieage.menu.GameScene;
import com.zensarel.game.zombieage.menu.VictoryScene;
import com.zensarel.game.zombieage.pool.ExplosionPool;
import com.zensarel.game.zombieage.pool.ItemPoolManager;
import com.zensarel.game.zombieage.pool.ParticlePool;
import com.zensarel.game.zombieage.pool.PieceSpritePoolManager;
import com.zensarel.game.zombieage.pool.SpritePoolManager;
import com.zensarel.game.zombieage.pool.SpritePools;
import com.zensarel.game.zombieage.pool.TextPoolManager;
import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.profile.Size;
import com.zensarel.game.zombieage.profile.item.Item;
import com.zensarel.game.zombieage.spawn.SpawnHandler;
import com.zensarel.game.zombieage.spawn.SpawnListener;
import com.zensarel.game.zombieage.sprites.BombSprite;
import com.zensarel.game.zombieage.sprites.MissileSprite;
import com.zensarel.game.zombieage.sprites.TileSelectListener;
import com.zensarel.game.zombieage.ui.CardUseListener;
import com.zensarel.game.zombieage.util.ActivityHolder;
import com.zensarel.game.zombieage.util.FontCache;
import com.zensarel.game.zombieage.util.GameSettings;
import com.zensarel.game.zombieage.util.TextureCache;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The start: builds the settings, the game state and the GameScene, forwards the back key and the
 * battle touches, and runs the item, pick-up, HUD and wave callbacks. One fixed 800 x 480 camera,
 * so every extra and offset value is 0.
 */
public final class ZombieAgeActivity extends BaseGameActivity implements
		IOnSceneTouchListener, AmmoListener, CardUseListener,
		TileSelectListener, SpawnListener {

	public static final int CAMERA_WIDTH = 800;
	public static final int CAMERA_HEIGHT = 480;
	public static final int CAMERA_OFFSET_Y = 0;
	public static final int SCREEN_WIDTH = CAMERA_WIDTH;
	public static final int cameraWidth = CAMERA_WIDTH;
	public static final int cameraHeight = CAMERA_HEIGHT;
	public static final int screenWidth = CAMERA_WIDTH;
	public static final int screenHeight = CAMERA_HEIGHT;
	/**
	 * Camera and screen are the same 800 x 480, so these margins are all 0; code that positions
	 * itself by offsetX * 0.5f, as SlotView does, lands at 0.
	 */
	public static final int extraWidth = 0;
	public static final int extraHeight = 0;
	public static final int offsetX = 0;
	public static final int offsetY = 0;
	public static final int layoutOffset = 0;
	// A shot ends at the right edge of the camera.
	public static final float shotRange = CAMERA_WIDTH;
	public static AdController adController;

	private GameScene gameScene;
	private int hudMode;

	@Override
	public EngineOptions onCreateEngineOptions() {
		ActivityHolder.init(this);
		// The GameScene constructor and loadProgress read the settings.
		GameSettings.init(this);
		// true asks for fullscreen; RatioResolutionPolicy scales the view to the largest size with
		// the same 5:3 ratio that fits the display, leaving bars on the other axis, and the camera
		// covers exactly 800 x 480 from (0, 0).
		EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), new Camera(0, 0,
						CAMERA_WIDTH, CAMERA_HEIGHT));
		// AndEngine only builds its music and sound managers when these flags are set, so any
		// audio loaded later depends on them.
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources(
			IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		// Set first, so every later BitmapTextureAtlasTextureRegionFactory load in this run
		// resolves under assets/gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		TextureCache.init(this);
		FontCache.init(this);
		mEngine.enableVibrator(this);
		// The engine waits for this callback before it moves on to onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(
			IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		// SpawnHandler calls onWaveStart without a null check, so the listener is set first.
		SpawnHandler spawnHandler = new SpawnHandler();
		spawnHandler.setListener(this);
		// GameState keeps this handler, and resetBattle later reaches it through getSpawnHandler
		// to restart the waves.
		GameState.create(spawnHandler);
		// The FPS logger runs as an engine update handler, so it is called every frame from here
		// on.
		mEngine.registerUpdateHandler(GameState.getInstance().getFpsLogger());
		// Only a started game is loaded. Before the first new game there is nothing saved, and
		// the session starts as a new game does (weapon 0, two of item 0, bag slots 2 and 3
		// locked, gate health 100).
		if (GameSettings.getInstance().getBoolean("FIRST_PLAY", false)) {
			GameState.getInstance().loadProgress();
		} else {
			GameState.getInstance().resetSession();
		}
		// Built after loadProgress or resetSession, so the scene is constructed over the session
		// that is now current.
		gameScene = new GameScene(this);
		// Routes this scene's touches to onSceneTouchEvent below.
		gameScene.setOnSceneTouchListener(this);
		gameScene.loadAssets();
		// Hands the scene to the engine as the one it shows.
		pOnCreateSceneCallback.onCreateSceneFinished(gameScene);
	}

	@Override
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback)
			throws Exception {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	/**
	 * GameScene decides per state; the activity finishes only through it.
	 */
	@Override
	public void onBackPressed() {
		gameScene.onBackPressed();
	}

	/**
	 * In battle the touch aims and fires. On the game-over and victory scenes, once shown, a
	 * released touch continues as the back key does there.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Only while GameScene reports state 4 do touches go to the character, which gets every
		// down, move and up; returning true marks the event handled.
		if (pScene == gameScene && gameScene.getState() == 4) {
			gameScene.getMainCharacter().onTouch(pSceneTouchEvent);
			return true;
		}
		// shown is true only for a GameOverScene or VictoryScene whose isFinished is true; any
		// other scene, including gameScene outside state 4, gives false.
		boolean shown = pScene instanceof GameOverScene ? ((GameOverScene) pScene)
				.isFinished() : pScene instanceof VictoryScene
				&& ((VictoryScene) pScene).isFinished();
		// Reacting only to the up action means one tap continues exactly once, not on both down
		// and up.
		if (shown && pSceneTouchEvent.isActionUp()) {
			gameScene.onBackPressed();
			return true;
		}
		// false leaves the event unhandled.
		return false;
	}

	// reload finished
	@Override
	public void onReloadDone(Item item) {
		// The cast needs the item to be a profile.weapon.Item; any other Item type throws
		// ClassCastException, and the same holds for the next two callbacks.
		gameScene.getHudPanel().markTileOn(
				(com.zensarel.game.zombieage.profile.weapon.Item) item);
	}

	// the clip emptied and a reload started
	@Override
	public void onReloadStart(Item item) {
		gameScene.getHudPanel().setTileOff(
				(com.zensarel.game.zombieage.profile.weapon.Item) item);
	}

	// the clip is empty and no reload is running
	@Override
	public void onClipEmpty(Item item) {
		gameScene.getHudPanel().setTileBlocked(
				(com.zensarel.game.zombieage.profile.weapon.Item) item);
	}

	// a normal shot
	@Override
	public void onShot() {
		gameScene.getHudPanel().refresh();
	}

	/**
	 * Item ids follow the bar slots: 0 grenade, 1 incendiary, 2 smoke, 3 power-up, 4 hammer, 5 iron
	 * bullet, 6 bazooka, 7 swat. The power-up, hammer and iron bullet last until the next battle
	 * reset.
	 */
	@Override
	public void onUse(Item item) {
		// Ids outside 0 to 7 fall to default and do nothing.
		switch (item.getId()) {
		case 0:
		case 1:
		case 2:
			// Ids 0 to 2 share one path: the pool picks the bomb by the item id, and gameScene
			// receives the bomb's callbacks.
			BombSprite bomb = ParticlePool.getInstance().obtain(item.getId());
			bomb.setCallback(gameScene);
			bomb.launch();
			break;
		case 3:
			gameScene.getMainCharacter().setRapidFire(true);
			break;
		case 4:
			gameScene.getGateSprite().setActive(true);
			break;
		case 5:
			gameScene.getMainCharacter().setDamageBonus(true);
			break;
		case 6:
			// Flies in from the top-left corner toward the nearest living enemy, or 200 px left of
			// the right edge when there is none.
			float targetX = CAMERA_WIDTH - 200;
			// Keeps the smallest x among living enemies left of 600; with living enemies at 350
			// and 520 targetX ends at 350, and with none, or all at 600 or beyond, it stays 600.
			for (Enemy enemy : SpritePools.getInstance().getActiveSprites()) {
				if (!enemy.isDead() && enemy.getX() < targetX) {
					targetX = enemy.getX();
				}
			}
			// Pool 0 holds missiles, so the cast to MissileSprite holds for this id.
			MissileSprite missile = (MissileSprite) SpritePoolManager
					.getInstance().obtainSprite(0);
			// An x of minus the width puts the whole missile just past the left edge before it
			// launches.
			missile.setPosition(-missile.getWidth(), 0);
			missile.setListener(gameScene);
			missile.setDamage(Size.LARGE);
			missile.launch(targetX);
			break;
		case 7:
			// start takes the item before enter is called.
			gameScene.getSwatIcon().start(item);
			gameScene.getSwatIcon().enter();
			break;
		default:
			break;
		}
	}

	/**
	 * Tile 8 is cash; tiles 0 to 7 are ammo for the weapon with that index.
	 */
	@Override
	public void onSelect(int tileIndex, int number) {
		if (tileIndex == 8) {
			GameState.getInstance().addCash(number);
		} else {
			// number is added to the upgrade level of the weapon at tileIndex, and the HUD is
			// redrawn to show it.
			GameState.getInstance().getWeaponInventory().getWeapon(tileIndex)
					.getUpgradeLevel().gain(number);
			gameScene.getHudPanel().refresh();
		}
	}

	@Override
	public void onWaveStart() {
		gameScene.getInfoPanel().show();
	}

	@Override
	public void onProgress(float elapsed, float duration) {
		gameScene.getStageProgress().setProgress(elapsed, duration);
	}

	@Override
	public void onWaveEnd() {
		gameScene.changeState(3);
	}

	/**
	 * 0 on the map and in the camp, 1 everywhere else. No ad view is shown here, so the mode is
	 * only kept.
	 */
	public void setHudMode(int mode) {
		hudMode = mode;
	}

	public void onSlotOpened() {
		setHudMode(1);
	}

	public void startNewGame() {
		resetBattle();
	}

	public void restartGame() {
		// onRetry runs first and health is then filled to max, so resetBattle's refill-at-zero
		// check finds full health and leaves it.
		GameState.getInstance().onRetry();
		GameState.getInstance().getWallet().setHealth(
				GameState.getInstance().getWallet().getMaxHealth());
		resetBattle();
	}

	public void onGameOverShown() {
	}

	public void onVictoryShown() {
	}

	/**
	 * No ad view is shown here, so there is nothing to remove.
	 */
	public void removeAds() {
	}

	public void rateApp() {
		// Posted to the UI thread so the store intent starts there whichever thread calls rateApp;
		// the URI names this app's own package.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=" + getPackageName())));
			}
		});
	}

	public void showCredits() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Shows the application's label as a long toast; a toast needs a thread with a
				// Looper, hence runOnUiThread.
				Toast.makeText(ZombieAgeActivity.this,
						getApplicationInfo().loadLabel(getPackageManager()),
						Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * A fresh battle at the current stage: empty pools, the gate as the last day left it (full
	 * after a game over), no item effects left, the HUD and item bar redrawn, and the spawn
	 * handler announcing the wave on its next update.
	 */
	private void resetBattle() {
		// Every pool gives back its live sprites first, so nothing from the last battle stays on
		// screen when the HUD and character are refreshed.
		SpritePools.getInstance().recycleAll();
		TextPoolManager.getInstance().recycleAll();
		ItemPoolManager.getInstance().recycleAll();
		SpritePoolManager.getInstance().recycleAll();
		PieceSpritePoolManager.getInstance().recycleAll();
		ExplosionPool.getInstance().freeAll();
		ParticlePool.getInstance().releaseAll();
		// Undoes the effects of items 7 and 4 left from the last battle.
		gameScene.getSwatIcon().hide();
		gameScene.getGateSprite().setActive(false);

		GameState state = GameState.getInstance();
		state.resetShotCount();
		state.resetCashGained();
		// Health 0 becomes the max, e.g. 0 of 100 becomes 100, while 35 of 100 stays 35.
		if (state.getWallet().getHealth() == 0) {
			state.getWallet().setHealth(state.getWallet().getMaxHealth());
		}

		gameScene.getMainCharacter().refreshSlots();
		// The effects of items 3 and 5 are cleared here.
		gameScene.getMainCharacter().setRapidFire(false);
		gameScene.getMainCharacter().setDamageBonus(false);
		gameScene.getItemBar().refresh();
		gameScene.getHudPanel().refresh();
		// Shows an empty bar as 0 of 1 until the spawn handler reports real values through
		// onProgress.
		gameScene.getStageProgress().setProgress(0, 1);
		// Restarted last, once the HUD and bars are ready, because the wave start calls
		// onWaveStart, which shows the info panel.
		state.getSpawnHandler().restart();
	}
}
