/*
 * Builds and drives the camp menu. The constructor only creates the child scenes; init later gives
 * them textures, the activity and the navigator, and lays out the background and ten ScaleButtons.
 * Most of the shown button listeners call sceneNavigator.changeState with a popup code, and
 * switchScene turns such codes into child scenes held here. init therefore has to run before any
 * button exists or any popup is opened with its resources loaded. The state field links those
 * calls: it records which shop-like popup is open, so that code 17 can decide whether to nest the
 * cash shop inside the slot scene.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.R;
import com.zensarel.game.zombieage.ZombieAgeActivity;
import com.zensarel.game.zombieage.audio.SlotSoundBank;
import com.zensarel.game.zombieage.util.TextureCache;
import com.zensarel.game.zombieage.ui.ScaleButton;

import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;

/**
 * state records the last of popups 1, 16 and 17 to open, and is reset to 0 when the slot (16)
 * closes. CampCashShopScene.onClose reads it to decide what closing the cash shop goes back to.
 */
public final class CampScene extends Scene {

	/**
	 * Starts at 0. In this class only switchScene writes it, with 16, 1 or 17, and the value stays
	 * after its popup closes unless code outside this class changes it.
	 */
	int state;

	// CallBack
	GameScene sceneNavigator;

	// Instance child scenes
	private AchievementPopup achievementScene;
	private PopupScene infoPopup;
	private DiaryScene diaryScene;
	private CashShopScene cashShopScene;
	private ScaleButton diaryButton, shopButton;

	/**
	 * Package-private so that the listeners and subclasses in this package can reach them. They
	 * are a CollectionChildScene and a CampShopScene, both built in the constructor.
	 */
	SlotScene slotScene;
	ShopScene shopScene;

	/**
	 * Null until init runs. CashShopAction reads it to post its toast to the UI thread.
	 */
	ZombieAgeActivity activity;

	public CampScene(GameScene scenescallback) {

		this.sceneNavigator = scenescallback;
		// A button keeps getting move and up events after a press starts on it, even if the finger
		// slides off.
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
		// These scenes are only constructed here. Their resources are loaded at the end of init.
		achievementScene = new AchievementPopup();
		infoPopup = new PopupScene();
		diaryScene = new DiaryScene();
		slotScene = new CollectionChildScene(this, sceneNavigator);
		// cashShopScene is built before shopScene, which takes it in its constructor.
		cashShopScene = new CampCashShopScene(this);
		shopScene = new CampShopScene(this, cashShopScene);

	}

	public final CashShopScene getCashShopScene() {
		return cashShopScene;
	}

	/**
	 * Unknown codes do nothing. Only codes 1, 16 and 17 change state.
	 */
	public final void switchScene(int typePopup, TexturePackTextureRegionLibrary libShared) {
		// Codes map as follows: 12 achievements, 13 info, 14 diary, 16 slot, 1 shop and 17 cash
		// shop. Each popup is attached with modal update and modal touch on, so the camp stops
		// updating and taking touches while it is shown.
		if (typePopup == 12)
			setChildScene(achievementScene, false, true, true);
		else if (typePopup == 13)
			setChildScene(infoPopup, false, true, true);
		else if (typePopup == 14) {
			// The diary is refreshed before it is attached, so it first appears with current data.
			// The slot view below works the same way.
			diaryScene.refresh();
			setChildScene(diaryScene, false, true, true);
		} else if (typePopup == 16) {
			slotScene.getSlotView().refresh();
			setChildScene(slotScene, false, true, true);
			state = 16;
		} else if (typePopup == 1) {
			// Only this popup is opened with modal draw on, so the menu is not drawn beneath it.
			// The others let the menu show through.
			setChildScene(shopScene, true, true, true);
			// Unlike the diary and the slot, the shop is attached first and refreshed afterwards.
			// This is the only branch that uses libShared.
			shopScene.refresh(libShared);
			state = 1;
		} else if (typePopup == 17) {
			// Opened from the collection popup, the cash shop is nested inside it and state stays
			// 16. Closing it then returns to the collection screen.
			if (state == 16) {
				slotScene.setChildScene(cashShopScene, false, true, true);
			} else {
				// Here the cash shop takes the place of whatever child scene the camp was showing.
				// For example, after code 1 the shop is replaced, and state goes from 1 to 17.
				setChildScene(cashShopScene, false, true, true);
				state = 17;
			}
		}

	}

