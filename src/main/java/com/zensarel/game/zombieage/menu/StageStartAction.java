/*
 * Listener that runs when a panel closes. Spawning therefore begins only after the panel is
 * dismissed. Both help screens are given the scene and its settingLibrary.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.ui.PanelCloseListener;

final class StageStartAction implements PanelCloseListener
{
	final GameScene scene;

	StageStartAction(final GameScene scene)
	{
		this.scene = scene;
	}

	/**
	 * Starts the wave's spawning, then shows help 2 and help 4 in that order.
	 */
	@Override
	public final void onClose()
	{
		scene.gameData.getSpawnHandler().startSpawning();
		HelpScene.getInstance().showHelp2(scene, scene.settingLibrary);
		HelpScene.getInstance().showHelp4(scene, scene.settingLibrary);
	}
}
