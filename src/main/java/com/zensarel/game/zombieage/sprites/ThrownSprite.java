/*
 * Throws an item leftward on a randomised arc whose position is computed from the time since
 * launch: x = startX - vx·t, y = startY - vy·t + 200·t². launch picks a speed of 200-300 and an
 * angle of 45-60° and sets a spin. Each update recycles the sprite to ItemPoolManager once it
 * leaves the camera or has flown more than 1 s.
 */
package com.zensarel.game.zombieage.sprites;

import com.badlogic.gdx.math.MathUtils;
import com.zensarel.game.zombieage.ZombieAgeActivity;
import com.zensarel.game.zombieage.pool.ItemPoolManager;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.vbo.ISpriteVertexBufferObject;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ThrownSprite extends Sprite {

	protected PhysicsHandler physicsHandler;
	private int type;
	private float velocityX, velocityY;
	private float startX, startY;
	private float elapsed;

	public ThrownSprite(ITextureRegion pTextureRegion,
			ISpriteVertexBufferObject pSpriteVertexBufferObject) {
		super(-500, -500, pTextureRegion, pSpriteVertexBufferObject);

		// The handler applies the spin that launch sets; the sprite starts parked at (-500, -500).
		physicsHandler = new PhysicsHandler(this);
		registerUpdateHandler(physicsHandler);
	}

	public ThrownSprite(ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(-500, -500, pTextureRegion, pVertexBufferObjectManager);

		physicsHandler = new PhysicsHandler(this);
		registerUpdateHandler(physicsHandler);
	}

	public final int getType() {
		return type;
	}

	@Override
	protected final void onManagedUpdate(float pSecondsElapsed) {
		if (getX() < -getWidth() || getX() > ZombieAgeActivity.CAMERA_WIDTH || getY() < -getHeight()
				|| getY() > ZombieAgeActivity.CAMERA_HEIGHT) {
			ItemPoolManager.getInstance().recycleItem(this);
			return;
		}

		// Recycles the sprite after 1 s of flight, even if it is still on screen.
		if (elapsed > 1) {
			ItemPoolManager.getInstance().recycleItem(this);
		}

		// Example: speed 250 at 60° gives vx 125 and vy ≈ 216.5, so at t = 0.5 s, x = startX -
		// 62.5 and y = startY - 58.3.
		if (velocityX > 0) {
			elapsed += pSecondsElapsed;
			setPosition(startX - velocityX * elapsed, startY - velocityY
					* elapsed + 200 * elapsed * elapsed);
		}

		super.onManagedUpdate(pSecondsElapsed);
	}

	public final void launch(float startX, float startY) {
		elapsed = 0;
		this.startX = startX;
		this.startY = startY;
		int speed = MathUtils.random(200, 300);
		int angle = MathUtils.random(45, 60);
		velocityX = speed * MathUtils.cosDeg(angle);
		velocityY = speed * MathUtils.sinDeg(angle);
		setPosition(this.startX, this.startY);
		physicsHandler.setAngularVelocity(-MathUtils.random(360, 720));
	}

	public final void setType(int pType) {
		type = pType;
	}

	@Override
	public final void setVisible(boolean pVisible) {
		if (pVisible) {
			setIgnoreUpdate(false);
			super.setVisible(true);
		} else {
			// Hiding parks the sprite, ignores updates and zeroes its velocity and spin, so the
			// arc does not move until the next launch.
			this.setPosition(-500, -500);
			setIgnoreUpdate(true);
			super.setVisible(false);
			velocityX = 0;
			velocityY = 0;
			physicsHandler.setAngularVelocity(0);
		}
	}
}
