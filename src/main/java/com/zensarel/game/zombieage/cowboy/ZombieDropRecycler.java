/*
 * Modifier listener that ZombieDropHandler attaches to an enemy's death fade; when the fade
 * finishes, the faded enemy goes back to SpritePools.
 */
package com.zensarel.game.zombieage.cowboy;

import com.zensarel.game.zombieage.pool.SpritePools;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

final class ZombieDropRecycler implements IEntityModifierListener {

	private final ZombieDropHandler owner;

	ZombieDropRecycler(ZombieDropHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier,
			IEntity pItem) {
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier,
			IEntity pItem) {
		// pItem must be an Enemy, or this cast throws ClassCastException.
		SpritePools.getInstance().recycleSprite((Enemy) pItem);
	}

}
