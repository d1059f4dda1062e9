/*
 * Chains two modifiers: when the modifier it listens to finishes, it takes a trail sprite from
 * ExplosionPool, places it, and gives it a 2 s fade. The fade's own listener,
 * ExplosionTrailRecycler, returns the sprite to the pool, and the entity that was modified is not
 * touched.
 */
package com.zensarel.game.zombieage.cowboy;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

import com.zensarel.game.zombieage.bottom.BaseSprite;
import com.zensarel.game.zombieage.pool.ExplosionPool;

/**
 * When its modifier ends, places a trail sprite from ExplosionPool near (posX, posY) and fades it
 * over 2 s before recycling.
 */
final class ExplosionTrailListener implements IEntityModifierListener {

    private final Enemy owner;

    private final float posX;
    private final float posY;

    ExplosionTrailListener(Enemy owner, float posX, float posY) {
        this.owner = owner;
        this.posX = posX;
        this.posY = posY;

    }

    @Override
    public void onModifierStarted(IModifier<IEntity> modifier, IEntity item) {
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> modifier, IEntity item) {
        // With a 60 px wide trail at posX 300 and posY 200, the sprite goes to x 300 - 30 - 15 =
        // 255 and y 160.
        BaseSprite sprite = ExplosionPool.getInstance().obtainTrail();
        // Centres the sprite on posX, then shifts it 15 lower in x and 40 lower in y.
        sprite.setPosition(posX - 0.5f * sprite.getWidth() - 15, posY - 40);
        IEntityModifier mod = new AlphaModifier(2f, 1f, 0f,
                new ExplosionTrailRecycler(this));
        sprite.registerEntityModifier(mod);
    }

}
