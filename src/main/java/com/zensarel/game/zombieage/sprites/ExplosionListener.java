package com.zensarel.game.zombieage.sprites;

import android.util.Log;

import com.zensarel.game.zombieage.bottom.AnimationListener;
import com.zensarel.game.zombieage.bottom.FrameAnimEntity;
import com.zensarel.game.zombieage.pool.ExplosionPool;

/**
 * Hands a finished explosion back to ExplosionPool. The entity passed in must be an ExplosionSprite,
 * or the cast throws.
 */
final class ExplosionListener implements AnimationListener {

	final ExplosionSprite explosion;

	ExplosionListener(ExplosionSprite explosion) {
		this.explosion = explosion;
	}

	@Override
	public final void onAnimationStart() {

	}

	@Override
	public final void onAnimationEnd(FrameAnimEntity animSprite) {
		Log.e("ExplosionSprite", "onAnimationFinished");
		ExplosionPool.getInstance().recycleSprite(
				(ExplosionSprite) animSprite);
	}
}
