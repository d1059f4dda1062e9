/*
 * Holds one layer's transform at one animation step: sprite id, position, rotation, scale and
 * alpha. The four-argument constructor fixes scale and alpha at 1, so the frame is unscaled and
 * fully opaque.
 */
package com.zensarel.game.zombieage.bottom;

public final class AnimationFrame {
	public int id;
	public float x;
	public float y;

	public float rotation;
	public float scaleX;
	public float scaleY;
	public float alpha;

	public AnimationFrame(int id, float x, float y, float rotation) {
		this.id = id;
		this.x = x;
		this.y = y;
		this.rotation = rotation;
		this.scaleX = 1;
		this.scaleY = 1;
		this.alpha = 1;
	}

	public AnimationFrame(int id, float x, float y, float rotation, float sx,
			float sy, float a) {
		this.id = id;
		this.x = x;
		this.y = y;
		this.rotation = rotation;
		this.scaleX = sx;
		this.scaleY = sy;
		this.alpha = a;
	}
}
