/*
 * A Text created at (92, 42) with room for 4 characters whose setText also moves it, so that x
 * always equals 137 minus the scaled width of the newest string.
 */
package com.zensarel.game.zombieage.ui;

import org.andengine.entity.text.Text;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * After each setText, keeps the scaled right edge at x=137. Holds at most 4 characters.
 */
final class ScaledRightAnchoredText extends Text
{
	final StatusSprite sprite;

	ScaledRightAnchoredText(StatusSprite s, IFont pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(92, 42, pFont, pText, 4, pVertexBufferObjectManager);
		sprite = s;
	}

	@Override
	public final void setText(CharSequence pText)
	{
		super.setText(pText);
		// Example: a string 30 wide at scale 1 gets x 107.
		setX(137 - getWidthScaled());
	}
}
