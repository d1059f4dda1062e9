/*
 * A tiled button at (164, 12) whose touch handler asks its ItemSource for the current Item on
 * every press. When an item comes back, it calls use, starts a 0.2 s pulse from scale 1 to 1.3 and
 * plays sound 0. The source is given after construction through setItemSource and can be swapped
 * at any time.
 */
package com.zensarel.game.zombieage.ui;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.zensarel.game.zombieage.audio.SlotSoundBank;
import com.zensarel.game.zombieage.profile.item.Item;

/**
 * Uses the current item on touch-down and pops the button to 1.3 scale over 0.2 s.
 * In the battle HUD the item source is StatusSprite, which switches to the next weapon.
 */
public final class WeaponSwitchButton extends TiledSprite 
{
	/**
	 * Null until setItemSource runs, so presses before that are swallowed with no effect.
	 */
	private ItemSource itemSource;
	
	public WeaponSwitchButton(ITiledTextureRegion buttonRegion, VertexBufferObjectManager vertexObj) 
	{
		super(164.0f, 12.0f, buttonRegion, vertexObj);
	}
	
	public final void setItemSource(ItemSource itemSource)
	{
		this.itemSource = itemSource;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
	{
		// Acts on the press itself, not on release; with no source or no item nothing happens.
		if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && itemSource != null)
		{
			// The source is asked on every press rather than cached, so a swapped source or a
			// changed item takes effect at once.
			Item item = itemSource.getItem();
			
			if(item != null)
			{
				item.use();
				// ScaleResetListener snaps the scale back to 1 when this ends.
				registerEntityModifier(new ScaleModifier(0.2f, 1.0f, 1.3f, new ScaleResetListener(this)));
				SlotSoundBank.getInstance();
                SlotSoundBank.playSound(0);
			}
		}
		// Every touch is consumed, even when no item was used.
		return true;
	}

}
