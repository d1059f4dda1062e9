/*
 * Empty scene without a background that tests touch areas front to back and keeps touches bound to
 * the area first hit.
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.entity.scene.Scene;

public final class PlainScene extends Scene {
	public PlainScene() {
		this.setBackgroundEnabled(false);
		this.setOnAreaTouchTraversalFrontToBack();
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);
	}
}
