/*
 * Slot-machine screen. The constructor creates the reward logic, the announcer and the spin timer;
 * loadResources fills texture regions from texture packs and atlases, sets the background, and
 * builds the SlotView and a dimmed help overlay. A spin runs through SlotTimerCallback, which
 * reads and writes the package-visible counters and the timer, then hands the landing index to
 * SlotResultModifier. The view, library and region getters are only filled after loadResources
 * succeeds.
 */
package com.zensarel.game.zombieage.menu;

import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.zensarel.game.zombieage.ZombieAgeActivity;
import com.zensarel.game.zombieage.audio.SlotSoundBank;
import com.zensarel.game.zombieage.bottom.BottomLayout;
import com.zensarel.game.zombieage.bottom.SlotView;
import com.zensarel.game.zombieage.util.ItemRewards;
import com.zensarel.game.zombieage.util.RewardAnnouncer;
import com.zensarel.game.zombieage.profile.GameState;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.texturepack.TexturePack;
import org.andengine.util.texturepack.TexturePackLoader;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;
import org.andengine.util.texturepack.exception.TexturePackParseException;

/**
 * Class này chứa background và module slot của màn hình slot
 */
public class SlotScene extends Scene {
	private ZombieAgeActivity activity;
	private GameScene manager;

	/**
	 * Reward logic; the timer callback calls fadeInItem on it and SlotResultModifier calls
	 * calculateReward.
	 */
	ItemRewards itemRewards;
	TimerHandler timer; // biến có mục đích để huỷ bỏ timer trong lúc nó chạy
	private RewardAnnouncer announcer;

	/**
	 * Built in loadResources; null before that or if loading fails earlier.
	 */
	SlotView view;
	private Scene helpScene;
	private TexturePackTextureRegionLibrary slotLibrary;

	private TexturePackTextureRegionLibrary bgLibrary;
	private ITextureRegion background;
	private ITextureRegion[] lights = new ITextureRegion[2];
	private ITiledTextureRegion msgTextures;
	private ITiledTextureRegion resultTextures;

	/**
	 * Touch areas are bound on down and move, so a touch that starts on an area keeps reporting to
	 * it while it moves off.
	 */
	public SlotScene(GameScene manager) {
		setTouchAreaBindingOnActionMoveEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		this.manager = manager;
		itemRewards = new ItemRewards(this);

		// Field initializers run before this body, so the repeating timer starts with
		// timerInterval 0.4 s; nothing in this constructor registers it, so no spin runs yet.
		timer = new TimerHandler(timerInterval, true, new SlotTimerCallback(
				this));

		announcer = new RewardAnnouncer(this);
		announcer.startAnnounceTimer();
		announcer.startIdleTimer();

		Log.d("tag", "SlotSceneEx onCreate");
	}

	/**
	 * Called by onBackClicked when no child scene is open; empty here so subclasses can react.
	 */
	protected void onCompleted() {
		// could be override
	};

	/**
	 * activity is stored first because the sprites and overlay built below take its vertex buffer
	 * manager.
	 */
	public final void loadResources(ZombieAgeActivity activity) {
		this.activity = activity;
		try {
			TexturePackLoader tpl = new TexturePackLoader(activity.getAssets(),
					activity.getTextureManager());
			TexturePack slotTexturePack = tpl.loadFromAsset(
					"gfx/slot/game.xml",
					"gfx/slot/");
			slotLibrary = slotTexturePack
					.getTexturePackTextureRegionLibrary();
			slotTexturePack.loadTexture();

			TexturePackLoader bg = new TexturePackLoader(activity.getAssets(),
					activity.getTextureManager());
			TexturePack bgTexturePack = bg.loadFromAsset("gfx/slot/bg2.xml",
					"gfx/slot/");
			bgLibrary = bgTexturePack.getTexturePackTextureRegionLibrary();
			bgTexturePack.loadTexture();

			// One 1024 x 1024 atlas holds bg3 at (0, 0) and the two lights side by side at y 481,
			// from x 0 and x 387; regions are placed before load uploads the atlas.
			BitmapTextureAtlas btaBg2 = new BitmapTextureAtlas(
					activity.getTextureManager(), 1024, 1024,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			background = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(btaBg2, activity.getAssets(), "slot/bg3.png", 0, 0);
			lights[0] = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(btaBg2, activity.getAssets(),
							"slot/light_01.png", 0, 481);
			lights[1] = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(btaBg2, activity.getAssets(),
							"slot/light_02.png", 387, 481);

			btaBg2.load();

			AssetBitmapTexture msgTexture = new AssetBitmapTexture(
					activity.getTextureManager(), activity.getAssets(),
					"gfx/slot/msg_text.png", TextureOptions.BILINEAR);
			// Split into 1 column of 10 tiles, exposed as getMsgRegion0 to getMsgRegion9.
			msgTextures = TextureRegionFactory.extractTiledFromTexture(
					msgTexture, 1, 10);
			msgTexture.load();

			AssetBitmapTexture resultTexture = new AssetBitmapTexture(
					activity.getTextureManager(), activity.getAssets(),
					"gfx/slot/result_text.png", TextureOptions.BILINEAR);
			// Split into 5 tiles; the getters expose tiles 1 to 4.
			resultTextures = TextureRegionFactory.extractTiledFromTexture(
					resultTexture, 1, 5);
			resultTexture.load();

			Sprite backgroundSprite = new Sprite(0, 0, background,
					this.activity.getVertexBufferObjectManager());
			backgroundSprite.setPosition(ZombieAgeActivity.offsetX * 0.5f,
					ZombieAgeActivity.offsetY * 0.5f);
			setBackground(new SpriteBackground(backgroundSprite));
			view = new SlotView(this);
			attachChild(view);

			helpScene = new Scene();
			helpScene.setBackgroundEnabled(false);
			// The mask covers the whole camera area, dimming what lies behind the overlay.
			Rectangle mask = new Rectangle(0, 0, ZombieAgeActivity.cameraWidth,
					ZombieAgeActivity.cameraHeight, this.activity.getVertexBufferObjectManager());
			mask.setColor(0, 0, 0);
			mask.setAlpha(0.7f);
			helpScene.attachChild(mask);

			Sprite close = new HelpCloseSprite(this, slotLibrary.get("help.png"),
					this.activity.getVertexBufferObjectManager());
			close.setPosition(ZombieAgeActivity.cameraWidth * 0.5f - close.getWidth() * 0.5f,
					ZombieAgeActivity.cameraHeight * 0.5f - close.getHeight() * 0.5f);
			helpScene.attachChild(close);
			// Registering the touch area is what lets the close sprite's onAreaTouched receive
			// touches.
			helpScene.registerTouchArea(close);

		} catch (TexturePackParseException e) {
			Log.e("SlotScen", "exception here ", e);

		} catch (Exception e) {
			Log.e("SlotScen", "exception here ", e);
		}
	}

	/**
	 * On the main thread the toast is shown at once; from any other thread a ToastRunnable is
	 * posted with runOnUiThread.
	 */
	public final void showToast(CharSequence text) {
		if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
			Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
		} else {
			activity.runOnUiThread(new ToastRunnable(this, text));
		}
	}

