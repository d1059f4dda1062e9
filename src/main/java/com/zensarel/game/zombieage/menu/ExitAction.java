/*
 * Click handler for the camp's exit button. It writes the player's progress before leaving the
 * camp.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.ui.ClickListener;

final class ExitAction implements ClickListener
{
    final CampScene scene;

    ExitAction(CampScene scene)
    {
        this.scene = scene;
    }

    @Override
    public final void onClick()
    {
        // Saves progress before switching the navigator to state 0.
        GameState.getInstance().saveProgress();
        // Because the save above runs on the calling thread, it is finished before the state
        // changes.
        scene.sceneNavigator.changeState(0);
    }
}
