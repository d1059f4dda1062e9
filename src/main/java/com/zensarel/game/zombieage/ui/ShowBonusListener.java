/*
 * Second step of the result panel sequence, run 3 s after show(). If the reward index is zero or
 * more, it shows the frame and both digit sprites and schedules ShowPanelListener 3 s later.
 * Otherwise, if the current stage is the first stage of a SpriteKind, it shows that walker and
 * schedules HidePanelListener; if not, it hides the panel and calls the close listener at once.
 */
package com.zensarel.game.zombieage.ui;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.profile.SpriteKind;

final class ShowBonusListener implements IEntityModifierListener
{
	final ResultPanel panel;
	
	ShowBonusListener(ResultPanel panel)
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
		int rewardIndex = GameState.getInstance().getRewardIndex();
		// A negative reward index means there is no reward to show.
		if(rewardIndex >= 0)
		{
			// This also hides the stage text and background left over from the first step.
			panel.hideAll();
			
			panel.frame.setVisible(true);
			// These children are made visible while their updates stay ignored.
			panel.frame.setIgnoreUpdate(true);
			
			panel.topDigits.setVisible(true);
			panel.topDigits.setIgnoreUpdate(true);
			
			panel.bottomDigits.setVisible(true);
			panel.bottomDigits.setIgnoreUpdate(true);
			
			// Both digit sprites show tile rewardIndex, so the index must be below the tile count
			// of each tiled region.
			panel.topDigits.setCurrentTileIndex(rewardIndex);
			// Centred horizontally in the same 250-wide box as the stage text, at heights 78 and
			// 168.
			panel.topDigits.setPosition(25.0f + (250.0f - panel.topDigits.getWidth()) * 0.5f, 78.0f);
			
			panel.bottomDigits.setCurrentTileIndex(rewardIndex);
			panel.bottomDigits.setPosition(25.0f + (250.0f - panel.bottomDigits.getWidth()) * 0.5f, 168.0f);
			
			panel.registerEntityModifier(new DelayModifier(3.0f, new ShowPanelListener(panel)));
		}
		else
		{
			// A null result means the stage introduces no sprite kind. A non-null kind's index
			// picks the walker, so it must fall within the walkers array.
			SpriteKind kind = SpriteKind.forFirstStage(GameState.getInstance().getStage());
			if(kind != null)
			{
				panel.hideAll();
				panel.banner.setVisible(true);
				panel.banner.setIgnoreUpdate(true);
				// The walker is moved to (150, 144) and its walk animation restarted each time it
				// is revealed.
				panel.walkers[kind.getIndex()].setVisible(true);
				panel.walkers[kind.getIndex()].setPosition(150.0f, 144.0f);
				panel.walkers[kind.getIndex()].animate("walk");
				panel.registerEntityModifier(new DelayModifier(3.0f, new HidePanelListener(panel)));
			}
			else
			{			
				// Same teardown as HidePanelListener, run without a delay.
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
}
