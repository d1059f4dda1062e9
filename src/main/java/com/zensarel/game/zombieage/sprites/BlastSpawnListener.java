/*
 * Spawns the lingering trail for a type 1 blast. When the short delay on the explosion ends, it
 * takes a trail sprite from ExplosionPool, places it at the stored blast centre and fades it from
 * alpha 1 to 0 over 2 s. BlastRecycleListener then returns it to the pool.
 */
package com.zensarel.game.zombieage.sprites;

import com.zensarel.game.zombieage.bottom.BaseSprite;
import com.zensarel.game.zombieage.pool.ExplosionPool;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

final class BlastSpawnListener implements IEntityModifierListener {
	final BombSprite bomb;
	final float startX, startY;

	BlastSpawnListener(BombSprite bomb, float startX, float startY) {
		this.bomb = bomb;
		this.startX = startX;
		this.startY = startY;
	}

	@Override
	public final void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
	}

	@Override
	public final void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		BaseSprite trail = ExplosionPool.getInstance().obtainTrail();
		// Centres the trail on startX, then shifts it 15 px left and 10 px down; a 40 px wide
		// trail at startX 300 gets x = 265.
		trail.setPosition(startX - trail.getWidth() * 0.5f - 15, 10
				+ startY);
		trail.registerEntityModifier(new AlphaModifier(2, 1, 0,
				new BlastRecycleListener(this)));
	}
}
