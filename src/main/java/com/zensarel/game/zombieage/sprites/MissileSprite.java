/*
 * A homing missile with a smoke particle trail. launch enables steering and spawning toward a
 * target x at the fixed y 250. Each frame, onManagedUpdate turns the sprite toward that point at a
 * bounded rate, sets a 600 px/s velocity along its heading and moves the emitter with it. Once its
 * y passes 200 it detonates: it plays a sound, places a pooled explosion, notifies the listener,
 * damages and knocks back visible enemies by distance and recycles itself. attachTo must add the
 * particle system next to the missile.
 */
package com.zensarel.game.zombieage.sprites;

import javax.microedition.khronos.opengles.GL10;

import android.util.FloatMath;
import android.util.Log;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.math.MathUtils;
import com.zensarel.game.zombieage.audio.SlotSoundBank;
import com.zensarel.game.zombieage.cowboy.Enemy;
import com.zensarel.game.zombieage.pool.ExplosionPool;
import com.zensarel.game.zombieage.pool.SpritePoolManager;
import com.zensarel.game.zombieage.pool.SpritePools;
import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.profile.Size;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.vbo.ISpriteVertexBufferObject;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class MissileSprite extends BoundedSprite {

    private float targetX;

    private float targetY;

    private boolean homing;

    private Size damage;

    private PointParticleEmitter emitter;

    private SpriteParticleSystem particles;

    private CompletionListener listener;

    public MissileSprite(ITextureRegion pTextureRegion,
            ITextureRegion particleRegion,
            ISpriteVertexBufferObject pSpriteVertexBufferObject) {
        super(pTextureRegion, pSpriteVertexBufferObject);
        initParticles(particleRegion);
    }

    public MissileSprite(ITextureRegion pTextureRegion,
            ITextureRegion particleRegion,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pTextureRegion, pVertexBufferObjectManager);
        initParticles(particleRegion);
    }

    private void initParticles(ITextureRegion particleRegion) {
        emitter = new PointParticleEmitter(0, 0);
        // Emits 25 to 35 particles per second with at most 50 alive. Each particle lives 0.5 s,
        // drifts left and up or down, fades from opaque and shrinks from 0.7 to nothing over that
        // life.
        particles = new SpriteParticleSystem(emitter, 25, 35, 50,
                particleRegion, getVertexBufferObjectManager());
        particles.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(
                GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA));
        particles.addParticleInitializer(new VelocityParticleInitializer<Sprite>(
                -10, -20, -10, 10));
        particles.addParticleInitializer(new RotationParticleInitializer<Sprite>(
                0, 360));
        particles.addParticleInitializer(new ExpireParticleInitializer<Sprite>(
                0.5f));
        particles.addParticleModifier(new AlphaParticleModifier<Sprite>(0,
                0.5f, 1, 0));
        particles.addParticleModifier(new ScaleParticleModifier<Sprite>(0,
                0.5f, 0.7f, 0));
    }

    public final void resetParticles() {
        particles.reset();
        // Spawning and homing stay off until launch() turns them on, so a recycled missile does
        // not fly back in and explode again.
        particles.setParticlesSpawnEnabled(false);
        homing = false;
    }

    @Override
    public final void onManagedUpdate(float pSecondsElapsed) {
        if (homing) {
            // Screen y grows downward, so this fires once the missile has come down past 200,
            // before it reaches targetY 250.
            if (getY() > 200.0f) {

                SlotSoundBank.getInstance().playSound(9);
                ExplosionSprite explosion = ExplosionPool.getInstance()
                        .obtainSprite();
                float x = getX() + getWidth() * 0.5f;
                float y = getY() + getHeight() * 0.5f;
                Log.e("MissileSprite", "explode : " + x + " : " + y);

                // The explosion sits 50 px below the missile centre and sorts by that y.
                explosion.setPosition(x, y + 50);
                explosion.setZIndex(Math.round(y + 50));
                // After 1 s, MissileTrailListener places the smoke trail at the missile centre.
                explosion.registerEntityModifier(new DelayModifier(1.0f,
                        new MissileTrailListener(this, x, y)));

                if (listener != null) {
                    // The listener is told of the detonation before any damage is applied.
                    listener.onComplete();
                }

                Array<Enemy> enemies = SpritePools.getInstance()
                        .getVisibleSprites();

                for (Enemy enemy : enemies) {
                    // Adding 50 to the enemy y cancels the explosion's 50 px offset, so dy is the
                    // enemy y minus the missile centre's y.
                    float dx = enemy.getPositionX() - explosion.getX();
                    float dy = enemy.getPositionY() + 50 - explosion.getY();
                    float distance = FloatMath.sqrt(dx * dx + dy * dy);
                    float direction = 1.0f;

                    float knockback = 0.0f;

                    // direction
                    if (dx > -10) {
                        direction = 1f;
                    } else {
                        direction = -0.5f;
                    }

                    int hitDamage;

                    // Damage falls in 25 px bands from 75 to 150, then one band to 200. With
                    // capacity 100, an enemy 110 px away takes 70 and knockback 40; from 200 px on
                    // it takes nothing.
                    if (distance < 75) {
                        hitDamage = damage.getCapacity();
                        knockback = 50.0f;
                    } else if (distance < 100) {
                        hitDamage = Math.round(0.85f * damage.getCapacity());
                        knockback = 50.0f;
                    } else if (distance < 125) {
                        hitDamage = Math.round(0.7f * damage.getCapacity());
                        knockback = 40.0f;
                    } else if (distance < 150) {
                        hitDamage = Math.round(0.55f * damage.getCapacity());
                        knockback = 30.0f;
                    } else if (distance < 200) {
                        hitDamage = Math.round(0.4f * damage.getCapacity());
                        knockback = 20.0f;
                    } else {
                        hitDamage = 0;
                        knockback = 50.0f;
                    }

                    // Only damaged enemies are knocked back. For example, an enemy 80 px away with
                    // dx -30 takes 85 and a knockback of -25.
                    if (hitDamage > 0) {
                        enemy.knockback(hitDamage, dx, dy, direction * knockback);
                    }
                }

                // Recycled only after every enemy is processed. MissileTrailListener still holds
                // this missile.
                SpritePoolManager.getInstance().recycleSprite(this);
            } else {
                float sx = this.getX() + getWidth() * 0.5f;
                float sy = this.getY() + getHeight() * 0.5f;
                // dy is flipped because screen y grows downward. Passing (dx, dy) to atan2
                // measures clockwise from straight up, so 0 is up and 90 is right; negative
                // results are then mapped into 0..360.
                float dx = targetX - sx;
                float dy = sy - targetY;

                float targetAngle = org.andengine.util.math.MathUtils
                        .radToDeg(MathUtils.atan2(dx, dy));
                if (targetAngle < 0) {
                    targetAngle = 360 + targetAngle;
                }

                float currentAngle = this.getRotation();

                // turn step per frame, scaled by the frame rate
                float delta = GameState.getInstance().getFpsLogger().getFPS();
                if (delta > 0) {
                    // The turn rate is 150 degrees per second: at 60 fps each frame turns 2.5
                    // degrees, and 2.5 is also the fallback when the logger reports no frame rate.
                    delta = 150.0f / delta;
                } else {
                    delta = 2.5f;
                }

                // Within one step the missile snaps to the target angle. Otherwise it steps toward
                // the larger or smaller raw angle, so 80 toward 90 at 60 fps becomes 82.5. The
                // velocity takes x from sin and y from -cos, so heading 0 moves straight up.
                if (Math.abs(currentAngle - targetAngle) < delta) {
                    this.setRotation(targetAngle);
                    this.setVelocity(
                            MathUtils.sinDeg(targetAngle) * 600, MathUtils
                                    .cosDeg(targetAngle) * -600);
                } else if (targetAngle - currentAngle > delta) {
                    this.setRotation(currentAngle + delta);
                    float vy = MathUtils
                            .cosDeg(currentAngle + delta) * -600;
                    float vx = MathUtils
                            .sinDeg(currentAngle + delta) * 600;
                    this.setVelocity(vx, vy);
                } else {
                    this.setRotation(currentAngle - delta);
                    float vx = MathUtils
                            .sinDeg(currentAngle - delta) * 600;
                    float vy = MathUtils
                            .cosDeg(currentAngle - delta) * -600;
                    this.setVelocity(vx, vy);
                }

            }
            // The emitter follows the missile at fixed offsets from its rotation centre, and only
            // while homing.
            emitter.setCenter(this.getX() + this.getRotationCenterX() - 22.0f,
                    this.getY() + this.getRotationCenterY() - 20.0f);
        }

        // The base update runs after steering, so it sees this frame's rotation and velocity.
        super.onManagedUpdate(pSecondsElapsed);
    }

    public final void setDamage(Size pDamage) {
        // Read at detonation for its capacity, so it must be set before the missile reaches y 200.
        damage = pDamage;
    }

    public final void setListener(CompletionListener pListener) {
        listener = pListener;
    }

    public final void attachTo(IEntity pParent) {
        // Particles are attached first, so with equal z-index the trail draws beneath the missile.
        pParent.attachChild(particles);
        pParent.attachChild(this);
    }

    public final void launch(float pTargetX) {
        targetX = pTargetX;
        // Only x comes from the caller; the homing target's y is always 250.
        targetY = 250.0f;
        homing = true;
        particles.setParticlesSpawnEnabled(true);
    }
}
