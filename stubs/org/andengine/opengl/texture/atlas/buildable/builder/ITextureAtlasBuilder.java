/* Stand-in for the AndEngine engine: written from this project's callers; it renders and plays nothing. */
package org.andengine.opengl.texture.atlas.buildable.builder;

import android.graphics.Rect;

import java.util.List;

/**
 * AndEngine's builder places the sources of a texture atlas into that atlas; this one only moves
 * plain Rects within a given width and height.
 */
public interface ITextureAtlasBuilder<S, T> {
	/** Moves each source rectangle (sized, at 0,0) to its place in a texture of the given size. */
	void build(int pTextureWidth, int pTextureHeight, List<Rect> pSources) throws TextureAtlasBuilderException;

	class TextureAtlasBuilderException extends Exception {
		private static final long serialVersionUID = 1L;

		public TextureAtlasBuilderException(final String pMessage) {
			super(pMessage);
		}
	}
}
