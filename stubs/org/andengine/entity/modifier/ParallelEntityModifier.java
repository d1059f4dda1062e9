/* Stand-in for the AndEngine engine: written from this project's callers; it renders and plays nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Gives all its modifiers the same time; finishes when the longest does. */
public class ParallelEntityModifier extends BaseEntityModifier {
	private final IEntityModifier[] mEntityModifiers;

	public ParallelEntityModifier(final IEntityModifier... pEntityModifiers) {
		this(null, pEntityModifiers);
	}

	/**
	 * Any modifier list is accepted here, even an empty one, which finishes on its first update;
	 * AndEngine's ParallelModifier throws IllegalArgumentException for an empty list.
	 */
	public ParallelEntityModifier(final IEntityModifierListener pEntityModifierListener, final IEntityModifier... pEntityModifiers) {
		super(pEntityModifierListener);
		mEntityModifiers = pEntityModifiers;
	}

	@Override
	public float getDuration() {
		float duration = 0;
		for (final IEntityModifier modifier : mEntityModifiers) {
			duration = Math.max(duration, modifier.getDuration());
		}
		return duration;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			onModifierStarted(pItem);
		}
		float used = 0;
		boolean allFinished = true;
		for (final IEntityModifier modifier : mEntityModifiers) {
			used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
			allFinished &= modifier.isFinished();
		}
		if (allFinished) {
			mFinished = true;
			onModifierFinished(pItem);
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		for (final IEntityModifier modifier : mEntityModifiers) {
			modifier.reset();
		}
	}
}
