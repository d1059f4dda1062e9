/*
 * Modifier listener for GameScene's victory move-in. At the start it shows victoryScene as the
 * game scene's child, and at the end it hands control back to GameScene.finishMoveIn.
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

final class VictoryMoveInListener implements IEntityModifier.IEntityModifierListener
{

	final GameScene scene;

	VictoryMoveInListener(final GameScene scene)
	{
		this.scene = scene;
	}

	/**
	 * The gallery scene is made the child scene and shown when the animation starts. finishMoveIn
	 * runs once it ends.
	 */
	@Override
	public final void onModifierStarted(final IModifier<IEntity> modifier, final IEntity item)
	{
		// Modal draw is off, so the game scene keeps drawing beneath the victory scene while it
		// moves in.
		scene.setChildScene(scene.victoryScene, false, true, true);
		scene.victoryScene.show(scene.activity);
	}

	@Override
	public final void onModifierFinished(final IModifier<IEntity> modifier, final IEntity item)
	{
		GameScene.finishMoveIn(scene);
	}
}
