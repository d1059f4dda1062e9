/* Stand-in for the AndEngine engine: written from this project's callers; it renders and plays nothing. */
package org.andengine.entity.sprite.vbo;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * It lacks AndEngine's vertex, colour and texture-coordinate update methods.
 */
public interface ISpriteVertexBufferObject {
	VertexBufferObjectManager getVertexBufferObjectManager();
}
