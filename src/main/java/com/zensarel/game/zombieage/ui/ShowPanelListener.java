/*
 * Third step, run 3 s after the reward view appears. It switches the panel to the walker preview
 * for the current stage's first-stage SpriteKind and schedules HidePanelListener 3 s later. If the
 * stage has no such kind, it hides the panel and calls the close listener at once.
 */
package com.zensarel.game.zombieage.ui;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.profile.SpriteKind;

final class ShowPanelListener implements IEntityModifierListener
{
	final ResultPanel panel;
	
	ShowPanelListener(ResultPanel panel)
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
		// The kind is looked up again from the stage held when this step fires.
		SpriteKind kind = SpriteKind.forFirstStage(GameState.getInstance().getStage());
		if(kind != null)
		{
			panel.hideAll();
			panel.banner.setVisible(true);
			panel.banner.setIgnoreUpdate(true);
			panel.walkers[kind.getIndex()].setVisible(true);
			panel.walkers[kind.getIndex()].setPosition(150.0f, 144.0f);
			panel.walkers[kind.getIndex()].animate("walk");
			// Closing follows 3 s later, so a run that shows all three views lasts about 9 s from
			// show().
			panel.registerEntityModifier(new DelayModifier(3.0f, new HidePanelListener(panel)));
		}
		else
		{			
			// No kind to preview: the panel is torn down immediately, as HidePanelListener does.
			panel.setVisible(false);
			panel.setIgnoreUpdate(true);
			
			panel.panelBackground.setVisible(false);
			panel.banner.setVisible(false);
			for (int i = 0; i < panel.walkers.length; i++) 
			{
				panel.walkers[i].setVisible(false);
			}
			panel.stageText.setVisible(false);
			
			if(panel.closeListener != null) panel.closeListener.onClose();
		}
	}	
}
