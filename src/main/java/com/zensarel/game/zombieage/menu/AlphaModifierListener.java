/*
 * Runs when the pause menu's overlay fade ends and reveals its buttons. All but the last two are
 * always shown; the last two are shown only when the game state reports a pause.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.profile.GameState;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

final class AlphaModifierListener implements IEntityModifierListener {
	final PauseMenuScene pauseMenu;

    AlphaModifierListener(final PauseMenuScene instance) {
		super();
		this.pauseMenu = instance;
	}

    @Override
	public void onModifierFinished(final IModifier<IEntity> m, final IEntity item) {
		// With five buttons this covers indices 0 to 2, which the pause menu builds as home, retry
		// and resume.
		for (int i = 0; i < this.pauseMenu.buttons.length - 2; ++i) {
			this.pauseMenu.buttons[i].setVisible(true);
			this.pauseMenu.buttons[i].setIgnoreUpdate(false);
		}
		// Indices 3 and 4, rate and credit, become visible and updated only while paused.
		if (GameState.getInstance().isPaused()) {
			for (int j = this.pauseMenu.buttons.length - 2; j < this.pauseMenu.buttons.length; ++j) {
				this.pauseMenu.buttons[j].setVisible(true);
				this.pauseMenu.buttons[j].setIgnoreUpdate(false);
			}
		}
	}

    @Override
	public void onModifierStarted(final IModifier<IEntity> m, final IEntity item) {
	}
}
