package com.zensarel.game.zombieage.cowboy;

import com.zensarel.game.zombieage.audio.SlotSoundBank;
import com.zensarel.game.zombieage.bottom.AnimationListener;
import com.zensarel.game.zombieage.bottom.FrameAnimEntity;
import com.zensarel.game.zombieage.sprites.ArcSprite;
import com.zensarel.game.zombieage.pool.EffectPool;
import com.zensarel.game.zombieage.pool.SpritePoolManager;
import com.zensarel.game.zombieage.profile.GameState;

/**
 * Resolves an enemy's attack animation. Type 3 launches an arc sprite, and any other type deals
 * its damage to the gate. The enemy then stands idle until its next attack.
 */
final class HitResultHandler implements AnimationListener {

	private final Enemy owner;

	HitResultHandler(Enemy owner) {
		this.owner = owner;

	}

	@Override
	public void onAnimationStart() {
	}

	@Override
	public void onAnimationEnd(FrameAnimEntity frameAnim) {
		if (owner.mKind.getType() == 3) {
			ArcSprite arc = (ArcSprite) SpritePoolManager.getInstance()
					.obtainSprite(2);

			arc.setDamage(owner.mKind.getDamage());
			// The arc starts one width and one height before the animation's position.
			arc.launch(frameAnim.getX() - arc.getWidth(), frameAnim.getY()
					- arc.getHeight());
		} else {
			SlotSoundBank.getInstance().playSound(19);
			GameState.getInstance().getWallet()
					.takeDamage(owner.mKind.getDamage());

			EffectPool.getInstance().obtainSprite(9)
					.setPosition(owner.getX() - 50, owner.getY() - 20);
		}

		owner.playIdle();
	}

}