	public final void openMenu() {
		// SlotResultModifier calls this when a losing spin leaves cash at 0.
		manager.changeState(17);
	}

	public final SlotView getSlotView() {
		return view;
	}

	public final TimerHandler getTimer() {
		return timer;
	}

	public final BottomLayout getSlotStatus() {
		return view.getBottomLayout();
	}

	public final RewardRowEntity getSlotMenu() {
		return view.getRewardRow();
	}

	public final ZombieAgeActivity getActivity() {
		return activity;
	}

	public final GameScene getManager() {
		return manager;
	}

	public final ZombieAgeActivity getZombieActivity() {
		return activity;
	}

	public final TexturePackTextureRegionLibrary getSlotLibrary() {
		return slotLibrary;
	}

	public final ITextureRegion getBackgroundRegion() {
		return background;
	}

	public final ITextureRegion[] getLightRegions() {
		return lights;
	}

	/**
	 * The first press closes an open child scene and refreshes the cash display; only with no
	 * child scene does it play sound 0 and call onCompleted.
	 */
	public final void onBackClicked() {
		if (hasChildScene()) {
			clearChildScene();
			view.updateCash(GameState.getInstance().getCash());
		} else {
			SlotSoundBank.getInstance();
			SlotSoundBank.playSound(0);
			onCompleted();
		}
	}

	// position of slot
	int position = 0;

	int cycle = 0;
	boolean started = false;
	// số vòng quay
	int spinCount = 0;
	/**
	 * Steps in the current spin; 0 between spins, and the timer callback then draws a new value
	 * from the view's spin randomizer.
	 */
	int jumpNum = 0;
	// thời gian delay giữa mỗi lần quay
	float timerInterval = 0.4f;
	// đc roll 1 vòng đc nghỉ tại vị trí này
	int stopPosition = 0;



	/**
	 * Each region getter throws a NullPointerException if loadResources did not load its texture.
	 */
	public final ITextureRegion getMsgRegion0() {
		return msgTextures.getTextureRegion(0);
	}
	public final ITextureRegion getMsgRegion1() {
		return msgTextures.getTextureRegion(1);
	}
	public final ITextureRegion getMsgRegion2() {
		return msgTextures.getTextureRegion(2);
	}
	public final ITextureRegion getMsgRegion3() {
		return msgTextures.getTextureRegion(3);
	}
	public final ITextureRegion getMsgRegion4() {
		return msgTextures.getTextureRegion(4);
	}
	public final ITextureRegion getMsgRegion5() {
		return msgTextures.getTextureRegion(5);
	}
	public final ITextureRegion getMsgRegion6() {
		return msgTextures.getTextureRegion(6);
	}
	public final ITextureRegion getMsgRegion7() {
		return msgTextures.getTextureRegion(7);
	}
	public final ITextureRegion getMsgRegion8() {
		return msgTextures.getTextureRegion(8);
	}
	public final ITextureRegion getMsgRegion9() {
		return msgTextures.getTextureRegion(9);
	}
	public final ITextureRegion getResultRegion1() {
		return resultTextures.getTextureRegion(1);
	}
	public final ITextureRegion getResultRegion2() {
		return resultTextures.getTextureRegion(2);
	}
	public final ITextureRegion getResultRegion3() {
		return resultTextures.getTextureRegion(3);
	}
	public final ITextureRegion getResultRegion4() {
		return resultTextures.getTextureRegion(4);
	}
}
