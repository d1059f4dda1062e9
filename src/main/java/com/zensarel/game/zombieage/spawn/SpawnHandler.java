/*
 * Runs enemy waves as an update handler. A state machine in onUpdate goes from restart (1) to
 * waiting (2), then spawning (3), then waiting for the field to clear (4), then closing the wave
 * (5), and back to idle (0). configureWave derives each wave's enemy count, duration, three phase
 * intervals and cumulative type weights from the static level. While spawning, onUpdate calls
 * spawnOne whenever the phase timer passes nextSpawnDelay. spawnOne either walks an enemy in from
 * the right edge or, for type 4, shows an effect whose listeners raise the enemy and recycle the
 * effect. A SpawnListener hears wave start, progress and end.
 */
package com.zensarel.game.zombieage.spawn;

import android.util.Log;

import com.badlogic.gdx.math.MathUtils;
import com.zensarel.game.zombieage.ZombieAgeActivity;
import com.zensarel.game.zombieage.audio.SlotSoundBank;
import com.zensarel.game.zombieage.bottom.EffectSprite;
import com.zensarel.game.zombieage.cowboy.Enemy;
import com.zensarel.game.zombieage.pool.EffectPool;
import com.zensarel.game.zombieage.pool.SpritePools;
import com.zensarel.game.zombieage.pool.TextPoolManager;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;

public final class SpawnHandler implements IUpdateHandler {
    /**
     * Static, so every instance shares it. The constructor resets it to 1, so a setLevel call only
     * counts if it comes after construction; the next configureWave, run by restart, picks it up.
     */
    private static int level;
    /**
     * Counts spawns in the current phase only. configureWave and each phase change reset it to 0,
     * and spawnOne refuses to go past maxCount.
     */
    public static int spawnedCount;
    /**
     * Five lanes, 35 apart. spawnOne adds an integer jitter of -10..10, so the y ranges of
     * neighbouring lanes never overlap.
     */
    public static int[] LANE_Y = { 170, 205, 240, 275, 310 };
    /**
     * 0 idle, 1 restart requested, 2 waiting for startSpawning, 3 spawning, 4 waiting for active
     * sprites and texts to clear, 5 ending the wave.
     */
    private int state;

    /**
     * Seconds to wait before the next spawn in this phase. spawnOne also reads it to spread
     * walk-in start positions.
     */
    private float nextSpawnDelay;
    private float spawnTimer;

    private float waveDuration;

    private SpawnListener listener;

    /**
     * Seconds spent spawning since restart, which is the only place it is zeroed. It is compared
     * with waveDuration and reported through onProgress.
     */
    private float elapsed;
    private int phase;

    /**
     * Base spawn interval for each of the three phases. phaseEnds holds when phases 0 and 1 stop;
     * phase 2 runs until waveDuration.
     */
    private float[] phaseTimes = new float[3];
    private float[] phaseEnds = new float[2];

    private static int maxCount;

    /**
     * Cumulative thresholds for a roll in 0..99. Type i is picked when the roll is below
     * waveWeights[i] but not below any earlier entry, so type i's share is waveWeights[i] minus
     * waveWeights[i-1]. Index 6 is always 100, so every roll maps to a type.
     */
    private static int[] waveWeights = { 100, 100, 100, 100, 100, 100, 100 };

    public static void setLevel(int level) {
        SpawnHandler.level = level;
    }

    /**
     * Forces level to 1 and configures a first wave at once.
     */
    public SpawnHandler() {
        level = 1;
        configureWave();
    }

