/* Stand-in for the AndEngine engine: written from this project's callers; it renders and plays nothing. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Steps through its tiles while it updates. */
public class AnimatedSprite extends TiledSprite {
	private boolean mAnimationRunning;
	private long mFrameDurationMillis;
	private float mFrameElapsedMillis;
	/** Passes through the tiles still to play after this one; -1 = forever. */
	private int mLoopsLeft;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/** Loops forever, pFrameDurationEach ms per tile. */
	public void animate(final long pFrameDurationEach) {
		animate(pFrameDurationEach, -1);
	}

	/** pLoopCount: -1 loops forever, 0 plays once, n plays n + 1 times. */
	public void animate(final long pFrameDurationEach, final int pLoopCount) {
		mFrameDurationMillis = pFrameDurationEach;
		mLoopsLeft = pLoopCount;
		mFrameElapsedMillis = 0;
		mAnimationRunning = true;
		setCurrentTileIndex(0);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!mAnimationRunning || mFrameDurationMillis <= 0) {
			return;
		}
		mFrameElapsedMillis += pSecondsElapsed * 1000;
		while (mAnimationRunning && mFrameElapsedMillis >= mFrameDurationMillis) {
			mFrameElapsedMillis -= mFrameDurationMillis;
			final int next = getCurrentTileIndex() + 1;
			if (next < getTileCount()) {
				setCurrentTileIndex(next);
			} else if (mLoopsLeft != 0) {
				if (mLoopsLeft > 0) {
					mLoopsLeft--;
				}
				setCurrentTileIndex(0);
			} else {
				mAnimationRunning = false;
			}
		}
	}
}
