/*
 * Shows a fraction of its texture as a bar that shrinks toward one side as progress falls from 1
 * to 0. The constructor records the region's original texture origin, the sprite's base position
 * and the bar's full length and thickness. It also remaps the direction when the atlas stores the
 * region rotated. setProgress crops the texture region and moves the sprite relative to those
 * recorded values, and setPosition keeps the base position current so later crops stay anchored.
 */
package com.zensarel.game.zombieage.ui;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ProgressBarSprite extends Sprite {

    // Side from which the bar shrinks
    private static final int DIRECTION_BTT = 0;
    private static final int DIRECTION_RTL = 1;
    private static final int DIRECTION_LTR = 2;
    private static final int DIRECTION_TTB = 3;

    private int direction;
    private float fullLength;
    private float fullThickness;
    private boolean rotated;
    private float textureX;
    private float textureY;
    private float baseX;
    private float baseY;
    /**
     * Non-zero reverses which end of the texture is kept. It is toggled for two of the directions
     * when the region is rotated.
     */
    private int flipped;

    public ProgressBarSprite(float pX, float pY, ITextureRegion pTextureRegion,
            int pDirection, int pFlipped,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        direction = pDirection;
        textureX = pTextureRegion.getTextureX();
        textureY = pTextureRegion.getTextureY();
        baseX = pX;
        baseY = pY;
        flipped = pFlipped;
        rotated = pTextureRegion.isRotated();
        // A rotated region stores the bar's length along its height, so length and thickness swap
        // and each direction maps to its counterpart on the other axis.
        if (rotated) {
            fullLength = pTextureRegion.getHeight();
            fullThickness = pTextureRegion.getWidth();
            switch (direction) {
            case DIRECTION_BTT:
                direction = DIRECTION_RTL;
                if (flipped == 1) {
                    flipped = 0;
                } else {
                    flipped = 1;
                }
                break;
            case DIRECTION_RTL:
                direction = DIRECTION_BTT;
                break;
            case DIRECTION_LTR:
                direction = DIRECTION_TTB;
                break;
            case DIRECTION_TTB:
                direction = DIRECTION_LTR;
                if (flipped == 1) {
                    flipped = 0;
                } else {
                    flipped = 1;
                }
                break;
            default:
                break;
            }
        } else {
            fullLength = pTextureRegion.getWidth();
            fullThickness = pTextureRegion.getHeight();
        }
    }

    public final void setProgress(float pProgress) {
        // Progress is not clamped. Sizes are computed from the recorded full sizes on every call,
        // so repeated calls don't compound.
        float newLength = fullLength * pProgress;
        float newThickness = fullThickness * pProgress;
        // This changes the region returned by getTextureRegion, so every sprite using that same
        // region object shows the same crop.
        final ITextureRegion textureRegion = getTextureRegion();
        switch (direction) {
        case DIRECTION_RTL:
            if (flipped == 0) {
                // Example: full length 100 at progress 0.3 keeps 30. With flipped 0 the texture
                // origin moves 70 right and the sprite moves 70 as well, so the bar's right end
                // stays in place.
                textureRegion.setTextureX(textureX + fullLength - newLength);
            }
            if (rotated) {
                setY(baseY + fullLength - newLength);
            } else {
                setX(baseX + fullLength - newLength);
            }
            textureRegion.setTextureWidth(newLength);
            break;
        // Only the width changes, so the bar keeps its left edge at the sprite position. A
        // non-zero flipped keeps the right part of the texture instead of the left.
        case DIRECTION_LTR:
            if (flipped != 0) {
                textureRegion.setTextureX(textureX + fullLength - newLength);
            }
            textureRegion.setTextureWidth(newLength);
            break;
        case DIRECTION_TTB:
            if (flipped != 0) {
                textureRegion.setTextureY(textureY + fullThickness
                        - newThickness);
            }
            textureRegion.setTextureHeight(newThickness);
            break;
        // Vertical mirror of the RTL case: the bottom edge stays fixed while the top moves down.
        // For a rotated region the sprite shifts along x instead.
        case DIRECTION_BTT:
        default:
            if (flipped == 0) {
                textureRegion.setTextureY(textureY + fullThickness
                        - newThickness);
            }
            if (rotated) {
                setX(baseX + fullThickness - newThickness);
            } else {
                setY(baseY + fullThickness - newThickness);
            }
            textureRegion.setTextureHeight(newThickness);
            break;
        }
        n();
        // Resizes the sprite to the cropped region so the drawn quad matches it.
        setSize(textureRegion.getWidth(), textureRegion.getHeight());
    }

    /**
     * Records the new base, so setProgress offsets from where the bar was last placed.
     */
    @Override
    public final void setPosition(float pX, float pY) {
        super.setPosition(pX, pY);
        baseX = pX;
        baseY = pY;
    }
}
