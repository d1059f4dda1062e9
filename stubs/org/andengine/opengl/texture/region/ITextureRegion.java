/* Stand-in for the AndEngine engine: written from this project's callers; it renders and plays nothing. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public interface ITextureRegion {
	ITexture getTexture();

	float getTextureX();

	float getTextureY();

	void setTextureX(float x);

	void setTextureY(float y);

	void setTextureWidth(float width);

	void setTextureHeight(float height);

	/** Rotated regions swap width and height. */
	float getWidth();

	float getHeight();

	boolean isRotated();

	ITextureRegion deepCopy();
}
