/*
 * Sprite button that grows to 1.2x while pressed. When a press is released without being dragged
 * off, it plays a click sound and calls its ClickListener. It can also place a pulsing highlight
 * sprite next to itself in its parent.
 */
package com.zensarel.game.zombieage.ui;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.zensarel.game.zombieage.audio.SlotSoundBank;
import com.zensarel.game.zombieage.bottom.ReplaceableSprite;

public final class ScaleButton extends ReplaceableSprite
{
    private ClickListener listener;

    /**
     * Set when the finger goes down and cleared on release or when a move leaves the bounds; only
     * a release with this flag set counts as a click.
     */
    private boolean pressed;
    
    /**
     * Attached to the parent, not to the button, so it does not scale with the button; null while
     * no highlight is shown.
     */
    private Sprite highlight = null;
    
    public ScaleButton(float posX, float posY, ITextureRegion anim, VertexBufferObjectManager vertexObj)
    {
        super(posX, posY, anim, vertexObj);
    }
    
    /**
     * Detaches the highlight from the button's current parent, so it relies on the parent not
     * having changed since showHighlight.
     */
    public final void removeHighlight()
    {
    	if(highlight != null)
    	{
    		getParent().detachChild(highlight);
    		highlight = null;
    	}
    }
    
    public final void setListener(ClickListener listener)
    {
        this.listener = listener;
    }
    
    /**
     * Creates the highlight only once, so later calls keep the first region. It is placed at (50,
     * 20) from the button's position at call time and does not follow later moves.
     */
    public final void showHighlight(ITextureRegion region)
    {
    	if(highlight == null)
    	{
    		highlight = new Sprite(getX() + 50.0f, getY() + 20.0f, region, getVertexBufferObjectManager());
    		// Pulses forever: 0.5 s shrinking from 1.0 to 0.7, then 0.5 s back, making a 1 s
    		// cycle.
    		highlight.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1.0f, 0.7f), new ScaleModifier(0.5f, 0.7f, 1.0f))));
    		getParent().attachChild(highlight);
    	}
    }
    
    @Override
    public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
    {
        // Returning false lets the touch pass through to other touch areas while the button is
        // hidden.
        if(!isVisible())
        {
            return false;
        }
        
        if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
        {
            setScale(1.2f);
            
            pressed = true;
        }
        else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
        {
            setScale(1.0f);
            
            // A release with no matching press, such as a touch that started elsewhere and slid
            // onto the button, never clicks.
            if(pressed && listener != null)
            {           
                // Called only for its effect; the returned instance is not used before the static
                // playSound.
                SlotSoundBank.getInstance();
                SlotSoundBank.playSound(0);
                listener.onClick();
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
        	// Leaving the button's local bounds cancels the press; moving back inside does not arm
        	// it again, so the later release will not click.
        	if(outside)
        	{
        		setScale(1.0f);
            	pressed = false;
        	}
        }
        
        // Any touch on a visible button is consumed, including moves and other actions.
        return true;
    }
}
