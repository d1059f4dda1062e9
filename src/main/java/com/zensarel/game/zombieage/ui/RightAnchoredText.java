/*
 * Text fixed at y 47, with room for three characters. Its setText keeps the right edge at x 230
 * using the unscaled width, so a 40-wide string lands at x 190.
 */
package com.zensarel.game.zombieage.ui;

import org.andengine.entity.text.Text;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class RightAnchoredText extends Text
{
	final StatusSprite sprite;

	RightAnchoredText(StatusSprite s, IFont pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(173, 47, pFont, pText, 3, pVertexBufferObjectManager);
		sprite = s;
	}

	@Override
	public final void setText(CharSequence pText)
	{
		super.setText(pText);
		setX(230 - getWidth());
	}

}
