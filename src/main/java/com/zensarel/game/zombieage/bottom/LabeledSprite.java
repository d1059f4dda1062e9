package com.zensarel.game.zombieage.bottom;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Sprite that is positioned by its centre and that scales and rotates about its centre.
 */
public final class LabeledSprite extends Sprite {
	private String text;
	private float offsetX, offsetY, rotationOffset;
	protected ITextureRegion textureRegion;

	public LabeledSprite(ITextureRegion pTextureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
		super(0, 0, pTextureRegion, vertexBufferObjectManager);

		// The scale and rotation centres are set from the initial region's size.
		setScaleCenter(getWidth() * 0.5f, getHeight() * 0.5f);
		setRotationCenter(getWidth() * 0.5f, getHeight() * 0.5f);
		textureRegion = pTextureRegion;
	}

	/**
	 * Gets label text.
	 * 
	 * @return label text.
	 */
	public final String getText() {
		return text;
	}

	/**
	 * Sets label text.
	 * 
	 * @param pText
	 *            the label text to be set.
	 */
	public final void setText(String pText) {
		text = pText;
	}

	/**
	 * The stored field is set first, so getTextureRegion returns the new region from then on.
	 */
	public final void updateTextureRegion(ITextureRegion pTextureRegion) {
		textureRegion = pTextureRegion;
		c(pTextureRegion);

		b_();
		B();
		n();
	}

	@Override
	public final ITextureRegion getTextureRegion() {
		// Falls back to the superclass region while the field is null, for example before the
		// constructor assigns it.
		return textureRegion == null ? super.getTextureRegion() : textureRegion;
	}

	@Override
	public final void setPosition(float pX, float pY) {
		// (pX, pY) is taken as the centre plus the offsets. For a 40x20 sprite with zero offsets,
		// setPosition(100, 50) puts the top-left corner at (80, 40).
		super.setPosition(pX - this.getWidth() * 0.5f + this.offsetX, pY - this.getHeight() * 0.5f + this.offsetY);
	}

	@Override
	/**
	 * Sets rotation with rotation that has been compensated.
	 */
	public final void setRotation(float pRotation) {
		// rotationOffset is added to every rotation that is set.
		super.setRotation(rotationOffset + pRotation);
	}

	/**
	 * When the label is invisible, updates of the sprite are ignored too.
	 */
	@Override
	public final void setVisible(boolean pVisible) {
		super.setVisible(pVisible);

		if (pVisible)
			setIgnoreUpdate(false);
		else
			setIgnoreUpdate(true);
	}

}
