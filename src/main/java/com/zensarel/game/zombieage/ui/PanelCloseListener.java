/*
 * Callback run once the result panel has hidden itself at the end of its display sequence.
 */
package com.zensarel.game.zombieage.ui;

public interface PanelCloseListener {

	public void onClose();
}
