/*
 * A pair of float coordinates set in the constructor, with getters and no setters.
 */
package com.zensarel.game.zombieage.util;

public final class Position {
	private float x;
	private float y;
	
	public Position(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
	public final float getX() {
		return this.x;
	}
	
	public final float getY() {
		return this.y;
	}
	
}
