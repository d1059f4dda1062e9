/*
 * Tap-through scene bound to a GameScene. The release anywhere on the area built by
 * TapThroughScene.prepare leads here, so a tap sends the game back to state 0.
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.ui.activity.BaseGameActivity;

final class PromoScene extends TapThroughScene
{
	final GameScene scene;

	PromoScene(final GameScene scene, final BaseGameActivity activity, final float w, final float h)
	{
		super(activity, w, h);
		this.scene = scene;
	}

	/**
	 * Back always goes to state 0. The width and height only pass through to the base class.
	 */
	@Override
	public final void onBack()
	{
		this.scene.changeState(0);
	}
}
