/* Stand-in for the AndEngine engine: written from this project's callers; it renders and plays nothing. */
package org.andengine.util.algorithm.collision;

public final class ShapeCollisionChecker {
	private ShapeCollisionChecker() {
	}

	/** True if the polygons (x,y pairs; counts are vertex counts) overlap: two edges cross or one holds a vertex of the other. */
	public static boolean checkCollision(final float[] pVerticesA, final int pVertexCountA, final float[] pVerticesB, final int pVertexCountB) {
		for (int i = 0; i < pVertexCountA; i++) {
			final int i2 = (i + 1) % pVertexCountA;
			for (int j = 0; j < pVertexCountB; j++) {
				final int j2 = (j + 1) % pVertexCountB;
				if (segmentsIntersect(pVerticesA[2 * i], pVerticesA[2 * i + 1], pVerticesA[2 * i2], pVerticesA[2 * i2 + 1],
						pVerticesB[2 * j], pVerticesB[2 * j + 1], pVerticesB[2 * j2], pVerticesB[2 * j2 + 1])) {
					return true;
				}
			}
		}
		return pVertexCountA > 0 && pVertexCountB > 0
				&& (contains(pVerticesA, pVertexCountA, pVerticesB[0], pVerticesB[1]) || contains(pVerticesB, pVertexCountB, pVerticesA[0], pVerticesA[1]));
	}

	private static boolean segmentsIntersect(final float pAX1, final float pAY1, final float pAX2, final float pAY2, final float pBX1, final float pBY1, final float pBX2, final float pBY2) {
		final float d1 = cross(pBX1, pBY1, pBX2, pBY2, pAX1, pAY1);
		final float d2 = cross(pBX1, pBY1, pBX2, pBY2, pAX2, pAY2);
		final float d3 = cross(pAX1, pAY1, pAX2, pAY2, pBX1, pBY1);
		final float d4 = cross(pAX1, pAY1, pAX2, pAY2, pBX2, pBY2);
		// A zero cross product, where an end point lies on the other line, counts as the
		// not-positive side here. So with d1 = 0 and d2 = -1 the edges do not count as crossing.
		// AndEngine's line check, like Java's Line2D.linesIntersect, counts such touching edges.
		return (d1 > 0) != (d2 > 0) && (d3 > 0) != (d4 > 0);
	}

	private static float cross(final float pX1, final float pY1, final float pX2, final float pY2, final float pX, final float pY) {
		return (pX2 - pX1) * (pY - pY1) - (pY2 - pY1) * (pX - pX1);
	}

	/** Even-odd point-in-polygon test. */
	private static boolean contains(final float[] pVertices, final int pVertexCount, final float pX, final float pY) {
		boolean inside = false;
		for (int i = 0, j = pVertexCount - 1; i < pVertexCount; j = i++) {
			final float xi = pVertices[2 * i];
			final float yi = pVertices[2 * i + 1];
			final float xj = pVertices[2 * j];
			final float yj = pVertices[2 * j + 1];
			if ((yi > pY) != (yj > pY) && pX < (xj - xi) * (pY - yi) / (yj - yi) + xi) {
				inside = !inside;
			}
		}
		return inside;
	}
}
