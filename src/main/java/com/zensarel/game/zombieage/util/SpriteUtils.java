/*
 * Static helpers that set a shape's top-left so that its centre lands on a point. placeIcon,
 * centerSprite and placeSprite all pass straight to moveCenterTo, and centerIn aims at the middle
 * of a box at the origin. The private constructor keeps the class from being instantiated.
 */
package com.zensarel.game.zombieage.util;

import org.andengine.entity.shape.RectangularShape;

/**
 * Positions a shape by its centre, in its parent's coordinates.
 */
public final class SpriteUtils {

	private SpriteUtils() {
	}

	/**
	 * Centres the shape in a box of width by height at the origin; for example, a 40-wide icon in
	 * a 100-wide box lands at x 30.
	 */
	public static void centerIn(RectangularShape shape, float width, float height) {
		moveCenterTo(shape, width * 0.5f, height * 0.5f);
	}

	public static void placeIcon(RectangularShape shape, float centerX, float centerY) {
		moveCenterTo(shape, centerX, centerY);
	}

	public static void centerSprite(RectangularShape shape, float centerX, float centerY) {
		moveCenterTo(shape, centerX, centerY);
	}

	public static void placeSprite(RectangularShape shape, float centerX, float centerY) {
		moveCenterTo(shape, centerX, centerY);
	}

	/**
	 * Uses the unscaled size, so a shape scaled about its centre keeps that centre.
	 */
	public static void moveCenterTo(RectangularShape shape, float centerX, float centerY) {
		// Example: a 40 by 20 shape sent to (65, 25) gets its top-left at (45, 15).
		shape.setPosition(centerX - shape.getWidth() * 0.5f, centerY - shape.getHeight() * 0.5f);
	}
}
