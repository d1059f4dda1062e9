/*
 * Runs one pooled enemy on screen. Each frame, onManagedUpdate applies burn damage, counts down
 * stuns, moves the enemy toward smaller x until it reaches its stop distance, and then repeats
 * attacks. Weapons call intersectSegment to find where a shot crosses the enemy's vertical hit
 * line, then apply damage through takeDamage, knockback, stun or takeDelayedHit. Each of these
 * does nothing once mDead is set, and deaths go through die or dieInstant, which pay cash and
 * report the kill to GameState before a death animation or a burst of pieces. spawn must run
 * before any of this to load the SpriteKind and reset per-life state, while setHitBox and setSpeed
 * supply the hit geometry and walk speed.
 */
package com.zensarel.game.zombieage.cowboy;

import android.util.Log;

import com.badlogic.gdx.math.MathUtils;
import com.zensarel.game.zombieage.bottom.EffectSprite;
import com.zensarel.game.zombieage.bottom.FrameAnimEntity;
import com.zensarel.game.zombieage.bottom.SpriteSheetData;
import com.zensarel.game.zombieage.bottom.AnimationListener;
import com.zensarel.game.zombieage.sprites.BonusTile;
import com.zensarel.game.zombieage.sprites.CompletionListener;
import com.zensarel.game.zombieage.sprites.ExplosionSprite;
import com.zensarel.game.zombieage.pool.EffectPool;
import com.zensarel.game.zombieage.pool.ExplosionPool;
import com.zensarel.game.zombieage.pool.PieceSpritePoolManager;
import com.zensarel.game.zombieage.pool.SpritePools;
import com.zensarel.game.zombieage.pool.TextPoolManager;
import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.profile.SpriteKind;
import com.zensarel.game.zombieage.audio.SlotSoundBank;
import com.zensarel.game.zombieage.util.GameSettings;
import com.zensarel.game.zombieage.util.Position;
import com.zensarel.game.zombieage.ui.ProgressBar;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseQuartIn;
import org.andengine.util.modifier.ease.EaseSineOut;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;

public final class Enemy extends FrameAnimEntity {
	/**
	 * Rows are indexed by the kind type, 0 to 6, and each row holds one {x, y} offset from the
	 * enemy position for each of the three mLeftHits slots.
	 */
	private static final float[][][] HIT_OFFSETS = { { { 0f, -46f }, { 25f, 20f }, { 45f, 55f } },
			{ { 0f, -25f }, { 40f, 20f }, { 25f, 60f } },
			{ { 0f, -35f }, { 25, 24f }, { 53f, 65f } },
			{ { 20f, -15f }, { 30f, 0f }, { 50f, 85f } },
			{ { 20f, -40f }, { 55f, 25f }, { 35f, 65f } },
			{ { 0f, -30f }, { 55f, 20f }, { 25f, 75f } },
			{ { 0f, -35f }, { 25f, 20f }, { 45f, 55f } } };

	/**
	 * Set by spawn; every damage path divides by its max health, so it must be set before any hit
	 * arrives.
	 */
	SpriteKind mKind;
	private CompletionListener mCompletionListener;
	/**
	 * Attack range of the kind plus a random −10..10, so enemies of one kind stop at slightly
	 * different distances.
	 */
	private float mStopX;
	/**
	 * Hit box values are offsets from getX()/getY() set by setHitBox; the band from mHitMinY to
	 * mHitMaxY is what counts as a head shot.
	 */
	private float mHitX;
	private float mHitMinY;
	private float mHitMaxY;
	private float mHitEndY;
	private float mAttackTimer;
	/**
	 * Seconds of burn left; mHitElapsed and mBurnDamage only matter while this is positive.
	 */
	private float mHitDelay;
	private float mHitElapsed;
	private int mDamagePerTick;
	/**
	 * Fractional carry so burn damage below one point per frame is not lost between frames.
	 */
	private float mBurnDamage;
	private int mHealth;
	/**
	 * True from takeDelayedHit until burn ticks start or the enemy dies; read through isFlinching.
	 */
	private boolean mFlinching;
	private float mAttackInterval;
	private int mKindIndex;
	/**
	 * Guards every public damage entry; rise also sets it so a rising enemy is ignored until
	 * something clears it, which spawn does.
	 */
	boolean mDead;
	boolean mAttacking;
	/**
	 * Seconds left of a stun; while positive the enemy stands idle and skips attack and movement
	 * logic.
	 */
	float mStunTimer;

	float mSpeed;
	/**
	 * 1 for a normal walk; type 6 switches it to 2.5 once it rushes, and it is reset by spawn.
	 */
	float mSpeedScale;

	ProgressBar mHealthBar;
	/**
	 * Slot 0 holds effect 13 drawn behind the enemy, and slots 1 and 2 hold effect 12 drawn in
	 * front; all are returned to EffectPool when burning ends or the enemy dies.
	 */
	EffectSprite[] mLeftHits = new EffectSprite[3];
	/**
	 * Cached x offsets so setPosition can move the effects without re-reading the row for slot x.
	 */
	private float[] mLeftOffsetX = new float[3];

