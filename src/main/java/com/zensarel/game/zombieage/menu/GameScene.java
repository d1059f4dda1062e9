/*
 * Runs the game's battle scene and also hosts the menus, the camp and the overlays as child
 * scenes, chosen by an integer state. The constructor creates eight layer entities, the child
 * scene objects and a splash animation, then enters the loading state. loadAssets must run
 * afterwards. It loads the texture packs, the sprite-sheet JSON, the physics world, the pools, the
 * HUD, the crew and the promo overlays into those layers. changeState records the previous state
 * and runs each state's side effects, and onBackPressed maps the back key per state onto further
 * state changes. Wallet health re-tiles the gate and feeds the life gauge, while onManagedUpdate
 * applies a slow-down fade after game over or victory and a short jitter started by startShake.
 */
package com.zensarel.game.zombieage.menu;

import android.content.Context;
import android.content.res.AssetManager;
import android.hardware.SensorManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.zensarel.game.zombieage.ZombieAgeActivity;
import com.zensarel.game.zombieage.audio.SlotSoundBank;
import com.zensarel.game.zombieage.bottom.SpriteSheetData;
import com.zensarel.game.zombieage.cowboy.CowboySprite;
import com.zensarel.game.zombieage.cowboy.CrewGunner;
import com.zensarel.game.zombieage.cowboy.AmmoListener;
import com.zensarel.game.zombieage.cowboy.ShakingSprite;
import com.zensarel.game.zombieage.pool.EffectPool;
import com.zensarel.game.zombieage.pool.ExplosionPool;
import com.zensarel.game.zombieage.pool.ItemPoolManager;
import com.zensarel.game.zombieage.pool.ParticlePool;
import com.zensarel.game.zombieage.pool.PieceSpritePoolManager;
import com.zensarel.game.zombieage.pool.SpritePoolManager;
import com.zensarel.game.zombieage.pool.SpritePools;
import com.zensarel.game.zombieage.pool.TextPoolManager;
import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.profile.HealthListener;
import com.zensarel.game.zombieage.profile.ItemInventory;
import com.zensarel.game.zombieage.profile.crew.Crew;
import com.zensarel.game.zombieage.sprites.CompletionListener;
import com.zensarel.game.zombieage.sprites.DropShip;
import com.zensarel.game.zombieage.ui.CounterGauge;
import com.zensarel.game.zombieage.ui.GaugeBar;
import com.zensarel.game.zombieage.ui.ItemList;
import com.zensarel.game.zombieage.ui.ResultPanel;
import com.zensarel.game.zombieage.ui.StatusSprite;
import com.zensarel.game.zombieage.ui.TapButtonSprite;
import com.zensarel.game.zombieage.ui.ZombieCardSprite;
import com.zensarel.game.zombieage.util.FontCache;
import com.zensarel.game.zombieage.util.GameSettings;
import com.zensarel.game.zombieage.util.TextureCache;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Random;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.batch.SpriteGroup;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.modifier.ease.EaseElasticInOut;
import org.andengine.util.texturepack.TexturePack;
import org.andengine.util.texturepack.TexturePackLoader;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;
import org.andengine.util.texturepack.exception.TexturePackParseException;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives wallet health through onHealthChanged and completion callbacks through onComplete,
 * which starts a shake.
 */
