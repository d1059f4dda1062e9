/* Stand-in for the AndEngine engine: written from this project's callers; it renders and plays nothing. */
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class AccelerationParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	/**
	 * Ignores both values; AndEngine gives each particle this acceleration.
	 */
	public AccelerationParticleInitializer(final float pAccelerationX, final float pAccelerationY) {
	}
}
