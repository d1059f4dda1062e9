/*
 * Modifier listener that starts SlotSoundBank music slot 0, with the flag false, once its modifier
 * ends. Any delay before the music comes from the duration of the modifier it is registered on.
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

import com.zensarel.game.zombieage.audio.SlotSoundBank;

final class MusicStartListener implements IEntityModifier.IEntityModifierListener
{
	final GameScene scene;

	MusicStartListener(final GameScene scene)
	{
		this.scene = scene;
	}

	/**
	 * Nothing happens at the start.
	 */
	@Override
	public final void onModifierStarted(final IModifier<IEntity> modifier, final IEntity item)
	{
	}

	/**
	 * Music slot 0 starts only after the modifier finishes. The getInstance result is not used
	 * because playMusic is static.
	 */
	@Override
	public final void onModifierFinished(final IModifier<IEntity> modifier, final IEntity item)
	{
		SlotSoundBank.getInstance();
		SlotSoundBank.playMusic(0, false);
	}
}
