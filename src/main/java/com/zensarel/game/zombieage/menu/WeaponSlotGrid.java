/*
 * Shop panel for weapon cards, set up with the same layout values as CrewGridLayout, that passes
 * each touch on to the card that was hit.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.widget.SlotPanel;
import com.zensarel.game.zombieage.ui.WeaponCard;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Grid of weapon cards in a 426 by 293 panel; every item must be an WeaponCard or the touch cast
 * fails.
 */
final class WeaponSlotGrid extends SlotPanel {
	final ShopScene screen;

	WeaponSlotGrid(ShopScene screen, ITextureRegion region1, ITextureRegion region2,
			ITextureRegion region3, VertexBufferObjectManager vbo) {
		super(426f, 293f, region1, region2, region3, vbo);
		this.screen = screen;
	}

	@Override
	public final void setupLayout() {
		this.columns = 2;
		this.marginLeft = 11;
		this.marginTop = 3;
		// The bottom margin copies the top margin, so changing marginTop pads both edges.
		this.marginBottom = this.marginTop;
		this.startIndex = 0;
		this.offsetY = -9;
		this.spacingX = 1;
		this.spacingY = 1;
	}

	@Override
	protected final void onItemTouched(float x, float y, RectangularShape shape) {
		// The panel handles the touch first, then the card gets the same coordinates.
		super.onItemTouched(x, y, shape);
		((WeaponCard) shape).handleTouch(x, y);
	}
}
