/*
 * Adapts an AndEngine entity-modifier listener to BaseScene: when a modifier it is attached to
 * finishes, it calls the scene's onFinished hook, and start events are ignored.
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

final class BaseSceneListener implements
		IEntityModifierListener {
	final BaseScene scene;
	BaseSceneListener(BaseScene baseScene) {
		scene = baseScene;
	}

	@Override
	public final void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
	}

	@Override
	public final void onModifierFinished(IModifier<IEntity> pModifier,
			IEntity pItem) {
		scene.onFinished();
	}
}
