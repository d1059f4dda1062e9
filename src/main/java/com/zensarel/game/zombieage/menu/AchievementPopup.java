/*
 * Builds the achievements popup as a scene of its own. load reads the achievement texture pack,
 * then attaches a background sprite, an AchievementGrid fed by an AchievementListAdapter, and a
 * close button whose AchievementCloseListener gets the GameScene passed to load. Positions are
 * fixed base coordinates shifted by half of ZombieAgeActivity.offsetX and offsetY. The constructor
 * only sets touch and background flags, so the popup has no content until load runs.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.R;
import com.zensarel.game.zombieage.ZombieAgeActivity;
import com.zensarel.game.zombieage.ui.TileButton;
import com.zensarel.game.zombieage.util.TextureCache;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.texturepack.TexturePack;
import org.andengine.util.texturepack.TexturePackLoader;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;
import org.andengine.util.texturepack.exception.TexturePackParseException;

public final class AchievementPopup extends Scene {
	TexturePackTextureRegionLibrary library;
	private TileButton closeButton;
	ZombieAgeActivity activity;

	/**
	 * Touch events stay bound to the area they hit on down and on move, and the scene draws no
	 * background of its own.
	 */
	public AchievementPopup() {
		this.setTouchAreaBindingOnActionMoveEnabled(true);
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setBackgroundEnabled(false);
	}

	public final void load(ZombieAgeActivity activity, GameScene gameScene) {
		this.activity = activity;

		try {
			TexturePackLoader loader = new TexturePackLoader(
					activity.getAssets(),
					activity.getTextureManager());
			// The region library is kept in the library field so it outlives load.
			TexturePack pack = loader.loadFromAsset("gfx/achievement.xml", "gfx/");
			this.library = pack.getTexturePackTextureRegionLibrary();
			pack.loadTexture();
			// The background and the grid share one anchor: with offsetX 100 and offsetY 40, both
			// land at (148, 137).
			AchievementBackgroundSprite background = new AchievementBackgroundSprite(this, 98.0F
					+ ZombieAgeActivity.offsetX * 0.5F, 117.0F
					+ ZombieAgeActivity.offsetY * 0.5F, TextureCache
					.getInstance().loadRegionFromResource(R.string.achievement_bg),
					activity.getVertexBufferObjectManager());
			this.attachChild(background);
			AchievementListAdapter listAdapter = new AchievementListAdapter(this);
			TextureCache textureCache = TextureCache
					.getInstance();
			AchievementGrid grid = new AchievementGrid(this,
					textureCache.loadRegionFromResource(R.string.achievement_left),
					textureCache.loadRegionFromResource(R.string.achievement_middle),
					textureCache.loadRegionFromResource(R.string.achievement_right),
					activity.getVertexBufferObjectManager());
			grid.init();
			grid.setPosition(ZombieAgeActivity.offsetX * 0.5F + 98.0F,
					ZombieAgeActivity.offsetY * 0.5F + 117.0F);
			grid.setScene(this);
			grid.setAdapter(listAdapter);
			grid.setActivity(activity);
			this.attachChild(grid);
			// The close button follows half of offsetX but keeps a fixed y of 36. Both of its
			// tiles are b_close.png from ShopScene.shopTextures, so that map must already hold it.
			float closeX = 677.0F + ZombieAgeActivity.offsetX * 0.5F;
			float closeY = 36.0F;
			TextureRegion[] closeRegions = new TextureRegion[]{
					ShopScene.shopTextures.get("b_close.png"),
					ShopScene.shopTextures.get("b_close.png")};
			this.closeButton = new TileButton(closeX, closeY,
					TextureCache.getOrCreateTiledRegion(closeRegions, "b_close"),
					activity.getVertexBufferObjectManager());
			this.registerTouchArea(this.closeButton);
			this.closeButton
					.setListener(new AchievementCloseListener(this, gameScene));
			this.attachChild(this.closeButton);
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
