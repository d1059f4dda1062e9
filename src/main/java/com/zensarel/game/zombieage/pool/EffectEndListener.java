/*
 * Modifier listener that hands a finished one-shot effect back to the EffectPool singleton. When
 * the delay modifier that EffectPool.obtain registers runs out, it recycles the entity that
 * modifier ran on.
 */
package com.zensarel.game.zombieage.pool;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

import com.zensarel.game.zombieage.bottom.EffectSprite;

/**
 * Hands a one-shot effect back to EffectPool once its animation has played.
 */
final class EffectEndListener implements IEntityModifierListener {

	@Override
	public final void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
	}

	@Override
	public final void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		// The cast holds because END_LISTENER is only registered on EffectSprite instances in
		// EffectPool.obtain.
		EffectPool.getInstance().recycle((EffectSprite) pItem);
	}
}
