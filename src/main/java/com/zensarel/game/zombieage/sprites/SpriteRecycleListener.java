package com.zensarel.game.zombieage.sprites;

import com.zensarel.game.zombieage.bottom.BaseSprite;
import com.zensarel.game.zombieage.pool.ExplosionPool;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

/**
 * Modifier listener that returns the modified entity to the ExplosionPool trail pool when the
 * modifier finishes.
 */
final class SpriteRecycleListener implements IEntityModifierListener {

	final ExplosionListener2 owner;

	SpriteRecycleListener(ExplosionListener2 owner) {
		this.owner = owner;
	}

	@Override
	public final void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
	}

	@Override
	public final void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		// The entity must be a BaseSprite, or the cast throws ClassCastException.
		BaseSprite _sprite = (BaseSprite) pItem;
		ExplosionPool.getInstance().recycleTrail(_sprite);
	}
}
