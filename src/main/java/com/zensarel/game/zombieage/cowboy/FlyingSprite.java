/*
 * Moves a sprite along a gravity arc after launch, then fades it and returns it to its pool.
 * launch centres the start point, stores the velocities and registers a sequence that waits 1 s,
 * fades over 0.3 s and then calls FlyingSpriteRecycler. Each frame onManagedUpdate recomputes the
 * position from elapsed time and either aims or spins the sprite. The visibility toggles stop the
 * flight and prepare the sprite for reuse.
 */
package com.zensarel.game.zombieage.cowboy;

import com.badlogic.gdx.math.MathUtils;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.zensarel.game.zombieage.bottom.BaseSprite;

public final class FlyingSprite extends BaseSprite {

	private int index;

	private float homeX;

	private float homeY;
	private boolean flying;
	private float velX, velY;
	private float time;
	private float rotationSpeed;

	public FlyingSprite(ITextureRegion tex, VertexBufferObjectManager vbo) {
		super(tex, vbo);
	}

	public int getIndex() {
		return index;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		if (flying) {
			time += pSecondsElapsed;

			// Position comes from total elapsed time, not from summed steps: with velX 100, velY
			// 200 and time 0.5, x is homeX - 50 and y is homeY - 100 + 75 = homeY - 25.
			float x = this.homeX - velX * time;
			float y = this.homeY - velY * time + 300f * time * time;

			// A rotation speed of exactly 0 makes the sprite face along its path; any other value
			// spins it at that many degrees per second, so 90 after 2 s gives 180.
			if (rotationSpeed == 0) {
				// face along the current flight direction, in degrees
				this.setRotation(MathUtils.radiansToDegrees
						* MathUtils.atan2((velY - 600f * time), velX) - 90);
			} else {
				this.setRotation(time * rotationSpeed);
			}
			this.setPosition(x, y);

		}
	}

	// start position, initial velocity
	public void launch(float x, float y, float velX, float velY, float rotSpeed) {

		flying = true;
		time = 0f;
		// Stores the top-left corner so the sprite is centred on (x, y); a scaled width of 40
		// launched at x 100 gives homeX 80.
		this.homeX = x - this.getWidthScaled() * 0.5f;
		this.homeY = y - this.getHeightScaled() * 0.5f;
		this.velX = velX;
		this.velY = velY;
		this.rotationSpeed = rotSpeed;
		this.setPosition(homeX, homeY);

		IEntityModifier mod = new SequenceEntityModifier(new FlyingSpriteRecycler(this),
				new DelayModifier(1f), new AlphaModifier(0.3f, 1, 0));

		this.registerEntityModifier(mod);
	}

	public void setIndex(int index) {
		this.index = index;
	}

	@Override
	public void setVisible(boolean pVisible) {
		super.setVisible(pVisible);
		if (!pVisible) {
			// Hiding stops the per-frame flight update and clears velocity and rotation.
			velX = velY = 0;
			setRotation(0f);
			flying = false;
		} else {
			// Drops any delay, fade and recycle sequence left from an earlier launch, and undoes
			// the fade, which ends at alpha 0.
			clearEntityModifiers();
			setAlpha(1.f);
		}
	}

}
