/*
 * Tiled sprite whose attached children move with it, and that reports its own scene-space corners
 * for hit tests.
 */
package com.zensarel.game.zombieage.bottom;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.algorithm.collision.RectangularShapeCollisionChecker;

/**
 * Tiled sprite at (0, 0) that other sprites are attached to; the base of SlotButton.
 */
public class CompoundShape extends TiledSprite {

	/**
	 * Eight floats, x and y of each corner, owned by this sprite.
	 */
	private final float[] outlineVertices = new float[8];

	public CompoundShape(ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/**
	 * The four corners in scene coordinates. The same array is refilled on every call.
	 */
	public final float[] getOutlineVertices() {
		RectangularShapeCollisionChecker.fillVertices(this, outlineVertices);
		return outlineVertices;
	}
}
