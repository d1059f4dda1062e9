/*
 * Last step of the result panel's timed sequence. When its delay modifier finishes, it hides the
 * panel and the background, banner, walkers and stage text, stops the panel's updates, and then
 * calls the close listener if one is set.
 */
package com.zensarel.game.zombieage.ui;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

final class HidePanelListener implements IEntityModifierListener
{
	final ResultPanel panel;
	
	HidePanelListener(ResultPanel panel)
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
		panel.setVisible(false);
		// Ignoring updates stops the panel's onUpdate, so any entity modifiers still registered on
		// it stop advancing.
		panel.setIgnoreUpdate(true);
		
		panel.panelBackground.setVisible(false);
		panel.banner.setVisible(false);
		for (int i = 0; i < panel.walkers.length; i++) 
		{
			panel.walkers[i].setVisible(false);
		}
		panel.stageText.setVisible(false);
		
		// The close listener runs only after everything is hidden, so it sees the panel already
		// closed; a null listener is skipped.
		if(panel.closeListener != null) panel.closeListener.onClose();
	}	
}
