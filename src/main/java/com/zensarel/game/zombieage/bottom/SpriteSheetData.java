/*
 * Parses a sprite sheet description from JSON: name, frame rate, size, base width, bitmap names
 * and one AnimationClip per entry of "animations". Fields are read in order, so an exception
 * leaves every later field at its default; a missing "bitmap" leaves both arrays null.
 */
package com.zensarel.game.zombieage.bottom;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SpriteSheetData {
	public String name;
	public float fps;
	public int width;
	public int height;
	public float baseWidth;
	public String[] bitmapNames;
	public AnimationClip[] animations;

	public SpriteSheetData(JSONObject json) {
		try {
			this.name = json.getString("name");
			this.fps = (float) json.getDouble("fps");
			this.width = json.getInt("width");
			this.height = json.getInt("height");
			this.baseWidth = (float) json.getDouble("baseWidth");

			final JSONArray jsonBmps = json.getJSONArray("bitmap");
			bitmapNames = new String[jsonBmps.length()];
			for (int i = 0; i < bitmapNames.length; i += 1) {
				bitmapNames[i] = jsonBmps.getString(i);
			}

			final JSONArray jsonAnims = json.getJSONArray("animations");
			animations = new AnimationClip[jsonAnims.length()];

			// Each clip catches its own parse errors, so one bad clip doesn't stop the rest.
			for (int i = 0; i < animations.length; i += 1) {
				animations[i] = new AnimationClip(jsonAnims.getJSONObject(i));
			}
		} catch (Exception e) {
			Log.e("ZAnimationData", "come here: attension");
		}
	}
}
