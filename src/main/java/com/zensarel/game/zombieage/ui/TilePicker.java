/*
 * Selector made of previous and next TileButtons on either side of an AnimatedSprite that shows
 * one tile at a time. Both buttons report to this picker through onTouch, which steps the index
 * forward or back, wrapping at the ends, shows that tile and tells the TileChangeListener.
 * attachTo must run before setHidden, which uses the saved scene to register or unregister the
 * buttons' touch areas.
 */
package com.zensarel.game.zombieage.ui;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.zensarel.game.zombieage.util.SpriteUtils;

public final class TilePicker implements TouchListener 
{
    private TileButton nextButton;
    private TileButton prevButton;
    
    /**
     * Used as a display only; this class picks its tile by index and never starts an animation.
     */
    private AnimatedSprite animSprite;
    
    private int index;
    /**
     * Set to true in the constructor and never changed in this class, so both buttons always wrap.
     */
    private boolean looping;
    private TileChangeListener listener;
    /**
     * Taken from the region's tile count when the picker is built; it is the bound for setIndex
     * and the wrap arithmetic.
     */
    private int tileCount;
    
    private Scene scene;
    
    public TilePicker(float posX, float posY, ITiledTextureRegion next, ITiledTextureRegion prev, ITiledTextureRegion anim, VertexBufferObjectManager vertexObj)
    {
        // The layout is 245 units wide: prev sits at posX, next ends at posX + 245, and the sprite
        // is placed at the midpoint posX + 122.5, half the next button's height below posY.
        nextButton = new TileButton(posX + 245 - next.getWidth(), posY, next, vertexObj);
        prevButton = new TileButton(posX, posY, prev, vertexObj);
        animSprite = new AnimatedSprite(0, posY, anim, vertexObj);
        SpriteUtils.placeSprite(animSprite, posX + 122.5f, posY + nextButton.getHeight() / 2f);
        this.looping = true;
        
        index = 0;
        this.tileCount = anim.getTileCount();
        
        nextButton.setListener(this);
        prevButton.setListener(this);
    }
    
    public final void setIndex(int index)
    {
        // Out-of-range values are ignored, and a change made here does not call the listener.
        if(index < 0 || index >= tileCount) return;
        
        this.index = index;
        animSprite.setCurrentTileIndex(this.index);
    }
    
    public final void setListener(TileChangeListener listener)
    {
        this.listener = listener;
    }
    
    @Override
    public final void onTouch(ITouchArea pTouchArea) 
    {
        if(pTouchArea == nextButton)
        {
            if(looping)
            {
                // With 4 tiles, next from index 3 gives (3 + 1) % 4 = 0.
                index = (index + 1) % tileCount;
            }
            else if(index != tileCount - 1)
            {
                index++;
            }
        }
        else if(pTouchArea == prevButton)
        {
            if(looping)
            {
                // Adding tileCount keeps the operand non-negative so the result is never -1; with
                // 4 tiles, prev from 0 gives (0 + 4 - 1) % 4 = 3.
                index = (index + tileCount - 1) % tileCount;
            }
            else if(index != 0)
            {
                index--;
            }
        }
        
        // Runs even when the index did not change, so the listener also hears touches that had no
        // effect.
        animSprite.setCurrentTileIndex(index);
        
        if(listener != null)
        {
            listener.onIndexChanged(index);
        }
    }
    
    public final void attachTo(Scene scene)
    {
        this.scene = scene;
        // Registering the touch areas is what lets the buttons receive onAreaTouched; the scene is
        // saved for setHidden.
        scene.registerTouchArea(nextButton);
        scene.registerTouchArea(prevButton);
        
        scene.attachChild(nextButton);
        scene.attachChild(prevButton);
        scene.attachChild(animSprite);
    }
    
    /**
     * Hides only the two buttons, and the tile sprite stays visible. Unregistering their touch
     * areas stops touches from reaching them.
     */
    public final void setHidden(boolean hidden)
    {
        if(hidden)
        {
            nextButton.setVisible(false);
            nextButton.setIgnoreUpdate(true);
            
            prevButton.setVisible(false);
            prevButton.setIgnoreUpdate(true);
            
            scene.unregisterTouchArea(nextButton);
            scene.unregisterTouchArea(prevButton);
        }
        else
        {
            nextButton.setVisible(true);
            nextButton.setIgnoreUpdate(false);
            
            prevButton.setVisible(true);
            prevButton.setIgnoreUpdate(false);
            
            scene.registerTouchArea(nextButton);
            scene.registerTouchArea(prevButton);
        }
    }
    
    
}
