/*
 * Finish callback for the HelpScene dismiss fade: it stops both sprites' looping animations,
 * removes the overlay from its parent scene and clears the parent reference.
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

final class HelpSceneListener implements
		IEntityModifierListener {
	final HelpScene scene;
	HelpSceneListener(HelpScene helpScene) {
		scene = helpScene;
	}

	@Override
	public final void onModifierStarted(IModifier<IEntity> pModifier,
			IEntity pItem) {

	}

	@Override
	public final void onModifierFinished(IModifier<IEntity> pModifier,
			IEntity pItem) {
		scene.helpSprite.clearEntityModifiers();
		scene.hintSprite.clearEntityModifiers();
		scene.parentScene.clearChildScene();
		scene.parentScene = null;
	}
}
