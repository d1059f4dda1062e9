/* Stand-in for the AndEngine engine: written from this project's callers; it renders and plays nothing. */
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.initializer.IParticleInitializer;

/**
 * Declares nothing; AndEngine's adds onUpdateParticle.
 */
public interface IParticleModifier<T extends IEntity> extends IParticleInitializer<T> {
}
