/*
 * Tiled sprite button that shows tile 1 at 1.2x while pressed. When a press is released without
 * being dragged off, it goes back to tile 0 at normal scale, plays a click sound and passes itself
 * to its TouchListener. TilePicker relies on that reference to tell its next and previous buttons
 * apart.
 */
package com.zensarel.game.zombieage.ui;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.zensarel.game.zombieage.audio.SlotSoundBank;

public final class TileButton extends TiledSprite
{
    private TouchListener listener;

    /**
     * Set when the finger goes down and cleared on release or drag-out; only a release with it set
     * reaches the listener.
     */
    private boolean pressed;
    
    private Sprite shadow = null;
    
    public TileButton(float posX, float posY, ITiledTextureRegion anim, VertexBufferObjectManager vertexObj)
    {
        super(posX, posY, anim, vertexObj);
    }
    
    /**
     * Tile 0 is the idle look and tile 1 the pressed look, so the region needs at least two tiles.
     */
    private void resetState()
    {
        setCurrentTileIndex(0);
        setScale(1.0f);
    }
    
    public final void setListener(TouchListener listener)
    {
        this.listener = listener;
    }
    
    @Override
    public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
    {
        if(!isVisible())
        {
            return false;
        }
        
        if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
        {
            setCurrentTileIndex(1);
            setScale(1.2f);
            
            pressed = true;
        }
        else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
        {
            // State resets before the listener runs, so the button is back in its idle look even
            // if the listener hides it.
            resetState();
            
            if(pressed && listener != null)
            {
                SlotSoundBank.getInstance();
                SlotSoundBank.playSound(0);
                // Passes this button so one listener can serve several buttons.
                listener.onTouch(this);
            }
            pressed = false;
        }
        else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE)
        {
        	// dragging off the button cancels the press
        	boolean outside = 
        		pTouchAreaLocalX < 0 ? true
        		: pTouchAreaLocalX > this.getWidth() ? true
        		: pTouchAreaLocalY < 0 ? true
        		: pTouchAreaLocalY > this.getHeight() ? true : false;
        	if(outside)
        	{
        		// A finger dragged outside the bounds restores the idle look; the later release
        		// does not reach the listener.
        		resetState();
            	pressed = false;
        	}
        }
        
        // Every touch on a visible button is consumed.
        return true;
    }
}
