/* Stand-in for the AndEngine engine: written from this project's callers; it renders and plays nothing. */
package org.andengine.util.adt.transformation;

/** 2D affine transform: x' = a*x + c*y + tx, y' = b*x + d*y + ty. The post* methods apply an operation after this one. */
public class Transformation {
	private float a = 1, b, c, d = 1, tx, ty;

	public void setToIdentity() {
		a = 1;
		b = 0;
		c = 0;
		d = 1;
		tx = 0;
		ty = 0;
	}

	public void postTranslate(final float pX, final float pY) {
		tx += pX;
		ty += pY;
	}

	public void postScale(final float pScaleX, final float pScaleY) {
		a *= pScaleX;
		c *= pScaleX;
		tx *= pScaleX;
		b *= pScaleY;
		d *= pScaleY;
		ty *= pScaleY;
	}

	/** Clockwise on screen (y grows down). */
	public void postRotate(final float pDegrees) {
		final double rad = Math.toRadians(pDegrees);
		final float cos = (float) Math.cos(rad);
		final float sin = (float) Math.sin(rad);
		postConcat(cos, sin, -sin, cos, 0, 0);
	}

	/** Skew angles in degrees: x' = x + tan(skewX)*y, y' = y + tan(skewY)*x. */
	public void postSkew(final float pSkewXDegrees, final float pSkewYDegrees) {
		postConcat(1, (float) Math.tan(Math.toRadians(pSkewYDegrees)), (float) Math.tan(Math.toRadians(pSkewXDegrees)), 1, 0, 0);
	}

	public void postConcat(final Transformation pTransformation) {
		final Transformation p = pTransformation;
		postConcat(p.a, p.b, p.c, p.d, p.tx, p.ty);
	}

	private void postConcat(final float pA, final float pB, final float pC, final float pD, final float pTX, final float pTY) {
		final float na = pA * a + pC * b;
		final float nc = pA * c + pC * d;
		final float ntx = pA * tx + pC * ty + pTX;
		final float nb = pB * a + pD * b;
		final float nd = pB * c + pD * d;
		final float nty = pB * tx + pD * ty + pTY;
		a = na;
		b = nb;
		c = nc;
		d = nd;
		tx = ntx;
		ty = nty;
	}

	/** Transforms (x,y) pairs in place. */
	public Transformation transform(final float[] pVertices) {
		for (int i = 0; i + 1 < pVertices.length; i += 2) {
			final float x = pVertices[i];
			final float y = pVertices[i + 1];
			pVertices[i] = a * x + c * y + tx;
			pVertices[i + 1] = b * x + d * y + ty;
		}
		return this;
	}

	/** Applies the inverse to one (x,y) pair in place. */
	public void inverseTransform(final float[] pVertex) {
		final float det = a * d - b * c;
		final float x = pVertex[0] - tx;
		final float y = pVertex[1] - ty;
		pVertex[0] = (d * x - c * y) / det;
		pVertex[1] = (-b * x + a * y) / det;
	}
}
