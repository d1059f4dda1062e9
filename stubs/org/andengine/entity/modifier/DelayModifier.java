/* Stand-in for the AndEngine engine: written from this project's callers; it renders and plays nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends DurationEntityModifier {
	public DelayModifier(final float pDuration) {
		this(pDuration, null);
	}

	public DelayModifier(final float pDuration, final IEntityModifierListener pEntityModifierListener) {
		super(pDuration, pEntityModifierListener, null);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentage) {
	}

	@Override
	protected void onModifierFinished(final IEntity pItem) {
		a(pItem);
	}

	/** The finish hook: notifies the listeners that the delay is over. */
	protected void a(final Object pItem) {
		super.onModifierFinished((IEntity) pItem);
	}
}
