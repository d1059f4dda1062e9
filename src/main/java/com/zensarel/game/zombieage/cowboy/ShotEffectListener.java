/*
 * Runs 0.1 s after CowboySprite.shootAt spawns an explosion. It takes a trail sprite from
 * ExplosionPool, places it at the enemy position captured when the explosion was spawned, and
 * fades it from opaque to clear over two seconds. When the fade ends, EffectRemoveListener
 * recycles the trail.
 */
package com.zensarel.game.zombieage.cowboy;

import com.zensarel.game.zombieage.bottom.BaseSprite;
import com.zensarel.game.zombieage.pool.ExplosionPool;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

final class ShotEffectListener implements IEntityModifierListener
{
    final CowboySprite cowboy;
    final float posX, posY;
    
    ShotEffectListener(CowboySprite cowboy, float posX, float posY)
    {
        this.cowboy = cowboy;
        this.posX = posX;
        this.posY = posY;
    }

    @Override
    public final void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
    {
        BaseSprite trail = ExplosionPool.getInstance().obtainTrail();
                            
        // The trail is centred horizontally on the enemy's x, then shifted 15 units left and
        // offset +10 in y.
        trail.setPosition(posX - 0.5f * trail.getWidth() - 15, 10 + posY);
        trail.registerEntityModifier(new AlphaModifier(2, 1, 0, new EffectRemoveListener(this)));
    }

    @Override
    public final void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem)
    {

    }
}
