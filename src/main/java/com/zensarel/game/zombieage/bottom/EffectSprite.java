/*
 * Animated sprite moved by a PhysicsHandler registered in its constructor, so a velocity set
 * through setVelocity keeps moving it each frame while the animation plays. Its type tag lets the
 * owning pool tell sprites apart, and getCollisionVertices gives its corners for collision tests.
 */
package com.zensarel.game.zombieage.bottom;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.algorithm.collision.RectangularShapeCollisionChecker;

/**
 * Animated sprite at (0, 0) that moves by its own PhysicsHandler. type is the id of the pool that
 * made it.
 */
public class EffectSprite extends AnimatedSprite {

	private final PhysicsHandler physicsHandler;
	/**
	 * Only stored and returned here; setType is how a pool labels the sprite.
	 */
	private int type;
	/**
	 * Eight floats: x and y of each of the four corners.
	 */
	private final float[] collisionVertices = new float[8];

	public EffectSprite(ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, pTiledTextureRegion, pVertexBufferObjectManager);

		physicsHandler = new PhysicsHandler(this);
		registerUpdateHandler(physicsHandler);
	}

	public final int getType() {
		return type;
	}

	public final void setType(int pType) {
		type = pType;
	}

	public final void setVelocity(float pVelocityX, float pVelocityY) {
		physicsHandler.setVelocity(pVelocityX, pVelocityY);
	}

	/**
	 * The four corners in scene coordinates. The same array is refilled on every call.
	 */
	public final float[] getCollisionVertices() {
		RectangularShapeCollisionChecker.fillVertices(this, collisionVertices);
		return collisionVertices;
	}
}
