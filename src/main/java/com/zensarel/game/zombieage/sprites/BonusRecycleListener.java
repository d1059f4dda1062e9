/*
 * Recycles a picked bonus tile through TextPoolManager once the parallel rise-and-fade started in
 * onAreaTouched ends. Both of its parts last 1.5 s, and it runs on the tile, so pItem is a
 * BonusTile.
 */
package com.zensarel.game.zombieage.sprites;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

import com.zensarel.game.zombieage.pool.TextPoolManager;

final class BonusRecycleListener implements IEntityModifierListener {

	final BonusTile owner;

	BonusRecycleListener(BonusTile bonusTile) {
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
