/*
 * Second link of the trail chain set up by ExplosionTrailListener: the fade modifier reports to
 * it, and it hands the faded sprite back to the pool.
 */
package com.zensarel.game.zombieage.cowboy;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

import com.zensarel.game.zombieage.bottom.BaseSprite;
import com.zensarel.game.zombieage.pool.ExplosionPool;

/**
 * Returns the trail sprite to ExplosionPool once its 2 s alpha fade finishes. The cast requires the
 * item to be a BaseSprite.
 */
final class ExplosionTrailRecycler implements IEntityModifierListener {

	private final ExplosionTrailListener owner;

	ExplosionTrailRecycler(ExplosionTrailListener owner) {
		this.owner = owner;
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> modifier, IEntity item) {
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> modifier, IEntity item) {
		// The item is the sprite the fade was registered on, so the pool gets back the same trail
		// it gave out.
		ExplosionPool.getInstance().recycleTrail((BaseSprite) item);
	}
}
