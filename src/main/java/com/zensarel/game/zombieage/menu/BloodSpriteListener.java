/*
 * Reveals the blood splat at its index once that splat's random delay runs out, giving it a random
 * grow-in scale and rotation.
 */
package com.zensarel.game.zombieage.menu;

import com.badlogic.gdx.math.MathUtils;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.util.modifier.IModifier;

final class BloodSpriteListener implements IEntityModifierListener {

	final BloodSequenceListener bloodListener;
	final int index;

	@Override
	public final void onModifierFinished(IModifier<IEntity> imodifier, IEntity obj) {
		bloodListener.gameOver.bloodSprites[index].setVisible(true);
		bloodListener.gameOver.bloodSprites[index].setIgnoreUpdate(false);
		// Scale runs from 0.3–0.5 up to 1.0–2.0 over 0.25–0.75 s. For example, it might grow from
		// 0.4 to 1.5 in 0.5 s.
		bloodListener.gameOver.bloodSprites[index]
				.registerEntityModifier(new ScaleModifier(MathUtils.random(
						0.25f, 0.75f), MathUtils.random(0.3F, 0.5f), MathUtils
						.random(1.0f, 2.0f)));
		// The int overload of random is inclusive, so the angle is a whole number of degrees from
		// 0 to 360.
		bloodListener.gameOver.bloodSprites[index].setRotation(MathUtils
				.random(0, 360));
	}

	@Override
	public final void onModifierStarted(IModifier<IEntity> imodifier, IEntity obj) {
	}

	BloodSpriteListener(BloodSequenceListener bloodsequencelistener, int i) {
		bloodListener = bloodsequencelistener;
		index = i;
	}
}
