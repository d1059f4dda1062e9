/*
 * Death-animation listener for an enemy, paired with ZombieDropRecycler. On start, the enemy's
 * horizontal velocity is set to 0. On end, it hides the enemy's health bar and rolls for a bonus
 * tile. Then it registers a 0.3 s fade from full to no alpha, and when the fade finishes the
 * listener returns the enemy to SpritePools.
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
 * Death animation listener. It stops the enemy, hides its health bar, may drop a bonus tile, then
 * fades the enemy and recycles it.
 */
final class ZombieDropHandler implements AnimationListener {

	private final Enemy owner;

	ZombieDropHandler(Enemy owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationStart() {
		owner.setHorizontalVelocity(0);
	}

	@Override
	public void onAnimationEnd(FrameAnimEntity frameAnim) {
		owner.mHealthBar.setVisible(false);
		// MathUtils.random(0, 99) yields one of 100 values, so a difficulty cap of 25 drops a tile
		// on rolls 0 to 24, a 25% chance; a cap of 100 or more always drops and 0 or less never
		// does.
		if (MathUtils.random(0, 99) < GameSettings.getInstance().getDifficultyCap()) {
			TextPoolManager pool = TextPoolManager.getInstance();
			MathUtils.random(0, 8);
			BonusTile tile = pool.obtainText();
			// The tile sits at the enemy's x, half the enemy's bounds height below its y.
			tile.placeAt(owner.getX(), owner.getY() + 0.5f * owner.getBoundsHeight());

			tile.setZIndex(owner.getZIndex());
			// Giving the tile the enemy's z index only changes draw order after the parent
			// re-sorts its children.
			owner.parent.sortChildren();
		}

		// The fade runs from alpha 1 to 0 over 0.3 s, and its listener recycles the enemy once it
		// ends.
		IEntityModifier modifier = new AlphaModifier(0.3f, 1, 0,
				new ZombieDropRecycler(this));
		owner.registerEntityModifier(modifier);
	}

}
