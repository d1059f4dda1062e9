/*
 * Listener for the victory overlay's fade-in. When the fade finishes, it makes the background and
 * every entry of items visible and updating again, sets the scene's finished flag, then tells the
 * activity the victory screen is shown.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.ZombieAgeActivity;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

final class VictoryFadeListener implements IEntityModifierListener {
	final VictoryScene victory;
	final ZombieAgeActivity activity;
	
	VictoryFadeListener(VictoryScene vs, ZombieAgeActivity za){
		victory = vs;
		activity = za;
	}
	
	@Override
	public void onModifierStarted(
			IModifier<IEntity> pModifier, IEntity pItem) {

	}

	@Override
	public void onModifierFinished(
			IModifier<IEntity> pModifier, IEntity pItem) {

		victory.background.setVisible(true);
		victory.background.setIgnoreUpdate(false);
		for (int i = 0, len = victory.items.length; i < len; i++) {
			victory.items[i].setVisible(true);
			victory.items[i].setIgnoreUpdate(false);
		}

		// finished is set before the activity callback, so isFinished already returns true inside
		// onVictoryShown.
		victory.finished = true;
		activity.onVictoryShown();
	}

}
