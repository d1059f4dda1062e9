/*
 * Dialog button listener whose click only cancels the dialog that was clicked, whichever button
 * index is passed.
 */
package com.zensarel.game.zombieage.menu;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener
{
	final GameScene scene;

	CancelDialogListener(final GameScene scene)
	{
		this.scene = scene;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which)
	{
		dialog.cancel();
	}
}
