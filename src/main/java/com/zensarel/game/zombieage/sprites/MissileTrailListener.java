/*
 * Modifier listener that stores the blast point when it is built. When the modifier ends, it takes
 * a trail from ExplosionPool, places it by that point and fades it out.
 */
package com.zensarel.game.zombieage.sprites;

import android.util.Log;

import com.zensarel.game.zombieage.bottom.BaseSprite;
import com.zensarel.game.zombieage.pool.ExplosionPool;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

/**
 * Runs after the blast's 1 s delay. It centres a trail 15 px left of the blast x and 10 px below
 * its y, and fades it over 2 s. SpriteRecycleListener then recycles the trail.
 */
final class MissileTrailListener implements IEntityModifierListener {

    final MissileSprite missile;

    final float explodeY;

    final float explodeX;

    MissileTrailListener(MissileSprite missile, float x, float y) {
        this.missile = missile;
        explodeX = x;
        explodeY = y;
    }

    @Override
    public final void onModifierStarted(
            IModifier<IEntity> pModifier, IEntity pItem) {
    }

    @Override
    public final void onModifierFinished(
            IModifier<IEntity> pModifier, IEntity pItem) {
        // Logged at error level every time the delay ends.
        Log.e("MissileSprite", "onModifierFinished...");
        BaseSprite trail = ExplosionPool.getInstance()
                .obtainTrail();
        // For a blast at (300, 200) and a trail 40 px wide, x = 300 - 20 - 15 = 265 and y = 210.
        trail.setPosition(explodeX - trail.getWidth() * 0.5f - 15.0f, explodeY
                + 10.0f);
        // Alpha goes from 1 to 0 over 2 s, starting from the alpha of 1 that obtainTrail set.
        trail.registerEntityModifier(new AlphaModifier(2.0f, 1.0f, 0.0f,
                new SpriteRecycleListener(this)));
    }
}
