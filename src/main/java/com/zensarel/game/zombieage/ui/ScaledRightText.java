/*
 * Text with room for three characters whose setText keeps its scaled right edge at x 645 plus
 * ZombieAgeActivity.offsetX, so any x given to the constructor is replaced on each setText. E.g. a
 * 50-wide string at scale 0.7 is 35 wide, so x becomes 610 + offsetX.
 */
package com.zensarel.game.zombieage.ui;

import com.zensarel.game.zombieage.ZombieAgeActivity;

import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ScaledRightText extends Text
{
	final CounterGauge gauge;

	ScaledRightText(CounterGauge g, float pX, float pY, IFont pFont, CharSequence pText, TextOptions pTextOptions, VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, pFont, pText, 3, pTextOptions, pVertexBufferObjectManager);
		gauge = g;
	}

	@Override
	public final void setText(CharSequence pText)
	{
		super.setText(pText);
		setX(645 - getWidthScaled() + ZombieAgeActivity.offsetX);
	}
}
