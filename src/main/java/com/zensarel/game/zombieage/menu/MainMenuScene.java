/*
 * Lays out the main menu and hands its taps to small listener classes that reach back into the
 * package-private activity, sceneManager and firstPlay fields. buildMenu must run first, since it
 * stores the activity, scene manager and texture library that refreshButtons and onItemClicked
 * use. firstPlay chooses between a lone new-game button and a new-game button above a resume
 * button. refreshButtons re-applies that choice after it changes.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.ZombieAgeActivity;
import com.zensarel.game.zombieage.util.GameSettings;
import com.zensarel.game.zombieage.util.TextureCache;
import com.zensarel.game.zombieage.ui.ScaleButton;

import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.modifier.SkewYModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.ease.EaseSineInOut;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;

/**
 * Main menu: background, swaying logo, the rate, option, new game and resume buttons, and the
 * more-games list at the left edge. Which buttons show, and where, depends on firstPlay.
 */
public final class MainMenuScene extends Scene {

	private ScaleButton optionButton;
	private ScaleButton rateButton;
	private ScaleButton newGameButton;
	private ScaleButton resumeButton;
	private Sprite logoSprite;
	private TexturePackTextureRegionLibrary textureLibrary;
	ZombieAgeActivity activity;
	GameScene sceneManager;
	/**
	 * Rows of more/games.txt split on commas, with column 0 naming the icon. Being static, it is
	 * shared by all instances and replaced by each buildMenu call.
	 */
	static String[][] urls;
	boolean touchEnabled;

	// Set once a new game has been started.
	boolean firstPlay = GameSettings.getInstance().getBoolean("FIRST_PLAY", false);

	public MainMenuScene() {
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	public final void buildMenu(ZombieAgeActivity activity, GameScene sceneManager,
			TexturePackTextureRegionLibrary textureLibrary) throws Exception {
		this.textureLibrary = textureLibrary;
		this.sceneManager = sceneManager;
		this.activity = activity;

		Sprite sprite = new Sprite(0, 0, TextureCache.getInstance().loadRegion("game/bg_menu", 800, 480),
				activity.getVertexBufferObjectManager());
		attachChild(sprite);
		logoSprite = new Sprite(-7, -6, textureLibrary.get("zombie_age_logo.png"), activity
				.getVertexBufferObjectManager());
		attachChild(logoSprite);
		// One sway takes 0.7 s skewing Y from -1.2 to 1.2, then 0.8 s back; the LoopEntityModifier
		// has no count, so it repeats without end.
		IEntityModifier[] modifiers = new IEntityModifier[] {
				new SkewYModifier(0.7f, -1.2f, 1.2f, EaseSineInOut.getInstance()),
				new SkewYModifier(0.8f, 1.2f, -1.2f, EaseSineInOut.getInstance()) };

		logoSprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(modifiers)));

		rateButton = new ScaleButton(13, activity.screenHeight - 86, textureLibrary.get("b_rate.png"), activity
				.getVertexBufferObjectManager());
		registerTouchArea(rateButton);
		attachChild(rateButton);
		rateButton.setListener(new RateClickListener(this));

		// Made at 0, 0 because its x depends on its own width; it is then pinned 8 px from the
		// right edge and 10 px from the top.
		optionButton = new ScaleButton(0, 0, textureLibrary.get("b_option.png"), activity
				.getVertexBufferObjectManager());
		optionButton.setPosition(activity.screenWidth - optionButton.getWidth() - 8, 10);
		registerTouchArea(optionButton);
		attachChild(optionButton);
		optionButton.setListener(new OptionClickListener(this));

		// After a first game, new game moves up to screenHeight - 240 and resume takes
		// screenHeight - 134; otherwise new game alone takes screenHeight - 134. On a 480-high
		// screen these are y = 240 and y = 346.
		if (firstPlay) {
			newGameButton = new ScaleButton(0, activity.screenHeight - 240, textureLibrary.get("b_newgame2.png"),
					activity.getVertexBufferObjectManager());
			newGameButton.setPosition(activity.screenWidth - newGameButton.getWidth() - 8, newGameButton.getY());
		} else {
			newGameButton = new ScaleButton(0, activity.screenHeight - 134, textureLibrary.get("b_newgame1.png"),
					activity.getVertexBufferObjectManager());
			newGameButton.setPosition(activity.screenWidth - newGameButton.getWidth() - 8, newGameButton.getY());
		}

		attachChild(newGameButton);
		registerTouchArea(newGameButton);
		newGameButton.setListener(new NewGameClickListener(this));

		if (firstPlay) {
			resumeButton = new ScaleButton(0, activity.screenHeight - 134, textureLibrary.get("b_resume.png"),
					activity.getVertexBufferObjectManager());
			resumeButton.setPosition(activity.screenWidth - resumeButton.getWidth() - 8, resumeButton.getY());
			attachChild(resumeButton);
			registerTouchArea(resumeButton);
			resumeButton.setListener(new ResumeClickListener(this));
		}

		// More games: one row per line of more/games.txt (name, address) with more/<name>.png.
		String[] rows = GameScene.readAssetText(activity, "more/games.txt").split("\n");
		urls = new String[rows.length][];
		ITextureRegion[] icons = new ITextureRegion[rows.length];
		for (int i = 0; i < rows.length; i++) {
			urls[i] = rows[i].split(",");
			icons[i] = TextureCache.getInstance().loadRegion("more/" + urls[i][0], 160, 96);
		}
		MenuItemList moreGames = new MenuItemList(this, activity);
		moreGames.resetLayout();
		moreGames.setItems(icons);
		attachChild(moreGames);
		setOnSceneTouchListener(new SceneTouchForwarder(this, moreGames));
	}

	// True while no game has been started yet.
	public final boolean isFirstPlay() {
		return !this.firstPlay;
	}

	public final void refreshButtons() {
		if (firstPlay) {
			if (resumeButton == null) {
				// Created only on first need, when the menu was built before any game had started;
				// the 303, 272 start point is overwritten just below.
				resumeButton = new ScaleButton(303, 272, textureLibrary.get("b_resume.png"),
						activity.getVertexBufferObjectManager());
				attachChild(resumeButton);
				registerTouchArea(resumeButton);
				resumeButton.setListener(new ContinueClickListener(this));
			}
			newGameButton.replaceTextureRegion(textureLibrary.get("b_newgame2.png"));
			newGameButton.setPosition(activity.screenWidth - newGameButton.getWidth() - 8, activity.screenHeight - 240);
			resumeButton.setPosition(activity.screenWidth - resumeButton.getWidth() - 8, activity.screenHeight - 134);
		} else {
			newGameButton.replaceTextureRegion(textureLibrary.get("b_newgame1.png"));
			newGameButton.setPosition(activity.screenWidth - newGameButton.getWidth() - 8, activity.screenHeight - 134);

		}
		// Clearing first drops any delay from an earlier call that has not fired yet, so only one
		// one-second DelayModifier is pending at a time.
		clearEntityModifiers();
		registerEntityModifier(new DelayModifier(1, new DelayFinishListener(this)));
	}

	/**
	 * Posts an OpenUrlRunnable for this index to the Android UI thread through runOnUiThread.
	 */
	final void onItemClicked(int index) {
		activity.runOnUiThread(new OpenUrlRunnable(this, index));
	}

}
