/*
 * Plays sound 25 when its delay modifier finishes; BombSprite registers it so it fires 0.5 s after
 * a type 2 bomb starts its cloud.
 */
package com.zensarel.game.zombieage.sprites;

import com.zensarel.game.zombieage.audio.SlotSoundBank;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

final class BombSoundListener implements IEntityModifierListener {
	final BombSprite bomb;

	BombSoundListener(BombSprite bomb) {
		this.bomb = bomb;
	}

	@Override
	public final void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
	}

	@Override
	public final void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

		SlotSoundBank.getInstance().playSound(25);
	}

}
