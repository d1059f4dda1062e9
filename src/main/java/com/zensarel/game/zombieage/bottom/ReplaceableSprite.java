/*
 * A Sprite whose texture region can be swapped after it is built, with its size then set to match
 * the new region. The one public constructor takes its width and height from the region and chains
 * through the private ones. On the way it adds a static draw type, the default
 * position-color-texture shader and a new HighPerformanceSpriteVertexBufferObject. The current
 * region is also kept in a field, which getTextureRegion returns in place of the parent's whenever
 * it is set.
 */
package com.zensarel.game.zombieage.bottom;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.vbo.HighPerformanceSpriteVertexBufferObject;
import org.andengine.entity.sprite.vbo.ISpriteVertexBufferObject;
import org.andengine.opengl.shader.PositionColorTextureCoordinatesShaderProgram;
import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ReplaceableSprite extends Sprite {

	/**
	 * Latest region given at construction or by replaceTextureRegion. getTextureRegion returns it
	 * when it is not null.
	 */
	protected ITextureRegion textureRegion;

	private ReplaceableSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final ITextureRegion pTextureRegion, final ISpriteVertexBufferObject pSpriteVertexBufferObject,
			final ShaderProgram pShaderProgram) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pSpriteVertexBufferObject, pShaderProgram);
		textureRegion = pTextureRegion;
	}

	private ReplaceableSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager,
			final DrawType pDrawType) {
		this(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager, pDrawType,
				PositionColorTextureCoordinatesShaderProgram.getInstance());
	}

	private ReplaceableSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager,
			final DrawType pDrawType, final ShaderProgram pShaderProgram) {
		// Each sprite gets its own buffer of Sprite.SPRITE_SIZE with the default attributes. The
		// true argument makes the buffer dispose itself along with the sprite.
		this(pX, pY, pWidth, pHeight, pTextureRegion, new HighPerformanceSpriteVertexBufferObject(
				pVertexBufferObjectManager, Sprite.SPRITE_SIZE, pDrawType, true,
				Sprite.VERTEXBUFFEROBJECTATTRIBUTES_DEFAULT), pShaderProgram);
	}

	public ReplaceableSprite(final float pX, final float pY, final ITextureRegion pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		// The sprite takes the region's own size. For example, a 64x32 region gives a 64x32 sprite
		// drawn with a static vertex buffer.
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion,
				pVertexBufferObjectManager, DrawType.STATIC);
	}

	/**
	 * The field is stored first so that getTextureRegion reports the new region. setSize comes
	 * last so the bounds follow the new region. For example, swapping a 64x32 region for a 48x48
	 * one leaves a 48x48 sprite.
	 */
	public final void replaceTextureRegion(ITextureRegion pTextureRegion) {
		textureRegion = pTextureRegion;
		c(pTextureRegion);

		b_();
		B();
		n();

		setSize(pTextureRegion.getWidth(), pTextureRegion.getHeight());
	}

	@Override
	public ITextureRegion getTextureRegion() {
		// Falls back to the parent's region only when the field is null.
		return textureRegion == null ? super.getTextureRegion() : textureRegion;
	}

}
