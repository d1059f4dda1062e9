/*
 * Dialog button listener whose click finishes the scene's activity, whichever button index is
 * passed, closing the whole screen.
 */
package com.zensarel.game.zombieage.menu;

import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener
{
	final GameScene scene;

	ExitDialogListener(final GameScene scene)
	{
		this.scene = scene;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which)
	{
		scene.activity.finish();
	}
}