	public Enemy(SpriteSheetData spriteSheetData, TexturePackTextureRegionLibrary packLibs, ITextureRegion background,
			ITextureRegion bar, VertexBufferObjectManager vbom) {
		super(spriteSheetData, packLibs, vbom);
		// The health bar stays hidden until the first hit and is repositioned by setPosition.
		mHealthBar = new ProgressBar(background, bar, vbom);
		attachChild(mHealthBar);
	}

	@Override
	protected final void onManagedUpdate(float delta) {
		// The parent update runs first so animations keep playing even after death.
		super.onManagedUpdate(delta);
		if (mDead) {
			return;
		}

		// While mHitDelay runs, mHitElapsed counts up. After 0.5 s, mDamagePerTick is taken each
		// second, in whole points as they add up, until the delay runs out.
		if (mHitDelay > 0f) {
			mHitElapsed += delta;
			mHitDelay -= delta;
			if (mHitDelay <= 0f) {
				// Burn just ended: return the effects to the pool and reset the elapsed time, so a
				// later burn starts its 0.5 s lead-in again.
				for (int i = 0; i < mLeftHits.length; i++) {
					if (mLeftHits[i] != null) {
						EffectPool.getInstance().recycle(mLeftHits[i]);
						mLeftHits[i] = null;
					}
				}
				mHitElapsed = 0f;
			}
			if (mHitElapsed > 0.5f) {
				mFlinching = false;
				mBurnDamage += mDamagePerTick * delta;
				// Only the whole part is taken. For example, 10 dps at 0.016 s adds 0.16 per
				// frame, so a point comes off roughly every seventh frame.
				mHealth -= (int) mBurnDamage;
				mBurnDamage -= (int) mBurnDamage;

				mHealthBar.setVisible(true);
				mHealthBar.setProgress((float) mHealth / mKind.getMaxHealth());
			}
		}

		// One check covers burn deaths and any health lost outside this method.
		if (mHealth <= 0) {
			dieInstant();
			return;
		}

		if (mStunTimer > 0f) {
			mStunTimer -= delta;
			if (mStunTimer <= 0f) {
				// When the stun runs out and the enemy is not attacking, movement resumes and this
				// frame ends. If it was attacking, control falls through to the attack timer.
				if (!mAttacking) {
					// A type 6 that had already started rushing resumes at its rush speed rather
					// than walking.
					if (mKind.getType() == 6 && mSpeedScale != 1f) {
						setHorizontalVelocity(mSpeed * mSpeedScale);
						playRun();
					} else {
						setHorizontalVelocity(mSpeed);
						playWalk();
					}
					return;
				}
			} else {
				setHorizontalVelocity(0f);
				playIdle();
				return;
			}
		}

		if (mAttacking) {
			mAttackTimer += delta;
			// The attack replays every mAttackInterval seconds while the enemy holds its stop
			// position.
			if (mAttackTimer > mAttackInterval) {
				playAttack();
				mAttackTimer = 0f;
			}
		} else {
			// The 170 offset is the same one used by playDead and the knockback clamp.
			float myStopX = getX() - 170f;
			// type 6 speeds up once it gets close
			if (mKind.getType() == 6 && mSpeedScale == 1f) {
				// For example, with getX() = 415 the value is 245, so the rush begins.
				if (myStopX < 250f) {
					mSpeedScale = 2.5f;
					setHorizontalVelocity(mSpeed * mSpeedScale);
					playRun();
				}
			}
			// Reaching the stop distance switches to attacking at once, with the first attack on
			// this frame.
			if (myStopX < mStopX) {
				mAttacking = true;
				playAttack();
				mAttackTimer = 0f;
				setHorizontalVelocity(0f);
			}
		}

	}

	/**
	 * Must be called when an enemy is taken from the pool, because it resets every per-life field
	 * and frees any leftover hit effects.
	 */
	public final void spawn(SpriteKind spriteKind) {
		mKind = spriteKind;
		mKindIndex = mKind.getType();
		mHealth = spriteKind.getMaxHealth();
		mHealthBar.setProgress(1f);
		mHealthBar.setVisible(false);
		mAttacking = false;
		// For example, a range of 100 gives a stop threshold between 90 and 110.
		mStopX = mKind.getAttackRange() + MathUtils.random(-10, 10);
		mStunTimer = 0f;
		mHitDelay = 0f;
		mFlinching = false;
		mAttackInterval = spriteKind.getAttackInterval();
		mDead = false;
		for (int i = 0; i < mLeftHits.length; i++) {
			if (mLeftHits[i] != null) {
				EffectPool.getInstance().recycle(mLeftHits[i]);
				mLeftHits[i] = null;
			}
		}
		mSpeedScale = 1f;
	}

	@Override
	public final void attachTo(IEntity pNewParent) {
		super.attachTo(pNewParent);
		mHealthBar.attachTo(pNewParent);
	}

