/*
 * Overlay scene that, when shown, centres a help background sprite on the camera and puts a close
 * button on it; with the scene background disabled, the game scene beneath stays visible. The
 * close button is registered as a touch area on this scene but attached to the background, so its
 * coordinates are relative to the background's corner. Its listener gets both this popup and the
 * game scene.
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.ITextureRegion;

import com.zensarel.game.zombieage.R;
import com.zensarel.game.zombieage.ZombieAgeActivity;
import com.zensarel.game.zombieage.util.TextureCache;
import com.zensarel.game.zombieage.ui.ScaleButton;

public final class PopupScene extends Scene
{

	private ScaleButton closeButton;

	public PopupScene()
	{
		setBackgroundEnabled(false);

	}

	public final void show(final ZombieAgeActivity context, final GameScene gameScene)
	{
		final ITextureRegion tBackground = TextureCache.getInstance().loadRegionFromResource(
				R.drawable.help_bar4_png);

		final DitherSprite bg = new DitherSprite(this, tBackground, context.getVertexBufferObjectManager());
		// Centring example: with a camera 800 wide and a sprite 540 wide, x = 400 - 270 = 130.
		bg.setPosition(ZombieAgeActivity.cameraWidth * 0.5F - bg.getWidth() * 0.5F,
				ZombieAgeActivity.cameraHeight * 0.5F - bg.getHeight() * 0.5F);
		this.attachChild(bg);

		// The texture comes from ShopScene's static map, so b_close.png must already be loaded
		// there before show runs.
		this.closeButton = new ScaleButton(502F, 15F, ShopScene.shopTextures
				.get("b_close.png"), context.getVertexBufferObjectManager());
		this.registerTouchArea(closeButton);
		this.closeButton.setListener(new PopupCloseListener(this, gameScene));
		bg.attachChild(closeButton);
	}
	
}
