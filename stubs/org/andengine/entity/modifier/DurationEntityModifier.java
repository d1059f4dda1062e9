/* Stand-in for the AndEngine engine: written from this project's callers; it renders and plays nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * A modifier over a fixed duration. The first update starts it and applies the "from" value; each update then adds
 * min(dt, remaining) and applies the value for the eased percentage; at the end it finishes once.
 */
public abstract class DurationEntityModifier extends BaseEntityModifier {
	private final float mDuration;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;

	protected DurationEntityModifier(final float pDuration, final IEntityModifierListener pEntityModifierListener, final IEaseFunction pEaseFunction) {
		super(pEntityModifierListener);
		mDuration = pDuration;
		mEaseFunction = pEaseFunction;
	}

	/** Applies the value at pPercentage (0 = from, 1 = to). */
	protected abstract void onSetValue(IEntity pItem, float pPercentage);

	@Override
	public float getDuration() {
		return mDuration;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			onSetValue(pItem, 0);
			onModifierStarted(pItem);
		}
		final float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += used;
		final float percentage;
		if (mDuration <= 0) {
			percentage = 1;
		} else if (mEaseFunction == null) {
			percentage = mSecondsElapsed / mDuration;
		} else {
			percentage = mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
		}
		onSetValue(pItem, percentage);
		if (mSecondsElapsed >= mDuration) {
			mSecondsElapsed = mDuration;
			mFinished = true;
			onModifierFinished(pItem);
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		mSecondsElapsed = 0;
	}
}
