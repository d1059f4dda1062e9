/*
 * Ends a type 2 bomb's cloud once its 6 s delay finishes. It turns off spawning on the bomb's
 * particle system and releases the modified item to ParticlePool, so that item must be a
 * BombSprite or the cast throws.
 */
package com.zensarel.game.zombieage.sprites;

import com.zensarel.game.zombieage.pool.ParticlePool;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

final class BombRecycleListener implements IEntityModifierListener {
	final BombSprite bomb;

	BombRecycleListener(BombSprite bomb) {
		this.bomb = bomb;
	}

	@Override
	public final void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
	}

	@Override
	public final void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		bomb.particles.setParticlesSpawnEnabled(false);
		ParticlePool.getInstance().release((BombSprite) pItem);
	}
}
