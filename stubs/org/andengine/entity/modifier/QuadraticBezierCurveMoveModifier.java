/* Stand-in for the AndEngine engine: written from this project's callers; it renders and plays nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/** Moves along the quadratic Bezier curve from (x1,y1) through control point (x2,y2) to (x3,y3). */
public class QuadraticBezierCurveMoveModifier extends DurationEntityModifier {
	private final float mX1;
	private final float mY1;
	private final float mX2;
	private final float mY2;
	private final float mX3;
	private final float mY3;

	public QuadraticBezierCurveMoveModifier(final float pDuration, final float pX1, final float pY1, final float pX2, final float pY2, final float pX3, final float pY3, final IEaseFunction pEaseFunction) {
		super(pDuration, null, pEaseFunction);
		mX1 = pX1;
		mY1 = pY1;
		mX2 = pX2;
		mY2 = pY2;
		mX3 = pX3;
		mY3 = pY3;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentage) {
		final float u = 1 - pPercentage;
		final float a = u * u;
		final float b = 2 * u * pPercentage;
		final float c = pPercentage * pPercentage;
		pItem.setPosition(a * mX1 + b * mX2 + c * mX3, a * mY1 + b * mY2 + c * mY3);
	}
}
