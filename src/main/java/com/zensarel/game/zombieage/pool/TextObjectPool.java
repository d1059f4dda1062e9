/*
 * Creates bonus tiles for TextPoolManager's single pool when the libGDX Pool has no freed tile to
 * reuse. Each new tile is wired once, at creation: it gets the selection listener, is attached to
 * the given entity and to the game scene's effect layer, and is registered as a touch area on the
 * scene. Since this runs only for new tiles, a reused tile keeps the wiring from its first
 * creation.
 */
package com.zensarel.game.zombieage.pool;

import com.badlogic.gdx.utils.Pool;

import org.andengine.entity.IEntity;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.zensarel.game.zombieage.sprites.BonusTile;
import com.zensarel.game.zombieage.sprites.TileSelectListener;
import com.zensarel.game.zombieage.menu.GameScene;

final class TextObjectPool extends Pool<BonusTile> {

	final TextPoolManager owner;
	final ITiledTextureRegion tiledRegion;
	final ITextureRegion region;
	final IFont font;
	final VertexBufferObjectManager vertexManager;
	final TileSelectListener listener;
	final IEntity entity;
	final GameScene gameScene;
	
	TextObjectPool(TextPoolManager owner,
			ITiledTextureRegion tiledRegion,
			ITextureRegion region,
			IFont font,
			VertexBufferObjectManager vertexManager,
			TileSelectListener listener,
			IEntity entity,
			GameScene gameScene) {
		this.owner = owner;
		this.tiledRegion = tiledRegion;
		this.region = region;
		this.font = font;
		this.vertexManager = vertexManager;
		this.listener = listener;
		this.entity = entity;
		this.gameScene = gameScene;
	}
	
	@Override
	protected final BonusTile newObject() {
		// The tiled region is copied for each tile, so tile state set on one does not show on
		// others. The glow region is shared.
		BonusTile text = new BonusTile(tiledRegion.deepCopy(),
				region, font, vertexManager);
		text.setListener(listener);
		text.attachTo(entity, gameScene.getEffectLayer());
		// Registration happens only here, once per tile; TextPoolManager hides and frees a tile
		// without touching it.
		gameScene.registerTouchArea(text);

		return text;
	}

}
