/*
 * Two fixed sizes, LARGE with capacity 100 and SMALL with capacity 10; the private constructor
 * keeps these the only instances.
 */
package com.zensarel.game.zombieage.profile;

public final class Size {

	private int index;
	private int capacity;

	public static final Size LARGE = new Size(0, 100);
	public static final Size SMALL = new Size(1, 10);

	private Size(int index, int cap) {
		this.index = index;
		this.capacity = cap;
	}

	public int getCapacity() {
		return capacity;
	}

}