	/**
	 * Returns true when the enemy is already dead or dies here, otherwise false; type 6 is never
	 * stunned.
	 */
	public final boolean stun() {
		if (mDead) {
			return true;
		}
		int damage = 0;
		mHealth += damage;
		mHealthBar.setVisible(true);
		if (mHealth <= 0) {
			killByShot(false, false);
			return true;
		}

		mHealthBar.setProgress((float) mHealth / mKind.getMaxHealth());
		if (mKind.getType() != 6) {
			// The enemy is only sent to idle when it was not already stunned, but a repeat stun
			// still refreshes the full one second.
			if (mStunTimer <= 0f) {
				setHorizontalVelocity(0f);
				playIdle();

			}
			mStunTimer = 1f;
		}
		return false;
	}

	/**
	 * Returns true when the enemy was dead or dies from this hit. A lethal hit hands endX to
	 * explode as its knockback distance.
	 */
	public final boolean knockback(int damage, float dx, float dy, float endX) {
		if (mDead) {
			return true;
		}
		mHealth -= damage;
		mHealthBar.setVisible(true);
		if (mHealth <= 0) {
			explode(dx, dy, endX);
			return true;
		}

		mHealthBar.setProgress((float) mHealth / mKind.getMaxHealth());

		// Clearing this makes onManagedUpdate resume the approach after the slide, so the enemy
		// must walk back to its stop distance before attacking again.
		mAttacking = false;

		// A leftward slide is clamped to no further left than getBoundsHeight() + 170 and never ends
		// right of the current x. Rightward slides are not clamped.
		float endPosX = getX() + endX;
		if (endX < 0f) {
			if (endPosX < getBoundsHeight() + 170) {
				// For example, x = 400, endX = −300 and bounds height 100 give 100, which is
				// clamped to 270, so the slide covers 130 over 0.2 + 130/250 = 0.72 s.
				endPosX = getBoundsHeight() + 170;
			}
			if (endPosX > getX()) {
				endPosX = getX();
			}
		}

		float changeX = endPosX - getX();
		float duration = 0.2f + Math.abs(endPosX - getX()) / 250f;

		setHorizontalVelocity(0f);
		// Earlier slides are dropped so two MoveModifiers never fight over x.
		clearEntityModifiers();
		if (changeX > 0f) {
			// A rightward push plays "hit1"; any other push plays "hit2".
			playHit(0, null);
		} else {
			playHit(null);
		}
		registerEntityModifier(new MoveModifier(duration, getX(), endPosX, getY(), getY(), new ZombieMoveListener(this),
				EaseSineOut.getInstance()));
		return false;
	}

	/**
	 * Applies damage at once, then burns for duration seconds at damagePerSec. It returns true
	 * when the enemy was dead or dies from the direct damage.
	 */
	public final boolean takeDelayedHit(int damage, float duration, int damagePerSec) {
		if (mDead) {
			return true;
		}

		mHealth -= damage;
		mHealthBar.setVisible(true);
		mHealthBar.setProgress((float) mHealth / mKind.getMaxHealth());

		if (mLeftHits[0] == null) {
			// Slot 0 is reused across repeated burns and is only placed again here; slots 1 and 2
			// are placed only when first obtained.
			mLeftHits[0] = EffectPool.getInstance().obtain(13);
		}
		mLeftHits[0].clearEntityModifiers();
		mLeftHits[0].setZIndex(getZIndex() - 1);
		mLeftHits[0].setPosition(getX() + HIT_OFFSETS[mKindIndex][0][0] - 0.5f * mLeftHits[0].getWidth(), getY()
				+ HIT_OFFSETS[mKindIndex][0][1] - 0.5f * getBoundsHeight());
		mLeftHits[0].setScaleCenterY(mLeftHits[0].getHeight() - 10);
		mLeftOffsetX[0] = HIT_OFFSETS[mKindIndex][0][0];
		for (int i = 1; i < mLeftHits.length; i++) {
			if (mLeftHits[i] == null) {
				mLeftHits[i] = EffectPool.getInstance().obtain(12);
				mLeftHits[i].setScale(MathUtils.random(0.7f, 1.2f));
				mLeftHits[i].setZIndex(getZIndex() + 1);
				mLeftOffsetX[i] = HIT_OFFSETS[mKindIndex][i][0];
				mLeftHits[i].setPosition(getX() + HIT_OFFSETS[mKindIndex][i][0] - 0.5f * getBoundsWidth(), getY()
						+ HIT_OFFSETS[mKindIndex][i][1] - 0.5f * getBoundsHeight());
				mLeftHits[i].setScaleCenterY(mLeftHits[i].getHeight());
			}
		}
		// Re-sorting is needed because the effects were given z just below and above the enemy.
		parent.sortChildren();

		if (mHealth <= 0) {
			dieInstant();
			return true;
		}
		mFlinching = true;
		// A new burn replaces any running one: the duration, the rate and the 0.5 s lead-in all
		// restart.
		mHitDelay = duration;
		mDamagePerTick = damagePerSec;
		mHitElapsed = 0f;
		playHit(3, new ScaleStartState(this));
		return false;
	}

