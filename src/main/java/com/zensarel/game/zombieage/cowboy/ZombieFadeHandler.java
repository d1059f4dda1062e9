/*
 * Death-animation listener paired with ZombieFadeRecycler. It sets the enemy's horizontal velocity
 * to 0 when the animation starts. When the animation ends, it hides the health bar, may place a
 * bonus tile, and starts a 0.3 s fade whose listener recycles the enemy through SpritePools.
 */
package com.zensarel.game.zombieage.cowboy;

import com.badlogic.gdx.math.MathUtils;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;

import com.zensarel.game.zombieage.bottom.AnimationListener;
import com.zensarel.game.zombieage.bottom.FrameAnimEntity;
import com.zensarel.game.zombieage.sprites.BonusTile;
import com.zensarel.game.zombieage.pool.TextPoolManager;
import com.zensarel.game.zombieage.util.GameSettings;

/**
 * Death animation listener. It halts the enemy, hides the health bar, may leave a bonus tile, then
 * fades the enemy out for recycling.
 */
final class ZombieFadeHandler implements AnimationListener {

	private final Enemy owner;

	ZombieFadeHandler(Enemy owner) {
		this.owner = owner;

	}

	@Override
	public void onAnimationStart() {
		owner.setHorizontalVelocity(0);
	}

	@Override
	public void onAnimationEnd(FrameAnimEntity frameAnim) {
		owner.mHealthBar.setVisible(false);
		
		// There are 100 possible rolls, from 0 to 99, so the difficulty cap is the drop
		// percentage: a cap of 40 drops on rolls 0 to 39.
		if (MathUtils.random(0, 99) < GameSettings.getInstance().getDifficultyCap()) {
			TextPoolManager pool = TextPoolManager.getInstance();
			MathUtils.random(0, 8);
			BonusTile tile = pool.obtainText();
			// Places the tile at the enemy's x, lowered by half the enemy's bounds height from its
			// y.
			tile.placeAt(owner.getX(), owner.getY() + 0.5f * owner.getBoundsHeight());
			
			tile.setZIndex(owner.getZIndex());
			// Re-sorting the parent makes the tile's copied z index take effect in drawing order.
			owner.parent.sortChildren();
		}
		
		// Fades the enemy from alpha 1 to 0 over 0.3 s; the recycler runs only after the fade
		// completes.
		IEntityModifier modifier = new AlphaModifier(0.3f, 1, 0,
				new ZombieFadeRecycler(this));
		owner.registerEntityModifier(modifier);
	}

}
