/*
 * Horizontal gauge sprite with a fill bar and a knob child that both track a current/max ratio.
 * The fill scales horizontally with the ratio, and the knob slides left across the gauge's width
 * as the ratio grows.
 */
package com.zensarel.game.zombieage.ui;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.zensarel.game.zombieage.bottom.BaseSprite;

public final class GaugeBar extends BaseSprite
{
	private BaseSprite knob;
	private Sprite fillSprite;
	
	private float maxWidth;
	
	public GaugeBar(ITextureRegion texture, ITextureRegion knobTexture, ITextureRegion fillTexture, VertexBufferObjectManager vertexObj) 
	{
		super(texture, vertexObj);
		
		knob = new BaseSprite(knobTexture, vertexObj);
		
		maxWidth = getWidth();
		// Zero progress puts the knob 30 units left of the gauge's right edge, which matches the
		// formula in setProgress when move is 0.
		knob.setPosition(maxWidth - 30.0f, -20.0f);
		
		fillSprite = new Sprite(0.0f, 0.0f, fillTexture, vertexObj);
		// Anchoring the scale centre at the fill's own right edge makes setScaleX shrink the fill
		// toward its right end.
		fillSprite.setScaleCenterX(fillSprite.getWidth());
		fillSprite.setPosition(9.0f, 10.0f);
		attachChild(fillSprite);
		attachChild(knob);
	}
	
	public final void setProgress(float current, float max)
	{
		// The ratio is capped at 1, but there is no lower bound, and a max of 0 gives an infinite
		// or NaN ratio.
		if(current >= max) current = max;
		
		float progress = current / max;
		float move = maxWidth * progress;
		
		// With maxWidth 200, current 50 and max 100, progress is 0.5 and move is 100, so the knob
		// x is 70; full progress puts it at -30.
		knob.setPosition(maxWidth - move - 30.0f, -20.0f);
		fillSprite.setScaleX(progress);
	}
}