    /**
     * Derives every per-wave value from level and resets spawnedCount, spawnTimer and phase.
     * Called by the constructor, by restart and by the end-of-wave state.
     */
    private void configureWave() {
        maxCount = 0;

        // Example: level 30 gives round(22.5) + 45 = 68 enemies; level 50 gives 25 + 60 = 85.
        if (level == 1) {
            maxCount = 27;
        } else if (level == 2) {
            maxCount = 32;
        } else if (level > 40) {
            maxCount = Math.round(0.5F * level) + 60;
        } else if (level > 20) {
            maxCount = Math.round(0.75F * level) + 45;
        } else {
            maxCount = level + 35;
        }

        // Integer spread of up to a tenth either way, so 27 becomes 25..29.
        int delta = maxCount / 10;
        maxCount += MathUtils.random(-delta, delta);

        // Waves last 60 s up to level 21, then grow by 0.25 s per level, for example 62.25 s at
        // level 30.
        if (level <= 21) {
            waveDuration = 60.0f;
        } else {
            waveDuration = 60.0f + 0.25F * (level - 21);
        }

        float phaseLength = waveDuration / 3.0f;

        // Phases 0 and 1 end two seconds before their third of the wave is over; a 60 s wave gives
        // 18 s and 38 s.
        phaseEnds[0] = phaseLength - 2.0F;
        phaseEnds[1] = 2.0f * phaseLength - 2.0F;

        // Interval = 4/3 of the phase length over 25%, 30% or 45% of maxCount. For 60 s and 27
        // enemies that is 80/20.25 ≈ 3.95 s, 80/24.3 ≈ 3.29 s and 80/36.45 ≈ 2.19 s, so later
        // phases spawn faster.
        phaseTimes[0] = 4.0f * phaseLength / ((3.0f) * (0.25F * maxCount));
        phaseTimes[1] = 4.0f * phaseLength / ((3.0f) * (0.3F * maxCount));
        phaseTimes[2] = 4.0f * phaseLength / ((3.0f) * (0.45F * maxCount));

        // Only this first delay gets ±10% jitter.
        float spread = 0.1f * phaseTimes[0];
        nextSpawnDelay = phaseTimes[0] + MathUtils.random(-spread, spread);

        spawnedCount = 0;
        spawnTimer = 0.0f;
        phase = 0;
        int i;
        // Every threshold is reset to 100 before the level bands lower some. An index left at 100
        // catches all remaining rolls, so no type after it can be picked.
        for (i = 0; i < waveWeights.length; i++) {
            waveWeights[i] = 100;
        }

        // Example: levels 10–14 give 70, 90, 100, which means type 0 at 70%, type 1 at 20% and
        // type 2 at 10%. From level 35, index 5 drops below 100, so type 6 can appear.
        if (level < 5) {
            waveWeights[0] = 100;
        } else if (level < 10) {
            waveWeights[0] = 80;
        } else if (level < 15) {
            waveWeights[0] = 70;
            waveWeights[1] = 90;
        } else if (level < 20) {
            waveWeights[0] = 60;
            waveWeights[1] = 75;
            waveWeights[2] = 90;
        } else if (level < 25) {
            waveWeights[0] = 50;
            waveWeights[1] = 65;
            waveWeights[2] = 80;
            waveWeights[3] = 95;
        } else if (level < 30) {
            waveWeights[0] = 40;
            waveWeights[1] = 55;
            waveWeights[2] = 70;
            waveWeights[3] = 85;
            waveWeights[4] = 95;
        } else if (level < 35) {
            waveWeights[0] = 35;
            waveWeights[1] = 50;
            waveWeights[2] = 65;
            waveWeights[3] = 80;
            waveWeights[4] = 95;
        } else if (level < 40) {
            waveWeights[0] = 30;
            waveWeights[1] = 45;
            waveWeights[2] = 60;
            waveWeights[3] = 75;
            waveWeights[4] = 90;
            waveWeights[5] = 98;
        } else if (level < 45) {
            waveWeights[0] = 27;
            waveWeights[1] = 42;
            waveWeights[2] = 57;
            waveWeights[3] = 72;
            waveWeights[4] = 87;
            waveWeights[5] = 97;
        } else if (level < 50) {
            waveWeights[0] = 26;
            waveWeights[1] = 41;
            waveWeights[2] = 56;
            waveWeights[3] = 71;
            waveWeights[4] = 86;
            waveWeights[5] = 96;
        } else {
            waveWeights[0] = 25;
            waveWeights[1] = 40;
            waveWeights[2] = 55;
            waveWeights[3] = 70;
            waveWeights[4] = 85;
            waveWeights[5] = 95;
        }
    }