	/**
	 * Each call creates, attaches and registers a whole new set of buttons, and loads the child
	 * scenes again.
	 */
	public final void init(final ZombieAgeActivity zombieageactivity,
			final TexturePackTextureRegionLibrary spritePack, final TexturePackTextureRegionLibrary mcTexturePack,
			TexturePackTextureRegionLibrary crewTexture, TexturePackTextureRegionLibrary shared,
			TexturePackTextureRegionLibrary spriteText) {

		// The activity is stored first, because the child-scene setup at the end of this method
		// passes this.activity.
		this.activity = zombieageactivity;

		// The background is shifted by half the extra screen area, matching the offsets of the
		// buttons below.
		Sprite backgroundSprite = new Sprite(
				0.0F,
				0.0F,
				TextureCache.getInstance().loadRegionFromResource(R.raw.load_bg),
				zombieageactivity.getVertexBufferObjectManager());

		backgroundSprite.setPosition(0.5F
				* ZombieAgeActivity.extraWidth, 0.5F
				* ZombieAgeActivity.extraHeight);
		setBackground(new SpriteBackground(backgroundSprite));

		// The credit and exit buttons use fixed offsets with no extra-area shift, so they stay
		// pinned to the left edge. For example, with cameraHeight 480 the exit button sits at y
		// 394.
		ScaleButton creditButton = new ScaleButton(15.0F, 11.0F,
				shared.get("b_credit.png"), zombieageactivity.getVertexBufferObjectManager());
		creditButton.setListener(new CreditClickListener(this));
		attachChild(creditButton);
		// Worked example: with extraWidth 80 and extraHeight 48, this button lands at (40 + 40,
		// 220 + 24) = (80, 244).
		ScaleButton achievementButton = new ScaleButton(40F + 0.5F
				* ZombieAgeActivity.extraWidth, 220F + 0.5F
				* ZombieAgeActivity.extraHeight,
				spriteText.get("b_achievement.png"),
				zombieageactivity.getVertexBufferObjectManager());
		achievementButton.setListener(new AchievementClickListener(this));
		attachChild(achievementButton);

		shopButton = new ScaleButton(210F + 0.5F
				* ZombieAgeActivity.extraWidth, 100F + 0.5F
				* ZombieAgeActivity.extraHeight,
				spriteText.get("b_shop.png"),
				zombieageactivity.getVertexBufferObjectManager());
		// The button is turned 20 degrees.
		shopButton.setRotation(20F);
		// shopButton is wired to ShopClickListener, which changes the navigator state to 1.
		shopButton.setListener(new ShopClickListener(this));
		attachChild(shopButton);

		// The button is created at x 0 first, because its width comes from its region and is only
		// known once it exists.
		ScaleButton buttonStartGame = new ScaleButton(0F,
				ZombieAgeActivity.cameraHeight - 113F,
				shared.get("b_ready.png"), zombieageactivity.getVertexBufferObjectManager());
		// Right-aligns the button 8 px from the camera edge, e.g. width 800 and a 150 px button
		// gives x = 642. It sits 113 px above the bottom.
		buttonStartGame.setPosition(ZombieAgeActivity.cameraWidth
				- buttonStartGame.getWidth() - 8F, buttonStartGame.getY());
		buttonStartGame.setListener(new StartGameAction(this));
		attachChild(buttonStartGame);

		ScaleButton exitButton = new ScaleButton(15F,
				ZombieAgeActivity.cameraHeight - 86F,
				shared.get("b_exit.png"), zombieageactivity.getVertexBufferObjectManager());
		exitButton.setListener(new ExitAction(this));
		attachChild(exitButton);

		diaryButton = new ScaleButton(160F + 0.5F
				* ZombieAgeActivity.extraWidth, 350F + 0.5F
				* ZombieAgeActivity.extraHeight, spriteText.get("b_diary.png"),
				zombieageactivity.getVertexBufferObjectManager());
		// The diary button is wired to CashShopAction, the code-17 path. The journal button below
		// is the one that gets DiaryClickListener, code 14.
		diaryButton.setListener(new CashShopAction(this));
		attachChild(diaryButton);

		ScaleButton optionButton = new ScaleButton(430F + 0.5F
				* ZombieAgeActivity.extraWidth, 275 + 0.5F
				* ZombieAgeActivity.extraHeight, spriteText.get("b_option.png"),
				zombieageactivity.getVertexBufferObjectManager());
		optionButton.setListener(new CampOptionClickListener(this));
		attachChild(optionButton);

		ScaleButton slotButton = new ScaleButton(360F + 0.5F
				* ZombieAgeActivity.extraWidth, 20F + 0.5F
				* ZombieAgeActivity.extraHeight, spriteText.get("b_slot.png"),
				zombieageactivity.getVertexBufferObjectManager());
		slotButton.setListener(new SlotClickListener(this));
		attachChild(slotButton);

		ScaleButton journalButton = new ScaleButton(490F + 0.5F
				* ZombieAgeActivity.extraWidth, 20F + 0.5F
				* ZombieAgeActivity.extraHeight, spriteText.get("b_journal.png"),
				zombieageactivity.getVertexBufferObjectManager());
		journalButton.setListener(new DiaryClickListener(this));
		attachChild(journalButton);

		ScaleButton infoButton = new ScaleButton(620F + 0.5F
				* ZombieAgeActivity.extraWidth, 20F + 0.5F
				* ZombieAgeActivity.extraHeight, spriteText.get("b_info.png"),
				zombieageactivity.getVertexBufferObjectManager());
		infoButton.setListener(new InfoClickListener(this));
		attachChild(infoButton);

		// Buttons react to touches only once they are registered here as touch areas.
		registerTouchArea(creditButton);
		registerTouchArea(exitButton);
		registerTouchArea(shopButton);
		registerTouchArea(buttonStartGame);
		registerTouchArea(achievementButton);
		registerTouchArea(diaryButton);
		registerTouchArea(optionButton);
		registerTouchArea(slotButton);
		registerTouchArea(journalButton);
		registerTouchArea(infoButton);

		// Pulse loop: a 1.5 s pause, grow to 1.1 over 0.5 s, then shrink back over 0.5 s. That is
		// a 2.5 s cycle, shared by all four buttons.
		achievementButton
				.registerEntityModifier(new LoopEntityModifier(
						new SequenceEntityModifier(
								new IEntityModifier[] {
										new DelayModifier(1.5F),
										new ScaleModifier(0.5F, 1.0F, 1.1F),
										new ScaleModifier(0.5F, 1.1F, 1.0F) })));

		diaryButton.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new IEntityModifier[] {
						new DelayModifier(1.5F),
						new ScaleModifier(0.5F, 1.0F, 1.1F),
						new ScaleModifier(0.5F, 1.1F, 1.0F) })));

		optionButton.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new IEntityModifier[] {
						new DelayModifier(1.5F),
						new ScaleModifier(0.5F, 1.0F, 1.1F),
						new ScaleModifier(0.5F, 1.1F, 1.0F) })));

		shopButton.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new IEntityModifier[] {
						new DelayModifier(1.5F),
						new ScaleModifier(0.5F, 1.0F, 1.1F),
						new ScaleModifier(0.5F, 1.1F, 1.0F) })));

		// Created before any child scene is set up, because shown listeners such as
		// CollectionChildScene call SlotSoundBank.getInstance().
		SlotSoundBank.createInstance(activity);
		// This must come before cashShopScene.build, which reads shopScene.shopTextures.
		shopScene.initialize(activity, spritePack, mcTexturePack, crewTexture, spriteText);

		// The child scenes receive the navigator here rather than in the constructor.
		achievementScene.load(this.activity, this.sceneNavigator);
		infoPopup.show(zombieageactivity, this.sceneNavigator);
		diaryScene.build(zombieageactivity, this.sceneNavigator);

		// shopTextures is static on ShopScene, since ItemBagSlot reads it through the class.
		// cashShopScene.build therefore gets the one table that every ShopScene shares.
		slotScene.loadResources(activity);
		// Runs after shopScene.initialize and passes shopScene.shopTextures as it stands at that
		// point.
		cashShopScene.build(this.activity, this.shopScene.shopTextures);

	}

	/**
	 * Shows the badge on shopButton while the shop has something new, and removes it
	 * otherwise.
	 */
	public final void updateNotification(TexturePackTextureRegionLibrary libGlobal) {
		// The flag is read once per call, so the badge changes only when this method runs again.
		if (ShopScene.hasNewNotification()) {
			shopButton.showHighlight(libGlobal.get("new_notification.png"));
		} else {
			shopButton.removeHighlight();
		}
	}

	public final SlotScene getSlotScene() {
		return slotScene;
	}

	public final ShopScene getShopScene() {
		return shopScene;
	}

}