	/**
	 * Handles a lethal blast. Small dx and dy (both under 50) burst the whole body and recycle the
	 * enemy, while larger ones leave a body that slides and plays a death animation.
	 */
	private void explode(float dx, float dy, float knockBack) {
		if (mDead) {
			return;
		}
		// die sets mDead, so the guard above stops a second explosion.
		die(false, true, false);
		mHealthBar.setVisible(false);

		float w = getBoundsWidth();
		float x = getX() + 45f - 0.5f * w * 1f;
		float y = getY() + 60f - 0.5f * w * 1f;
		// Four pieces of type 0 fan out across horizontal speed bands from left to right, offset
		// by twice dx; a null from the pool just skips that piece.
		FlyingSprite piece = PieceSpritePoolManager.getInstance().obtainPiece(0);
		if (piece != null) {
			piece.setScale(MathUtils.random(0.8f, 1.2f));
			piece.launch(x + MathUtils.random(-10, 10), y + MathUtils.random(-10, 10),
					dx * 2 + MathUtils.random(-250f, -150f), MathUtils.random(400, 600), 0f);
			piece.setZIndex(mZIndex);
		}
		piece = PieceSpritePoolManager.getInstance().obtainPiece(0);
		if (piece != null) {
			piece.setScale(MathUtils.random(0.8f, 1.2f));
			piece.launch(x + MathUtils.random(-10, 10), y + MathUtils.random(-10, 10),
					dx * 2 + MathUtils.random(-50f, 50f), MathUtils.random(400, 600), 0f);
			piece.setZIndex(mZIndex);
		}
		piece = PieceSpritePoolManager.getInstance().obtainPiece(0);
		if (piece != null) {
			piece.setScale(MathUtils.random(0.8f, 1.2f));
			piece.launch(x + MathUtils.random(-10, 10), y + MathUtils.random(-10, 10),
					dx * 2 + MathUtils.random(100f, 200f), MathUtils.random(400, 600), 0f);
			piece.setZIndex(mZIndex);
		}
		piece = PieceSpritePoolManager.getInstance().obtainPiece(0);
		if (piece != null) {
			piece.setScale(MathUtils.random(0.8f, 1.2f));
			piece.launch(x + MathUtils.random(-10, 10), y + MathUtils.random(-10, 10),
					dx * 2 + MathUtils.random(200f, 300f), MathUtils.random(400, 600), 0f);
			piece.setZIndex(mZIndex);
		}
		// playAttack always lands here, since it passes dx = −10 and dy = 0.
		if (Math.abs(dx) < 50 && Math.abs(dy) < 50) {
			piece = PieceSpritePoolManager.getInstance().obtainPiece(1);
			if (piece != null) {
				piece.launch(x + MathUtils.random(-10, 10), y + MathUtils.random(-10, 10),
						dx * 2 + MathUtils.random(-200f, 100f), MathUtils.random(400, 600), MathUtils.random(-180,
								180));
				piece.setZIndex(mZIndex);
			}
			piece = PieceSpritePoolManager.getInstance().obtainPiece(2);
			if (piece != null) {
				piece.launch(x + MathUtils.random(-10, 10), y + MathUtils.random(-10, 10),
						dx * 2 + MathUtils.random(-150f, 150f), MathUtils.random(400, 600), MathUtils.random(-180,
								180));
				piece.setZIndex(mZIndex);
			}
			piece = PieceSpritePoolManager.getInstance().obtainPiece(3);
			if (piece != null) {
				piece.launch(x + MathUtils.random(-10, 10), y + MathUtils.random(-10, 10),
						dx * 2 + MathUtils.random(-150f, 150f), MathUtils.random(400, 600), MathUtils.random(-180,
								180));
				piece.setZIndex(mZIndex);
			}
			piece = PieceSpritePoolManager.getInstance().obtainPiece(4);
			if (piece != null) {
				piece.launch(x + MathUtils.random(-10, 10), y + MathUtils.random(-10, 10),
						dx * 2 + MathUtils.random(-150f, 150f), MathUtils.random(400, 600), MathUtils.random(-180,
								180));
				piece.setZIndex(mZIndex);
			}
			piece = PieceSpritePoolManager.getInstance().obtainPiece(5);
			if (piece != null) {
				piece.launch(x + MathUtils.random(-10, 10), y + MathUtils.random(-10, 10),
						dx * 2 + MathUtils.random(-150f, 150f), MathUtils.random(400, 600), MathUtils.random(-180,
								180));
				piece.setZIndex(mZIndex);
			}
			// Types 2 to 5 use their own pieces 7 to 10; every other type uses piece 6.
			switch (mKind.getType()) {
			case 2:
				piece = PieceSpritePoolManager.getInstance().obtainPiece(7);
				break;
			case 3:
				piece = PieceSpritePoolManager.getInstance().obtainPiece(8);
				break;
			case 4:
				piece = PieceSpritePoolManager.getInstance().obtainPiece(9);
				break;
			case 5:
				piece = PieceSpritePoolManager.getInstance().obtainPiece(10);
				break;
			default:
				piece = PieceSpritePoolManager.getInstance().obtainPiece(6);
				break;
			}
			if (piece != null) {
				piece.launch(x + MathUtils.random(-10, 10), y + MathUtils.random(-10, 10),
						dx * 2 + MathUtils.random(-200f, -100f), MathUtils.random(400, 600), MathUtils.random(-180,
								180));
				piece.setZIndex(mZIndex);
			}

			// The bonus drops with a percentage chance equal to the difficulty cap, since
			// random(0, 99) gives one of 100 values.
			if (MathUtils.random(0, 99) < GameSettings.getInstance().getDifficultyCap()) {
				MathUtils.random(0, 8);
				BonusTile bonus = TextPoolManager.getInstance().obtainText();
				bonus.placeAt(getX(), getY() + 0.5f * getBoundsHeight());
				bonus.setZIndex(mZIndex);
				parent.sortChildren();
			}
			parent.sortChildren();
			// The enemy goes back to its pool here, so nothing may touch it after this call.
			SpritePools.getInstance().recycleSprite(this);
		} else {
			if (MathUtils.random(0, 99) < GameSettings.getInstance().getDifficultyCap()) {
				MathUtils.random(0, 8);
				BonusTile bonus = TextPoolManager.getInstance().obtainText();
				bonus.placeAt(getX(), getY() + 0.5f * getBoundsHeight());
				bonus.setZIndex(mZIndex);
				parent.sortChildren();
			}
			parent.sortChildren();

			// A rightward body slides 4 × knockBack, so 20 gives 80 px over 0.6 s.
			if (knockBack > 0) {
				float d = 4f * knockBack;
				registerEntityModifier(new MoveModifier(0.2f + d / 200, getX(), getX() + d, getY(), getY(),
						EaseSineOut.getInstance()));
				playDeadFall();
			} else {
				// A leftward body moves half as far, is clamped like knockback, and only moves if
				// the target is still left of x. For example, −50 gives −100 over 0.7 s.
				float d = 2f * knockBack;
				float tx = getX() + d;
				if (tx < getBoundsHeight() + 170) {
					tx = getBoundsHeight() + 170;
				}
				if (tx < getX()) {
					registerEntityModifier(new MoveModifier(0.2f - d / 200, getX(), tx, getY(), getY(),
							EaseSineOut.getInstance()));
				}
				playDead("dead1");
			}

		}
	}

