/*
 * Pairs a frame sprite with a fill sprite whose width tracks a progress fraction, both attached to
 * a caller's parent rather than to this entity. Showing the bar restarts a fade: it stays opaque
 * for one second, fades over one more, then HideOnFinishListener hides it. Alpha, color, position,
 * visibility and z-index changes are pushed to both sprites.
 */
package com.zensarel.game.zombieage.ui;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ProgressBar extends Entity
{

	private Sprite frame;
	private Sprite fill;

	public ProgressBar(ITextureRegion frameRegion, ITextureRegion fillRegion, VertexBufferObjectManager vbo)
	{
		fill = new Sprite(0, 0, fillRegion, vbo);
		frame = new Sprite(0, 0, frameRegion, vbo);
		setProgress(1f);
	}

	public final void attachTo(IEntity parent)
	{
		// Fill is attached first so the frame draws over it.
		parent.attachChild(fill);
		parent.attachChild(frame);
	}

	public final void setProgress(float progress)
	{
		if (progress > 0 && progress <= 1)
		{
			// E.g. a 200-wide frame at 0.3 gives a 60-wide fill; zero, negative, NaN or above-one
			// values empty it.
			fill.setWidth(frame.getWidth() * progress);
		}
		else
		{
			fill.setWidth(0);
		}
	}

	@Override
	public final void setAlpha(float pAlpha)
	{
		super.setAlpha(pAlpha);
		// The AlphaModifier calls this override, which is how the fade reaches the sprites.
		this.fill.setAlpha(pAlpha);
		this.frame.setAlpha(pAlpha);
	};

	@Override
	public final void setColor(float pRed, float pGreen, float pBlue)
	{
		super.setColor(pRed, pGreen, pBlue);
		this.fill.setColor(pRed, pGreen, pBlue);
		this.frame.setColor(pRed, pGreen, pBlue);
	};

	@Override
	public final void setPosition(final float pX, final float pY)
	{
		this.frame.setPosition(pX, pY);
		this.fill.setPosition(pX, pY);
	};

	@Override
	public final void setVisible(boolean visible)
	{
		if (visible)
		{
			// Updates must be on for the registered modifier to run; hiding turns them off, which
			// pauses any fade.
			setIgnoreUpdate(false);
			super.setVisible(true);
			clearEntityModifiers();
			setAlpha(1f);
			final IEntityModifier fadeOut = new SequenceEntityModifier(new DelayModifier(1f),
					new AlphaModifier(1f, 1f, 0f, new HideOnFinishListener(this)));
			registerEntityModifier(fadeOut);
		}
		else
		{
			setIgnoreUpdate(true);
			super.setVisible(false);
		}

		frame.setVisible(visible);
		frame.setIgnoreUpdate(!visible);
		fill.setVisible(visible);
		fill.setIgnoreUpdate(!visible);
	}

	@Override
	public final void setZIndex(int index)
	{
		fill.setZIndex(index + 2);
		frame.setZIndex(index + 2);
	}

}