    /**
     * onUpdate sets nextSpawnDelay before calling this, so the walk-in spread below scales with
     * the delay until the following spawn.
     */
    private void spawnOne() {
        // Stops a phase from exceeding maxCount; it logs and spawns nothing.
        if (spawnedCount >= maxCount) {
            Log.e("SpawnHandler","mCount >= mNumOfEnemy : impossible here");
            return;
        }
        spawnedCount++;
        float start;
        int r;
        int type = 0;
        r = MathUtils.random(0, 99);// r [0;99]
        if (r < waveWeights[0]) {
            type = 0;
        } else if (r < waveWeights[1]) {
            type = 1;
        } else if (r < waveWeights[2]) {
            type = 2;
        } else if (r < waveWeights[3]) {
            type = 3;
        } else if (r < waveWeights[4]) {
            type = 4;
        } else if (r < waveWeights[5]) {
            type = 5;
        } else if (r < waveWeights[6]) {
            type = 6;
        }// type < 7

        // A roll in 0..maxCount/10 picks the first of two sounds only on zero. With 27 enemies the
        // threshold is 2, a one-in-three chance.
        int threshold = maxCount / 10;
        if (MathUtils.random(0, threshold) == 0) {
            SlotSoundBank.getInstance().playSound(10);
        } else {
            SlotSoundBank.getInstance().playSound(11);
        }

        if (type == 4) {
            // Type 4 shows an effect first and enters after a short delay
            EffectSprite effect = EffectPool.getInstance().obtainEffect(11);
            // x runs from 250 to 100 short of the camera's right edge. The effect is drawn 10
            // right and 20 below the point where the enemy will rise.
            final float x = MathUtils.random(250.0f,
                    ZombieAgeActivity.cameraWidth - 100.0F);
            final int lane = MathUtils.random(0, LANE_Y.length - 1);
            final float y = LANE_Y[lane] + MathUtils.random(-10, 10);
            effect.setPosition(10.0f + x,
                    20.0f + y);
            // Z index is the effect's bottom edge, so lower lanes draw in front. sortChildren
            // applies it, which needs the pooled effect to already have a parent.
            effect.setZIndex(Math.round(effect.getY() + effect.getHeight()));
            effect.animate(100, 0);
            effect.setAlpha(1.0f);
            effect.getParent().sortChildren();

            // After 0.2 s, SpawnDelayListener raises the enemy at (x, y), independently of the
            // fade sequence below.
            effect.registerEntityModifier(new DelayModifier(0.2f,
                    new SpawnDelayListener(this, type, x, y)));

            // The effect stays opaque for 2 s, then fades over 1 s. PoolReturnListener recycles it
            // when the sequence ends, 3 s after the spawn.
            DelayModifier delay = new DelayModifier(2.0f);
            AlphaModifier fadeOut = new AlphaModifier(1.0f, 1.0f, 0.0f);
            effect.registerEntityModifier(new SequenceEntityModifier(new PoolReturnListener(this), delay,
                    fadeOut));
        } else {
            // Spawn off-screen to the right and walk in
            Enemy ene = SpritePools.getInstance().obtainSprite(type);
            // Start x = camera width + up to 0.4 × delay × speed + half the enemy width. With a
            // 3.95 s delay and speed 20 that allows up to 31.6 extra units, so enemies enter
            // staggered from beyond the edge.
            start = ZombieAgeActivity.cameraWidth
                    + MathUtils.random(0.0F, 0.4F * this.nextSpawnDelay
                            * ene.getKind().getSpeed()) + 0.5F * ene.getBoundsWidth();
            final int lane = MathUtils.random(0, LANE_Y.length - 1);
            final float y = LANE_Y[lane] + MathUtils.random(-10, 10);
            if (start <= ZombieAgeActivity.cameraWidth) {
                Log.e("SpawnHandler", "impossible : zombie can not appear here");
            }
            ene.setPosition(start, y);
            // Z index from the enemy's bottom, so enemies in lower lanes draw over those in higher
            // ones.
            ene.setZIndex(Math.round(y + 0.5F * ene.getBoundsHeight()));
            // The negative speed makes the enemy walk left across the screen.
            ene.setSpeed(-ene.getKind().getSpeed());
        }
    }

    /**
     * Only switches to spawning. elapsed and the wave values come from restart; without it, a
     * finished wave's elapsed would send the handler straight to state 4.
     */
    public final void startSpawning() {
        state = 3;
    }

    public final void setListener(SpawnListener pListener) {
        listener = pListener;
    }

    /**
     * Zeroes elapsed, reconfigures, and asks for onWaveStart on the next update. The listener must
     * be set by then, because state 1 calls it without a null check.
     */
    public final void restart() {
        elapsed = 0;
        configureWave();
        state = 1;
    }

