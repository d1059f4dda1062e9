package com.zensarel.game.zombieage.cowboy;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

/**
 * Chooses the next gait when a move modifier finishes. A positive holdTime stops the zombie before
 * any speed rule applies.
 */
final class ZombieMoveListener implements IEntityModifierListener
{
	final Enemy zombie;

	ZombieMoveListener(Enemy pZombie)
	{
		this.zombie = pZombie;
	}

	@Override
	public final void onModifierFinished(IModifier<IEntity> pModifier, IEntity pEntity)
	{
		this.zombie.onMoveFinished();
		if (this.zombie.holdTime > 0f)
		{
			this.zombie.setSpeed(0f);
			this.zombie.stand();
			return;
		}

		// Kind 6 runs at 2.5 times base speed once X is below 420. For example, X 400 gives 230 <
		// 250. Otherwise its factor resets to 1 and it walks.
		if (this.zombie.info.getKind() == 0x6)
		{
			if (pEntity.getX() - 170f < 250f)
			{
				this.zombie.speedFactor = 2.5f;
				this.zombie.setSpeed(this.zombie.baseSpeed * this.zombie.speedFactor);
				this.zombie.run();
				return;
			}
			else
			{
				this.zombie.speedFactor = 1f;
			}
		}

		this.zombie.setSpeed(this.zombie.baseSpeed);
		this.zombie.walk();
	}

	@Override
	public final void onModifierStarted(IModifier<IEntity> pModifier, IEntity pEntity)
	{
	}
}
