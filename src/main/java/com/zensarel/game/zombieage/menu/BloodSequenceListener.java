/*
 * Drives the middle of the game-over animation and listens to the overlay's fade-in. When the fade
 * starts, it schedules every blood splat. When the fade ends, it reveals the title sprite and
 * bounces it, and SequenceEndListener handles the end of that bounce.
 */
package com.zensarel.game.zombieage.menu;

import com.badlogic.gdx.math.MathUtils;
import com.zensarel.game.zombieage.ZombieAgeActivity;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.util.modifier.IModifier;

final class BloodSequenceListener implements IEntityModifierListener {

	final GameOverScene gameOver;
	final ZombieAgeActivity activity;

	@Override
	public final void onModifierFinished(IModifier<IEntity> imodifier, IEntity obj) {
		gameOver.gameOverSprite.setVisible(true);
		gameOver.gameOverSprite.setIgnoreUpdate(false);
		// The title grows from 0.5 to 1.75 over 0.8 s, then settles back to 1.25 over 0.2 s, so it
		// rests 1.0 s after the fade ends.
		SequenceEntityModifier titleScale = new SequenceEntityModifier(
				new SequenceEndListener(this), new IEntityModifier[] {
						new ScaleModifier(0.8f, 0.5f, 1.75f),
						new ScaleModifier(0.2f, 1.75f, 1.25f) });
		gameOver.gameOverSprite.registerEntityModifier(titleScale);
	}

	@Override
	public final void onModifierStarted(IModifier<IEntity> imodifier, IEntity obj) {
		// The delays are registered on the scene itself, so show() clears them all at once. Each
		// lasts 0.5–1.0 s, so every one ends before the 1.5 s fade does.
		for (int i = 0; i < gameOver.bloodSprites.length; i++)
			gameOver.registerEntityModifier(new DelayModifier(MathUtils
					.random(0.5f, 1.0f), new BloodSpriteListener(this, i)));

	}

	BloodSequenceListener(GameOverScene gameoverscene,
			ZombieAgeActivity zombieageactivity) {
		gameOver = gameoverscene;
		activity = zombieageactivity;
	}
}
