/*
 * Modifier listener that plays sound 13 from SlotSoundBank when its modifier ends. So the sound's
 * timing comes from the duration of whatever modifier it is registered on.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.audio.SlotSoundBank;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

/**
 * Plays sound 13 one second after show, part way through the overlay fade.
 */
final class GameOverSoundListener implements IEntityModifierListener {

	final GameOverScene gameOver;

	@Override
	public final void onModifierFinished(IModifier<IEntity> imodifier, IEntity obj) {
		// This depends on SlotSoundBank.createInstance having run already, as CampScene.init does.
		SlotSoundBank.getInstance().playSound(13);
	}

	@Override
	public final void onModifierStarted(IModifier<IEntity> imodifier, IEntity obj) {

	}

	GameOverSoundListener(GameOverScene gameoverscene) {
		gameOver = gameoverscene;
	}
}
