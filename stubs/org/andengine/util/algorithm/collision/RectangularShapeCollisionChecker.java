/* Stand-in for the AndEngine engine: written from this project's callers; it renders and plays nothing. */
package org.andengine.util.algorithm.collision;

import org.andengine.entity.shape.RectangularShape;

public final class RectangularShapeCollisionChecker {
	private RectangularShapeCollisionChecker() {
	}

	/** Fills pVertices with the scene coordinates of (0,0), (w,0), (w,h) and (0,h). */
	public static void fillVertices(final RectangularShape pShape, final float[] pVertices) {
		final float width = pShape.getWidth();
		final float height = pShape.getHeight();
		pVertices[0] = 0;
		pVertices[1] = 0;
		pVertices[2] = width;
		pVertices[3] = 0;
		pVertices[4] = width;
		pVertices[5] = height;
		pVertices[6] = 0;
		pVertices[7] = height;
		pShape.getLocalToSceneTransformation().transform(pVertices);
	}
}
