/*
 * Routes a tap on the dialog's yes button to that dialog's onConfirm.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.ui.ClickListener;

final class ConfirmYesListener implements ClickListener {
	final ConfirmDialog dialog;

	ConfirmYesListener(ConfirmDialog confirmDialog) {
		dialog = confirmDialog;
	}

	@Override
	public final void onClick() {
		dialog.onConfirm();
	}
}
