/* Stand-in for the AndEngine engine: written from this project's callers; it renders and plays nothing. */
package org.andengine.entity.sprite.batch;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A plain container for sprites of one texture; its children update as usual. */
public class SpriteGroup extends Entity {
	/**
	 * Every argument is ignored, while AndEngine batches drawing with them.
	 */
	public SpriteGroup(final ITexture pTexture, final int pCapacity, final VertexBufferObjectManager pVertexBufferObjectManager) {
	}
}
