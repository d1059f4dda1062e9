/*
 * Reveals the bonus tile when the glow's 0.2 s horizontal scale-in from placeAt finishes.
 * BonusTile.setVisible(true) also resumes updates on the tile, its glow and its value text.
 */
package com.zensarel.game.zombieage.sprites;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

final class BonusShowListener implements IEntityModifierListener {

	final BonusTile owner;

	BonusShowListener(BonusTile bonusTile) {
		owner = bonusTile;
	}

	@Override
	public final void onModifierStarted(
			IModifier<IEntity> pModifier, IEntity pItem) {

	}

	@Override
	public final void onModifierFinished(
			IModifier<IEntity> pModifier, IEntity pItem) {
		owner.setVisible(true);
	}
}
