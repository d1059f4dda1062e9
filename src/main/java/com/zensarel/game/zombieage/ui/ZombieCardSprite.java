/*
 * Usable item card with a cooldown. setItem shows the card and its count, and onManagedUpdate runs
 * the cooldown and drives the progress bar. A completed tap reports the item through
 * CardUseListener, decrements its count and restarts the cooldown. attachTo attaches the count
 * label and progress bar as siblings of the card, and the card's setPosition and setVisible keep
 * them aligned and in step. Tile 0 is the usable look and tile 1 the unavailable one.
 */
package com.zensarel.game.zombieage.ui;

import com.zensarel.game.zombieage.profile.item.Item;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ZombieCardSprite extends TiledSprite {
    private Item item;

    private Text countText;
    private ProgressBarSprite progressBar;
    /**
     * True once the cooldown has run; touches are refused while it is false.
     */
    private boolean ready;

    private float elapsedTime;
    public CardUseListener listener;

    public ZombieCardSprite(ITiledTextureRegion pTiledTextureRegion,
            ITextureRegion pBarRegion, IFont font,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(-500.0F, -500.0f, pTiledTextureRegion,
                pVertexBufferObjectManager);
        countText = new PaddedCountText(this, font, "01",
                pVertexBufferObjectManager);
        countText.setText("23");
        countText.setText("45");
        countText.setText("67");
        countText.setText("89");
        countText.setScale(0.8f);
        progressBar = new ProgressBarSprite(0.0F, 0.0F, pBarRegion, 0, 0,
                pVertexBufferObjectManager);
    }

    /**
     * setItem must run first, because item is read without a null check. The cooldown only
     * advances while the item has stock.
     */
    @Override
    public final void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        if (!ready && item.getCount() > 0) {
            elapsedTime += pSecondsElapsed;
            if (elapsedTime > item.getDuration()) {
                elapsedTime = 0.0f;
                ready = true;
                progressBar.setProgress(0.0f);
                setCurrentTileIndex(0);
            } else {
                // The bar starts full and empties: a 10 s duration with 2.5 s elapsed gives 0.75.
                progressBar.setProgress(1.0f - elapsedTime
                        / item.getDuration());
            }
        }
    }

    /**
     * setVisible(true) clears ready and shows tile 1 before the count picks the tile. So even a
     * stocked card must wait out the cooldown, counted from elapsedTime, which hiding zeroes.
     */
    public final void setItem(Item item) {
        setVisible(true);
        this.item = item;
        int count = this.item.getCount();
        if (count > 0) {
            setCurrentTileIndex(0);
            countText.setText(String.valueOf(count));
            countText.setVisible(true);
        } else {
            countText.setText("0");
            setCurrentTileIndex(1);
            countText.setVisible(false);
        }
    }

    public final void setListener(CardUseListener listener) {
        this.listener = listener;
    }

    /**
     * Label and bar are siblings, not children. They are placed by this card's setPosition, and
     * the 1.2 press scale does not apply to them.
     */
    public final void attachTo(IEntity parent) {
        parent.attachChild(this);
        parent.attachChild(countText);
        parent.attachChild(progressBar);
    }

    private boolean touched;

    @Override
    public final boolean onAreaTouched(TouchEvent pSceneTouchEvent,
            float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Returning false lets the touch pass on while the card is unavailable or cooling down.
        if (getCurrentTileIndex() == 1||!ready) {
            return false;
        }

        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
            setScale(1.2f);
            touched = true;
        } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
            setScale(1.0f);
            // A use needs a press that started on this card and never left it. The listener gets
            // the item before its count drops, and the card goes back to tile 1 to cool down
            // again.
            if (touched && listener != null && item != null) {
                int count = this.item.getCount();
                if (count > 0) {
                    listener.onUse(item);
                    item.setCount(--count);
                    countText.setText(String.valueOf(count));
                    setCurrentTileIndex(1);
                    ready = false;
                }
            }
            touched = false;
        } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
            // Dragging outside the card's local bounds cancels the press.
            if (pTouchAreaLocalX < 0 || pTouchAreaLocalX > getWidth()
                    || pTouchAreaLocalY < 0 || pTouchAreaLocalY > getHeight()) {
                setScale(1.0f);
                touched = false;
            }
        }
        return true;
    }

    @Override
    public final void setPosition(float pX, float pY) {
        super.setPosition(pX, pY);
        // Fixed offsets of the label and bar from the card's position.
        countText.setPosition(pX + 32.0f, pY + 33.0f);
        progressBar.setPosition(pX + 3.0f, pY + 3.0f);
    }

    @Override
    public final void setVisible(boolean pVisible) {
        if (pVisible) {
            ready = false;
            setCurrentTileIndex(1);
            setIgnoreUpdate(false);
            super.setVisible(true);

            countText.setIgnoreUpdate(false);
            countText.setVisible(true);
        } else {
            elapsedTime = 0.0f;
            // Hiding parks the card at (-500, 500) and, through setPosition, its label and bar
            // with it. Stopping updates also pauses the cooldown.
            setPosition(-500.0f, 500.0f);
            setIgnoreUpdate(true);
            super.setVisible(false);

            countText.setIgnoreUpdate(true);
            countText.setVisible(false);
        }
    }
}
