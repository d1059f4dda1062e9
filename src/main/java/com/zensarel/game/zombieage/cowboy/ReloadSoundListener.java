/*
 * Modifier listener for a CowboySprite that plays one SlotSoundBank sound when the modifier
 * finishes; a modifier start does nothing.
 */
package com.zensarel.game.zombieage.cowboy;

import com.zensarel.game.zombieage.audio.SlotSoundBank;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

final class ReloadSoundListener implements IEntityModifierListener
{
    final CowboySprite owner;
    
    ReloadSoundListener(CowboySprite cowboy) 
    {
        owner = cowboy;
    }

    @Override
    public final void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
    {
        // getInstance runs before the static playSound, and its result is not kept.
        SlotSoundBank.getInstance();
        SlotSoundBank.playSound(16);
    }

    @Override
    public final void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem)
    {

    }
}
