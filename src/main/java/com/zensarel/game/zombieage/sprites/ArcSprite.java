/*
 * Moves a thrown weapon along an arc computed from the time since launch, not by adding velocity
 * each frame. launch fixes the start point and a 40° throw at speed 400, and each update places
 * the sprite at x = startX - vx·t, y = startY - vy·t + 200·t². The sprite is recycled when it
 * leaves the camera rectangle. Hiding it zeroes velocityX, which halts the arc until the next
 * launch.
 */
package com.zensarel.game.zombieage.sprites;

import com.badlogic.gdx.math.MathUtils;
import com.zensarel.game.zombieage.ZombieAgeActivity;
import com.zensarel.game.zombieage.audio.SlotSoundBank;
import com.zensarel.game.zombieage.bottom.BaseSprite;
import com.zensarel.game.zombieage.pool.EffectPool;
import com.zensarel.game.zombieage.pool.SpritePoolManager;
import com.zensarel.game.zombieage.profile.GameState;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Weapon thrown by a type 3 enemy along a fixed leftward arc. Crossing x = 170 hits the gate: an
 * effect and a sound play, the gate takes the sprite's damage, and the sprite is recycled.
 */
public final class ArcSprite extends BaseSprite {

	private int damage;
	private float velocityX, velocityY;
	private float startX, startY;
	private float elapsed;

	public ArcSprite(ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	protected final void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		// This is checked against the previous frame's position. The return skips the arc step
		// once the sprite has been recycled.
		if (getX() < -getWidth() || getX() > ZombieAgeActivity.CAMERA_WIDTH || getY() < -getHeight()
				|| getY() > ZombieAgeActivity.CAMERA_HEIGHT) {
			SpritePoolManager.getInstance().recycleSprite(this);
			return;
		}

		// velocityX above zero marks a launched sprite. Example: vx ≈ 306.4 and vy ≈ 257.1, so at
		// t = 0.5 s, x = startX - 153.2 and y = startY - 78.6; y is smallest at t = vy/400 ≈ 0.64
		// s.
		if (velocityX > 0) {
			elapsed += pSecondsElapsed;
			float newX = startX - velocityX * elapsed;
			float newY = startY - velocityY * elapsed + 200 * elapsed * elapsed;

			setPosition(newX, newY);
			if (newX < 170) {

				EffectPool.getInstance().obtainEffect(9).setPosition(getX() - 20, getY() + 20);

				// The damage set by setDamage is what the gate takes.
				GameState.getInstance().getWallet().takeDamage(damage);
				SlotSoundBank.getInstance().playSound(19);
				SpritePoolManager.getInstance().recycleSprite(this);
			}
		}
	}

	public final void launch(float startX, float startY) {
		elapsed = 0;
		this.startX = startX;
		this.startY = startY;
		float ang = 40;
		float speed = 400;
		velocityX = MathUtils.cosDeg(ang) * speed;
		velocityY = MathUtils.sinDeg(ang) * speed;
		this.setPosition(this.startX, this.startY);
		setRotation(0);
		physicsHandler.setAngularVelocity(-MathUtils.random(360, 720));
	}

	public final void setDamage(int pDamage) {
		damage = pDamage;
	}

	@Override
	public final void setVisible(boolean pVisible) {
		super.setVisible(pVisible);

		if (!pVisible) {
			velocityX = 0;
			velocityY = 0;
		}
	}
}
