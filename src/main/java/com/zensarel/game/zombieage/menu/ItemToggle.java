/*
 * Tab button that opens tab 1 of a ShopScene and queues an ItemRefreshTask. Unlike
 * WeaponTabToggle, it sets neither weaponChecked nor crewChecked, so the task acts on whatever
 * those flags already hold.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.ui.SlotButton;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ItemToggle extends SlotButton {
	final ShopScene screen;

	ItemToggle(ShopScene screen, ITiledTextureRegion region, VertexBufferObjectManager vbo) {
		super(region, vbo);
		this.screen = screen;
	}

	@Override
	protected final void onPress() {
		super.onPress();
		// Tile 1 is the selected look; onRelease does not reset it.
		this.setCurrentTileIndex(1);
		// The tab is shown on the calling thread, while the refresh waits its turn on the UI
		// thread.
		this.screen.showTab(1);
		// The refresh is posted to the UI thread and runs after the tab is shown.
		this.screen.activity.runOnUiThread(new ItemRefreshTask(this));
	}

	@Override
	protected final void onRelease() {
		super.onRelease();
	}
}
