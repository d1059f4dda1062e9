/*
 * Tiled sprite that runs two timed behaviours each frame. While active and below full health, it
 * adds Bonus.getAmount() to the attached health about once per second. startShake records the
 * current position as home; for the next 0.3 s each frame nudges the sprite by random offsets, and
 * then it snaps back to home. attachHealth wires a health object to this sprite and refills it.
 */
package com.zensarel.game.zombieage.cowboy;

import com.zensarel.game.zombieage.profile.Health;
import com.zensarel.game.zombieage.profile.items.Bonus;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ShakingSprite extends TiledSprite {

    private float homeX;
    private float homeY;
    private boolean shaking;
    private float shakeTime;
    private float shakeDuration;
    private float shakeRange;

    private Health health;
    private float tickTimer;
    private boolean active;

    public ShakingSprite(ITiledTextureRegion tex, VertexBufferObjectManager vbo) {
        super(0, 0, tex, vbo);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);

        // Requires attachHealth before setActive(true), because health is null until then.
        if (active && health.getHealth() < health.getMaxHealth()) {
            tickTimer += pSecondsElapsed;
            // Once more than one second has built up, health is raised and the timer restarts from
            // 0, so leftover time is dropped: frames totalling 1.02 s heal once and lose the 0.02
            // s.
            if (tickTimer > 1) {
                health.setHealth(health.getHealth() + Bonus.getAmount());
                tickTimer = 0;
            }
        }

        if (shaking) {
            shakeTime += pSecondsElapsed;
            if (shakeTime > shakeDuration) {
                shaking = false;
                shakeTime = 0;
                // Restores the exact recorded position and returns, so no jitter is applied on the
                // frame that ends the shake.
                this.setPosition(homeX, homeY);
                return;
            }

            // Each axis gets its own random sign. The offset, up to shakeRange, is added to the
            // current position rather than to home, so offsets add up over frames until home is
            // restored.
            int left = Math.random() < 0.5 ? -1 : 1;
            int top = Math.random() < 0.5 ? -1 : 1;
            this.setPosition((float) (this.getX() + Math.random() * shakeRange * left),
                    (float) (this.getY() + Math.random() * shakeRange * top));
        }

    }

    public void attachHealth(Health health) {
        this.health = health;
        // Registers this sprite as the health's hit listener.
        this.health.setHitListener(this);
        // A newly attached health starts full.
        this.health.setHealth(this.health.getMaxHealth());
        // Stops any shake in progress without moving the sprite back to its recorded home.
        this.shaking = false;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void startShake() {
        // Home is whatever the position is now, so calling this during a shake records an already
        // offset position.
        this.homeX = this.getX();
        this.homeY = this.getY();
        this.shaking = true;
        this.shakeDuration = 0.3f;
        this.shakeRange = 0.5f;
        this.shakeTime = 0f;
    }
}
