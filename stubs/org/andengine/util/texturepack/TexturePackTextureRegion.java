/* Stand-in for the AndEngine engine: written from this project's callers; it renders and plays nothing. */
package org.andengine.util.texturepack;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * This region keeps no id, source name or trim data, unlike AndEngine's TexturePackTextureRegion.
 */
public class TexturePackTextureRegion extends TextureRegion {
	public TexturePackTextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY, final float pTextureWidth, final float pTextureHeight, final boolean pRotated) {
		super(pTexture, pTextureX, pTextureY, pTextureWidth, pTextureHeight, pRotated);
	}

	@Override
	public TexturePackTextureRegion deepCopy() {
		return new TexturePackTextureRegion(this.mTexture, this.mTextureX, this.mTextureY, this.mTextureWidth, this.mTextureHeight, this.mRotated);
	}
}
