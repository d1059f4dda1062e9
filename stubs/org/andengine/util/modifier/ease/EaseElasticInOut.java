/* Stand-in for the AndEngine engine: written from this project's callers; it renders and plays nothing. */
package org.andengine.util.modifier.ease;

public class EaseElasticInOut implements IEaseFunction {
	private static EaseElasticInOut INSTANCE;

	private EaseElasticInOut() {
	}

	public static EaseElasticInOut getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseElasticInOut();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pSecondsElapsed / pDuration;
		if (t <= 0 || t >= 1) {
			return t <= 0 ? 0 : 1;
		}
		// period 0.45 (0.3 x 1.5), amplitude 1
		final double p = 0.45;
		final double s = p / 4;
		final double u = 2 * t - 1;
		final double wave = Math.sin((u - s) * 2 * Math.PI / p);
		if (u < 0) {
			return (float) (-0.5 * Math.pow(2, 10 * u) * wave);
		}
		return (float) (0.5 * Math.pow(2, -10 * u) * wave + 1);
	}
}