	// Intersects the segment (start, end) with the vertical hit line of this zombie.
	public final Position intersectSegment(float startX, float startY, float endX, float endY) {

		final float Qx = getX() + mHitX;
		final float Qy = getY() + mHitMinY;
		final float Sx = getX() + mHitX;
		final float Sy = getY() + mHitEndY;

		// Cross products of the two direction vectors; Ss is zero when they are parallel.
		final float Ss = (Sy - Qy) * (endX - startX) - (Sx - Qx) * (endY - startY);
		final float Sq = (Sx - Qx) * (startY - Qy) - (Sy - Qy) * (startX - Qx);
		final float Qs = (startY - Qy) * (endX - startX) - (startX - Qx) * (endY - startY);

		if (Math.abs(Ss) < 0.001f && Math.abs(Sq) < 0.001f && Math.abs(Qs) < 0.001f) {
			return new Position(0.5f * (startX + endX), 0.5f * (startY + endY));
		}

		if (Math.abs(Ss) < 0.001f) {
			return null;
		}

		// s is the fraction along the shot and q the fraction along the hit line; both must lie in
		// [0, 1]. For example, a line at x = 100 from y = 0 to 100 and a shot from (0, 50) to
		// (200, 50) give s = q = 0.5, which is the point (100, 50).
		final float s = Sq / Ss;
		final float q = Qs / Ss;

		if (s < 0f || s > 1f || q < 0f || q > 1f) {
			return null;
		}

		final float intersectX = startX + (endX - startX) * s;
		final float intersectY = startY + (endY - startY) * s;
		return new Position(intersectX, intersectY);
	}

