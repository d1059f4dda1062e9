/*
 * Plays music track 1 through SlotSoundBank, with false as the second argument, at the moment the
 * entity modifier this listener is registered on finishes. The start callback does nothing, and
 * the ResultPanel given at construction is only stored.
 */
package com.zensarel.game.zombieage.ui;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

import com.zensarel.game.zombieage.audio.SlotSoundBank;

/**
 * Starts music track 1 one second after show(), alongside the 3 s display chain.
 */
final class PlayMusicListener implements IEntityModifierListener
{
	final ResultPanel panel;
	
	PlayMusicListener(ResultPanel panel)
	{
		this.panel = panel;
	}
	
	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) 
	{
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) 
	{		
		SlotSoundBank.getInstance();
		SlotSoundBank.playMusic(1, false);
	}
}
