/*
 * Sprite that carries its own PhysicsHandler, registered as an update handler in both
 * constructors, so a velocity set through setVelocity moves it every frame with no further call;
 * getHitVertices gives its corners for collision tests.
 */
package com.zensarel.game.zombieage.bottom;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.vbo.ISpriteVertexBufferObject;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.algorithm.collision.RectangularShapeCollisionChecker;

/**
 * Sprite at (0, 0) that moves by its own PhysicsHandler. typeId is the SpritePoolManager pool id
 * (0 missile, 1 flame, 2 arc).
 */
public class BaseSprite extends Sprite {

	/**
	 * Protected so subclasses can read or change the motion directly; setVelocity writes to it.
	 */
	protected PhysicsHandler physicsHandler;
	private int typeId;
	/**
	 * Eight floats: x and y of each of the four corners.
	 */
	private final float[] hitVertices = new float[8];

	public BaseSprite(ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, pTextureRegion, pVertexBufferObjectManager);

		physicsHandler = new PhysicsHandler(this);
		registerUpdateHandler(physicsHandler);
	}

	public BaseSprite(ITextureRegion pTextureRegion,
			ISpriteVertexBufferObject pSpriteVertexBufferObject) {
		super(0, 0, pTextureRegion, pSpriteVertexBufferObject);

		physicsHandler = new PhysicsHandler(this);
		registerUpdateHandler(physicsHandler);
	}

	public void setVelocity(float pVelocityX, float pVelocityY) {
		physicsHandler.setVelocity(pVelocityX, pVelocityY);
	}

	/**
	 * The four corners in scene coordinates. The same array is refilled on every call.
	 */
	public float[] getHitVertices() {
		// A second call overwrites the first result, so callers keeping corners across calls must
		// copy them.
		RectangularShapeCollisionChecker.fillVertices(this, hitVertices);
		return hitVertices;
	}

	public void setTypeId(int pTypeId) {
		typeId = pTypeId;
	}
}
