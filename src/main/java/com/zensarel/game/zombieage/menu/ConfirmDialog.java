/*
 * Shows a yes/no prompt as a scene drawn over whatever lies beneath it. buildDialog lays down a
 * dark full-screen overlay, a centred dialog sprite and two buttons attached to that sprite. Each
 * button's listener calls back onConfirm or onCancel, which do nothing here and are open to
 * override.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.R;
import com.zensarel.game.zombieage.ZombieAgeActivity;
import com.zensarel.game.zombieage.util.TextureCache;
import com.zensarel.game.zombieage.ui.ScaleButton;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;

public class ConfirmDialog extends Scene {

	private ScaleButton yesButton;
	private ScaleButton noButton;

	public ConfirmDialog() {
		// No background is drawn, so the scene beneath shows through the 0.8-alpha overlay.
		setBackgroundEnabled(false);
		// Once a touch goes down on a button, the move and up events that follow stay bound to
		// that button even if the finger slides off it.
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	public final void buildDialog(ZombieAgeActivity activity, TexturePackTextureRegionLibrary texture) {

		Rectangle overlay = new Rectangle(0, 0, activity.screenWidth, activity.screenHeight,
				activity.getVertexBufferObjectManager());
		overlay.setColor(0.0f, 0.0f, 0.0f, 0.8f);
		// Attached first so that it is drawn beneath the dialog sprite.
		attachChild(overlay);

		Sprite spriteDialog = new DialogSprite(this, TextureCache.getInstance().loadRegionFromResource(R.drawable.bg_option),
				activity.getVertexBufferObjectManager());
		attachChild(spriteDialog);
		// Centres the sprite and replaces the 128, 115 given in DialogSprite's constructor: an
		// 800-wide screen and a 400-wide sprite give x = 200.
		spriteDialog.setPosition((activity.screenWidth - spriteDialog.getWidth()) * 0.5f,
				(activity.screenHeight - spriteDialog.getHeight()) * 0.5f);

		// The buttons are children of the dialog sprite, so 232, 207 and 62, 207 are offsets from
		// its corner; they must still be registered on this scene to receive touches.
		yesButton = new ScaleButton(232, 207, texture.get("b_yes.png"), activity.getVertexBufferObjectManager());
		yesButton.setListener(new ConfirmYesListener(this));
		registerTouchArea(yesButton);
		spriteDialog.attachChild(yesButton);

		noButton = new ScaleButton(62, 207, texture.get("b_no.png"), activity.getVertexBufferObjectManager());
		noButton.setListener(new ConfirmNoListener(this));
		registerTouchArea(noButton);
		spriteDialog.attachChild(noButton);
	}

	protected void onConfirm() {

	}

	protected void onCancel() {

	}

}
