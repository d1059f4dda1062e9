/*
 * Throws a bomb as a Box2D body and applies its landing effect by type. attachToWorld must run
 * first, since it creates the body that launch moves. setWeapon sets the type, and launch aims at
 * the leftmost living enemy. detonate deals banded damage with push for type 0, banded burning
 * damage for type 1, or starts a stunning particle cloud for type 2. Types 0 and 1 return to
 * ParticlePool at once; type 2 waits for BombRecycleListener.
 */
package com.zensarel.game.zombieage.sprites;

import android.opengl.GLES20;
import android.util.FloatMath;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.math.MathUtils;
import com.zensarel.game.zombieage.ZombieAgeActivity;
import com.zensarel.game.zombieage.audio.SlotSoundBank;
import com.zensarel.game.zombieage.cowboy.Enemy;
import com.zensarel.game.zombieage.menu.GameScene;
import com.zensarel.game.zombieage.pool.ExplosionPool;
import com.zensarel.game.zombieage.pool.ParticlePool;
import com.zensarel.game.zombieage.pool.SpritePools;
import com.zensarel.game.zombieage.profile.items.ChargeItem;
import com.zensarel.game.zombieage.profile.items.ExplosiveItem;
import com.zensarel.game.zombieage.profile.item.Item;

import java.util.Iterator;

import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.vbo.ISpriteVertexBufferObject;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Bomb driven by a Box2D body. launch() throws it from off-screen left toward a target x and
 * registers DetonateListener after a delay that depends on the type.
 */
public final class BombSprite extends Sprite {

	/**
	 * Item chosen by setWeapon; bombType is copied from its type there and decides both the launch
	 * delay and the detonate branch.
	 */
	Item weapon;
	int bombType;
	PointParticleEmitter emitter;
	/**
	 * Smoke cloud that detonate enables only for type 2; attachToWorld puts it on the physics
	 * layer, not under the bomb.
	 */
	SpriteParticleSystem particles;
	private ITextureRegion particleRegion;
	CompletionListener callback;
	private float velocityX, velocityY;
	private float startX, startY;
	private Body body;
	/**
	 * True from a type 2 detonation until the next launch; while it is set, every update stuns
	 * nearby enemies.
	 */
	boolean hitting;

	public BombSprite(ITextureRegion pTextureRegion,
			ITextureRegion pParticleRegion,
			ISpriteVertexBufferObject pSpriteVertexBufferObject) {
		super(-100, 240, pTextureRegion, pSpriteVertexBufferObject);

		particleRegion = pParticleRegion;
		initParticles();
	}

	public BombSprite(ITextureRegion pTextureRegion,
			ITextureRegion pParticleRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(-100, 240, pTextureRegion, pVertexBufferObjectManager);

		particleRegion = pParticleRegion;
		initParticles();
	}

