package com.zensarel.game.zombieage.sprites;

import android.util.FloatMath;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.math.MathUtils;
import com.zensarel.game.zombieage.ZombieAgeActivity;
import com.zensarel.game.zombieage.audio.SlotSoundBank;
import com.zensarel.game.zombieage.bottom.BaseSprite;
import com.zensarel.game.zombieage.bottom.EffectSprite;
import com.zensarel.game.zombieage.cowboy.Enemy;
import com.zensarel.game.zombieage.pool.EffectPool;
import com.zensarel.game.zombieage.pool.SpritePools;
import com.zensarel.game.zombieage.profile.item.Item;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Slides in through enter() and is armed when that move ends. It then attacks and scatters
 * explosions until the item's duration passes, then flies off to the right and hides.
 */
public final class DropShip extends BaseSprite {

    private float attackTimer;

    boolean armed;

    private float blastTimer;

    private float runTimer;

    private Item item;

    private float nextAttackInterval;

    private float nextBlastInterval;

    private boolean shaking;

    private float shakeAmount;

    private int phase;

    public DropShip(ITextureRegion pTextureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pTextureRegion, pVertexBufferObjectManager);
    }

    final void shake(float pAmount) {
        shaking = true;
        shakeAmount = pAmount;
    }

    /**
     * Fires one effect, then hits ceil(total/3) randomly picked visible enemies for 10 each.
     */
    private void launchAttack() {
        EffectSprite explosion = EffectPool.getInstance().obtainSprite(1);
        explosion.setRotation(30.0f);
        // Even phases use the first spot and odd phases the second, so consecutive attacks
        // alternate.
        if (phase % 2 == 0) {
            explosion.setPosition(125.0f, 70.0f);
        } else {
            explosion.setPosition(160.0f, 50.0f);
        }

        explosion.getParent().sortChildren();

        Array<Enemy> enemies = SpritePools.getInstance().getVisibleSprites();
        int total = enemies.size;

        // damage round
        for (int i = 0, n = Math.round(FloatMath.ceil(total / 3.0f)), index; i < n; i++) {
            index = MathUtils.random(0, total - 1);
            Enemy enemy = enemies.get(index);
            enemy.takeDamage(10, null, 60.0f, false, true);
        }

    }

    public final void hide() {
        setVisible(false);
        clearEntityModifiers();
        // A hidden ship stops its strike.
        this.armed = false;
    }

    @Override
    protected final void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        if (this.armed) {
            // The first armed frame attacks at once, before any timer runs. Bumping phase also
            // flips the spot used next.
            if (phase == 0) {
                launchAttack();
                phase++;
            } else {
                this.attackTimer += pSecondsElapsed;
                this.blastTimer += pSecondsElapsed;
                this.runTimer += pSecondsElapsed;
                // start() must have set item before arming. At the end the ship disarms and
                // drifts over 3 s to the right edge and above the top, then hides. phase returns
                // to 0 so the next arming attacks immediately.
                if (this.runTimer > item.getDuration()) {
                    this.runTimer = this.blastTimer = this.attackTimer = 0.0f;
                    this.armed = false;
                    this.shake(0.5f);
                    this.registerEntityModifier(new MoveModifier(
                            3.0f,
                            this.getX(),
                            ZombieAgeActivity.SCREEN_WIDTH,
                            this.getY(),
                            -getHeight(), new HideOnFinishListener(this)));
                    phase = 0;
                }
                // Timers reset to zero rather than subtracting the interval, so leftover time is
                // dropped. After the end-of-run reset above, neither check fires this frame.
                if (this.attackTimer > nextAttackInterval) {
                    this.attackTimer = 0.0f;
                    this.launchAttack();
                    phase++;
                    // Later gaps are 0.075–0.1 s, shorter than the 0.1–0.15 s first gap chosen in
                    // start().
                    this.nextAttackInterval = MathUtils
                            .random(0.075f, 0.100f);
                }
                if (this.blastTimer > nextBlastInterval) {
                    this.blastTimer = 0.0f;
                    this.nextBlastInterval = MathUtils
                            .random(0.02f, 0.05f);
                    EffectSprite explosion = EffectPool.getInstance()
                            .obtainSprite(10);
                    int minY = 200;
                    int maxY = 300;
                    int minX = 250;
                    int maxX = 720;
                    // Explosions land in x 250..720, y 200..300. The z-index comes from the bottom
                    // edge, so lower ones draw in front.
                    explosion.setPosition(MathUtils.random(minX, maxX),
                            MathUtils.random(minY, maxY));
                    explosion.setZIndex(Math.round(explosion.getY()
                            + explosion.getHeight()));

                    explosion.getParent().sortChildren();
                }
            }
        }
        // Each frame offsets both axes by up to shakeAmount in a random direction. The offsets add
        // to the current position, not to a fixed base.
        if (shaking) {
            float sign[] = new float[2];
            for (int i = 0; i < 2; ++i) {
                sign[i] = Math.random() < 0.5 ? -1.0f : 1.0f;
            }
            setPosition(
                    (float) (getX() + sign[0] * Math.random() * shakeAmount),
                    (float) (getY() + sign[1] * Math.random() * shakeAmount));
        }
    }

    /**
     * Resets timers, intervals and phase and leaves the ship disarmed, so each start runs a full
     * strike; enter() and its listener do the arming.
     */
    public final void start(Item pItem) {
        this.item = pItem;
        this.runTimer = this.blastTimer = this.attackTimer = 0.0f;
        this.nextAttackInterval = MathUtils.random(0.1f, 0.15f);
        this.nextBlastInterval = MathUtils.random(0.02f, 0.05f);
        this.armed = false;
        phase = 0;
        this.shake(0.5f);
    }

    public final void enter() {
        SlotSoundBank.getInstance().playSound(17);
        // Must come before registering the move, because setVisible(true) clears all modifiers.
        setVisible(true);
        // Slides from fully off-screen top-left to (-100, -90) over 2 s. DropShipListener arms the
        // ship when it arrives.
        this.registerEntityModifier(new MoveModifier(2f, -getWidth(),
                -100.0f, -getHeight(), -90.0f, new DropShipListener(this)));
    }

    /**
     * Showing clears pending modifiers. Hiding parks the ship at (-500, -500).
     */
    @Override
    public final void setVisible(boolean pVisible) {
        super.setVisible(pVisible);
        if (pVisible) {
            this.clearEntityModifiers();
        } else {
            this.setPosition(-500, -500);
        }
    }

}
