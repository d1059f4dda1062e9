/*
 * Builds the settings popup and keeps its controls in step with GameSettings. buildSettings lays
 * down a dark shade, a centred panel, four title-and-picker rows and a close button. Each picker's
 * listener writes its new index back to GameSettings, while updateSettings goes the other way and
 * sets each picker from the stored values. The close button reports to onTouch, which calls
 * onClose, empty here and open to override. buildSettings must run before updateSettings, because
 * the pickers are null until then.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.ZombieAgeActivity;
import com.zensarel.game.zombieage.util.GameSettings;
import com.zensarel.game.zombieage.util.TextureCache;
import com.zensarel.game.zombieage.ui.TileButton;
import com.zensarel.game.zombieage.ui.TilePicker;
import com.zensarel.game.zombieage.ui.TouchListener;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;

public class SettingsScene extends Scene implements TouchListener {
	private TilePicker difficultyButton;
	private TilePicker musicButton;
	private TilePicker soundButton;
	private TilePicker vibrationButton;
	private TileButton closeButton;

	public SettingsScene() {
		// No background is drawn, so the scene beneath shows through the 0.8-alpha shade.
		setBackgroundEnabled(false);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	public final void buildSettings(ZombieAgeActivity activity, TexturePackTextureRegionLibrary texture) {

		Rectangle shade = new Rectangle(0, 0, activity.screenWidth, activity.screenHeight,
				activity.getVertexBufferObjectManager());
		shade.setColor(0.0f, 0.0f, 0.0f, 0.8f);
		attachChild(shade);

		final ITextureRegion textureRegionPopupBg = texture.get("bg_setting.png");
		// Centred: on an 800 by 480 screen, a 400 by 300 panel lands at 200, 90.
		final Sprite spritePopupBg = new SettingsSprite(this, textureRegionPopupBg, activity
				.getVertexBufferObjectManager());
		spritePopupBg.setPosition(ZombieAgeActivity.screenWidth * 0.5f - spritePopupBg.getWidth() * 0.5f,
				ZombieAgeActivity.screenHeight * 0.5f - spritePopupBg.getHeight() * 0.5f);
		attachChild(spritePopupBg);

		// Each title sits a few pixels below its picker row: +176 against the picker's +168 here,
		// then +229/+221, +281/+274 and +334/+329.
		Sprite title1 = new Sprite(ZombieAgeActivity.offsetX * 0.5f + 182, ZombieAgeActivity.offsetY * 0.5f
				+ 176, texture.get("t_difficulty.png"), activity.getVertexBufferObjectManager());
		attachChild(title1);

		{
			// Every picker sits at 380 plus half of offsetX. Rows step down about 53 px,
			// from +168 to +329.
			float xPos = ZombieAgeActivity.offsetX * 0.5f + 380;
			float yPos = ZombieAgeActivity.offsetY * 0.5f + 168;

			// The two-frame next and previous regions repeat one image in both frames, and every
			// row passes the same key strings, b_next and b_previous.
			final TextureRegion[] regions = { texture.get("b_next.png"), texture.get("b_next.png") };

			final ITiledTextureRegion next = TextureCache.getInstance().getOrCreateTiledRegion(regions, "b_next");

			final TextureRegion[] regions2 = { texture.get("b_previous.png"), texture.get("b_previous.png") };
			final ITiledTextureRegion previous = TextureCache.getInstance().getOrCreateTiledRegion(regions2,
					"b_previous");

			// The indicator frames come in the order t_normal, t_insane, and
			// DifficultyChangeListener stores the picked index as the difficulty unchanged.
			final TextureRegion[] regions3 = { texture.get("t_normal.png"), texture.get("t_insane.png") };
			final ITiledTextureRegion indicator = TextureCache.getInstance()
					.getOrCreateTiledRegion(regions3, "diff_tile");

			difficultyButton = new TilePicker(xPos, yPos, next, previous, indicator, activity
					.getVertexBufferObjectManager());

			difficultyButton.attachTo(this);
			difficultyButton.setListener(new DifficultyChangeListener(this));
		}

		Sprite title2 = new Sprite(ZombieAgeActivity.offsetX * 0.5f + 268, ZombieAgeActivity.offsetY * 0.5f
				+ 229, texture.get("t_music.png"), activity.getVertexBufferObjectManager());
		attachChild(title2);

		{
			float xPos = ZombieAgeActivity.offsetX * 0.5f + 380;
			float yPos = ZombieAgeActivity.offsetY * 0.5f + 221;

			final TextureRegion[] regions = { texture.get("b_next.png"), texture.get("b_next.png") };

			final ITiledTextureRegion next = TextureCache.getInstance().getOrCreateTiledRegion(regions, "b_next");

			final TextureRegion[] regions2 = { texture.get("b_previous.png"), texture.get("b_previous.png") };
			final ITiledTextureRegion previous = TextureCache.getInstance().getOrCreateTiledRegion(regions2,
					"b_previous");

			// The frames come in the order t_yes, t_no, matching the listeners, which treat index
			// 0 as on, and updateSettings, which maps on to 0.
			final TextureRegion[] regions3 = { texture.get("t_yes.png"), texture.get("t_no.png") };
			final ITiledTextureRegion indicator = TextureCache.getInstance().getOrCreateTiledRegion(regions3, "on_off");

			musicButton = new TilePicker(xPos, yPos, next, previous, indicator, activity
					.getVertexBufferObjectManager());

			musicButton.attachTo(this);
			musicButton.setListener(new MusicChangeListener(this));
		}

		Sprite title3 = new Sprite(ZombieAgeActivity.offsetX * 0.5f + 261, ZombieAgeActivity.offsetY * 0.5f
				+ 281, texture.get("t_sound.png"), activity.getVertexBufferObjectManager());
		attachChild(title3);

		{
			float xPos = ZombieAgeActivity.offsetX * 0.5f + 380;
			float yPos = ZombieAgeActivity.offsetY * 0.5f + 274;

			final TextureRegion[] regions = { texture.get("b_next.png"), texture.get("b_next.png") };

			final ITiledTextureRegion next = TextureCache.getInstance().getOrCreateTiledRegion(regions, "b_next");

			final TextureRegion[] regions2 = { texture.get("b_previous.png"), texture.get("b_previous.png") };
			final ITiledTextureRegion previous = TextureCache.getInstance().getOrCreateTiledRegion(regions2,
					"b_previous");

			final TextureRegion[] regions3 = { texture.get("t_yes.png"), texture.get("t_no.png") };
			final ITiledTextureRegion indicator = TextureCache.getInstance().getOrCreateTiledRegion(regions3, "on_off");

			soundButton = new TilePicker(xPos, yPos, next, previous, indicator, activity
					.getVertexBufferObjectManager());

			soundButton.attachTo(this);
			soundButton.setListener(new SoundChangeListener(this));
		}

		Sprite title4 = new Sprite(ZombieAgeActivity.offsetX * 0.5f + 195, ZombieAgeActivity.offsetY * 0.5f
				+ 334, texture.get("t_vibration.png"), activity.getVertexBufferObjectManager());
		attachChild(title4);

		{
			float xPos = ZombieAgeActivity.offsetX * 0.5f + 380;
			float yPos = ZombieAgeActivity.offsetY * 0.5f + 329;

			final TextureRegion[] regions = { texture.get("b_next.png"), texture.get("b_next.png") };

			final ITiledTextureRegion next = TextureCache.getInstance().getOrCreateTiledRegion(regions, "b_next");

			final TextureRegion[] regions2 = { texture.get("b_previous.png"), texture.get("b_previous.png") };
			final ITiledTextureRegion previous = TextureCache.getInstance().getOrCreateTiledRegion(regions2,
					"b_previous");

			final TextureRegion[] regions3 = { texture.get("t_yes.png"), texture.get("t_no.png") };
			final ITiledTextureRegion indicator = TextureCache.getInstance().getOrCreateTiledRegion(regions3, "on_off");

			vibrationButton = new TilePicker(xPos, yPos, next, previous, indicator, activity
					.getVertexBufferObjectManager());

			vibrationButton.attachTo(this);
			vibrationButton.setListener(new VibrationChangeListener(this));
		}

		{
			float xPos = 580 + ZombieAgeActivity.offsetX * 0.5f;
			float yPos = 69 + ZombieAgeActivity.offsetY * 0.5f;

			// The close frames come from ShopScene.shopTextures rather than from this method's
			// texture argument, so that static library must be loaded before buildSettings runs.
			final TextureRegion[] regions = { ShopScene.shopTextures.get("b_close.png"),
					ShopScene.shopTextures.get("b_close.png") };
			final ITiledTextureRegion closeRegion = TextureCache.getInstance().getOrCreateTiledRegion(regions, "b_close");

			closeButton = new TileButton(xPos, yPos, closeRegion, activity.getVertexBufferObjectManager());
		}

		attachChild(closeButton);
		// This scene is the close button's listener, and onTouch checks that the touched area is
		// that button.
		closeButton.setListener(this);
		registerTouchArea(closeButton);
		
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	/**
	 * Sets each picker from GameSettings, mapping true to index 0 and false to 1, while difficulty
	 * goes in as stored. state must not be null, since comparing the Boolean with false unboxes
	 * it. true, which OptionClickListener passes, gives setHidden(true) on the difficulty picker;
	 * false gives setHidden(false).
	 */
	public final void updateSettings(Boolean state) {
		difficultyButton.setIndex(GameSettings.getInstance().getDifficulty());

		boolean sound = GameSettings.getInstance().isSoundOn();
		soundButton.setIndex(sound ? 0 : 1);

		boolean vibration = GameSettings.getInstance().isVibrationOn();
		vibrationButton.setIndex(vibration ? 0 : 1);

		boolean music = GameSettings.getInstance().isMusicOn();
		musicButton.setIndex(music ? 0 : 1);

		boolean isInGame = state == false;
		difficultyButton.setHidden(!isInGame);
	}

	protected void onClose() {

	}

	@Override
	public final void onTouch(ITouchArea pTouchArea) {
		// Any other touch area reaching this listener is ignored.
		if (pTouchArea == closeButton) {
			onClose();
		}
	}
}
