/*
 * Shows one-time tutorial overlays over a parent scene. Each showHelpN checks the game stage, a
 * persisted GameSettings flag and currentHelp, stores the flag, attaches this scene as the
 * parent's child scene through attachHelp, swaps the texture of the shared sprite and starts a
 * looping animation. The single instance is built by create and reached through getInstance.
 * dismiss fades the children out with an AlphaModifier whose HelpSceneListener detaches the
 * overlay when the fade ends, and the closing flag blocks repeat calls until attachHelp re-arms
 * it.
 */
package com.zensarel.game.zombieage.menu;

import android.util.Log;

import com.zensarel.game.zombieage.ZombieAgeActivity;
import com.zensarel.game.zombieage.bottom.ReplaceableSprite;
import com.zensarel.game.zombieage.util.GameSettings;
import com.zensarel.game.zombieage.profile.GameState;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.QuadraticBezierCurveMoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.modifier.ease.EaseSineOut;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;

public final class HelpScene extends Scene {
	Scene parentScene;
	/**
	 * Second sprite, shown only by showHelp2, where it travels along a curve; the other helps hide
	 * it.
	 */
	Sprite hintSprite;
	/**
	 * One sprite reused by all four helps; each showHelpN replaces its texture region.
	 */
	ReplaceableSprite helpSprite;

	private boolean closing;
	private int currentHelp;
	private static HelpScene instance;
	
	/**
	 * The background is disabled so the parent scene stays visible behind the overlay; help_1.png
	 * is only the starting region.
	 */
	private HelpScene(BaseGameActivity activity, TexturePackTextureRegionLibrary slotLibrary) {
		setBackgroundEnabled(false);
		
		helpSprite = new ReplaceableSprite(0.0f, 0.0f, slotLibrary.get("help_1.png"), activity.getVertexBufferObjectManager());
		hintSprite = new Sprite(0.0f, 0.0f, slotLibrary.get("help_5.png"), activity.getVertexBufferObjectManager());
		
		attachChild(helpSprite);
		attachChild(hintSprite);
		
		// -1 matches none of the indexes 0 to 3 that the show methods store, so no currentHelp
		// check blocks the first help; showHelp3 still needs a value above 0.
		currentHelp = -1;
		closing = false;
	}

	public static HelpScene getInstance(){
		return instance;
	}
	
	/**
	 * Builds a new overlay on every call and replaces the stored instance, so earlier references
	 * keep the old object.
	 */
	public static HelpScene create(BaseGameActivity activity, TexturePackTextureRegionLibrary slotLibrary){
		return instance = new HelpScene(activity, slotLibrary);
	}

	/**
	 * Alpha is reset to 1 because dismiss fades the children to 0. A pending fade and the old bob
	 * animation are dropped before a new one is added.
	 */
	private void attachHelp(Scene parentScene) {
		// Re-arms dismiss, which does nothing while closing is true.
		closing = false;
		setAlpha(1f);
		this.parentScene = parentScene;
		parentScene.setChildScene(this);

		clearEntityModifiers();
		helpSprite.clearEntityModifiers();
	}

	/**
	 * Acts at most once per shown help, and with no parent scene it only sets closing. For help 2
	 * (currentHelp 1) the overlay and the hint's curve animation stay attached during the fade and
	 * HelpSceneListener detaches them; for the other helps the loops are cleared and the overlay
	 * is detached at once.
	 */
	public final void dismiss() {
		if (!closing) {
			closing = true;

			if (parentScene != null) {
				clearEntityModifiers();

				if (currentHelp != 1) {
					helpSprite.clearEntityModifiers();
					hintSprite.clearEntityModifiers();
					parentScene.clearChildScene();
					parentScene = null;
				}

				// Fades every child from 1 to 0 over 0.8 s through the overridden setAlpha.
				registerEntityModifier(new AlphaModifier(0.8f, 1.0f, 0.0f, new HelpSceneListener(this)));
			}
		}
	}

	/**
	 * Shows help 1 only in stage 1, only if SHOW_HELP_1 was never stored as true, and not while
	 * help 1 is current. The flag is written before anything is drawn, so the help is not offered
	 * again even if dismissed at once.
	 */
	public final void showHelp1(Scene parentScene, TexturePackTextureRegionLibrary slotLibrary) {
		if (GameState.getInstance().getStage() == 1 && currentHelp != 0 && !GameSettings.getInstance().getBoolean("SHOW_HELP_1", false)) {
			GameSettings.getInstance().putBoolean("SHOW_HELP_1", true, true);
			currentHelp = 0;
			attachHelp(parentScene);
			
			hintSprite.setVisible(false); 

			helpSprite.replaceTextureRegion(slotLibrary.get("help_1.png"));
			// Coordinates add half of ZombieAgeActivity.offsetX and offsetY, the same shift
			// SlotScene gives its background sprite.
			helpSprite.setPosition(ZombieAgeActivity.offsetX * 0.5f + 594, ZombieAgeActivity.offsetY * 0.5f + 263);

			// Bobs between y 263 and 256 (shifted like its position), 0.5 s each way, until its
			// modifiers are cleared.
			helpSprite.registerEntityModifier(
					new LoopEntityModifier(
							new SequenceEntityModifier(
									new MoveYModifier(0.5f, 263.0f + ZombieAgeActivity.offsetY * 0.5f, 256.0f + ZombieAgeActivity.offsetY * 0.5f, EaseSineOut.getInstance()),
									new MoveYModifier(0.5f, 256.0f + ZombieAgeActivity.offsetY * 0.5f, 263.0f + ZombieAgeActivity.offsetY * 0.5f, EaseSineOut.getInstance()))));
		}
	}

