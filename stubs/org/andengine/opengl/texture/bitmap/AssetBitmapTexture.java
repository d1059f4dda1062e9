/* Stand-in for the AndEngine engine: written from this project's callers; it renders and plays nothing. */
package org.andengine.opengl.texture.bitmap;

import android.content.res.AssetManager;

import java.io.DataInputStream;
import java.io.IOException;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class AssetBitmapTexture implements ITexture {
	private final int mWidth;
	private final int mHeight;

	/** Reads the image size from the PNG header of the asset; a missing asset throws. */
	public AssetBitmapTexture(final TextureManager pTextureManager, final AssetManager pAssetManager, final String pAssetPath, final TextureOptions pTextureOptions) throws IOException {
		final DataInputStream in = new DataInputStream(pAssetManager.open(pAssetPath));
		try {
			// 8-byte signature, IHDR length and type, then width and height.
			in.skipBytes(16);
			this.mWidth = in.readInt();
			this.mHeight = in.readInt();
		} finally {
			in.close();
		}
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
	 * This load does nothing, unlike AndEngine's, which hands the texture to the TextureManager so
	 * it is loaded for OpenGL.
	 */
	@Override
	public void load() {
	}
}
