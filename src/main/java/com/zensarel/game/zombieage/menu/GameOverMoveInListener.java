/*
 * Modifier listener for GameScene's game-over move-in. At the start it shows gameOverScene as the
 * game scene's child, and at the end it hands control back to GameScene.finishMoveIn.
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

final class GameOverMoveInListener implements IEntityModifier.IEntityModifierListener
{

	final GameScene scene;

	GameOverMoveInListener(final GameScene scene)
	{
		this.scene = scene;
	}

	/**
	 * The upgrade scene is made the child scene and shown as soon as the animation starts.
	 * finishMoveIn runs when it ends.
	 */
	@Override
	public final void onModifierStarted(final IModifier<IEntity> modifier, final IEntity item)
	{
		// Modal draw is off, so the game scene keeps drawing beneath the game-over scene while it
		// moves in.
		scene.setChildScene(scene.gameOverScene, false, true, true);
		scene.gameOverScene.show(scene.activity);
	}

	@Override
	public final void onModifierFinished(final IModifier<IEntity> modifier, final IEntity item)
	{
		GameScene.finishMoveIn(scene);
	}
}
