package com.zensarel.game.zombieage.sprites;

import com.zensarel.game.zombieage.bottom.BaseSprite;
import com.zensarel.game.zombieage.pool.EffectPool2;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

/**
 * Returns a faded blast trail sprite to EffectPool2 when its alpha modifier ends. The item must be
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
		EffectPool2.getInstance().recycleTrail((BaseSprite) pItem);
	}
}
