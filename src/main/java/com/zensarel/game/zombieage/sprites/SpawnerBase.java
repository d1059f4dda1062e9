/*
 * Gives subclasses shared static tables: a six-entry index pattern rising from 0 to 3 and back to
 * 1, and three intervals, three counts and six durations.
 */
package com.zensarel.game.zombieage.sprites;

import com.zensarel.game.zombieage.bottom.EffectSprite;

public class SpawnerBase extends EffectSprite {

    protected static final int[] pattern = {0, 1, 2, 3, 2, 1};
    protected static final long[] intervals = {100, 100, 100};
    protected static final int[] counts = {4, 5, 6};
    protected static final long[] durations = {150, 150, 150, 150, 150, 150};

    protected SpawnerBase() {
        super(null, null);
    }

}
