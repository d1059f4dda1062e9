/*
 * Shows a current value against a maximum, both first read from GameState's getWallet Health, as
 * this frame sprite plus a ProgressBarSprite, a ScaleButton and right-anchored number text.
 * attachTo places all four on one parent, and setValue keeps the bar and the text in step. Button
 * clicks reach the stored GaugeActionListener through GaugeListener. registerTouch must run first,
 * so that unregisterTouch and restoreTouch have a scene to toggle.
 */
package com.zensarel.game.zombieage.ui;

import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.profile.Health;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

public final class CounterGauge extends Sprite
{
	private ProgressBarSprite bar;
	private ScaleButton button;
	private Text valueText;
	private int maxValue;
	private Scene scene;
	private boolean touchRegistered;

	GaugeActionListener listener;

	public CounterGauge(float pX, float pY, ITextureRegion frameRegion, ITextureRegion progressRegion, ITextureRegion btnRegion, IFont font, VertexBufferObjectManager bufferManager)
	{
		super(pX, pY, frameRegion, bufferManager);

		bar = new ProgressBarSprite(pX + 10, pY + 10, progressRegion, 1, 1, bufferManager);
		button = new ScaleButton(7, 8, btnRegion, bufferManager);
		button.setListener(new GaugeListener(this));
		Health h = GameState.getInstance().getWallet();
		int curVal = h.getHealth();
		maxValue = h.getMaxHealth();
		valueText = new ScaledRightText(this, pX + 40, pY - 1, font, "012", new TextOptions(HorizontalAlign.RIGHT), bufferManager);

		// run through every digit once before showing the real value
		valueText.setText("345");
		valueText.setText("678");
		valueText.setText("9");

		valueText.setText(String.valueOf(curVal));
		valueText.setScale(0.7f);
		// The scale is set before this call so that its setText re-anchors the text by the scaled
		// width; the earlier setText used the unscaled one.
		setValue(curVal, maxValue);
	}

	public final void unregisterTouch()
	{
		if (touchRegistered)
		{
			if (scene != null)
			{
				scene.unregisterTouchArea(button);
				touchRegistered = false;
			}
		}
	}

	public final void setValue(int currentValue, int newMaxValue)
	{
		if (newMaxValue != maxValue)
		{
			maxValue = newMaxValue;
		}
		// A zero maximum gives NaN or Infinity, and both fail the range test. E.g. 30 of 120 gives
		// 0.25, while 0, negative or above-max values show "0" and an empty bar.
		float progress = (float) currentValue / (float) maxValue;
		if (progress > 0 && progress <= 1)
		{
			valueText.setText(String.valueOf(currentValue));
			bar.setProgress(progress);
		}
		else
		{
			valueText.setText("0");
			bar.setProgress(0f);
		}
	}

	public final void setListener(GaugeActionListener l)
	{
		listener = l;
	}

	public final void attachTo(IEntity parent)
	{
		// Attach order sets draw order, so the frame is drawn after the bar and button, and the
		// text is drawn last.
		parent.attachChild(bar);
		parent.attachChild(button);
		parent.attachChild(this);
		parent.attachChild(valueText);
	}

	public final void registerTouch(Scene sc)
	{
		// Only the first scene is kept; later calls with another scene are ignored.
		if (scene == null)
		{
			scene = sc;
			sc.registerTouchArea(button);
			touchRegistered = true;
		}
	}

	public final void restoreTouch()
	{
		if (!touchRegistered)
		{
			if (scene != null)
			{
				scene.registerTouchArea(button);
				touchRegistered = true;
			}
		}
	}
}