	/**
	 * Returns the damage beyond the remaining health, or all of it when the enemy is already dead,
	 * so the caller can carry it to the next target. This excess is computed before the head shot
	 * bonus.
	 */
	public final int takeDamage(int damage, Position pos, float rotation, boolean weaponPushBack, boolean reducedReward) {
		if (mDead) {
			return damage;
		}
		int overKill = damage - mHealth;
		if (overKill < 0) {
			overKill = 0;
		}

		boolean isHeadShot = pos != null && pos.getY() < mHitMaxY + getY() && pos.getY() > mHitMinY + getY();
		if (isHeadShot) {
			// The compound assignment truncates back to int, so 15 becomes 19 (19.5 dropped) and
			// 10 becomes 13.
			damage += 0.3f * damage;
		}
		mHealth -= damage;

		mHealthBar.setVisible(true);
		mHealthBar.setProgress((float) mHealth / mKind.getMaxHealth());

		// Effect 8 is placed at the hit point. A head shot turns it 90° and scales it larger; a
		// body hit splashes to one side at random.
		EffectSprite blood = EffectPool.getInstance().obtain(8);
		if (pos != null) {
			float bloodX = pos.getX() - 0.5f * blood.getWidth();
			float bloodY = pos.getY() - 0.5f * blood.getHeight();

			if (isHeadShot) {
				blood.setRotation(90f);
				bloodX -= MathUtils.random(0, 10);
				blood.setScale(MathUtils.random(1.2f, 1.4f));
			} else {
				blood.setRotation(0f);
				if (MathUtils.random(0, 1) == 0) {
					bloodX -= MathUtils.random(10, 25);
					blood.setRotation(0f);
				} else {
					bloodX += MathUtils.random(25, 45);
					blood.setRotation(180f);
				}
				blood.setScale(MathUtils.random(1f, 1.2f));
			}

			blood.setPosition(bloodX, bloodY);
		} else {
			// Without a hit point, the blood is placed near the enemy origin and uses the caller's
			// rotation.
			blood.setPosition(getX() + MathUtils.random(-15, -5) - 0.5f * blood.getWidth(), getY()
					- MathUtils.random(-10, 10) - 0.5f * blood.getHeight());
			blood.setRotation(rotation);
			blood.setScale(MathUtils.random(1f, 1.2f));
		}

		if (mHealth <= 0) {

			// A body-shot kill takes the plainer death; only a head shot gives the burst of pieces
			// and the "dead2" fall.
			if (!isHeadShot) {
				killByShot(weaponPushBack, reducedReward);
				return overKill;
			}

			if (mDead) {
				return overKill;
			}

			SlotSoundBank.getInstance();
			SlotSoundBank.playSound(12);

			// die runs before the pieces spawn so mDead is already set when they appear.
			die(true, false, reducedReward);

			float pieceX = getX();
			float pieceY = getY() - 25f;
			FlyingSprite piece = PieceSpritePoolManager.getInstance().obtainPiece(0);
			if (piece != null) {
				piece.setScale(MathUtils.random(0.8f, 1.2f));
				piece.launch(pieceX + MathUtils.random(-5, 5), pieceY + MathUtils.random(-5, 5),
						MathUtils.random(-250f, -150f), MathUtils.random(300, 500), 0f);
				piece.setZIndex(mZIndex);
			}
			piece = PieceSpritePoolManager.getInstance().obtainPiece(0);
			if (piece != null) {
				piece.setScale(MathUtils.random(0.8f, 1.2f));
				piece.launch(pieceX + MathUtils.random(-5, 5), pieceY + MathUtils.random(-5, 5),
						MathUtils.random(-50f, 50f), MathUtils.random(300, 500), 0f);
				piece.setZIndex(mZIndex);
			}
			piece = PieceSpritePoolManager.getInstance().obtainPiece(0);
			if (piece != null) {
				piece.setScale(MathUtils.random(0.8f, 1.2f));
				piece.launch(pieceX + MathUtils.random(-5, 5), pieceY + MathUtils.random(-5, 5),
						MathUtils.random(100f, 200f), MathUtils.random(300, 500), 0f);
				piece.setZIndex(mZIndex);
			}
			piece = PieceSpritePoolManager.getInstance().obtainPiece(0);
			if (piece != null) {
				piece.setScale(MathUtils.random(0.8f, 1.2f));
				piece.launch(pieceX + MathUtils.random(-5, 5), pieceY + MathUtils.random(-5, 5),
						MathUtils.random(200f, 300f), MathUtils.random(300, 450), 0f);
				piece.setZIndex(mZIndex);
			}

			piece = PieceSpritePoolManager.getInstance().obtainPiece(2);
			if (piece != null) {
				piece.launch(pieceX + MathUtils.random(-5, 5), pieceY + MathUtils.random(-5, 5), MathUtils.random(-150f,
						-50f), MathUtils.random(300, 450), MathUtils.random(90, 180));
				piece.setZIndex(mZIndex);
			}
			piece = PieceSpritePoolManager.getInstance().obtainPiece(3);
			if (piece != null) {
				piece.launch(pieceX + MathUtils.random(-5, 5), pieceY + MathUtils.random(-5, 5), MathUtils.random(-250,
						-150), MathUtils.random(300, 450), MathUtils.random(90, 180));
				piece.setZIndex(mZIndex);
			}

			switch (mKind.getType()) {
			case 2:
				piece = PieceSpritePoolManager.getInstance().obtainPiece(7);
				break;
			case 3:
				piece = PieceSpritePoolManager.getInstance().obtainPiece(8);
				break;
			case 4:
				piece = PieceSpritePoolManager.getInstance().obtainPiece(9);
				break;
			case 5:
				piece = PieceSpritePoolManager.getInstance().obtainPiece(10);
				break;
			default:
				piece = PieceSpritePoolManager.getInstance().obtainPiece(6);
				break;
			}

			if (piece != null) {
				piece.launch(pieceX + MathUtils.random(-5, 5), pieceY + MathUtils.random(-5, 5),
						MathUtils.random(-350f, -250f), MathUtils.random(250, 450), MathUtils.random(90, 180));
				piece.setZIndex(mZIndex);
			}

			parent.sortChildren();
			if (weaponPushBack) {
				float d = MathUtils.random(40, 80);
				registerEntityModifier(new MoveModifier(0.5f, getX(), getX() + d, getY(), getY(),
						EaseSineOut.getInstance()));
			}

			playDeadFall();
		} else {
			// A survived head shot plays "hit2" and a body shot plays "hit1" from frame 0; the
			// listener gets the animation's end.
			ActionStateHandler listener = new ActionStateHandler(this);
			if (isHeadShot) {
				playHit(listener);
			} else {

				playHit(0, listener);
			}
		}
		return overKill;
	}

