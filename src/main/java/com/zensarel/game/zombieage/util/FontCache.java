/*
 * Loads bitmap fonts from assets on first request and keeps one per file name, so later requests
 * reuse the loaded font. init must run first, because getInstance returns null before it.
 */
package com.zensarel.game.zombieage.util;

import com.zensarel.game.zombieage.ZombieAgeActivity;

import java.util.HashMap;

import org.andengine.opengl.font.BitmapFont;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.TextureOptions;

public final class FontCache {
	private static FontCache instance;
	public HashMap<String, IFont> fonts;

	private ZombieAgeActivity activity;

	public static FontCache init(ZombieAgeActivity activity) {
		instance = new FontCache(activity);
		return instance;
	}
	
	private FontCache(ZombieAgeActivity activity) {
		this.activity = activity;
		fonts = new HashMap<String, IFont>();
	}

	public static FontCache getInstance() {
		return instance;
	}

	/**
	 * On a miss, builds the font from the asset path in fontName with premultiplied-alpha bilinear
	 * filtering and loads it before caching it; on a hit, returns the stored font.
	 */
	public final IFont getFont(String fontName) {
		if (instance.fonts.containsKey(fontName)) {
			return instance.fonts.get(fontName);
		} else {
			BitmapFont font = new BitmapFont(activity.getTextureManager(),
					activity.getAssets(), fontName, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			font.load();
			instance.fonts.put(fontName, font);
			return font;
		}
	}
}
