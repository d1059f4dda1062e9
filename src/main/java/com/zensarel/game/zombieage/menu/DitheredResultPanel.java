/*
 * Result panel whose only change from ResultPanel is in drawing: each draw turns GL dithering on
 * and then runs the normal panel draw. All textures, walker data, font and buffer manager go to
 * the base class unchanged.
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;

import com.zensarel.game.zombieage.bottom.SpriteSheetData;
import com.zensarel.game.zombieage.ui.ResultPanel;

final class DitheredResultPanel extends ResultPanel
{
	final GameScene scene;

	DitheredResultPanel(final GameScene scene, final ITextureRegion panelRegion,
			final ITextureRegion panelBarRegion, final ITextureRegion bannerRegion,
			final ITextureRegion frameRegion, final TexturePackTextureRegionLibrary library,
			final SpriteSheetData[] walkerData,
			final ITiledTextureRegion top, final ITiledTextureRegion bottom,
			final IFont textFont, final VertexBufferObjectManager manager)
	{
		// The arguments are forwarded in the order they arrive. ResultPanel builds the panel from
		// them.
		super(panelRegion, panelBarRegion, bannerRegion, frameRegion, library, walkerData, top, bottom,
				textFont, manager);
		this.scene = scene;
	}

	/**
	 * Dithering is switched on before the panel draws and is not switched off again, so it stays
	 * on in the GL state for whatever draws next.
	 */
	@Override
	protected final void onDraw(final GLState pGLState, final Camera pCamera)
	{
		pGLState.enableDither();
		// The base draw runs with dithering already on.
		super.onDraw(pGLState, pCamera);
	}
}
