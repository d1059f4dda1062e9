/*
 * Hands out flying piece sprites from eleven pools, one per piece index, with at most 30 live at
 * once. create builds the pools and sets the instance that getInstance returns. obtainPiece counts
 * and records each sprite; recyclePiece hides it, frees it to the pool named by its stored index,
 * and lowers the count.
 */
package com.zensarel.game.zombieage.pool;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

import org.andengine.entity.sprite.batch.SpriteGroup;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;

import com.zensarel.game.zombieage.cowboy.FlyingSprite;

public final class PieceSpritePoolManager {

	// ===========================================================
	// Fields
	// ===========================================================
	private static PieceSpritePoolManager instance;
	private Pool<FlyingSprite>[] pools;

	private int pieceCount;
	private static final int MAX_PIECE = 30;
	
	private Array<FlyingSprite> activePieces = new Array<FlyingSprite>(false, 40);

	// ===========================================================
	// Constructors
	// ===========================================================

	private PieceSpritePoolManager(SpriteGroup group,
			TexturePackTextureRegionLibrary library,
			VertexBufferObjectManager vbo) {
		// The array has eleven slots, so valid piece types are 0 to 10. It is a raw array because
		// Java cannot create a generic one.
		pools = new Pool[11];

		for (int i = 0; i < pools.length; i++) {
			pools[i] = new PieceSpritePool(this, library, i, vbo, group);
		}

		pieceCount = 0;
	}

	public static PieceSpritePoolManager getInstance() {
		return instance;
	}
	
	public static PieceSpritePoolManager create(SpriteGroup group,
			TexturePackTextureRegionLibrary library, VertexBufferObjectManager vbo) {
		return instance = new PieceSpritePoolManager(group, library, vbo);
	}

	// ===========================================================
	// Methods
	// ===========================================================
	public final FlyingSprite obtainPiece(int type) {
		FlyingSprite piece = null;
		// Once 30 pieces are live, this makes nothing and returns null, so callers must check the
		// result.
		if (pieceCount < MAX_PIECE) {
			piece = pools[type].obtain();
			piece.setVisible(true);
			activePieces.add(piece);
			pieceCount++;
		}
		return piece;
	}

	public final void recyclePiece(FlyingSprite piece) {
		piece.setPosition(-500, -500);
		piece.setVisible(false);
		pools[piece.getIndex()].free(piece);
		activePieces.removeValue(piece, true);
	    pieceCount--;
	}

	public final void recycleAll() {
		// The loop goes backward because each recyclePiece takes out the element that is currently
		// last in activePieces.
		for (int i = activePieces.size - 1; i >= 0; i--) {
			recyclePiece(activePieces.get(i));
		}
	}

}
