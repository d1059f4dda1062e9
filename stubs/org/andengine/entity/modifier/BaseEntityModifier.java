/* Stand-in for the AndEngine engine: written from this project's callers; it renders and plays nothing. */
package org.andengine.entity.modifier;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

/** Listener and state bookkeeping shared by the entity modifiers. */
public abstract class BaseEntityModifier implements IEntityModifier {
	private final ArrayList<IModifier.IModifierListener<IEntity>> mModifierListeners = new ArrayList<IModifier.IModifierListener<IEntity>>();
	protected boolean mStarted;
	protected boolean mFinished;
	private boolean mAutoUnregisterWhenFinished = true;

	protected BaseEntityModifier(final IEntityModifierListener pEntityModifierListener) {
		if (pEntityModifierListener != null) {
			mModifierListeners.add(pEntityModifierListener);
		}
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public boolean isAutoUnregisterWhenFinished() {
		return mAutoUnregisterWhenFinished;
	}

	@Override
	public void setAutoUnregisterWhenFinished(final boolean pAutoUnregisterWhenFinished) {
		mAutoUnregisterWhenFinished = pAutoUnregisterWhenFinished;
	}

	@Override
	public void reset() {
		mStarted = false;
		mFinished = false;
	}

	protected void onModifierStarted(final IEntity pItem) {
		for (final IModifier.IModifierListener<IEntity> listener : new ArrayList<IModifier.IModifierListener<IEntity>>(mModifierListeners)) {
			listener.onModifierStarted(this, pItem);
		}
	}

	protected void onModifierFinished(final IEntity pItem) {
		for (final IModifier.IModifierListener<IEntity> listener : new ArrayList<IModifier.IModifierListener<IEntity>>(mModifierListeners)) {
			listener.onModifierFinished(this, pItem);
		}
	}
}
