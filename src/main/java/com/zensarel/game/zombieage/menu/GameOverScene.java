/*
 * Game-over overlay. build() creates a black rectangle, a centred title and six blood splats once,
 * and show() replays the animation on them each time. The listener classes chain the splats and
 * the title bounce off the overlay's fade. finished stays false until the bounce ends, which lets
 * callers poll isFinished(). build() must run before show().
 */
package com.zensarel.game.zombieage.menu;

import com.badlogic.gdx.math.MathUtils;
import com.zensarel.game.zombieage.ZombieAgeActivity;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;

public final class GameOverScene extends Scene {
	Sprite gameOverSprite; // Sprite BaO choi that bai
	Sprite bloodSprites[] = new Sprite[6];
	private Rectangle overlay; // Background
	/**
	 * Set false by show() and set true only by SequenceEndListener.
	 */
	boolean finished;

	public final void show(ZombieAgeActivity zombieageactivity) {

		// Every part is first returned to a hidden, non-updating state so that a repeated show()
		// starts from scratch.
		overlay.setVisible(false);
		overlay.setIgnoreUpdate(true);
		gameOverSprite.setVisible(false);
		gameOverSprite.setIgnoreUpdate(true);
		for (int i = 0; i < bloodSprites.length; i++) {
			bloodSprites[i].setVisible(false);
			bloodSprites[i].setIgnoreUpdate(true);
			bloodSprites[i].clearEntityModifiers();
		}

		overlay.clearEntityModifiers();
		gameOverSprite.clearEntityModifiers();
		// Also clears the scene's own modifiers, which hold any blood-splat delays still pending
		// from a previous run.
		clearEntityModifiers();
		finished = false;
		overlay.setVisible(true);
		overlay.setIgnoreUpdate(false);
		overlay.setAlpha(0.0f);
		overlay.registerEntityModifier(new DelayModifier(1.0f,
				new GameOverSoundListener(this)));

		// The overlay fades from 0 to 0.5 alpha over 1.5 s. The start of the fade schedules the
		// splats, and its end reveals the title.
		overlay.registerEntityModifier(new AlphaModifier(1.5f, 0.0f, 0.5f,
				new BloodSequenceListener(this, zombieageactivity)));
	}

	// Build view
	public final void build(ZombieAgeActivity zombieageactivity,
			TexturePackTextureRegionLibrary library) {
		overlay = new Rectangle(0.0f, 0.0f, ZombieAgeActivity.cameraWidth,
				ZombieAgeActivity.cameraHeight, zombieageactivity.getVertexBufferObjectManager());
		overlay.setColor(0.0f, 0.0f, 0.0f);
		gameOverSprite = new Sprite(0.0f, 0.0f,
				library.get("game_over.png"),
				zombieageactivity.getVertexBufferObjectManager());

		// Centres the title in the camera using the sprite's own size.
		gameOverSprite.setPosition(
				0.5f * ZombieAgeActivity.cameraWidth - 0.5f * gameOverSprite.getWidth(),
				0.5f * ZombieAgeActivity.cameraHeight - 0.5f * gameOverSprite.getHeight());
		ITextureRegion bloodRegions[] = {
				library.get("blood_1.png"),
				library.get("blood_2.png") };
		// Each splat picks one of the two regions at random, since random(0,1) is inclusive. It
		// takes a deep copy so every sprite has its own region object. Its position is a fixed
		// point shifted by half of extraWidth and extraHeight.
		bloodSprites[0] = new Sprite(
				0.5f * ZombieAgeActivity.extraWidth + 30f,
				0.5f * ZombieAgeActivity.extraHeight + 30f,
				bloodRegions[MathUtils.random(0, 1)].deepCopy(),
				zombieageactivity.getVertexBufferObjectManager());

		bloodSprites[1] = new Sprite(
				270f + 0.5f * ZombieAgeActivity.extraWidth,
				300f + 0.5f * ZombieAgeActivity.extraHeight,
				bloodRegions[MathUtils.random(0, 1)].deepCopy(),
				zombieageactivity.getVertexBufferObjectManager());

		bloodSprites[2] = new Sprite(
				0.5f * ZombieAgeActivity.extraWidth + 30f,
				350f + 0.5f * ZombieAgeActivity.extraHeight,
				bloodRegions[MathUtils.random(0, 1)].deepCopy(),
				zombieageactivity.getVertexBufferObjectManager());

		bloodSprites[3] = new Sprite(
				700f + 0.5f * ZombieAgeActivity.extraWidth,
				50f + 0.5f * ZombieAgeActivity.extraHeight,
				bloodRegions[MathUtils.random(0, 1)].deepCopy(),
				zombieageactivity.getVertexBufferObjectManager());

		bloodSprites[4] = new Sprite(
				600f + 0.5f * ZombieAgeActivity.extraWidth, 350f + 0.5f
						* ZombieAgeActivity.extraHeight, bloodRegions[MathUtils.random(
						0, 1)].deepCopy(),
				zombieageactivity.getVertexBufferObjectManager());

		bloodSprites[5] = new Sprite(
				650f + 0.5f * ZombieAgeActivity.extraWidth,
				200f + 0.5f * ZombieAgeActivity.extraHeight,
				bloodRegions[MathUtils.random(0, 1)].deepCopy(),
				zombieageactivity.getVertexBufferObjectManager());
		// Attach order sets draw order: the overlay is at the back, then the title, with the
		// splats on top.
		attachChild(overlay);
		attachChild(gameOverSprite);
		for (int j = 0; j < bloodSprites.length; j++) {
			// Alpha blending with a random 0.7–0.8 alpha keeps each splat partly see-through.
			bloodSprites[j].setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			bloodSprites[j].setAlpha(MathUtils.random(0.7f, 0.8f));
			attachChild(bloodSprites[j]);
		}

		// Touches on this scene are routed to the activity.
		setOnSceneTouchListener(zombieageactivity);
	}

	public GameOverScene() {
		setBackgroundEnabled(false);
	}

	public final boolean isFinished() {
		return finished;
	}
}
