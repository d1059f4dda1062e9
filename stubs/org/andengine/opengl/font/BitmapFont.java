/* Stand-in for the AndEngine engine: written from this project's callers; it renders and plays nothing. */
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;

/** Reads an AngelCode text .fnt: line height, its page image and the glyph metrics. */
public class BitmapFont implements IFont {
	private static final Pattern ATTRIBUTE = Pattern.compile("(\\w+)=(\"[^\"]*\"|\\S+)");

	private float mLineHeight;
	/** The page image; a missing page throws like a missing .fnt. */
	private ITexture mTexture;
	/** Per char id: x, y, width, height, xoffset, yoffset, xadvance. */
	private final HashMap<Integer, int[]> mLetters = new HashMap<Integer, int[]>();

	public BitmapFont(final TextureManager pTextureManager, final AssetManager pAssetManager, final String pAssetPath, final TextureOptions pTextureOptions) {
		final String directory = pAssetPath.substring(0, pAssetPath.lastIndexOf('/') + 1);
		try {
			final BufferedReader reader = new BufferedReader(new InputStreamReader(pAssetManager.open(pAssetPath), "UTF-8"));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					final HashMap<String, String> attributes = new HashMap<String, String>();
					final Matcher matcher = ATTRIBUTE.matcher(line);
					while (matcher.find()) {
						attributes.put(matcher.group(1), matcher.group(2).replace("\"", ""));
					}
					if (line.startsWith("common ")) {
						this.mLineHeight = Integer.parseInt(attributes.get("lineHeight"));
					} else if (line.startsWith("page ")) {
						// Each page line replaces the texture, so only the last page is kept,
						// whereas AndEngine keeps every page.
						this.mTexture = new AssetBitmapTexture(pTextureManager, pAssetManager, directory + attributes.get("file"), pTextureOptions);
					} else if (line.startsWith("char ")) {
						this.mLetters.put(Integer.parseInt(attributes.get("id")), new int[] {
								Integer.parseInt(attributes.get("x")), Integer.parseInt(attributes.get("y")),
								Integer.parseInt(attributes.get("width")), Integer.parseInt(attributes.get("height")),
								Integer.parseInt(attributes.get("xoffset")), Integer.parseInt(attributes.get("yoffset")),
								Integer.parseInt(attributes.get("xadvance")) });
					}
				}
			} finally {
				reader.close();
			}
		} catch (final IOException e) {
			throw new RuntimeException("Could not load font: " + pAssetPath, e);
		}
	}

	/**
	 * This does nothing here, whereas AndEngine's BitmapFont loads its page textures.
	 */
	public void load() {
	}

	@Override
	public float getLineHeight() {
		return this.mLineHeight;
	}

	/** Sum of xadvance for every glyph but the last, then the last glyph's xoffset + width; unknown chars are skipped. */
	@Override
	public float measureLine(final CharSequence pLine) {
		float width = 0;
		int[] previousLetter = null;
		for (int i = 0; i < pLine.length(); i++) {
			final int id = pLine.charAt(i);
			final int[] letter = this.mLetters.get(id);
			if (letter == null) {
				continue;
			}
			if (previousLetter != null) {
				// Kerning pairs are never read or added here, unlike AndEngine's text measuring.
				width += previousLetter[6];
			}
			previousLetter = letter;
		}
		if (previousLetter != null) {
			width += previousLetter[4] + previousLetter[2];
		}
		return width;
	}
}
