/*
 * Adapter that reports five crew cards and builds each CrewItem the first time its position is
 * asked for.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.widget.ShapeListAdapter;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;

final class CrewListAdapter extends ShapeListAdapter {
	final ShopScene screen;
	final TexturePackTextureRegionLibrary library;

	CrewListAdapter(ShopScene screen, TexturePackTextureRegionLibrary library) {
		this.screen = screen;
		this.library = library;
	}

	@Override
	public final int getCount() {
		return 5;
	}

	@Override
	public final RectangularShape getShape(int position) {
		// Items are created on first request and reused afterwards.
		if (position > this.shapes.size - 1) {
			// Card id is position + 1 and index is position. New items are appended, so positions
			// must be requested in order from 0: with one cached item, asking for 3 stores that
			// card at slot 1.
			CrewItem item = new CrewItem(this, position + 1,
					this.library, this.screen.activity.getVertexBufferObjectManager(),
					position);
			this.shapes.add(item);
			return item;
		} else {
			return this.shapes.get(position);
		}
	}
}
