/*
 * Builds and shows the pause overlay: a black full-screen rectangle plus five scale buttons (home,
 * retry, resume, rate, credit), each wired to its own click listener. build must run before show,
 * because show uses the overlay and buttons that build creates. show hides everything and then
 * fades the overlay in. When the fade ends, AlphaModifierListener reveals the buttons and keeps
 * the last two hidden unless the game is paused.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.ZombieAgeActivity;
import com.zensarel.game.zombieage.ui.ScaleButton;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.util.texturepack.TexturePackTextureRegion;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;

public final class PauseMenuScene extends Scene {
	private Rectangle overlay;
	/**
	 * Order matters: AlphaModifierListener treats the last two entries as the ones shown only
	 * while paused.
	 */
	ScaleButton[] buttons;

	public PauseMenuScene() {
		buttons = new ScaleButton[5];
		setBackgroundEnabled(false);
		setOnAreaTouchTraversalFrontToBack();
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	/**
	 * Every button starts hidden and excluded from updates, so none appears before the fade
	 * completes.
	 */
	public final void show() {
		overlay.setVisible(false);
		overlay.setIgnoreUpdate(true);
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].setVisible(false);
			buttons[i].setIgnoreUpdate(true);
		}

		// Clearing older modifiers stops a repeated show from running two fades and two reveal
		// callbacks at once.
		overlay.clearEntityModifiers();
		overlay.setVisible(true);
		overlay.setIgnoreUpdate(false);
		overlay.setAlpha(0);
		// Fades alpha from 0 to 0.5 over half a second, so the black overlay ends half
		// transparent.
		AlphaModifier alphaModifier = new AlphaModifier(0.5f, 0, 0.5f, new AlphaModifierListener(this));
		overlay.registerEntityModifier(alphaModifier);
	}

	public final void build(ZombieAgeActivity activity, GameScene gameScene, TexturePackTextureRegionLibrary buttonTextures) {
		overlay = new Rectangle(0, 0, ZombieAgeActivity.screenWidth, ZombieAgeActivity.screenHeight,
				activity.getVertexBufferObjectManager());
		overlay.setColor(0, 0, 0);

		TexturePackTextureRegion aw2_menu = buttonTextures.get("b_home.png");
		buttons[0] = new ScaleButton(259, 240 + 32 + ZombieAgeActivity.layoutOffset * 0.5f, aw2_menu, activity
				.getVertexBufferObjectManager());
		// The constructor's x is overwritten to centre the button, then shift it 80 units left: a
		// screen 800 wide and a button 100 wide give 400 - 50 - 80 = 270.
		buttons[0].setPosition(ZombieAgeActivity.screenWidth * 0.5f - buttons[0].getWidth() * 0.5f - 80, buttons[0].getY());
		buttons[0].setListener(new HomeButtonListener(this, gameScene));

		TexturePackTextureRegion aw2_retry = buttonTextures.get("b_retry.png");
		buttons[1] = new ScaleButton(423, 240 + 32 + ZombieAgeActivity.layoutOffset * 0.5f, aw2_retry, activity
				.getVertexBufferObjectManager());
		buttons[1].setPosition(ZombieAgeActivity.screenWidth * 0.5f - buttons[1].getWidth() * 0.5f + 80, buttons[1].getY());
		buttons[1].setListener(new RetryButtonListener(this, activity, gameScene));

		TexturePackTextureRegion aw2_resume = buttonTextures.get("b_resume2.png");
		// Resume is centred exactly, with a smaller y than home and retry; its y is still shifted
		// by half of layoutOffset.
		buttons[2] = new ScaleButton(312, 120 + 33 + ZombieAgeActivity.layoutOffset * 0.5f, aw2_resume, activity
				.getVertexBufferObjectManager());
		buttons[2].setPosition(ZombieAgeActivity.screenWidth * 0.5f - buttons[2].getWidth() * 0.5f, buttons[2].getY());
		buttons[2].setListener(new ResumeButtonListener(this, gameScene));

		{
			TexturePackTextureRegion aw2_rate = buttonTextures.get("b_rate.png");

			// Rate and credit keep fixed positions and ignore layoutOffset.
			buttons[3] = new ScaleButton(600, 200, aw2_rate, activity.getVertexBufferObjectManager());
			buttons[3].setListener(new RateButtonListener(this, activity));

			TexturePackTextureRegion aw2_credit = buttonTextures.get("b_credit.png");

			buttons[4] = new ScaleButton(600, 300, aw2_credit, activity.getVertexBufferObjectManager());
			buttons[4].setListener(new CreditButtonListener(this, activity));
		}

		// The overlay is attached first so it is drawn behind the buttons. Each button is also
		// registered as a touch area so the scene delivers touches to it.
		attachChild(overlay);
		for (int i = 0; i < buttons.length; i++) {
			this.attachChild(buttons[i]);
			this.registerTouchArea(buttons[i]);
		}
	}
}
