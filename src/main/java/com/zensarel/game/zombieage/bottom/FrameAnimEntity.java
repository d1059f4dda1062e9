/*
 * Plays cut-out animations described by a SpriteSheetData. Each bitmap in the spec becomes its own
 * hidden sprite, and each update shows only the sprites listed in the current clip frame, placed
 * relative to this entity's position and scaled by the frame scale. The sprites are attached to
 * another entity through attachTo rather than to this one, so z-index changes and hiding are
 * applied to them one by one. animate picks a clip and a repeat count, onManagedUpdate steps
 * through frames at the frame rate and notifies the listener when a finite run ends, and
 * collidesWith tests a polygon transformed into scene coordinates against several sprite types.
 */
package com.zensarel.game.zombieage.bottom;

import android.util.Log;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.shape.IShape;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.algorithm.collision.RectangularShapeCollisionChecker;
import org.andengine.util.algorithm.collision.ShapeCollisionChecker;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;

public class FrameAnimEntity extends Entity {
	protected LabeledSprite[] frames;
	protected PhysicsHandler physicsHandler;

	private TexturePackTextureRegionLibrary textureLibrary;

	private float[] hitVertices;
	private float[] transformedVertices;
	private float[] offset = {0, 0};
	private float[] center = {0, 0};

	private SpriteSheetData mSpec;
	private float mFrameScale = -1;
	private String mCurrentAnimName;
	private AnimationClip mCurrentAnimation;
	private AnimationListener mListener;
	private int mTotalFrames;
	private int mFrameStep = 1;
	private float mFrameRate;
	private float mElapsed;
	/**
	 * The entity that attachTo attached the frame sprites to; null before attachTo is called.
	 */
	public IEntity parent;

	// -2: stopped
	// -1: loop forever
	// 0: play once
	// n > 0: repeat n more times
	private int mRepeatCount;
	private int mFrame;

	public FrameAnimEntity(SpriteSheetData spec, TexturePackTextureRegionLibrary textureLibrary, VertexBufferObjectManager vbo) {
		mSpec = spec;
		this.textureLibrary = textureLibrary;

		frames = new LabeledSprite[mSpec.bitmapNames.length];
		for (int i = 0; i < frames.length; i++) {
			String bitmapName = mSpec.bitmapNames[i];
			// the texture name is the part before an optional '#'
			int index = bitmapName.indexOf("#");
			if (index < 0) {
				index = bitmapName.length();
			}
			// Example: "arm#2" loads arm.png but keeps the full "arm#2" as its label, which
			// getFrame and swapTextures later match against.
			frames[i] = new LabeledSprite(this.textureLibrary.get(bitmapName.substring(0, index) + ".png"), vbo);
			frames[i].setText(bitmapName);
			frames[i].setVisible(false);
		}
		mFrameRate = mSpec.fps;

		// Needs at least one bitmap name. Example: a first sprite 64 wide with a baseWidth of 128
		// gives 0.5, so a frame offset of 40 places its sprite 20 to the right of this entity.
		if (mFrameScale < 0) {
			mFrameScale = frames[0].getWidth() / mSpec.baseWidth;
		}

		mRepeatCount = -2;
		mFrame = 0;
		mElapsed = 0;

		// The velocity moves this entity's own position, and showFrame then places the sprites
		// from that moved position.
		physicsHandler = new PhysicsHandler(this);
		registerUpdateHandler(physicsHandler);

		center[0] = mSpec.width * 0.5f;
		center[1] = mSpec.height * 0.5f;
	}

