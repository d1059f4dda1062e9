/*
 * Recycles a volley projectile into SpritePoolManager when the 1.5-second ScaleModifier registered
 * by VolleyListener finishes. That modifier and the alpha fade in the same place end together.
 */
package com.zensarel.game.zombieage.cowboy;

import com.zensarel.game.zombieage.bottom.EffectSprite;
import com.zensarel.game.zombieage.pool.SpritePoolManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

final class ScaleRemoveListener implements IEntityModifierListener
{
    final VolleyListener parent;
    
    ScaleRemoveListener(VolleyListener volleyListener) 
    {
        parent = volleyListener;
    }

    @Override
    public final void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
    {
        // The cast requires the modified entity to be an EffectSprite.
        SpritePoolManager.getInstance().recycleSprite((EffectSprite)pItem);
    }

    @Override
    public final void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem)
    {
    
    }
}
