package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.audio.SlotSoundBank;
import com.zensarel.game.zombieage.ui.ClickListener;

/**
 * Start button: pauses music slot 0, starts a new game, dismisses help, then moves the navigator
 * to state 4 and may show a promo overlay over it.
 */
final class StartGameAction implements ClickListener
{
    final CampScene scene;

    StartGameAction(CampScene scene)
    {
        this.scene = scene;
    }

    @Override
    public final void onClick()
    {
        SlotSoundBank.getInstance();
        SlotSoundBank.pauseMusic(0);
        scene.activity.startNewGame();

        HelpScene.getInstance().dismiss();
        scene.sceneNavigator.changeState(4);
        scene.sceneNavigator.showPromo();
    }
}
