/*
 * Hides its ProgressBar when the bar's fade-out modifier finishes. ProgressBar's setVisible(false)
 * override also hides the frame and fill sprites and stops their updates. The start callback does
 * nothing.
 */
package com.zensarel.game.zombieage.ui;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

final class HideOnFinishListener implements IEntityModifierListener
{
	final ProgressBar owner;

	HideOnFinishListener(ProgressBar own)
	{
		owner = own;
	}

	@Override
	public final void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem)
	{

	}

	@Override
	public final void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
	{
		owner.setVisible(false);
	}
}