	@Override
	public void setZIndex(int pZIndex) {
		// The sprites live under another parent, so each one needs its own z-index.
		this.mZIndex = pZIndex;
		for (int i = 0; i < frames.length; i++) {
			frames[i].setZIndex(pZIndex);
		}
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			setIgnoreUpdate(false);
		} else {
			// Hiding stops updates, parks every sprite off-screen, halts movement and marks the
			// animation stopped, so showing the entity again needs a new animate call before
			// anything is drawn.
			setIgnoreUpdate(true);
			for (int i = 0; i < frames.length; i++) {
				frames[i].setPosition(-500f, -500f);
				frames[i].setVisible(false);
			}

			setHorizontalVelocity(0f);
			mRepeatCount = -2;
		}
	}

	@Override
	protected void onManagedUpdate(float elapsed) {
		super.onManagedUpdate(elapsed);

		if (mRepeatCount <= -2) {
			if (mRepeatCount == 0) {
				mRepeatCount = -2;

				if (mListener != null) {
					mListener.onAnimationEnd(this);
					mListener = null;
				}
			}
			return;
		}

		// Example: at 10 fps delta is 0.1. At most one frame advances per update and only delta is
		// subtracted, so the surplus from a long update carries into the next ones.
		float delta = 1.0f / mFrameRate;
		// mElapsed is zero right after animate, so the first update shows frame 0 at once without
		// advancing.
		if (mElapsed != 0) {
			mElapsed += elapsed;
			if (mElapsed >= delta) {
				mElapsed -= delta;

				mFrame += mFrameStep;
				// After the last frame the clip wraps. With times 2 the count goes from 2 to 1 to
				// 0 across the first two wraps and the third wrap stops it, so the clip plays
				// three times; -1 never changes and loops forever.
				if (mFrame == mTotalFrames) {
					mFrame = 0;

					if (mRepeatCount > 0) {
						--mRepeatCount;
					} else if (mRepeatCount == 0) {
						mRepeatCount = -2;

						// The listener is cleared after its end callback, so it fires only once
						// per animate call.
						if (mListener != null) {
							mListener.onAnimationEnd(this);
							mListener = null;
						}
					}
				}

				// Skipped after stopping, so the last frame stays on screen instead of jumping
				// back to frame 0.
				if (mRepeatCount > -2) {
					showFrame();
				}
			}
		} else {
			mElapsed += elapsed;
			showFrame();
			if (mFrame == mTotalFrames) {
				mFrame = 0;

				if (mRepeatCount > 0) {
					--mRepeatCount;
				}
			}
		}
	}

	// shows only the sprites used by the current frame
	private void showFrame() {
		// Sprites from the previous frame have to be hidden first, because a frame lists only the
		// sprites it shows; null entries in a frame are skipped.
		for (int i = 0; i < frames.length; i++) {
			frames[i].setVisible(false);
		}
		for (int i = 0; i < mCurrentAnimation.frames[mFrame].length; i++) {
			if (mCurrentAnimation.frames[mFrame][i] != null) {
				AnimationFrame motion = mCurrentAnimation.frames[mFrame][i];

				frames[motion.id].setVisible(true);
				frames[motion.id].setPosition(this.mX + (motion.x * mFrameScale), this.mY + (motion.y * mFrameScale));
				frames[motion.id].setRotation(motion.rotation);
				frames[motion.id].setScaleX(motion.scaleX);
				frames[motion.id].setScaleY(motion.scaleY);
				frames[motion.id].setAlpha(motion.alpha);
			}
		}
	}

	/**
	 * Loops forever with no listener.
	 */
	public final void animate(String clipName) {
		animate(clipName, -1, null);
	}

	public final void animate(String clipName, int times, AnimationListener listener) {

		// Values below -1 are rejected, leaving the current animation as it was.
		if (times < -1) {
			return;
		}

		mListener = listener;

		if (mListener != null) {
			// onAnimationStart runs before the clip is looked up.
			mListener.onAnimationStart();
		}

		mRepeatCount = times;

		// The first clip with a matching name wins.
		AnimationClip cur = null;
		for (int i = 0; i < mSpec.animations.length; i++) {
			if (mSpec.animations[i].name.equals(clipName)) {
				cur = mSpec.animations[i];
				break;
			}
		}

		mCurrentAnimation = cur;
		mCurrentAnimName = clipName;
		mTotalFrames = mCurrentAnimation.frames.length;
		Log.e("animate", "mFrameName is " + mCurrentAnimName + " mTotalFrames " + mTotalFrames);

		mFrame = 0;
		mElapsed = 0;
	}

	public final void setFrameRate(float frameRate) {
		mFrameRate = frameRate;
	}

	public final void setHorizontalVelocity(float velocity) {
		physicsHandler.setVelocity(velocity, 0);
	}

	public void attachTo(IEntity pEntity) {
		for(int i = 0; i < frames.length; i++) {
			pEntity.attachChild(frames[i]);
		}
		parent = pEntity;
	}

	/**
	 * Sets the collision polygon and recomputes its center.
	 */
	public final void setHitVertices(float[] hitVertices) {
		// Expects x,y pairs in local coordinates, and the center is their average. Example: the
		// corners of a 10 by 20 rectangle at the origin give totals of 20 and 40 over a length of
		// 8, so the center is (5, 10).
		this.hitVertices = hitVertices;
		int len = this.hitVertices.length;
		float totalX = 0;
		float totalY = 0;
		for (int i = 0; i < len / 2; i++) {
			totalX += this.hitVertices[i * 2 + 0];
			totalY += this.hitVertices[i * 2 + 1];
		}

		center[0] = ((totalX * 2) / (len));
		center[1] = ((totalY * 2) / (len));

		// Sized to match so that collidesWith can copy the vertices into it.
		transformedVertices = new float[this.hitVertices.length];
	}

	/**
	 * Pairs old and new names by index, and mismatched lengths change nothing. Each old name must
	 * equal a sprite's full label, and only the first sprite with that label gets the new texture,
	 * loaded as the new name plus .png.
	 */
	public final void swapTextures(String[] oldTextures, String[] newTextures) {
		if (oldTextures.length != newTextures.length) {
			return;
		}

		for (int i = 0; i < oldTextures.length; i++) {
			for (int j = 0; j < frames.length; j++) {
				if (oldTextures[i].equals(frames[j].getText())) {
					frames[j].updateTextureRegion(textureLibrary.get(newTextures[i] + ".png"));
					break;
				}
			}
		}
	}

	public final void playAnimation(String clipName, int times, AnimationListener listener) {
		animate(clipName, times, listener);
	}

	/**
	 * Reports the spec's fps even after setFrameRate has changed the playback rate.
	 */
	public final float getFrameRate() {
		return mSpec.fps;
	}

	public final IEntity getFrameParent() {
		return parent;
	}

	public final int getBoundsHeight() {
		return mSpec.height;
	}

	public final int getBoundsWidth() {
		return mSpec.width;
	}

	public final boolean collidesWith(final IShape pOtherShape) {
		boolean result = false;

		if (!isVisible()) {
			return result;
		}

		// without explicit hit vertices, use the bounding box centered on the entity
		if (hitVertices == null) {
			// Built once and then kept. Example: a width of 100 and a height of 60 give the
			// corners (-50,-30), (50,-30), (50,30) and (-50,30) around the entity origin.
			hitVertices = new float[8];
			transformedVertices = new float[8];

			float left = -mSpec.width * 0.5f + 0;
			float top = -mSpec.height * 0.5f + 0;
			float right = mSpec.width * 0.5f + 0;
			float bottom = mSpec.height * 0.5f + 0;

			hitVertices[0] = left;
			hitVertices[1] = top;

			hitVertices[2] = right;
			hitVertices[3] = top;

			hitVertices[4] = right;
			hitVertices[5] = bottom;

			hitVertices[6] = left;
			hitVertices[7] = bottom;
		}

		// Copied because transform rewrites the array in place, and hitVertices has to stay in
		// local coordinates for later calls.
		for (int i = 0; i < hitVertices.length; i++) {
			transformedVertices[i] = hitVertices[i];
		}

		getLocalToSceneTransformation().transform(transformedVertices);

		if (transformedVertices.length == 0) {
			return result;
		}

		float[] otherVertices = null;
		// The shape types are tried in this order; any other shape leaves otherVertices null, and
		// the method then reports no collision.
		if (pOtherShape instanceof EffectSprite) {
			otherVertices = ((EffectSprite) pOtherShape).getCollisionVertices();
		} else if (pOtherShape instanceof BaseSprite) {
			otherVertices = ((BaseSprite) pOtherShape).getHitVertices();
		} else if (pOtherShape instanceof CompoundShape) {
			otherVertices = ((CompoundShape) pOtherShape).getOutlineVertices();
		} else if (pOtherShape instanceof RectangularShape) {
			RectangularShape shape = (RectangularShape) pOtherShape;

			otherVertices = new float[8];

			RectangularShapeCollisionChecker.fillVertices(shape, otherVertices);
		}

		if (otherVertices == null || otherVertices.length == 0) {
			return result;
		}

		// Each vertex count is its array length halved, since each vertex takes an x and a y.
		result = ShapeCollisionChecker.checkCollision(transformedVertices, transformedVertices.length / 2, otherVertices, otherVertices.length / 2);

		return result;
	}

	/**
	 * Matches the full label, including any '#' suffix, and returns null when no sprite has that
	 * label.
	 */
	public final LabeledSprite getFrame(String label) {
		LabeledSprite result = null;
		for (int i = 0; i < frames.length; i++) {
			String frameLabel = frames[i].getText();
			if (frameLabel.equals(label)) {
				result = frames[i];
				break;
			}
		}

		return result;
	}
}
