/*
 * Routes a tap on the dialog's no button to that dialog's onCancel.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.ui.ClickListener;

final class ConfirmNoListener implements ClickListener {
	final ConfirmDialog dialog;

	ConfirmNoListener(ConfirmDialog confirmDialog) {
		dialog = confirmDialog;
	}

	@Override
	public final void onClick() {
		dialog.onCancel();
	}
}