public final class GameScene extends Scene implements HealthListener,
		CompletionListener {

	ZombieAgeActivity activity;
	/**
	 * Static, so it is shared by every GameScene instance and replaced each time loadAssets runs;
	 * layer 5 steps it.
	 */
	public static PhysicsWorld physicsWorld;
	/**
	 * Parsed sprite-sheet data keyed by file name, such as mc.json or zombie3.json; being static
	 * it outlives any one scene, so the mc.json and explosion.json lookups in loadAssets parse
	 * those files only on first use.
	 */
	public static Hashtable<String, SpriteSheetData> jsonCache = new Hashtable<String, SpriteSheetData>();
	private CowboySprite mainCharacter;
	GameOverScene gameOverScene;
	private PlainScene plainScene;
	private PauseMenuScene pauseScene;
	VictoryScene victoryScene;
	private ResultPanel stageInfo;
	MainMenuScene mainMenuScene;
	private SettingsScene settingsScene;
	private ConfirmDialog newGameDialog;
	private BaseScene loadingScene;
	CampScene campScene;
	private TapThroughScene promoScene;
	private GaugeBar stageProgress;
	private TexturePackTextureRegionLibrary zombieLibrary;
	private TexturePackTextureRegionLibrary heroLibrary;
	private TexturePackTextureRegionLibrary spriteLibrary;
	private TexturePackTextureRegionLibrary crewLibrary;
	TexturePackTextureRegionLibrary settingLibrary;
	/**
	 * previousState holds the state before the latest changeState or setState; savedState holds
	 * the state that back returns to when a promo overlay (state 15) is open.
	 */
	int previousState;
	int state;
	int savedState;
	private SpriteGroup zombieGroup;
	private StatusSprite hudPanel;
	private CounterGauge lifeBar;
	private ItemList itemBar;
	private ShakingSprite gateSprite;
	/**
	 * Scene offset captured by startShake and restored when the shake ends.
	 */
	private float originX;
	private float originY;
	/**
	 * shakeTime counts up to shakeDuration seconds; shakeRange is the largest jitter per axis in
	 * pixels.
	 */
	private float shakeTime, shakeDuration, shakeRange;
	private boolean shaking;
	private Scene[] promoOverlays;
	/**
	 * Set from data.json as one less than its array length; it sizes promoData, promoRegions,
	 * promoButtons and promoOverlays.
	 */
	public int promoCount = 0;
	private TapButtonSprite[] promoButtons;
	public ITextureRegion[] promoRegions;
	/**
	 * Each row holds the strings possibility, width, height, url, file, link and id, in that
	 * order; showPromo reads index 0, the atlas uses 1 and 2, the region 4 and the button 3.
	 */
	public String[][] promoData;
	public ITextureRegion closeRegion;
	private DropShip swatIcon;
	private Random random;

	/**
	 * Only the loading state is entered here; lifeBar, gateSprite and the texture libraries stay
	 * null until loadAssets, so state 4 and health callbacks must wait for it.
	 */
	public GameScene(ZombieAgeActivity activity) {
		// eight layers, addressed by index
		for (int i = 0; i < 8; i++) {
			Entity entity = new Entity();
			attachChild(entity);
		}
		// Touch areas are tested front to back, and a touch that lands on an area stays bound to
		// it on down but not on move.
		setOnAreaTouchTraversalFrontToBack();
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(false);

		this.activity = activity;
		// Both start at 4, so the changeState(11) below records 4 as previousState.
		state = 4;
		previousState = 4;
		plainScene = new PlainScene();
		gameOverScene = new GameOverScene();
		pauseScene = new PauseMenuScene();
		victoryScene = new VictoryScene();
		promoScene = new PromoScene(this, activity, ZombieAgeActivity.CAMERA_WIDTH,
				ZombieAgeActivity.CAMERA_HEIGHT);
		loadingScene = new SplashScene(this);
		// splash logo

		final BitmapTextureAtlas texturePNG;
		TextureRegion logoPNG;
		// A 512 by 128 atlas receives splash/logo.png at 0,0 and is loaded before the sprite is
		// built from it.
		texturePNG = new BitmapTextureAtlas(
				activity.getTextureManager(), 512, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		logoPNG = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				texturePNG, activity, "splash/logo.png", 0, 0);
		texturePNG.load();

		Sprite logo = new Sprite(0, 0, logoPNG,
				activity.getVertexBufferObjectManager());
		final float sceneWidth = activity.getEngine().getCamera()
				.getWidth();
		final float sceneHeight = activity.getEngine().getCamera()
				.getHeight();
		// Centered horizontally and started 700 px above the top, out of view; with an 800 px wide
		// camera and a 400 px logo, x is 200.
		logo.setPosition((sceneWidth - logo.getWidth()) * 0.5f, -700);
		loadingScene.attachChild(logo);

		// The y that centers the logo vertically; the elastic move drops it from -700 to here.
		float yPos = 0.5f * (sceneHeight - logo.getHeight());

		MoveYModifier mod = new MoveYModifier(1.5f, -700, yPos,
				EaseElasticInOut.getInstance());
		mod.setAutoUnregisterWhenFinished(true);

		// Runs alongside the move and grows the logo from 0.3 to full size on both axes over 1.5
		// s.
		ScaleModifier mod2 = new ScaleModifier(1.5f, 0.3f, 1, 0.3f, 1,
				EaseElasticInOut.getInstance());
		mod2.setAutoUnregisterWhenFinished(true);

		ParallelEntityModifier peMod = new ParallelEntityModifier(mod, mod2);
		peMod.setAutoUnregisterWhenFinished(true);

		ScaleModifier mod3 = new ScaleModifier(1.5f, 0.1f, 1, 1, 1);

		final SequenceEntityModifier seqMod = new SequenceEntityModifier(peMod,
				mod3);

		// Only the parallel move-and-grow modifier is registered on the logo.
		logo.registerEntityModifier(peMod);
		// Safe to call before mainMenuScene, campScene and the others exist, because case 11 only
		// touches loadingScene.
		changeState(11);
		
		mainMenuScene = new MainMenuScene();
		settingsScene = new ReturningSettingsScene(this);
		campScene = new CampScene(this);
		newGameDialog = new NewGameConfirmDialog(this);
		// Shared GameState singleton; loadAssets and case 9 read weapons, crew, items, wallet,
		// stage and cash from it.
		gameData = GameState.getInstance();
		random = new Random();
	}

	GameState gameData;

	public static String readAssetText(Context context, String file)
			throws Exception {

		InputStreamReader is = new InputStreamReader(context.getAssets().open(
				"gfx/" + file), "UTF-8");

		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		try {
			int chars = is.read();
			while (chars != -1) {
				baos.write(chars);
				chars = is.read();
			}
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

		return baos.toString();

	}

	/**
	 * Reads gfx/apppromote2/data.json and loads the close button region and one texture per promo
	 * entry. It then builds a dimmed overlay scene for each entry with a centered
	 * SelectButtonAction. Failures are printed and swallowed; if data.json cannot be opened,
	 * promoCount stays 0 and no overlays are built.
	 */
	private void loadPromoAssets() {
		try {
			BitmapTextureAtlasTextureRegionFactory.getAssetBasePath();
			// The createFromAsset calls below take their file names relative to this folder.
			BitmapTextureAtlasTextureRegionFactory
					.setAssetBasePath("gfx/apppromote2/");

			try {
				InputStream stream = this.activity.getAssets().open(
						"gfx/apppromote2/data.json");

				int size = stream.available();
				byte[] buffer = new byte[size];
				stream.read(buffer);
				stream.close();
				JSONArray configurations = new JSONArray(new String(buffer));

				// the close button entry is expected first
				promoCount = configurations.length() - 1;
				// With four entries and closebtn first, promoCount is 3 and entries 1..3 land in
				// rows 0..2. An empty array gives -1, the allocations throw, and no promo scene is
				// built. closeRegion stays null when there is no closebtn entry.
				promoData = new String[promoCount][];
				for (int i = 0; i < configurations.length(); i++) {
					JSONObject configuration = configurations.getJSONObject(i);
					String id = configuration.getString("id");
					// The closebtn entry gets its own atlas, sized by its width and height fields
					// and loaded at once; other entries are only recorded here and get textures in
					// the next loop.
					if (id.equals("closebtn")) {
						BitmapTextureAtlas closeAtlas = new BitmapTextureAtlas(
								activity.getTextureManager(),
								configuration.getInt("width"),
								configuration.getInt("height"),
								TextureOptions.BILINEAR_PREMULTIPLYALPHA);
						closeRegion = BitmapTextureAtlasTextureRegionFactory
								.createFromAsset(closeAtlas,
										activity.getAssets(),
										configuration.getString("file"), 0, 0);
						closeAtlas.load();
					} else {
						String data[] = {
								configuration.getString("possibility"),
								configuration.getString("width"),
								configuration.getString("height"),
								configuration.getString("url"),
								configuration.getString("file"),
								configuration.getString("link"),
								configuration.getString("id") };
						promoData[i - 1] = data;
					}

				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			promoRegions = new ITextureRegion[promoCount];
			promoButtons = new TapButtonSprite[promoCount];
			promoOverlays = new Scene[promoCount];

			// prepare texture regions
			for (int i = 0; i < promoCount; i++) {

				// Each promo image gets its own atlas of exactly its width and height, parsed from
				// the strings stored in promoData.
				BitmapTextureAtlas promoAtlas = new BitmapTextureAtlas(activity
						.getTextureManager(), Integer
						.parseInt(promoData[i][1]), Integer
						.parseInt(promoData[i][2]),
						TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				promoRegions[i] = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(promoAtlas, activity.getAssets(),
								promoData[i][4], 0, 0);
				promoAtlas.load();
			}

			for (int i = 0; i < promoCount; i++) {

				promoOverlays[i] = new Scene();
				promoOverlays[i].setBackgroundEnabled(false);
				// A full-screen black rectangle at 70% alpha dims everything beneath the promo.
				Rectangle rectangle = new Rectangle(0.0f, 0.0f,
						ZombieAgeActivity.CAMERA_WIDTH, ZombieAgeActivity.CAMERA_HEIGHT,
						activity.getVertexBufferObjectManager());
				rectangle.setColor(0, 0, 0);
				rectangle.setAlpha(0.7f);

				promoOverlays[i].attachChild(rectangle);
				// The button receives the promo image, the close image and the url string from
				// promoData[i][3].
				promoButtons[i] = new SelectButtonAction(this, promoRegions[i],
						closeRegion, activity, promoData[i][3]);
				// Centered; with an 800 by 480 camera, a 400 by 300 button lands at 200, 90.
				promoButtons[i]
						.setPosition(ZombieAgeActivity.CAMERA_WIDTH * 0.5f
								- promoButtons[i].getWidth() * 0.5f,
								ZombieAgeActivity.CAMERA_HEIGHT * 0.5f
										- promoButtons[i].getHeight() * 0.5f);

				promoOverlays[i].setTouchAreaBindingOnActionDownEnabled(true);
				promoOverlays[i].setTouchAreaBindingOnActionMoveEnabled(true);
				// The button is a registered touch area and also the overlay's scene touch
				// listener, so taps outside its bounds reach it too.
				promoButtons[i].registerWith(promoOverlays[i]);
				promoOverlays[i].attachChild(promoButtons[i]);
				promoOverlays[i].setOnSceneTouchListener(promoButtons[i]);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Over a battle started from the camp, shows the promo overlay whose possibility (a percent)
	 * the draw falls in, as state 15; its close, a tap on it and back return to savedState.
	 */
	final void showPromo() {
		// Draws 0 to 99 and subtracts each entry's percent in order. With 30, 20 and 10, a draw of
		// 45 becomes 15, then -5, and shows overlay 1, while draws of 60 or more show nothing.
		int chance = random.nextInt(100);
		for (int i = 0; i < promoCount; i++) {
			chance -= Integer.parseInt(promoData[i][0]);
			if (chance < 0) {
				savedState = state;
				// State 15 has no case in changeState, so only the state is recorded there and the
				// overlay is attached here.
				changeState(15);
				setChildScene(promoOverlays[i], false, true, true);
				return;
			}
		}
	}

	/**
	 * Enters state 2: clears the child scene, starts the slow-down fade and runs GameOverMoveInListener
	 * after 0.1 s.
	 */
	@Override
	public final void onDead() {
		changeState(2);
	}

	/**
	 * During a fade, scales the elapsed time passed to every child and update handler, including
	 * the physics world on layer 5 and the spawn handler. Otherwise it jitters the layers while
	 * shaking and updates at normal speed.
	 */
	@Override
	protected final void onManagedUpdate(float pSecondsElapsed) {
		if (fading) {
			// slow the scene down while fading
			super.onManagedUpdate((1 - 2 * fadeTime) * pSecondsElapsed);
			// fadeTime stops growing once it passes 0.25, so the scale settles at or a little
			// below 0.5 when the last frame overshoots.
			if (fadeTime < 0.25) {
				fadeTime += pSecondsElapsed;
			}
		} else {
			// A shake only advances outside a fade.
			if (shaking) {
				int signX = 1;
				int signY = 1;

				if (Math.random() < 0.5) {
					signX = -1;
				}

				if (Math.random() < 0.5) {
					signY = -1;
				}

				// The overridden setPosition moves the layers and does not call super, so getX and
				// getY keep the scene's own position. Each frame's jitter of up to shakeRange per
				// axis therefore starts from the same point instead of adding up.
				setPosition(
						(float) (getX() + Math.random() * shakeRange * signX),
						(float) (getY() + Math.random() * shakeRange * signY));

				shakeTime += pSecondsElapsed;
				// After shakeDuration seconds the layers return to the position that startShake
				// saved.
				if (shakeTime > shakeDuration) {
					shaking = false;
					shakeTime = 0;
					setPosition(originX, originY);
				}
			}
			super.onManagedUpdate(pSecondsElapsed);
		}
	}

	private float fadeTime;
	boolean fading;

	/**
	 * Ends the slow-down fade once the game-over or victory scene has moved in.
	 */
	static void finishMoveIn(GameScene scene) {
		// Resetting fadeTime lets the next fade start again at full speed.
		scene.fading = false;
		scene.fadeTime = 0;
	}

	/**
	 * Records the state without running any of the side effects that changeState runs.
	 */
	public final void setState(int state) {
		previousState = this.state;
		this.state = state;
	}

	/**
	 * Updates the life gauge and picks the gate tile from the health fraction: 0.5 or more gives
	 * tile 0, above 0 gives tile 1, and 0 or less gives tile 2. For example, 30 of 100 is 0.3 and
	 * gives tile 1.
	 */
	@Override
	public final void onHealthChanged(int current, int max) {
		lifeBar.setValue(current, max);

		// Float division: with max 0, a positive current gives infinity and tile 0, while current
		// 0 gives NaN, which fails both tests and gives tile 2.
		final float life = 1f * current / max;
		// Comparing against the current tile means the tile is set only when it changes.
		int currentTile = gateSprite.getCurrentTileIndex();
		if (life >= 0.5f) {
			if (currentTile != 0)
				gateSprite.setCurrentTileIndex(0);
		} else if (life > 0) {
			if (currentTile != 1)
				gateSprite.setCurrentTileIndex(1);
		} else {
			if (currentTile != 2)
				gateSprite.setCurrentTileIndex(2);
		}
	}

	public final CowboySprite getMainCharacter() {
		return mainCharacter;
	}

	/**
	 * Records the old state, then runs the new one's side effects. Menus and overlays become the
	 * child scene, camp sub-screens go through campScene.switchScene, and most states set the HUD
	 * mode. States 2, 3, 6, 8, 10, 11, 16 and 17 leave the HUD mode as it was; 15 and unknown
	 * values match no case.
	 */
	public final void changeState(int state) {
		previousState = this.state;
		this.state = state;
		switch (this.state) {
		
		case 0:
			// setChildScene's flags are draw, update and touch modality; false for draw keeps the
			// battle visible under the menu, while updates and touches go only to the child.
			clearChildScene();
			setChildScene(mainMenuScene, false, true, true);
			mainMenuScene.refreshButtons();
			activity.setHudMode(0);
			break;
			
		case 1:
			// Camp sub-screens leave the current child scene in place and only switch what
			// campScene shows.
			campScene.switchScene(1, settingLibrary);
			activity.setHudMode(1);
			break;
			
		case 2:
			clearChildScene();
			// While fading is set, onManagedUpdate slows every child. State 4 and finishMoveIn
			// clear it.
			fading = true;
			registerEntityModifier(new DelayModifier(0.1f, new GameOverMoveInListener(
					this)));
			break;
			
		case 3:
			// The same fade as state 2, but it ends in the victory scene's move-in listener
			// instead.
			clearChildScene();
			fading = true;
			registerEntityModifier(new DelayModifier(0.1f,
					new VictoryMoveInListener(this)));
			break;
			
		case 4:
			// Clearing this scene's modifiers cancels a pending game-over or victory delay. The
			// fade is reset so play resumes at full speed, and lifeBar must already exist from
			// loadAssets.
			clearEntityModifiers();
			clearChildScene();
			lifeBar.restoreTouch();
			fading = false;
			fadeTime = 0;
			activity.setHudMode(1);
			break;
			
		case 5:
			clearChildScene();
			setChildScene(pauseScene, false, true, true);
			// show runs after pauseScene has become the child scene.
			pauseScene.show();
			activity.setHudMode(1);
			break;
		case 6:
			clearChildScene();
			setChildScene(plainScene, false, true, true);
			break;
		case 7:
			clearChildScene();
			setChildScene(settingsScene, false, true, true);
			activity.setHudMode(1);
			break;

		case 8:
			// Drops any child scene without attaching another.
			clearChildScene();
			break;

		case 9:
			clearChildScene();
			campScene.clearChildScene();
			// campScene is first cleared of its own child, then attached with modal draw, so the
			// battle layers are not drawn beneath the camp.
			setChildScene(campScene, true, true, true);
			// Stage and cash are put without committing and are then written together by the
			// single commit below.
			GameSettings.getInstance().putInt("ZA_DATA_STAGE",
					GameState.getInstance().getStage(), false);
			GameSettings.getInstance().putInt("ZA_DATA_CASH",
					GameState.getInstance().getCash(), false);

			GameSettings.getInstance().commit();
			gameData.getItemInventory().removeEmptyItems();
			campScene.updateNotification(settingLibrary);
			campScene.clearEntityModifiers();
			// Clearing campScene's modifiers first keeps repeated entries to state 9 from stacking
			// timers; MusicStartListener fires after 1 s.
			campScene.registerEntityModifier(new DelayModifier(1,
					new MusicStartListener(this)));
			activity.setHudMode(0);

			// Relies on HelpScene.create in loadAssets having run before this state is entered.
			HelpScene.getInstance().showHelp1(campScene, settingLibrary);
			HelpScene.getInstance().showHelp3(campScene, settingLibrary);
			break;
			
		case 10:
			clearChildScene();
			setChildScene(promoScene, true, true, true);
			break;
		case 11:
			// Shows the splash without clearing any child scene; BaseSceneListener runs after 3 s,
			// of which the logo animation takes the first 1.5 s.
			setChildScene(loadingScene, false, true, true);
			loadingScene.clearEntityModifiers();
			loadingScene.registerEntityModifier(new DelayModifier(3,
					new BaseSceneListener(loadingScene)));
			break;
		
		case 12:
			campScene.switchScene(12, settingLibrary);
			activity.setHudMode(1);
			break;
			
		case 13:
			campScene.switchScene(13, settingLibrary);
			activity.setHudMode(1);
			break;
			
		case 14:
			campScene.switchScene(14, settingLibrary);
			activity.setHudMode(1);
			break;
		case 16:
			// Slot music starts before the slot screen is switched in and the activity is told it
			// opened.
			SlotSoundBank.getInstance().playSlotMusic();
			campScene.switchScene(16, settingLibrary);
			activity.onSlotOpened();
			break;
		case 17:
			campScene.switchScene(17, settingLibrary);
			break;
		default:
			break;
		}

	}
	public final int getState() {
		return state;
	}

	
	public final DropShip getSwatIcon() {
		return swatIcon;
	}
	
	@Override
	public final void onComplete() {
		// Each completion callback restarts the shake from the current position.
		startShake();
	}

	public final ItemList getItemBar() {
		return itemBar;
	}

	public final CounterGauge getLifeBar() {
		return lifeBar;
	}

	public final StatusSprite getHudPanel() {
		return hudPanel;
	}

	/**
	 * Layer 5 also holds the floor, the physics world's update handler, the effect and sprite
	 * pools and the swat icon.
	 */
	public final IEntity getPhysicsLayer() {
		return getChildByIndex(5);
	}

	public final IEntity getEffectLayer() {
		return getChildByIndex(6);
	}

	/**
	 * Layer 3 holds the zombie SpriteGroup and the left fence sprite.
	 */
	public final IEntity getZombieLayer() {
		return getChildByIndex(3);
	}

	public final ConfirmDialog getNewGameDialog() {
		return newGameDialog;
	}

	public final SettingsScene getSettingsScene() {
		return settingsScene;
	}

	public final GaugeBar getStageProgress() {
		return stageProgress;
	}

	public final TapThroughScene getPromoScene() {
		return promoScene;
	}

	public final ResultPanel getInfoPanel() {
		return stageInfo;
	}

	public final ShakingSprite getGateSprite() {
		return gateSprite;
	}

	/**
	 * Returns mainMenuScene.isFirstPlay(): true until the first new game is started.
	 */
	public final boolean isFirstPlay() {
		return mainMenuScene.isFirstPlay();
	}

	/**
	 * Loads five texture packs, the sprite-sheet JSON and the fonts, then fills the layers. Layer
	 * 0 gets the background and explosions, 1 the gate, 2 the hero, crew and item pool, 3 the
	 * zombies and fence, 5 physics and effects, and 7 the HUD. It then builds the menu, pause,
	 * victory, game-over, camp, settings and dialog scenes, and the promo overlays last. Any
	 * exception is printed and swallowed, leaving everything after the failing step unset.
	 */
	public final void loadAssets() {
		try {
			AssetManager assets = activity.getAssets();
			TextureManager textureManager = activity.getTextureManager();
			TexturePackLoader loader = new TexturePackLoader(assets,
					textureManager);
			final TexturePack texturePack = loader.loadFromAsset(
					"gfx/sprite.xml", "gfx/");
			spriteLibrary = texturePack
					.getTexturePackTextureRegionLibrary();
			texturePack.loadTexture();

			// zombie
			final TexturePack texturePack2 = loader.loadFromAsset(
					"gfx/zombie.xml",
					"gfx/");
			// The zombie pack's texture is kept for the SpriteGroup built below, which draws in
			// one batch from a single texture.
			ITexture zombieTexture = texturePack2.getTexture();
			texturePack2.loadTexture();
			zombieLibrary = texturePack2
					.getTexturePackTextureRegionLibrary();

			// crew
			final TexturePack texturePack3 = loader.loadFromAsset(
					"gfx/crew.xml",
					"gfx/");
			texturePack3.loadTexture();
			crewLibrary = texturePack3
					.getTexturePackTextureRegionLibrary();

			// setting
			final TexturePack texturePack4 = loader.loadFromAsset(
					"gfx/setting.xml",
					"gfx/");
			texturePack4.loadTexture();
			settingLibrary = texturePack4
					.getTexturePackTextureRegionLibrary();

			// hero
			final TexturePack texturePack5 = loader.loadFromAsset(
					"gfx/hero.xml",
					"gfx/");
			texturePack5.loadTexture();
			heroLibrary = texturePack5
					.getTexturePackTextureRegionLibrary();

			// Reuses the cached hero sheet when an earlier load already parsed it.
			SpriteSheetData data = GameScene.jsonCache.get("mc.json");
			if (data == null) {
				String text = GameScene.readAssetText(activity, "mc.json");
				JSONObject configuration = new JSONObject(text);
				data = new SpriteSheetData(configuration);
				GameScene.jsonCache.put("mc.json", data);
			}
			mainCharacter = new CowboySprite(data, heroLibrary,
					activity.getVertexBufferObjectManager());
			getChildByIndex(2).attachChild(mainCharacter);
			mainCharacter.attachTo(getChildByIndex(2));
			// The Z index is y plus half of getBoundsHeight(); for example, y 200 and 100 give 250.
			mainCharacter.setZIndex(Math.round(mainCharacter.getY() + 0.5f
					* mainCharacter.getBoundsHeight()));
			mainCharacter.setExplosionListener(this);
			mainCharacter.setListener((AmmoListener) activity);
			mainCharacter.setAttack(gameData.getWeaponInventory(),
					gameData.getCrewManager());

			// Gravity points down the screen at standard Earth gravity.
			Vector2 gravity = new Vector2(0, SensorManager.GRAVITY_EARTH);
			// Runs 50 fixed steps per second with sleeping disabled, 3 velocity iterations and 2
			// position iterations.
			physicsWorld = new FixedStepPhysicsWorld(50, gravity, false, 3, 2);
			// An invisible 2 px floor at y 278 across the camera width, made a static box with
			// density 0, elasticity 0.4 and friction 0.5. Its category bit 1 and mask 3 let it
			// collide with categories 1 and 2.
			Rectangle floor = new Rectangle(0, 278, ZombieAgeActivity.CAMERA_WIDTH, 2,
					activity.getVertexBufferObjectManager());
			floor.setVisible(false);
			FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0,
					0.4f, 0.5f, false, (short) 1, (short) 3, (short) 0);
			PhysicsFactory.createBoxBody(physicsWorld, floor, BodyType.StaticBody,
					wallFixtureDef);
			getChildByIndex(5).attachChild(floor);
			// Registered on layer 5, the world steps with that layer's updates, so the fade's time
			// scale also slows physics.
			getChildByIndex(5).registerUpdateHandler(physicsWorld);
			Sprite background = new Sprite(0, 0.5f * ZombieAgeActivity.CAMERA_OFFSET_Y,
					TextureCache.getInstance().loadRegion(
							"game/background", 800, 480),
					activity.getVertexBufferObjectManager());
			getChildByIndex(0).attachChild(background);

			// create item pool
			ItemPoolManager.create(getChildByIndex(2),
					heroLibrary.get("shell1.png"), heroLibrary
							.get("shell1.png"), heroLibrary.get("shell2.png"),
					heroLibrary.get("shell3.png"), heroLibrary.get("shell4.png"),
					heroLibrary.get("shell3.png"), heroLibrary.get("shell5.png"),
							activity.getVertexBufferObjectManager());

			// create zombie pool
			SpriteSheetData zombieData[] = new SpriteSheetData[7];
			// Always parses zombie1.json to zombie7.json into slots 0 to 6 and overwrites their
			// cache entries, unlike the hero and explosion sheets, which are parsed once.
			for (int i = 1; i <= 7; i++) {
				StringBuffer jsonFile = new StringBuffer();
				jsonFile.append("zombie").append(i).append(".json");
				String text = GameScene.readAssetText(activity,
						jsonFile.toString());
				JSONObject configuration = new JSONObject(text);
				zombieData[i - 1] = new SpriteSheetData(configuration);
				GameScene.jsonCache.put(jsonFile.toString(),
						zombieData[i - 1]);
			}
			// Holds up to 2000 sprites, drawn from the zombie texture in one batch.
			zombieGroup = new SpriteGroup(zombieTexture, 2000, activity.getVertexBufferObjectManager());
			getChildByIndex(3).attachChild(zombieGroup);
			SpritePools.create(this, zombieGroup, zombieLibrary, zombieData,
					zombieLibrary.get("enemy_life_frame.png"),
					zombieLibrary.get("enemy_life_piece.png"),
							activity.getVertexBufferObjectManager());

			SpriteSheetData explosion = GameScene.jsonCache.get("explosion.json");
			if (explosion == null) {
				String text = GameScene.readAssetText(activity,
						"explosion.json");
				JSONObject configuration = new JSONObject(text);
				explosion = new SpriteSheetData(configuration);
				GameScene.jsonCache.put("explosion.json", explosion);
			}

			ExplosionPool.create(getChildByIndex(0), zombieGroup, zombieLibrary,
					explosion, activity.getVertexBufferObjectManager());
            
			ITextureRegion[] gunKill = { heroLibrary.get("exp_gun_0.png"),
					heroLibrary.get("exp_gun_1.png") };
			ITextureRegion[] shotgunKill = {
					heroLibrary.get("exp_shotgun_0.png"),
					heroLibrary.get("exp_shotgun_1.png") };
			ITextureRegion[] smgKill = { heroLibrary.get("exp_smg_0.png"),
					heroLibrary.get("exp_smg_1.png") };
			EffectPool.create(
					getChildByIndex(5), zombieGroup, TextureCache.getInstance()
							.getOrCreateTiledRegion(gunKill, "exp_gun"),
					TextureCache.getInstance().getOrCreateTiledRegion(
							shotgunKill, "exp_shotgun"), TextureCache
							.getInstance()
							.getOrCreateTiledRegion(smgKill, "exp_smg"),
					TextureCache.getInstance().getOrCreateTiledRegion(
							shotgunKill, "exp_shotgun"), TextureCache
							.getInstance().getOrCreateTiledRegion(shotgunKill,
									"exp_shotgun"), TextureCache.getInstance()
							.getOrCreateTiledRegion(shotgunKill,
									"exp_shotgun"), TextureCache.getInstance()
							.getOrCreateTiledRegion(shotgunKill,
									"exp_shotgun"), zombieLibrary,
									activity.getVertexBufferObjectManager());
			
			ParticlePool.create(this, spriteLibrary.get("grenade.png"), spriteLibrary.get("incendiary.png"), spriteLibrary.get("smoke.png"), spriteLibrary.get("e4.png"), activity.getVertexBufferObjectManager());
			
			ITextureRegion[] flame = {
					heroLibrary.get("flame_0.png"),
					heroLibrary.get("flame_1.png"),
					heroLibrary.get("flame_2.png") };

			SpritePoolManager.create(
					getChildByIndex(5),
					spriteLibrary.get("missile.png"),
					spriteLibrary.get("smoke2.png"),
					zombieLibrary.get("zombie4_weapon.png"),
					TextureCache.getInstance().getOrCreateTiledRegion(flame,
							"flame"), activity.getVertexBufferObjectManager());
			
			PieceSpritePoolManager
					.create(zombieGroup, zombieLibrary,
							activity.getVertexBufferObjectManager());
			ITextureRegion[] items = {
					zombieLibrary.get("gun00.png"),
					zombieLibrary.get("gun10.png"),
					zombieLibrary.get("gun20.png"),
					zombieLibrary.get("gun30.png"),
					zombieLibrary.get("gun40.png"),
					zombieLibrary.get("gun50.png"),
					zombieLibrary.get("gun60.png"),
					zombieLibrary.get("gun70.png"),
					zombieLibrary.get("cash.png") };
			TextPoolManager.create(this, zombieGroup, 
					TextureCache.getInstance().getOrCreateTiledRegion(items, "item_to_collect"),
					zombieLibrary.get("item_boundary.png"),
					FontCache.getInstance().getFont("font/font24.fnt"),
					activity, activity.getVertexBufferObjectManager());

			// Eight item icons fill slots 0 to 7 in the order grenade, incendiary, smoke,
			// power-up, hammer, iron bullet, bazooka and swat. Each uses a two-frame region with a
			// shared cover and font, is registered as a touch area on this scene and reports to
			// the activity.
			ZombieCardSprite tempIcon;
			ItemInventory bag = gameData.getItemInventory();
			itemBar = new ItemList(bag);

			ITextureRegion[] grenade = {
					spriteLibrary.get("item00.png"),
					spriteLibrary.get("item01.png") };
			tempIcon = new ZombieCardSprite(
					TextureCache.getInstance().getOrCreateTiledRegion(grenade,
							"icon_item_grenade"),
					spriteLibrary.get("item_cover.png"),
					FontCache.getInstance().getFont("font/font24.fnt"),
					activity.getVertexBufferObjectManager());
			registerTouchArea(tempIcon);
			tempIcon.setListener(activity);
			itemBar.addView(tempIcon, 0);

			ITextureRegion[] incendiary = {
					spriteLibrary.get("item10.png"),
					spriteLibrary.get("item11.png") };
			tempIcon = new ZombieCardSprite(
					TextureCache.getInstance().getOrCreateTiledRegion(
							incendiary, "icon_item_incendiary"),
					spriteLibrary.get("item_cover.png"),
					FontCache.getInstance().getFont("font/font24.fnt"),
					activity.getVertexBufferObjectManager());
			registerTouchArea(tempIcon);
			tempIcon.setListener(activity);
			itemBar.addView(tempIcon, 1);

			ITextureRegion[] smoke = { spriteLibrary.get("item20.png"),
					spriteLibrary.get("item21.png") };
			tempIcon = new ZombieCardSprite(TextureCache.getInstance()
					.getOrCreateTiledRegion(smoke, "icon_item_smoke"),
					spriteLibrary.get("item_cover.png"),
					FontCache.getInstance().getFont("font/font24.fnt"),
					activity.getVertexBufferObjectManager());
			registerTouchArea(tempIcon);
			tempIcon.setListener(activity);
			itemBar.addView(tempIcon, 2);

			ITextureRegion[] power = { spriteLibrary.get("item30.png"),
					spriteLibrary.get("item31.png") };
			tempIcon = new ZombieCardSprite(TextureCache.getInstance()
					.getOrCreateTiledRegion(power, "icon_item_powerup"),
					spriteLibrary.get("item_cover.png"),
					FontCache.getInstance().getFont("font/font24.fnt"),
					activity.getVertexBufferObjectManager());
			registerTouchArea(tempIcon);
			tempIcon.setListener(activity);
			itemBar.addView(tempIcon, 3);

			ITextureRegion[] hammer = { spriteLibrary.get("item40.png"),
					spriteLibrary.get("item41.png") };
			tempIcon = new ZombieCardSprite(
					TextureCache.getInstance().getOrCreateTiledRegion(hammer,
							"icon_item_hammer"),
					spriteLibrary.get("item_cover.png"),
					FontCache.getInstance().getFont("font/font24.fnt"),
					activity.getVertexBufferObjectManager());
			registerTouchArea(tempIcon);
			tempIcon.setListener(activity);
			itemBar.addView(tempIcon, 4);

			ITextureRegion[] ironBullet = { spriteLibrary.get("item50.png"),
					spriteLibrary.get("item51.png") };
			tempIcon = new ZombieCardSprite(TextureCache.getInstance()
					.getOrCreateTiledRegion(ironBullet, "icon_item_iron_bullet"),
					spriteLibrary.get("item_cover.png"),
					FontCache.getInstance().getFont("font/font24.fnt"),
					activity.getVertexBufferObjectManager());
			registerTouchArea(tempIcon);
			tempIcon.setListener(activity);
			itemBar.addView(tempIcon, 5);

			ITextureRegion[] bazooka = { spriteLibrary.get("item60.png"),
					spriteLibrary.get("item61.png") };
			tempIcon = new ZombieCardSprite(
					TextureCache.getInstance().getOrCreateTiledRegion(bazooka,
							"icon_item_bazooka"),
					spriteLibrary.get("item_cover.png"),
				FontCache.getInstance().getFont("font/font24.fnt"),
				activity.getVertexBufferObjectManager());
			registerTouchArea(tempIcon);
			tempIcon.setListener(activity);
			itemBar.addView(tempIcon, 6);

			ITextureRegion[] swat = { spriteLibrary.get("item70.png"),
					spriteLibrary.get("item71.png") };
			tempIcon = new ZombieCardSprite(
					TextureCache.getInstance().getOrCreateTiledRegion(swat,
							"icon_item_swat"),
					spriteLibrary.get("item_cover.png"),
					FontCache.getInstance().getFont("font/font24.fnt"),
					activity.getVertexBufferObjectManager());
			registerTouchArea(tempIcon);
			tempIcon.setListener(activity);
			itemBar.addView(tempIcon, 7);

			// Layer 7 is not moved by setPosition, so the item bar stays still during a shake.
			getChildByIndex(7).attachChild(itemBar);

			// fence
			gateSprite = new ShakingSprite(
					TextureCache.getInstance().loadTiledRegion(),
					activity.getVertexBufferObjectManager());
			// The gate sits at 78, 58 on layer 1 and is tied to the wallet's health.
			gateSprite.setPosition(78f, 58f);
			gateSprite.attachHealth(gameData.getWallet());

			Sprite left = new Sprite(0, 0, spriteLibrary.get("fence_right.png"),
					activity.getVertexBufferObjectManager());

			// Bottom-aligned; with a 480 px camera and a 120 px sprite, y is 360.
			left.setPosition(0, ZombieAgeActivity.CAMERA_HEIGHT - left.getHeight());
			getChildByIndex(1).attachChild(gateSprite);
			getChildByIndex(3).attachChild(left);

			// Frames 0 to 7 are the gunN0 images and 8 to 15 the gunN1 images, so frames k and k +
			// 8 belong to the same weapon.
			ITextureRegion[] bullets = { zombieLibrary.get("gun00.png"),
					zombieLibrary.get("gun10.png"),
					zombieLibrary.get("gun20.png"),
					zombieLibrary.get("gun30.png"),
					zombieLibrary.get("gun40.png"),
					zombieLibrary.get("gun50.png"),
					zombieLibrary.get("gun60.png"),
					zombieLibrary.get("gun70.png"),

					zombieLibrary.get("gun01.png"),
					zombieLibrary.get("gun11.png"),
					zombieLibrary.get("gun21.png"),
					zombieLibrary.get("gun31.png"),
					zombieLibrary.get("gun41.png"),
					zombieLibrary.get("gun51.png"),
					zombieLibrary.get("gun61.png"),
					zombieLibrary.get("gun71.png") };
			ITextureRegion bulletFrame = spriteLibrary
					.get("weapon_life_hud.png");
			// Right-aligned with a 5 px margin; for example, 800 - 240 - 5 = 555.
			hudPanel = new StatusSprite(ZombieAgeActivity.CAMERA_WIDTH
					- bulletFrame.getWidth() - 5, bulletFrame,
					TextureCache.getInstance().getOrCreateTiledRegion(bullets,
							"hud_bullet"), zombieLibrary.get("cash.png"),
					FontCache.getInstance().getFont("font/font24.fnt"),
					FontCache.getInstance().getFont("font/money_victory_font.fnt"),
					mainCharacter, activity.getVertexBufferObjectManager());
			getChildByIndex(7).attachChild(hudPanel);
			hudPanel.registerTouch(this);

			// life gauge
			float xPos = hudPanel.getX() + 2;
			float yPos = hudPanel.getY() + 10;
			lifeBar = new CounterGauge(
					xPos,
					yPos,
					spriteLibrary.get("life_frame.png"),
					spriteLibrary.get("life_bar.png"),
					spriteLibrary.get("btn_pause.png"),
					FontCache.getInstance().getFont("font/font24.fnt"), activity.getVertexBufferObjectManager());
			lifeBar.setListener(new PauseAction(this));
			lifeBar.attachTo(getChildByIndex(7));
			lifeBar.registerTouch(this);

			// From here on, score changes go to the HUD panel and wallet health goes to
			// onHealthChanged.
			this.gameData.scoreListener = hudPanel;
			this.gameData.getWallet().setHealthListener(this);

			// Stage progressbar
			stageProgress = new GaugeBar(
					spriteLibrary.get("stage_frame.png"),
					zombieLibrary.get("zombie6_head.png"),
					spriteLibrary.get("stage_progress.png"), activity.getVertexBufferObjectManager());
			getChildByIndex(7).attachChild(stageProgress);
			// Placed 34 px from the left and 50 px above the bottom.
			stageProgress.setPosition(34, ZombieAgeActivity.CAMERA_HEIGHT - 50);

			ITextureRegion[] reward = { spriteLibrary.get("reward0.png"),
					spriteLibrary.get("reward1.png"),
					spriteLibrary.get("reward2.png"),
					spriteLibrary.get("reward3.png"),
					spriteLibrary.get("reward4.png"),
					spriteLibrary.get("reward5.png"),
					spriteLibrary.get("reward6.png"),
					spriteLibrary.get("reward7.png") };

			ITextureRegion[] rewardText = { spriteLibrary.get("t_reward0.png"),
					spriteLibrary.get("t_reward1.png"),
					spriteLibrary.get("t_reward2.png"),
					spriteLibrary.get("t_reward3.png"),
					spriteLibrary.get("t_reward4.png"),
					spriteLibrary.get("t_reward5.png"),
					spriteLibrary.get("t_reward6.png"),
					spriteLibrary.get("t_reward7.png") };

			ITextureRegion[] day = { spriteLibrary.get("t_day_1.png"),
					spriteLibrary.get("t_day_2.png"),
					spriteLibrary.get("t_day_3.png"),
					spriteLibrary.get("t_day_4.png"),
					spriteLibrary.get("t_day_5.png"),
					spriteLibrary.get("t_day_6.png"),
					spriteLibrary.get("t_day_7.png") };

			// Called for its entry under the day key; the returned region is not kept here.
			TextureCache.getInstance().getOrCreateTiledRegion(day, "day");
			stageInfo = new DitheredResultPanel(this, 
					settingLibrary.get("bg_stage_info.png"),
					spriteLibrary.get("l_day.png"),
					spriteLibrary.get("l_new_zombie.png"),
					spriteLibrary.get("l_reward.png"),
					zombieLibrary,
					zombieData,
					TextureCache.getInstance()
							.getOrCreateTiledRegion(reward, "item_reward"),
					TextureCache.getInstance().getOrCreateTiledRegion(
							rewardText, "item_reward_text"),
					FontCache.getInstance().getFont("font/dayfont.fnt"),
							activity.getVertexBufferObjectManager());
			// Closing the stage info panel runs StageStartAction.
			stageInfo.setCloseListener(new StageStartAction(this));
			getChildByIndex(7).attachChild(stageInfo);

			// Runs as this scene's own update handler, so the fade also slows it, and it stops
			// while a child scene with modal update is shown.
			registerUpdateHandler(gameData.getSpawnHandler());
			swatIcon = new DropShip(spriteLibrary.get("swat.png"),
					activity.getVertexBufferObjectManager());
			getChildByIndex(5).attachChild(swatIcon);

			// Must exist before any changeState(9), which asks HelpScene.getInstance for its help
			// pages.
			HelpScene.create(activity, settingLibrary);

			final Rectangle mask = new Rectangle(0.0f, 0.0f,
					ZombieAgeActivity.CAMERA_WIDTH, ZombieAgeActivity.CAMERA_HEIGHT,
							activity.getVertexBufferObjectManager());
			mask.setColor(0, 0, 0);
			mask.setAlpha(0.5f);

			// Each scene builds its sprites from the libraries loaded above, so these calls must
			// follow the texture pack loads.
			pauseScene.build(activity,
					this, spriteLibrary);
			victoryScene.build(activity, spriteLibrary);
			mainMenuScene.buildMenu(activity, this, spriteLibrary);
			gameOverScene.build(activity, spriteLibrary);
			promoScene.prepare();
			campScene.init(activity, zombieLibrary, heroLibrary, crewLibrary, spriteLibrary, settingLibrary);

			settingsScene.buildSettings(activity, settingLibrary);
			newGameDialog.buildDialog(activity, spriteLibrary);

			// Builds five crew gunners from crew1.json to crew5.json: i 0 is the engineer, and i 1
			// to 4 are the sniper, heavy, scout and medic. Each is cached by file name, placed on
			// layer 2 and added to the hero in that order.
			for (int i = 0; i < 5; i++) {
				StringBuffer jsonFile = new StringBuffer();
				SpriteSheetData ssd;
				CrewGunner crewMate;
				String text;
				JSONObject configuration;
				switch (i) {
				case 1:
					jsonFile.append("crew").append(i + 1).append(".json");
					text = GameScene.readAssetText(activity, jsonFile.toString());
					configuration = new JSONObject(text);
					ssd = new SpriteSheetData(configuration);

					crewMate = new CrewGunner(Crew.SNIPER,
							ssd,
							crewLibrary,
							activity.getVertexBufferObjectManager());
					break;
				case 2:
					jsonFile.append("crew").append(i + 1).append(".json");
					text = GameScene.readAssetText(activity, jsonFile.toString());
					configuration = new JSONObject(text);
					ssd = new SpriteSheetData(configuration);

					crewMate = new CrewGunner(Crew.HEAVY,
							ssd,
							crewLibrary,
							activity.getVertexBufferObjectManager());
					break;
				case 3:
					jsonFile.append("crew").append(i + 1).append(".json");
					text = GameScene.readAssetText(activity, jsonFile.toString());
					configuration = new JSONObject(text);
					ssd = new SpriteSheetData(configuration);

					crewMate = new CrewGunner(Crew.SCOUT,
							ssd,
							crewLibrary,
							activity.getVertexBufferObjectManager());
					break;
				case 4:
					jsonFile.append("crew").append(i + 1).append(".json");
					text = GameScene.readAssetText(activity, jsonFile.toString());
					configuration = new JSONObject(text);
					ssd = new SpriteSheetData(configuration);

					crewMate = new CrewGunner(Crew.MEDIC,
							ssd,
							crewLibrary,
							activity.getVertexBufferObjectManager());
					break;
				default:
					jsonFile.append("crew").append(i + 1).append(".json");
					text = GameScene.readAssetText(activity, jsonFile.toString());
					configuration = new JSONObject(text);
					ssd = new SpriteSheetData(configuration);

					crewMate = new CrewGunner(Crew.ENGINEER,
							ssd,
							crewLibrary,
							activity.getVertexBufferObjectManager());
					break;
				}
				jsonCache.put(jsonFile.toString(), ssd);
				getChildByIndex(2).attachChild(crewMate);
				crewMate.attachTo(getChildByIndex(2));
				mainCharacter.addCrewGunner(crewMate);
			}

			this.gameData.scoreListener = hudPanel;
			this.gameData.getWallet().setHealthListener(this);
			// Promo overlays come last; their failures are handled inside loadPromoAssets.
			loadPromoAssets();
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Moves layers 0, 1, 2, 3, 5 and 6 together. It leaves layer 4, the HUD layer 7 and the
	 * scene's own position unchanged, which is what the shake relies on.
	 */
	@Override
	public final void setPosition(float x, float y) {
		getChildByIndex(0).setPosition(x, y);
		getChildByIndex(1).setPosition(x, y);
		getChildByIndex(2).setPosition(x, y);
		getChildByIndex(3).setPosition(x, y);
		getChildByIndex(5).setPosition(x, y);
		getChildByIndex(6).setPosition(x, y);
	}

	/**
	 * Maps the back key per state. Overlays and sub-screens step back toward the camp (9) or the
	 * main menu (0), play and pause (4 and 5) toggle, and some camp screens delegate to their own
	 * back handling. States 6 and 11 and unknown values ignore it.
	 */
	public final void onBackPressed() {
		switch (state) {
		case 0:
			// In the main menu, a confirmation dialog opens with CancelDialogListener on its
			// positive button and ExitDialogListener on its negative one.
			com.alertdialogpro.b dialog = new com.alertdialogpro.b(
					activity);
			dialog.setTitle("提示").setMessage("是否退出游戏?")
					.setPositiveButton("取消", new CancelDialogListener(this))
					.setNegativeButton("确定", new ExitDialogListener(this))
					.show();
			break;
		case 1:
			campScene.getShopScene().onBackPressed();
			break;
		case 2:
			// Music channel 1 is paused before returning to the camp, whose state schedules
			// MusicStartListener after 1 s.
			SlotSoundBank.getInstance().pauseMusic(1);
			changeState(9);
			break;
		case 3:
			victoryScene.back();
			SlotSoundBank.getInstance().pauseMusic(1);
			changeState(9);
			break;
		case 4:
			SlotSoundBank.getInstance().playSound(0);
			changeState(5);
			break;
		case 5:
			SlotSoundBank.getInstance().playSound(0);
			changeState(4);
			break;
		case 7:
			SlotSoundBank.getInstance().playSound(0);
			settingsScene.onClose();
			break;
		case 8:
			SlotSoundBank.getInstance().playSound(0);
			mainMenuScene.clearChildScene();
			changeState(0);
			break;
		case 9:
			SlotSoundBank.getInstance().playSound(0);
			// Progress is saved before leaving the camp for the main menu.
			GameState.getInstance().saveProgress();
			changeState(0);
			break;
		case 10:
			// The activity finishes only when the promo scene reports that it should exit;
			// otherwise back does nothing here.
			if (promoScene.shouldExit()) {
				activity.finish();
			}
			break;
		case 12:
			// Unlike 13 and 14, leaving state 12 plays no sound.
			changeState(9);
			break;
		case 13:
		case 14:
			SlotSoundBank.getInstance().playSound(0);
			changeState(9);
			break;
		case 15:
			// Restores savedState directly instead of through changeState, so previousState is
			// kept and the saved state's side effects do not run again. A battle in state 4
			// continues once the overlay is removed.
			state = savedState;
			clearChildScene();
			activity.setHudMode(1);
			break;
		case 16:
			campScene.getSlotScene().onBackClicked();
			break;
		case 17:
			campScene.getCashShopScene().resetAndClose();
			break;
		default:
			break;
		}
	}

	/**
	 * Saves the current scene position and starts a 0.5 s shake of up to 1 px per axis, which
	 * onManagedUpdate advances. Calling it during a shake restarts the timer, and it vibrates for
	 * 100 ms when the vibration setting is on.
	 */
	public final void startShake() {
		originX = getX();
		originY = getY();
		shaking = true;
		shakeDuration = 0.5f;
		shakeRange = 1;
		shakeTime = 0;
		
		if(GameSettings.getInstance().isVibrationOn())
			activity.getEngine().vibrate(100);
	}

	public final TexturePackTextureRegionLibrary getZombieLibrary() {
		return zombieLibrary;
	}
}