	private void killByShot(boolean weaponPushBack, boolean reducedReward) {
		if (mDead) {
			return;
		}
		// The sound plays with a 1 in 7 chance, since random(0, 6) has seven outcomes.
		if (MathUtils.random(0, 6) == 0) {
			SlotSoundBank.getInstance();
			SlotSoundBank.playSound(20);
		}
		die(false, false, reducedReward);
		// A pushback kill throws four pieces and slides the body 40 to 80 px right before "dead3";
		// otherwise only "dead1" plays.
		if (weaponPushBack) {
			Log.e("ZombieSprite", "getKilledByShot : DEAD_NORMAL3");
			float pieceX = getX();
			float pieceY = getY() - 10f;
			FlyingSprite piece = PieceSpritePoolManager.getInstance().obtainPiece(0);
			if (piece != null) {
				piece.setScale(MathUtils.random(0.8f, 1.2f));
				piece.launch(pieceX + MathUtils.random(-5, 5), pieceY + MathUtils.random(-5, 5),
						MathUtils.random(-250f, -150f), MathUtils.random(300, 500), 0f);
				piece.setZIndex(mZIndex);
			}
			piece = PieceSpritePoolManager.getInstance().obtainPiece(0);
			if (piece != null) {
				piece.setScale(MathUtils.random(0.8f, 1.2f));
				piece.launch(pieceX + MathUtils.random(-5, 5), pieceY + MathUtils.random(-5, 5),
						MathUtils.random(-50f, 50f), MathUtils.random(300, 500), 0f);
				piece.setZIndex(mZIndex);
			}
			piece = PieceSpritePoolManager.getInstance().obtainPiece(0);
			if (piece != null) {
				piece.setScale(MathUtils.random(0.8f, 1.2f));
				piece.launch(pieceX + MathUtils.random(-5, 5), pieceY + MathUtils.random(-5, 5),
						MathUtils.random(100f, 200f), MathUtils.random(300, 500), 0f);
				piece.setZIndex(mZIndex);
			}
			piece = PieceSpritePoolManager.getInstance().obtainPiece(0);
			if (piece != null) {
				piece.setScale(MathUtils.random(0.8f, 1.2f));
				piece.launch(pieceX + MathUtils.random(-5, 5), pieceY + MathUtils.random(-5, 5),
						MathUtils.random(200f, 300f), MathUtils.random(300, 450), 0f);
				piece.setZIndex(mZIndex);
			}
			registerEntityModifier(new MoveModifier(0.5f, getX(), getX() + MathUtils.random(40, 80), getY(), getY(),
					EaseSineOut.getInstance()));
			playDead("dead3");
		} else {
			playDead("dead1");
			Log.e("ZombieSprite", "getKilledByShot : DEAD_NORMAL1");
		}
	}

	private void playHit(int index, AnimationListener listener) {
		setFrameRate(getFrameRate());
		playAnimation("hit1", index, listener);
	}

	private void playHit(AnimationListener listener) {
		setFrameRate(getFrameRate());
		playAnimation("hit2", 0, listener);
	}

	/**
	 * Common bookkeeping for every death except dieInstant. It clears modifiers so no slide or
	 * scale keeps running, frees all hit effects, and pays the full reward or a third of it.
	 */
	private void die(boolean headShot, boolean isExploded, boolean reducedReward) {
		clearEntityModifiers();

		mDead = true;
		mFlinching = false;
		GameState.getInstance().onKill(headShot, isExploded, false);

		for (int i = 0; i < mLeftHits.length; i++) {
			if (mLeftHits[i] != null) {
				EffectPool.getInstance().recycle(mLeftHits[i]);
				mLeftHits[i] = null;
			}
		}

		if (reducedReward) {
			GameState.getInstance().addCash(mKind.getReward() / 3);
		} else {
			GameState.getInstance().addCash(mKind.getReward());
		}
	}

	private void playDead(String dead) {
		// Death animations play 2 frames per second faster than the current rate.
		setFrameRate(getFrameRate() + 2f);

		ZombieDropHandler listener = new ZombieDropHandler(this);

		// An enemy whose x minus 170 is below its bounds height always plays "dead3", whatever was
		// asked for.
		if (getX() - 170f < getBoundsHeight()) {
			playAnimation("dead3", 0, listener);
		} else {
			playAnimation(dead, 0, listener);
		}
	}

