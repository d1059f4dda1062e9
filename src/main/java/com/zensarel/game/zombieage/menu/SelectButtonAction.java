/*
 * Tap button that, after the base tap handling, restores the game scene's saved state, removes
 * whatever child scene is shown and switches the activity's HUD to mode 1.
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.opengl.texture.region.ITextureRegion;

import com.zensarel.game.zombieage.ZombieAgeActivity;
import com.zensarel.game.zombieage.ui.TapButtonSprite;

final class SelectButtonAction extends TapButtonSprite
{
	final GameScene scene;

	SelectButtonAction(final GameScene scene, final ITextureRegion texture, final ITextureRegion pressedTexture,
			final ZombieAgeActivity context, final String name)
	{
		super(texture, pressedTexture, context, name);
		this.scene = scene;
	}

	@Override
	public final void onTap()
	{
		super.onTap();
		scene.state = scene.savedState;
		scene.clearChildScene();
		scene.activity.setHudMode(1);
	}
}
