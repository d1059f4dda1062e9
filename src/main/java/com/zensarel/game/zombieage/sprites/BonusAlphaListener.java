/*
 * Recycles a bonus tile through TextPoolManager once the 0.2 s fade that BonusTile starts after
 * five idle seconds finishes. The modifier runs on the tile itself, so the cast of pItem holds.
 */
package com.zensarel.game.zombieage.sprites;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

import com.zensarel.game.zombieage.pool.TextPoolManager;

final class BonusAlphaListener implements IEntityModifierListener {
	final BonusTile owner;

	BonusAlphaListener(BonusTile bonusTile) {
		owner = bonusTile;
	}

	@Override
	public final void onModifierStarted(
			IModifier<IEntity> pModifier, IEntity pItem) {
	}

	@Override
	public final void onModifierFinished(
			IModifier<IEntity> pModifier, IEntity pItem) {
		TextPoolManager.getInstance().recycleText((BonusTile) pItem);
	}
}
