/* Stand-in for the AndEngine engine: written from this project's callers; it renders and plays nothing. */
package org.andengine.opengl.texture.atlas.buildable.builder;

import android.graphics.Rect;

import java.util.List;

/** Places the sources in rows, each with its padding, spaced apart inside the border. */
public class BlackPawnTextureAtlasBuilder<S, T> implements ITextureAtlasBuilder<S, T> {
	private final int mBorderSpacing;
	private final int mSourceSpacing;
	private final int mSourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
		this.mBorderSpacing = pTextureAtlasBorderSpacing;
		this.mSourceSpacing = pTextureAtlasSourceSpacing;
		this.mSourcePadding = pTextureAtlasSourcePadding;
	}

	@Override
	public void build(final int pTextureWidth, final int pTextureHeight, final List<Rect> pSources) throws TextureAtlasBuilderException {
		final int right = pTextureWidth - this.mBorderSpacing;
		final int bottom = pTextureHeight - this.mBorderSpacing;
		int x = this.mBorderSpacing;
		int y = this.mBorderSpacing;
		int rowHeight = 0;
		// Sources are packed in rows in list order, unlike AndEngine, which sorts them by size and
		// packs them into a split binary tree.
		for (final Rect source : pSources) {
			final int width = source.width() + 2 * this.mSourcePadding;
			final int height = source.height() + 2 * this.mSourcePadding;
			if (x + width > right) {
				x = this.mBorderSpacing;
				y += rowHeight + this.mSourceSpacing;
				rowHeight = 0;
			}
			if (x + width > right || y + height > bottom) {
				throw new TextureAtlasBuilderException("Could not place a " + source.width() + "x" + source.height() + " source in a " + pTextureWidth + "x" + pTextureHeight + " texture.");
			}
			source.offsetTo(x + this.mSourcePadding, y + this.mSourcePadding);
			x += width + this.mSourceSpacing;
			rowHeight = Math.max(rowHeight, height);
		}
	}
}
