/* Stand-in for the AndEngine engine: written from this project's callers; it renders and plays nothing. */
package org.andengine.opengl.vbo.attribute;

/**
 * This class is empty, while AndEngine's class describes the layout of vertex attributes.
 */
public class VertexBufferObjectAttributes {
}
