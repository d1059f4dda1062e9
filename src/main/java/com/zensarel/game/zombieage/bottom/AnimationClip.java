/*
 * Turns one animation clip's JSON into a name and a grid of frames indexed by time step, then by
 * layer. Each frame object is read by its key count: seven keys give a full transform, four give
 * position and rotation only, and any other count leaves that slot null. A parse error is logged
 * and leaves the clip partly filled.
 */
package com.zensarel.game.zombieage.bottom;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AnimationClip {
	public String name;
	public AnimationFrame[][] frames;

	public AnimationClip(JSONObject json) {
		try {
			this.name = json.getString("name");
			final JSONArray jsonFrames = json.getJSONArray("frames");
			JSONObject jsonFrame;
			AnimationFrame frame;
			JSONArray jsonLayerFrames;
			for (int i = 0; i < jsonFrames.length(); i += 1) {
				jsonLayerFrames = jsonFrames.getJSONArray(i);

				// The grid is sized once from the first step's layer count, so a later step with
				// more layers overflows and ends parsing through the catch; an empty "frames"
				// array leaves frames null.
				if (this.frames == null) {
					this.frames = new AnimationFrame[jsonFrames.length()][jsonLayerFrames
							.length()];

					if (name.equals("attack") && jsonFrames.length() == 7) {
						Log.e("ZAnim", "begin ...");
					}
				}

				for (int j = 0; j < jsonLayerFrames.length(); j += 1) {
					jsonFrame = jsonLayerFrames.getJSONObject(j);
					if (jsonFrame.length() == 7) {
						frames[i][j] = new AnimationFrame(jsonFrame.getInt("id"),
								(float) jsonFrame.getDouble("x"),
								(float) jsonFrame.getDouble("y"),
								(float) jsonFrame.getDouble("r"),
								(float) jsonFrame.getDouble("sx"),
								(float) jsonFrame.getDouble("sy"),
								(float) jsonFrame.getDouble("a"));
					} else if (jsonFrame.length() == 4) {
						frames[i][j] = new AnimationFrame(jsonFrame.getInt("id"),
								(float) jsonFrame.getDouble("x"),
								(float) jsonFrame.getDouble("y"),
								(float) jsonFrame.getDouble("r"));
					} else {
						Log.e("ZAnim", "error here: impossible!");
					}
				}

			}
		} catch (Exception e) {
			Log.e("ZAnim", "name is " + name + " exception " + e.toString());
		}
	}
}
