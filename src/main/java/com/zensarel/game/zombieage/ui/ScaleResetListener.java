/*
 * Modifier listener that sets a WeaponSwitchButton back to scale 1.0 when the modifier it listens
 * to finishes.
 */
package com.zensarel.game.zombieage.ui;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

final class ScaleResetListener implements IEntityModifierListener
{
	final WeaponSwitchButton button;
	
	ScaleResetListener(WeaponSwitchButton button)
	{
		this.button = button;
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) 
	{
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) 
	{
		// Uses the stored button rather than pItem, so the reset always reaches that button.
		button.setScale(1.0f);
	}	
}
