/*
 * Wraps one pool of bonus tiles behind a static instance and tracks the tiles currently on show.
 * create builds the pool and sets the instance that getInstance returns, so create must come
 * first. obtainText takes a tile, clears its modifiers, shows it and records it; recycleText
 * hides, frees and removes it.
 */
package com.zensarel.game.zombieage.pool;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

import org.andengine.entity.IEntity;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.zensarel.game.zombieage.sprites.BonusTile;
import com.zensarel.game.zombieage.sprites.TileSelectListener;
import com.zensarel.game.zombieage.menu.GameScene;

public final class TextPoolManager {

	// ===========================================================
	// Fields
	// ===========================================================
	private static TextPoolManager instance;
	private Pool<BonusTile> pool;
	/**
	 * An unordered array with starting capacity 40. Removing a tile moves the last tile into its
	 * slot.
	 */
	private Array<BonusTile> activeTexts = new Array<BonusTile>(false, 40);
	
	// ===========================================================
	// Constructors
	// ===========================================================

	private TextPoolManager(GameScene scene,
			IEntity layer,
			ITiledTextureRegion tileRegion,
			ITextureRegion glowRegion,
			IFont font,
			TileSelectListener listener,
			VertexBufferObjectManager vbo) {

		pool = new TextObjectPool(this, tileRegion, glowRegion, font, vbo,
				listener, layer, scene);
	}
	
	// ===========================================================
	// Getter & Setter
	// ===========================================================
	public static TextPoolManager getInstance() {
		return instance;
	}
	
	public static TextPoolManager create(GameScene scene,
			IEntity layer,
			ITiledTextureRegion tileRegion,
			ITextureRegion glowRegion,
			IFont font,
			TileSelectListener listener,
			VertexBufferObjectManager vbo) {
		instance = new TextPoolManager(scene, layer, 
				tileRegion,
				glowRegion, font,
				listener, vbo);
		return instance;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public final void recycleText(BonusTile text) {
		// Unlike the other managers in this package, a tile is only hidden here, not moved off
		// screen.
		text.setVisible(false);
		pool.free(text);
		activeTexts.removeValue(text, true);
	}

	public final void recycleAll() {
		// The loop goes from the end because every recycleText removes the tile that is now last.
		for (int i = activeTexts.size - 1; i >= 0; i--) {
			recycleText(activeTexts.get(i));
		}
	}

	/**
	 * This is the live list, not a copy. Recycling tiles while walking it from the front skips
	 * tiles, because each removal moves the last tile into the freed slot.
	 */
	public final Array<BonusTile> getActiveTexts() {
		return activeTexts;
	}

	public final BonusTile obtainText() {
		BonusTile text = pool.obtain();
		// A reused tile may still carry modifiers from its last showing, so they are cleared
		// before it is shown again.
		text.clearEntityModifiers();
		text.setVisible(true);
		activeTexts.add(text);
		return text;
	}

}
