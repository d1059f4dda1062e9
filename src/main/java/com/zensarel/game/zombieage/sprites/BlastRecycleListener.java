package com.zensarel.game.zombieage.sprites;

import com.zensarel.game.zombieage.bottom.BaseSprite;
import com.zensarel.game.zombieage.pool.ExplosionPool;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

/**
 * Returns a faded blast trail sprite to ExplosionPool when its alpha modifier ends. The item must be
 * a BaseSprite, or the cast throws.
 */
final class BlastRecycleListener implements IEntityModifierListener {

	final BlastSpawnListener parent;

	BlastRecycleListener(BlastSpawnListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
	}

	@Override
	public final void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		ExplosionPool.getInstance().recycleTrail((BaseSprite) pItem);
	}
}