    @Override
    public final void onUpdate(float pSecondsElapsed) {
        switch (state) {
        case 1:
            listener.onWaveStart();
            state = 2;
            break;
        case 3:
            this.elapsed += pSecondsElapsed;
            // Past waveDuration spawning stops and the handler waits for the field to clear; no
            // progress is reported for this frame.
            if (elapsed > waveDuration) {
                state = 4;
                break;
            }
            if (listener != null) {
                listener.onProgress(elapsed, waveDuration);
            }
            spawnTimer += pSecondsElapsed;
            switch (phase) {
            case 0:
                if (elapsed < phaseEnds[0]) {
                    // The first spawn of each phase happens on that phase's first update, because
                    // the phase change has just reset spawnedCount.
                    if (spawnedCount == 0) {
                        // The interval shrinks linearly with this phase's spawns and reaches zero
                        // at maxCount × 2 × 0.25 spawns. With 27 enemies, after 5 spawns it is
                        // 3.95 × (1 − 5/13.5) ≈ 2.49 s. delta is zero, so no jitter is added.
                        float timeNeeded = phaseTimes[0] - phaseTimes[0]
                                * spawnedCount / ((maxCount * 2) * 0.25F);
                        float delta = timeNeeded * 0.0F;
                        spawnTimer = 0.0F;
                        nextSpawnDelay = timeNeeded + MathUtils.random(-delta, delta);
                        spawnOne();
                    } else if (spawnTimer > nextSpawnDelay) {
                        float timeNeeded = phaseTimes[0] - phaseTimes[0]
                                * spawnedCount / ((maxCount * 2) * 0.25F);
                        float delta = timeNeeded * 0.0F;
                        spawnTimer = 0.0F;
                        nextSpawnDelay = timeNeeded + MathUtils.random(-delta, delta);
                        spawnOne();
                    }
                } else {
                    // Past phaseEnds[0] the phase advances and the counter restarts, so spawnOne's
                    // maxCount cap applies to each phase separately.
                    phase = 1;
                    spawnedCount = 0;
                }
                break;
            case 1:
                if (elapsed < phaseEnds[1]) {
                    if (spawnedCount == 0) {
                        // Same scheme as phase 0, using phaseTimes[1] and factor 0.3.
                        float timeNeeded = phaseTimes[1] - phaseTimes[1]
                                * spawnedCount / ((maxCount * 2) * 0.3F);
                        float delta = timeNeeded * 0.0F;
                        spawnTimer = 0.0F;
                        nextSpawnDelay = timeNeeded + MathUtils.random(-delta, delta);
                        spawnOne();
                    } else if (spawnTimer > nextSpawnDelay) {
                        float timeNeeded = phaseTimes[1] - phaseTimes[1]
                                * spawnedCount / ((maxCount * 2) * 0.3F);
                        float delta = timeNeeded * 0.0F;
                        spawnTimer = 0.0f;
                        nextSpawnDelay = timeNeeded + MathUtils.random(-delta, delta);
                        spawnOne();
                    }
                } else {
                    phase = 2;
                    spawnedCount = 0;
                }
                break;
            case 2:
                // Phase 2 has no end of its own; it runs until waveDuration.
                if (elapsed < waveDuration) {
                    if (spawnedCount == 0) {
                        float timeNeeded = phaseTimes[2] - phaseTimes[2]
                                * spawnedCount / ((maxCount * 2) * 0.45F);
                        float delta = timeNeeded * 0.0F;
                        spawnTimer = 0.0F;
                        nextSpawnDelay = timeNeeded + MathUtils.random(-delta, delta);
                        spawnOne();
                    } else if (spawnTimer > nextSpawnDelay) {
                        float timeNeeded = phaseTimes[2] - phaseTimes[2]
                                * spawnedCount / ((maxCount * 2) * 0.45F);
                        float delta = timeNeeded * 0.0F;
                        spawnTimer = 0.0f;
                        nextSpawnDelay = timeNeeded + MathUtils.random(-delta, delta);
                        spawnOne();
                    }
                }
                break;
            default:
                break;
            }
            break;
        case 4:
            // Waits until no pooled enemy sprite and no pooled text is active.
            if (SpritePools.getInstance().getActiveSprites().size == 0 && TextPoolManager.getInstance().getActiveTexts().size == 0) {
                state = 5;
            }
            break;
        case 5:
            // The next wave is configured before onWaveEnd, so a setLevel made inside onWaveEnd
            // only takes effect at the next restart.
            state = 0;
            configureWave();
            if (listener != null) {
                listener.onWaveEnd();
            }
            if (level < 10) {

            } else if (level < 50) {

            }
            break;
        default:
            break;
        }
    }

    /**
     * An engine reset returns to idle without touching wave values or elapsed.
     */
    @Override
    public final void reset() {
        state = 0;
    }
}