	/**
	 * Shows help 2 in stage 1 or below, once per SHOW_HELP_2 flag; it is the only help that shows
	 * hintSprite.
	 */
	public final void showHelp2(Scene parentScene, TexturePackTextureRegionLibrary slotLibrary) {
		if (GameState.getInstance().getStage() <= 1 && currentHelp != 1 && !GameSettings.getInstance().getBoolean("SHOW_HELP_2", false)) {
			GameSettings.getInstance().putBoolean("SHOW_HELP_2", true, true);
			currentHelp = 1;
			attachHelp(parentScene);
			hintSprite.setVisible(true); 

			helpSprite.replaceTextureRegion(slotLibrary.get("help_2.png"));
			helpSprite.setPosition(ZombieAgeActivity.offsetX * 0.5f + 360, ZombieAgeActivity.offsetY * 0.5f + 180);
			hintSprite.setPosition(ZombieAgeActivity.offsetX * 0.5f + 494, ZombieAgeActivity.offsetY * 0.5f + -10);
			// Loops the hint along a quadratic curve from (494, 15) through control point (650,
			// 214) to (500, 400) in 1.5 s and back the same way, all shifted by half the offsets.
			hintSprite.registerEntityModifier(
					new LoopEntityModifier(
							new SequenceEntityModifier(
									new QuadraticBezierCurveMoveModifier(1.5f, ZombieAgeActivity.offsetX * 0.5f + 494, ZombieAgeActivity.offsetY * 0.5f + 15, ZombieAgeActivity.offsetX * 0.5f + 650, ZombieAgeActivity.offsetY * 0.5f + 214, ZombieAgeActivity.offsetX * 0.5f + 500, ZombieAgeActivity.offsetY * 0.5f + 400, EaseSineOut.getInstance()),
									new QuadraticBezierCurveMoveModifier(1.5f, ZombieAgeActivity.offsetX * 0.5f + 500, ZombieAgeActivity.offsetY * 0.5f + 400, ZombieAgeActivity.offsetX * 0.5f + 650, ZombieAgeActivity.offsetY * 0.5f + 214, ZombieAgeActivity.offsetX * 0.5f + 494, ZombieAgeActivity.offsetY * 0.5f + 15, EaseSineOut.getInstance()))));
		}
	}

	/**
	 * Passes only in stage 2, once per SHOW_HELP_3 flag, and only when currentHelp is 1 or 3, so
	 * help 2 or help 4 must have been shown by this instance first; with -1 or 0 nothing happens.
	 */
	public final void showHelp3(Scene parentScene, TexturePackTextureRegionLibrary slotLibrary) {
		if (currentHelp > 0 && GameState.getInstance().getStage() == 2
				&& currentHelp != 2
				&& !GameSettings.getInstance()
				.getBoolean("SHOW_HELP_3", false)) {
			GameSettings.getInstance().putBoolean("SHOW_HELP_3", true,
					true);
			currentHelp = 2;
			Log.e("TAG", "show shop guide");
			attachHelp(parentScene);
			
			hintSprite.setVisible(false); 

			helpSprite.replaceTextureRegion(slotLibrary.get("help_3.png"));
			helpSprite.setPosition(ZombieAgeActivity.offsetX * 0.5f + 247,ZombieAgeActivity.offsetY * 0.5f + 40);

			// Bobs between y 40 and 45 plus half of offsetY, 0.5 s each way.
			helpSprite.registerEntityModifier(
					new LoopEntityModifier(
							new SequenceEntityModifier(
									new MoveYModifier(0.5f, 40.0f+ ZombieAgeActivity.offsetY * 0.5f, 45 + ZombieAgeActivity.offsetY * 0.5f, EaseSineOut.getInstance()),
									new MoveYModifier(0.5f, 45.0f+ ZombieAgeActivity.offsetY * 0.5f, 40 + ZombieAgeActivity.offsetY * 0.5f, EaseSineOut.getInstance()))));

		}
	}

	public final void showHelp4(Scene parentScene, TexturePackTextureRegionLibrary slotLibrary) {
		// Does not depend on stage. It shows once, when the inventory reports a new weapon.
		if (GameState
				.getInstance().getWeaponInventory()
				.hasNewWeapon()
				&& !GameSettings.getInstance().getBoolean("SHOW_HELP_4", false)
				&& currentHelp != 3) {

			GameSettings.getInstance().putBoolean("SHOW_HELP_4", true,true);
			// Index 3 also lets a later showHelp3 call pass its currentHelp check.
			currentHelp = 3;
			attachHelp(parentScene);
			
			hintSprite.setVisible(false); 

			helpSprite.replaceTextureRegion(slotLibrary.get("help_4.png"));
			helpSprite.setPosition(ZombieAgeActivity.offsetX * 0.5f + 589, ZombieAgeActivity.offsetY * 0.5f + 76);

			helpSprite.registerEntityModifier(
					new LoopEntityModifier(
							new SequenceEntityModifier(
									new MoveYModifier(0.5f, 76.0f + ZombieAgeActivity.offsetY * 0.5f, 82 + ZombieAgeActivity.offsetY * 0.5f, EaseSineOut.getInstance()),
									new MoveYModifier(0.5f, 82.0f + ZombieAgeActivity.offsetY * 0.5f, 76 + ZombieAgeActivity.offsetY * 0.5f, EaseSineOut.getInstance()))));

		}
	}

	/**
	 * Passes the alpha to each direct child and does not call super, so the AlphaModifier in
	 * dismiss fades the two sprites themselves.
	 */
	@Override
	public final void setAlpha(float pAlpha) {
        final int childCount = this.getChildCount();
        for (int i = 0; i < childCount; i++) {
            IEntity entity = getChildByIndex(i);
            entity.setAlpha(pAlpha);
        }
    }
}
