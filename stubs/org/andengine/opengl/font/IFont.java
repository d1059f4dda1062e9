/* Stand-in for the AndEngine engine: written from this project's callers; it renders and plays nothing. */
package org.andengine.opengl.font;

/**
 * AndEngine's IFont has no measureLine, since it measures text through FontUtils.
 */
public interface IFont {
	float getLineHeight();

	/** Width of one line of text (no line breaks) in this font's metrics. */
	float measureLine(CharSequence line);
}
