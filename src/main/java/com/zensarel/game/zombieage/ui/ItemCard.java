/*
 * Shop row that owns two SlotButton children and routes taps to two overridable hooks. Taps arrive
 * either as touch areas through onTouch or as coordinates through handleTouch, and both paths call
 * onPrimaryTapped or onSecondaryTapped, which by default play sound 0. setState toggles the
 * enabled flag, the secondary button's tile and its countdown label. setCount updates the primary
 * button's label.
 */
package com.zensarel.game.zombieage.ui;

import com.zensarel.game.zombieage.audio.SlotSoundBank;
import com.zensarel.game.zombieage.bottom.BaseSprite;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Shop row with a primary slot button and a secondary status button. The secondary button shows a
 * countdown while the card is disabled.
 */
public class ItemCard extends BaseSprite implements TouchListener {

    private SlotButton primaryButton;
    private SlotButton secondaryButton;
    /**
     * Starts true and is changed by setState; handleTouch reads it to block secondary taps while
     * the card is enabled.
     */
    private boolean enabled;
    private Sprite lockIcon;

    public ItemCard(final ITextureRegion background, final ITiledTextureRegion frameRegion,
            final ITiledTextureRegion buyRegion, final ITextureRegion iconRegion,
            final IFont font, final ITextureRegion titleRegion,
            final VertexBufferObjectManager pVertexBufferObjectManager) {

        super(background, pVertexBufferObjectManager);

        enabled = true;
        lockIcon = null;

        // The primary button sits at (7, 8) and carries the item icon and a numeric label.
        primaryButton = new SlotButton(frameRegion, iconRegion, font, pVertexBufferObjectManager);
        primaryButton.setPosition(7f, 8f);
        // The icon is repositioned before layoutLabel so the label is laid out against the final
        // icon position.
        primaryButton.getIconSprite().setPosition(19, -4);
        primaryButton.layoutLabel();
        attachChild(primaryButton);

        // Tile 1 is shown while enabled. Tile 0 is shown with the time label while disabled.
        secondaryButton = new SlotButton(buyRegion, font, pVertexBufferObjectManager);
        secondaryButton.setPosition(336, 7f);
        attachChild(secondaryButton);

        // The title sprite stays at (150, 17) and has no touch handling.
        final Sprite titleSprite = new Sprite(150f, 17f, titleRegion, pVertexBufferObjectManager);
        attachChild(titleSprite);
    }

    /**
     * Subclasses override this to act on a primary tap.
     */
    protected void onPrimaryTapped() {
        SlotSoundBank.getInstance();
        SlotSoundBank.playSound(0);
    }

    @Override
    public final void onTouch(final ITouchArea area) {
        // Unlike handleTouch, this path calls the secondary hook whatever the enabled flag is.
        if (area == primaryButton) {
            this.onPrimaryTapped();
        }

        if (area == secondaryButton) {
            this.onSecondaryTapped();
        }
    }

    /**
     * The label is set and laid out in both branches. Only the equipped branch touches the
     * equipped marker.
     */
    public final void setCount(boolean equipped, int count) {
        if (equipped) {
            // The value is set before layoutLabel so the layout uses the new count.
            primaryButton.setLabelValue(count);
            primaryButton.layoutLabel();
            primaryButton.showEquipped();
        } else {
            primaryButton.setLabelValue(count);
            primaryButton.layoutLabel();
        }
    }

    /**
     * The primary button always reacts. The secondary button reacts only while disabled, when the
     * countdown is shown. Returns true when a tap was acted on.
     */
    public final boolean handleTouch(final float x, final float y) {
        // The primary button is checked first, so a point inside both buttons counts as a primary
        // tap.
        if (primaryButton != null && primaryButton.contains(x, y)) {
            this.onPrimaryTapped();
        } else {
            if (secondaryButton != null && secondaryButton.contains(x, y) && !this.enabled) {
                this.onSecondaryTapped();
                return true;
            }
            // False means the point hit neither button, or hit the secondary button while the card
            // was enabled.
            return false;
        }
        return true;
    }

    protected void onSecondaryTapped() {
        SlotSoundBank.getInstance();
        SlotSoundBank.playSound(0);
    }

    /**
     * time is shown only when disabled, for example 12 gives the label "12".
     */
    public final void setState(final boolean enabled, final int time) {
        // Stored before the visuals change so handleTouch sees the new state.
        this.enabled = enabled;

        if (enabled) {
            secondaryButton.getLabel().setVisible(false);
            secondaryButton.setCurrentTileIndex(1);
        } else {
            secondaryButton.getLabel().setVisible(true);
            secondaryButton.getLabel().setText(String.valueOf(time));
            secondaryButton.setCurrentTileIndex(0);
            // Only the disabled branch moves the label, to y 25.
            secondaryButton.setLabelY(25f);
        }

    }

    public final SlotButton getPrimaryButton() {
        return primaryButton;
    }
}
