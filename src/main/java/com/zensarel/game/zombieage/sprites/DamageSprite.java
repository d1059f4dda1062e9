package com.zensarel.game.zombieage.sprites;

import com.zensarel.game.zombieage.bottom.EffectSprite;
import com.zensarel.game.zombieage.cowboy.Enemy;
import com.zensarel.game.zombieage.pool.SpritePools;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Effect sprite that hits every overlapping enemy on each frame while its alpha is above 0.5. An
 * enemy that is flinching from an earlier hit is skipped.
 */
public final class DamageSprite extends EffectSprite {

	private int burnDamage;
	private int damage;
	private float burnDuration;

	public DamageSprite(ITiledTextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pTextureRegion, pVertexBufferObjectManager);

		animate(100);
	}

	@Override
	protected final void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		if (getAlpha() > 0.5f) {
			for (Enemy enemy : SpritePools.getInstance().getActiveSprites()) {
				if (!enemy.isDead() && !enemy.isFlinching() && enemy.collidesWith(this)) {
					enemy.takeDelayedHit(damage, burnDuration, burnDamage);
				}
			}
		}
	}

	/**
	 * The fields start at zero and keep their last values until set again.
	 */
	public final void setHitParams(int damage, float burnDuration, int burnDamage) {
		this.damage = damage;
		this.burnDuration = burnDuration;
		this.burnDamage = burnDamage;
	}
}