	// Effect of the bomb once it lands: explosion damage for types 0 and 1, particle cloud for type 2
	static void detonate(BombSprite bomb) {
		// The three tests are not else-if, but bombType holds one value, so at most one branch
		// runs, and any other type does nothing.
		if (bomb.bombType == 0) {
			SlotSoundBank.getInstance().playSound(9);
			if (bomb.callback != null) {
				bomb.callback.onComplete();
			}
			ExplosionSprite explosion = ExplosionPool.getInstance().obtainSprite();
			float centerX = bomb.getX() + bomb.getWidth() * 0.5f;
			float centerY = bomb.getY() + bomb.getHeight() * 0.5f;
			explosion.setPosition(centerX, 50 + centerY);
			explosion.setZIndex(Math.round(50 + centerY));
			explosion.registerEntityModifier(new DelayModifier(2,
					new SmokeSpawnListener(bomb, centerX, centerY)));
			for (Enemy enemy : SpritePools.getInstance().getVisibleSprites()) {
				float dx = enemy.getPositionX() - explosion.getX();
				// Adding 50 cancels the explosion's 50 px offset below the bomb centre, so dy is
				// the enemy's y minus the bomb centre's y.
				float dy = enemy.getPositionY() + 50 - explosion.getY();
				float distance = FloatMath.sqrt(dx * dx + dy * dy);
				int damage = 0;
				// Enemies to the right of the explosion, or less than 10 px to its left, get the
				// full force; those further left get half the force with the sign reversed.
				float direction = dx > -10 ? 1 : -0.5f;
				float force;
				// damage and push fall off with the distance to the explosion
				if (distance < 75) {
					// Under 75 px an enemy takes full damage, then 85, 70, 55 and 40 percent up to
					// 200 px. For example, damage 100 at distance 110 gives 70 damage and force
					// 80.
					damage = ExplosiveItem.getDamage();
					force = 100;
				} else if (distance < 100) {
					damage = Math.round(0.85f * ExplosiveItem.getDamage());
					force = 100;
				} else if (distance < 125) {
					damage = Math.round(0.7f * ExplosiveItem.getDamage());
					force = 80;
				} else if (distance < 150) {
					damage = Math.round(0.55f * ExplosiveItem.getDamage());
					force = 60;
				} else if (distance < 200) {
					damage = Math.round(ExplosiveItem.getDamage() * 0.4f);
					force = 40;
				} else {
					// Beyond 200 px the force is set, but damage stays 0, so no knockback follows.
					force = 100;
				}
				if (damage > 0) {
					enemy.knockback(damage, dx, dy, force * direction);
				}
			}
			ParticlePool.getInstance().release(bomb);
		}
		// Type 2 deals no damage here. It starts the cloud at the bomb, plays a sound 0.5 s later,
		// sets hitting so updates stun enemies, and is released after 6 s.
		if (bomb.bombType == 2) {
			bomb.registerEntityModifier(new DelayModifier(0.5f,
					new BombSoundListener(bomb)));
			bomb.hitting = true;
			bomb.emitter.setCenter(bomb.getX(), bomb.getY());
			bomb.particles.setParticlesSpawnEnabled(true);
			bomb.registerEntityModifier(new DelayModifier(6,
					new BombRecycleListener(bomb)));
		}
		if (bomb.bombType == 1) {
			SlotSoundBank.getInstance().playSound(24);
			ExplosionSprite explosion = ExplosionPool.getInstance().obtainSprite();
			float centerX = bomb.getX() + bomb.getWidth() * 0.5f;
			float centerY = bomb.getY() + bomb.getHeight() * 0.5f;
			explosion.setPosition(centerX, 50 + centerY);
			explosion.setZIndex(Math.round(50 + centerY));
			explosion.registerEntityModifier(new DelayModifier(0.1f,
					new BlastSpawnListener(bomb, centerX, centerY)));
			for (Enemy enemy : SpritePools.getInstance().getVisibleSprites()) {
				float dx = enemy.getPositionX() - explosion.getX();
				float dy = enemy.getPositionY() + 50 - explosion.getY();
				float distance = FloatMath.sqrt(dx * dx + dy * dy);
				// Uses the same distance bands as type 0, but with ChargeItem damage and no push;
				// each hit also carries ChargeItem's burn duration and burn damage.
				int damage = 0;
				if (distance < 75) {
					damage = ChargeItem.getDamage();
				} else if (distance < 100) {
					damage = Math.round(0.85f * ChargeItem.getDamage());
				} else if (distance < 125) {
					damage = Math.round(0.7f * ChargeItem.getDamage());
				} else if (distance < 150) {
					damage = Math.round(0.55f * ChargeItem.getDamage());
				} else if (distance < 200) {
					damage = Math.round(ChargeItem.getDamage() * 0.4f);
				}
				if (damage > 0) {
					enemy.takeDelayedHit(damage, ChargeItem.getBurnDuration(), ChargeItem.getBurnDamage());
				}
			}
			ParticlePool.getInstance().release(bomb);
		}
	}

