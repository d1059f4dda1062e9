/*
 * Starts the menu music when a delay ends. MainMenuScene.refreshButtons registers a one-second
 * DelayModifier with this listener, and on finish it calls SlotSoundBank.playMusic(0, false).
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

import com.zensarel.game.zombieage.audio.SlotSoundBank;

final class DelayFinishListener implements IEntityModifier.IEntityModifierListener {
	final MainMenuScene menu;

	DelayFinishListener(MainMenuScene mainmenuscene) {
		menu = mainmenuscene;
	}

	@Override
	public final void onModifierFinished(IModifier<IEntity> imodifier, IEntity obj) {
		// getInstance's result is discarded, and playMusic is then called statically.
		SlotSoundBank.getInstance();
		SlotSoundBank.playMusic(0, false);
	}

	@Override
	public final void onModifierStarted(IModifier<IEntity> imodifier, IEntity obj) {

	}
}
