/*
 * Returns an explosion trail to ExplosionPool through recycleTrail when the two-second alpha fade
 * set up by ShotEffectListener finishes, so the trail is recycled only once it is fully
 * transparent.
 */
package com.zensarel.game.zombieage.cowboy;

import com.zensarel.game.zombieage.bottom.BaseSprite;
import com.zensarel.game.zombieage.pool.ExplosionPool;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

final class EffectRemoveListener implements IEntityModifierListener
{
    final ShotEffectListener parent;
    
    EffectRemoveListener(ShotEffectListener shotEffectListener) 
    {
        parent = shotEffectListener;
    }

    @Override
    public final void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
    {
        // The cast requires the modified entity to be a BaseSprite, which holds for the trail
        // obtained in ShotEffectListener.
        ExplosionPool.getInstance().recycleTrail((BaseSprite)pItem);
    }

    @Override
    public final void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem)
    {
    
    }
}
