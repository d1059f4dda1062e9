/* Stand-in for the AndEngine engine: written from this project's callers; it renders and plays nothing. */
package org.andengine.util.texturepack;

import java.util.HashMap;

public class TexturePackTextureRegionLibrary {
	/**
	 * Regions are keyed by src only, while AndEngine's library also maps them by id.
	 */
	private final HashMap<String, TexturePackTextureRegion> mTextureRegions = new HashMap<String, TexturePackTextureRegion>();

	void put(final String pSource, final TexturePackTextureRegion pTextureRegion) {
		this.mTextureRegions.put(pSource, pTextureRegion);
	}

	/** Null when the pack has no region with this src. */
	public TexturePackTextureRegion get(final String pSource) {
		return this.mTextureRegions.get(pSource);
	}
}
