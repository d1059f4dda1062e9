/*
 * Creates flying piece sprites for one slot of PieceSpritePoolManager's pool array when the libGDX
 * Pool has nothing freed to reuse. Each sprite carries the pool's index so it can be freed back
 * here.
 */
package com.zensarel.game.zombieage.pool;

import javax.microedition.khronos.opengles.GL10;

import com.badlogic.gdx.utils.Pool;

import org.andengine.entity.sprite.batch.SpriteGroup;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;

import com.zensarel.game.zombieage.cowboy.FlyingSprite;

final class PieceSpritePool extends Pool<FlyingSprite> {

	final PieceSpritePoolManager owner;
	final TexturePackTextureRegionLibrary library;
	final int index;
	final VertexBufferObjectManager vertexManager;
	final SpriteGroup group;
	
	PieceSpritePool(PieceSpritePoolManager owner,
			TexturePackTextureRegionLibrary library,
			int index,
			VertexBufferObjectManager vertexManager,
			SpriteGroup group) {
		this.owner = owner;
		this.library = library;
		this.index = index;
		this.vertexManager = vertexManager;
		this.group = group;
	}
	
	@Override
	protected final FlyingSprite newObject() {
		// The file name is the index plus one, so index 0 looks up piece_1.png and index 10 looks
		// up piece_11.png.
		FlyingSprite piece = new FlyingSprite(library.get("piece_" + (index + 1) + ".png"), vertexManager);
		// This is standard alpha blending: the source is weighted by its alpha and the destination
		// by one minus that alpha.
		piece.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		piece.setIndex(index);
		// Every pool attaches to the same sprite group, so all pieces share one parent.
		group.attachChild(piece);
		
		return piece;
	}

}
