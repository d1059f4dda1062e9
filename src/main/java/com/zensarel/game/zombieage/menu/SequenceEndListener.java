/*
 * Final step of the game-over animation. When the title's scale sequence ends, it marks the scene
 * finished and notifies the activity.
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

final class SequenceEndListener implements IEntityModifierListener {

	final BloodSequenceListener bloodListener;

	@Override
	public final void onModifierFinished(IModifier<IEntity> imodifier, IEntity obj) {
		// The flag is set before the callback, so isFinished() already returns true inside
		// onGameOverShown().
		bloodListener.gameOver.finished = true;
		bloodListener.activity.onGameOverShown();
	}

	@Override
	public final void onModifierStarted(IModifier<IEntity> imodifier, IEntity obj) {
	}

	SequenceEndListener(BloodSequenceListener bloodListener) {
		this.bloodListener = bloodListener;
	}
}
