/*
 * Modifier listener bound to one BombSprite. When the modifier it watches ends, it calls the
 * static BombSprite.detonate with that bomb.
 */
package com.zensarel.game.zombieage.sprites;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

/**
 * Calls BombSprite.detonate on its owner when the watched modifier finishes. The start callback
 * does nothing.
 */
final class DetonateListener implements IEntityModifierListener {
	final BombSprite owner;

	DetonateListener(BombSprite bombSprite) {
		owner = bombSprite;
	}

	@Override
	public final void onModifierFinished(IModifier<IEntity> pModifier,
			IEntity pItem) {
		// Uses the bomb stored at construction rather than pItem, so the result is the same
		// whichever entity the modifier ran on.
		BombSprite.detonate(owner);
	}

	@Override
	public final void onModifierStarted(IModifier<IEntity> pModifier,
			IEntity pItem) {
	}
}
