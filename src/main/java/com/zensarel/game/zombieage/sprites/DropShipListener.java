/*
 * Arms the DropShip when the entry move from enter() finishes and starts a 0.7 shake. Its next
 * update then sees armed with phase 0 and attacks at once.
 */
package com.zensarel.game.zombieage.sprites;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

final class DropShipListener implements
		IEntityModifierListener {
	final DropShip owner;

	DropShipListener(DropShip dropShip) {
		owner = dropShip;
	}

	@Override
	public final void onModifierStarted(
			IModifier<IEntity> pModifier, IEntity pItem) {
	}

	@Override
	public final void onModifierFinished(
			IModifier<IEntity> pModifier, IEntity pItem) {
		owner.armed = true;
		owner.shake(0.7f);
	}
}
