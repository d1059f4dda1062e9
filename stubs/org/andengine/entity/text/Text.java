/* Stand-in for the AndEngine engine: written from this project's callers; it renders and plays nothing. */
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

/**
 * A string in a font. getWidth() is the widest line and getHeight() the line count times the line height. The
 * constructor calls setText; the rotation and scale centres are the middle of the first text.
 */
public class Text extends RectangularShape {
	private final IFont mFont;
	private final int mCharactersMaximum;
	private CharSequence mText;

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pCharactersMaximum, new TextOptions(HorizontalAlign.LEFT), pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final int pCharactersMaximum, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		// pTextOptions is dropped here, whereas AndEngine's Text uses it to align and wrap the
		// lines.
		super(pX, pY, 0, 0, pVertexBufferObjectManager);
		mFont = pFont;
		mCharactersMaximum = pCharactersMaximum;
		setText(pText);
		mRotationCenterX = mScaleCenterX = mSkewCenterX = mWidth * 0.5f;
		mRotationCenterY = mScaleCenterY = mSkewCenterY = mHeight * 0.5f;
	}

	public CharSequence getText() {
		return mText;
	}

	/** Throws IllegalArgumentException when the text (line breaks not counted) exceeds the capacity. */
	public void setText(final CharSequence pText) {
		final String[] lines = pText.toString().split("\n", -1);
		int characters = 0;
		float width = 0;
		for (final String line : lines) {
			characters += line.length();
			width = Math.max(width, mFont.measureLine(line));
		}
		if (characters > mCharactersMaximum) {
			// AndEngine throws its own OutOfCharactersException at this point, not
			// IllegalArgumentException.
			throw new IllegalArgumentException("Text '" + pText + "' has " + characters + " characters, more than the capacity " + mCharactersMaximum);
		}
		mText = pText;
		mWidth = width;
		mHeight = lines.length * mFont.getLineHeight();
	}
}
