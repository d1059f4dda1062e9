/* Stand-in for the AndEngine engine: written from this project's callers; it renders and plays nothing. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/** Regions take the image size from the asset at base path + path; a missing asset throws. */
public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static String getAssetBasePath() {
		return sAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final AssetManager pAssetManager, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final AssetBitmapTexture image = readImage(pAssetManager, pAssetPath);
		if (pTextureX + image.getWidth() > pBitmapTextureAtlas.getWidth() || pTextureY + image.getHeight() > pBitmapTextureAtlas.getHeight()) {
			throw new IllegalArgumentException("Supplied pTextureSource must not exceed bounds of Texture.");
		}
		// Only the region's place and size are recorded, and no pixels are copied into the atlas,
		// unlike AndEngine.
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, image.getWidth(), image.getHeight());
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		return createFromAsset(pBitmapTextureAtlas, pContext.getAssets(), pAssetPath, pTextureX, pTextureY);
	}

	public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath) {
		final AssetBitmapTexture image = readImage(pContext.getAssets(), pAssetPath);
		final TextureRegion textureRegion = new TextureRegion(pBuildableBitmapTextureAtlas, 0, 0, image.getWidth(), image.getHeight());
		pBuildableBitmapTextureAtlas.addSource(image.getWidth(), image.getHeight(), textureRegion);
		return textureRegion;
	}

	public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final AssetBitmapTexture image = readImage(pContext.getAssets(), pAssetPath);
		final TextureRegion[] tiles = TextureRegionFactory.extractTiles(pBuildableBitmapTextureAtlas, 0, 0, image.getWidth(), image.getHeight(), pTileColumns, pTileRows);
		pBuildableBitmapTextureAtlas.addSource(image.getWidth(), image.getHeight(), tiles);
		return new TiledTextureRegion(pBuildableBitmapTextureAtlas, tiles);
	}

	private static AssetBitmapTexture readImage(final AssetManager pAssetManager, final String pAssetPath) {
		try {
			return new AssetBitmapTexture(null, pAssetManager, sAssetBasePath + pAssetPath, null);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Could not read asset: " + sAssetBasePath + pAssetPath, e);
		}
	}
}
