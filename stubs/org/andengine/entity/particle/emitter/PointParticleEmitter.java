/* Stand-in for the AndEngine engine: written from this project's callers; it renders and plays nothing. */
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter implements IParticleEmitter {
	public PointParticleEmitter(final float pCenterX, final float pCenterY) {
	}

	/**
	 * Stores no centre, unlike AndEngine, where this moves the spawn point.
	 */
	public void setCenter(final float pCenterX, final float pCenterY) {
	}
}