	/**
	 * Particles spawn at 15-25 per second with at most 200 alive. Each gets a random velocity
	 * within ±60 on both axes, acceleration (0, -50), a random rotation and a 2.5 s life, growing
	 * from scale 0.2 to 2.0 while fading from alpha 1 to 0. Spawning starts disabled.
	 */
	private void initParticles() {
		emitter = new PointParticleEmitter(0, 0);
		particles = new SpriteParticleSystem(emitter, 15, 25, 200,
				particleRegion, this.getVertexBufferObjectManager());
		particles.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(
				GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA));
		particles.addParticleInitializer(new VelocityParticleInitializer<Sprite>(
				-60, 60, -60, 60));
		particles.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(
				0, -50));
		particles.addParticleInitializer(new RotationParticleInitializer<Sprite>(0,
				360));
		particles
				.addParticleInitializer(new ExpireParticleInitializer<Sprite>(2.5f,
						2.5f));
		particles.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 2.5f,
				0.2f, 2.0f));
		particles.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 2.5f,
				1, 0));
		particles.setParticlesSpawnEnabled(false);
	}

	public final void resetParticles() {
		particles.reset();
		particles.setParticlesSpawnEnabled(false);
	}

	@Override
	protected final void onManagedUpdate(float pSecondsElapsed) {
		// The stun test compares horizontal centres only. Example: a bomb at x 300 with width 40
		// (centre 320) and an enemy at x 280 with bounds width 60 (centre 310) are 10 px apart,
		// under 50, so the enemy is stunned.
		if (hitting) {

			Enemy enemy;
			for (Iterator<Enemy> iter = SpritePools.getInstance()
					.getActiveSprites().iterator(); iter.hasNext();) {
				enemy = iter.next();
				if (Math.abs(getX() + 0.5f * getWidth() - enemy.getX() - 0.5f
						* enemy.getBoundsWidth()) < 50) {
					enemy.stun();
				}
			}

			emitter.setCenter(getX(), getY());
		}

		super.onManagedUpdate(pSecondsElapsed);
	}

	public final void attachToWorld(GameScene scene) {
		setZIndex(Math.round(ZombieAgeActivity.CAMERA_HEIGHT * 0.5f + getHeight()));
		scene.getZombieLayer().attachChild(this);
		scene.getZombieLayer().sortChildren();
		scene.getPhysicsLayer().attachChild(particles);

		// Density 1, elasticity 0.4, friction 1, not a sensor, category 2, mask 1 and group 0, so
		// the body collides only with fixtures in category bit 1.
		FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(1f, 0.4f, 1f,
				false, (short) 2, (short) 1, (short) 0);

		body = PhysicsFactory.createBoxBody(GameScene.physicsWorld, this,
				BodyType.DynamicBody, FIXTURE_DEF);

		// The connector copies the body's position and rotation onto the sprite; each call to
		// attachToWorld creates a new body.
		GameScene.physicsWorld.registerPhysicsConnector(new PhysicsConnector(
				this, body, true, true));
	}

	public final void setCallback(CompletionListener listener) {
		callback = listener;
	}

	public final int getType() {
		return bombType;
	}

	public final void launch() {

		hitting = false;
		// aim at the nearest living enemy, at most 200 px from the right edge
		float targetX = ZombieAgeActivity.CAMERA_WIDTH - 200, enemyX;

		Enemy enemy;
		for (Iterator<Enemy> iter = SpritePools.getInstance()
				.getActiveSprites().iterator(); iter.hasNext();) {
			enemy = iter.next();

			if (!enemy.isDead()) {
				enemyX = enemy.getX();
				// Keeping the smaller x picks the leftmost living enemy. With enemies at 500 and
				// 420 on an 800 px wide camera, targetX becomes 420.
				targetX = targetX > enemyX ? enemyX : targetX;
			}
		}

		// minimum target distance for bomb types 0 and 1
		if ((bombType == 0 || bombType == 1) && targetX < 250) {
			targetX = 250;
		}

		startX = -100;
		startY = ZombieAgeActivity.CAMERA_HEIGHT * 0.5f;
		// Dividing by 64 is pixels/32 spread over 2 s, so at constant speed the body would cover
		// the distance in 2 s. A targetX of 420 gives (420 + 100)/64 = 8.125.
		velocityX = (targetX - startX) / 64;
		velocityY = -10;
		body.setTransform(startX / 32, startY / 32, 0);
		body.setLinearVelocity(velocityX, velocityY);

		// Spin drops slightly as the target moves right. Example: targetX 600 gives fRatio 0.2 and
		// a spin between 2.48 and 2.50 rad/s.
		float fRatio = (targetX - 150f) * 0.2f / 450f;
		float spin = 2.68f - fRatio + MathUtils.random(0f, 0.02f);

		body.setAngularVelocity(spin);
		
		// Delay before DetonateListener runs: 2 s for types 0 and 1, 1.5 s for type 2.
		float delay = 2;
		if (bombType == 1) {
			delay = 2;
		} else if (bombType == 2) {
			delay = 1.5f;
		}
		
		this.registerEntityModifier(new DelayModifier(delay,
				new DetonateListener(this)));
	}

	public final void setWeapon(Item weapon) {
		this.weapon = weapon;
		// Must run before launch and detonate, because both branch on bombType.
		bombType = this.weapon.getType();
	}

	@Override
	public final void setVisible(boolean pVisible) {
		if (pVisible) {
			setIgnoreUpdate(false);
			super.setVisible(true);
		} else {
			// Hiding parks the sprite at (-500, -500) and ignores updates, so the stun loop stops;
			// showing the sprite resumes updates.
			this.setPosition(-500, -500);
			setIgnoreUpdate(true);
			super.setVisible(false);
			velocityX = 0;
			velocityY = 0;
		}
	}
}
