/*
 * Shop tab button. A press shows tile 1, sets crewChecked, switches to tab 2 and posts a
 * CrewRefreshTask to the UI thread; a release only defers to SlotButton.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.ui.SlotButton;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class CrewToggle extends SlotButton {
	final ShopScene screen;

	CrewToggle(ShopScene screen, ITiledTextureRegion region, VertexBufferObjectManager vbo) {
		super(region, vbo);
		this.screen = screen;
	}

	@Override
	protected final void onPress() {
		super.onPress();
		this.setCurrentTileIndex(1);
		this.screen.crewChecked = true;
		this.screen.showTab(2);
		this.screen.activity.runOnUiThread(new CrewRefreshTask(this));
	}

	@Override
	protected final void onRelease() {
		super.onRelease();
	}
}
