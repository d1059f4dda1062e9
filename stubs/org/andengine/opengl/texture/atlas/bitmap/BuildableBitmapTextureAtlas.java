/* Stand-in for the AndEngine engine: written from this project's callers; it renders and plays nothing. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.graphics.Rect;

import java.util.ArrayList;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.TextureRegion;

public class BuildableBitmapTextureAtlas implements ITexture {
	private final int mWidth;
	private final int mHeight;
	private final ArrayList<Rect> mSources = new ArrayList<Rect>();
	private final ArrayList<TextureRegion[]> mSourceRegions = new ArrayList<TextureRegion[]>();

	public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	/** The regions are placed relative to the source image until build() moves them with it. */
	void addSource(final int pWidth, final int pHeight, final TextureRegion... pTextureRegions) {
		this.mSources.add(new Rect(0, 0, pWidth, pHeight));
		this.mSourceRegions.add(pTextureRegions);
	}

	public void build(final ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pTextureAtlasBuilder) throws TextureAtlasBuilderException {
		// Only rectangles are placed and no bitmap pixels are arranged, unlike AndEngine, whose
		// builder places the image sources themselves.
		pTextureAtlasBuilder.build(this.mWidth, this.mHeight, this.mSources);
		for (int i = 0; i < this.mSources.size(); i++) {
			final Rect source = this.mSources.get(i);
			for (final TextureRegion textureRegion : this.mSourceRegions.get(i)) {
				textureRegion.setTextureX(textureRegion.getTextureX() + source.left);
				textureRegion.setTextureY(textureRegion.getTextureY() + source.top);
			}
		}
		this.mSources.clear();
		this.mSourceRegions.clear();
	}

	@Override
	public int getWidth() {
		return this.mWidth;
	}

	@Override
	public int getHeight() {
		return this.mHeight;
	}

	/**
	 * This does nothing here, whereas AndEngine uploads the built atlas through its texture
	 * manager.
	 */
	@Override
	public void load() {
	}
}
