/*
 * Hides the DropShip when the exit move registered at the end of a strike finishes.
 * DropShip.setVisible(false) also parks the ship at -500, -500.
 */
package com.zensarel.game.zombieage.sprites;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

final class HideOnFinishListener implements IEntityModifierListener {

	final DropShip owner;

	HideOnFinishListener(DropShip dropShip) {
		owner = dropShip;
	}

	@Override
	public final void onModifierStarted(
			IModifier<IEntity> pModifier, IEntity pItem) {
	}

	@Override
	public final void onModifierFinished(
			IModifier<IEntity> pModifier, IEntity pItem) {
		owner.setVisible(false);
	}
}
