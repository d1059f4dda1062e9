/* Stand-in for the AndEngine engine: written from this project's callers; it renders and plays nothing. */
package org.andengine.opengl.vbo;

public enum DrawType {
	/**
	 * There is only STATIC here; AndEngine also has DYNAMIC and STREAM.
	 */
	STATIC
}