	/**
	 * Used for burn and direct-damage deaths. Unlike die, it reports the kill with the third flag
	 * set, always pays the full reward and shrinks slot 0 away over 0.3 s instead of recycling it
	 * at once.
	 */
	private void dieInstant() {
		if (mDead) {
			return;
		}

		if (MathUtils.random(0, 6) == 0) {
			SlotSoundBank.getInstance();
			SlotSoundBank.playSound(20);
		}

		clearEntityModifiers();

		playDead("dead1");

		mDead = true;
		mFlinching = false;
		GameState.getInstance().onKill(false, false, true);
		if (mLeftHits[0] != null) {
			mLeftHits[0].registerEntityModifier(new ScaleModifier(0.3f, mLeftHits[0].getScaleX(), 0f,
					new ReleaseEntityListener(this), EaseQuartIn.getInstance()));
		}
		for (int i = 1; i < mLeftHits.length; i++) {
			if (mLeftHits[i] != null) {
				EffectPool.getInstance().recycle(mLeftHits[i]);
				mLeftHits[i] = null;
			}
		}
		GameState.getInstance().addCash(mKind.getReward());
	}

	private void playAttack() {
		// type 6 blows itself up instead of attacking
		if (mKind.getType() == 6) {
			ExplosionSprite es = ExplosionPool.getInstance().obtainSprite();
			float mCenterX = getX() + 0.5f * getBoundsWidth();
			float mCenterY = getY() + 0.5f * getBoundsHeight();

			es.setPosition(mCenterX, mCenterY);
			es.registerEntityModifier(new DelayModifier(0.1f, new ExplosionTrailListener(this, mCenterX, mCenterY)));
			explode(-10, 0f, 0f);

			GameState.getInstance().getWallet().takeDamage(mKind.getDamage());
			if (mCompletionListener != null) {
				mCompletionListener.onComplete();
			}
		} else {
			HitResultHandler listener = new HitResultHandler(this);
			setFrameRate(getFrameRate());
			playAnimation("attack", 0, listener);
		}
	}

	final void playIdle() {
		setFrameRate(getFrameRate());
		animate("idle");
	}

	final void playRun() {
		setFrameRate(getFrameRate());
		// The frame rate follows the speed, so an mSpeed of −45 at scale 2.5 gives 12.5.
		setFrameRate(-mSpeed * mSpeedScale / 9.0f);
		animate("run");
	}

	final void playWalk() {
		// The negation makes a leftward (negative) speed give a positive frame rate, so −45 gives
		// 5.
		setFrameRate(-mSpeed / 9.0f);
		animate("walk");
	}

	private void playDeadFall() {
		setFrameRate(getFrameRate() + 2f);
		playAnimation("dead2", 0, new ZombieFadeHandler(this));
	}

	public final boolean isFlinching() {
		return this.mFlinching;
	}

	@Override
	public final void setPosition(float x, float y) {
		super.setPosition(x, y);
		for (int i = 0; i < mLeftHits.length; i++) {
			if (mLeftHits[i] != null) {
				mLeftHits[i].setPosition(getX() + mLeftOffsetX[i] - 0.5f * getBoundsWidth(), getY()
						+ HIT_OFFSETS[mKindIndex][i][1] - 0.5f * getBoundsHeight());
			}
		}
		mHealthBar.setPosition(x + mHitX - 32f, getY() - 0.5f * getBoundsHeight());
	}

	@Override
	public final void setVisible(boolean visible) {
		super.setVisible(visible);
		if (!visible) {
			mHealthBar.setVisible(visible);
		}
	}

	@Override
	public final void setZIndex(int pZIndex) {
		super.setZIndex(pZIndex);
		mHealthBar.setZIndex(pZIndex);
		parent.sortChildren();
	}

	/**
	 * Places the enemy's z at y plus half its height, so lower enemies draw in front, and plays
	 * "rise" with a listener that receives x and y.
	 */
	public final void rise(float x, float y) {
		setZIndex(Math.round(0.5f * getBoundsHeight() + y));
		mDead = true;
		ResetPositionState listener = new ResetPositionState(this, x, y);
		setFrameRate(getFrameRate());
		playAnimation("rise", 0, listener);
	}

	public final boolean isDead() {
		return mDead;
	}

	public final float getPositionX() {
		return getX();
	}

	public final float getPositionY() {
		return getY();
	}

	public final void setSpeed(float speed) {
		// Adds up to a tenth of the speed either way, so 50 gives a value between 45 and 55.
		float sub = speed / 10f;
		this.mSpeed = MathUtils.random(-sub, sub) + speed;
		setHorizontalVelocity(mSpeed);
		playWalk();
	}

	/**
	 * Offsets are relative to getX()/getY(). mHitX and mHitMinY to mHitEndY form the shot line for
	 * intersectSegment, mHitMinY to mHitMaxY is the head band, and mHitX also places the health
	 * bar.
	 */
	public final void setHitBox(float hitX, float hitMinY, float hitMaxY, float hitEndY) {
		mHitX = hitX;
		mHitMinY = hitMinY;
		mHitMaxY = hitMaxY;
		mHitEndY = hitEndY;
	}

	public final SpriteKind getKind() {
		return mKind;
	}
}
