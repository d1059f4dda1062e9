/*
 * Draws one reward row at a fixed y of 140. The row shows either a cash amount framed by three
 * pieces, with a jackpot icon and a multiplier, or a single bonus icon in place of all of them.
 * The constructor creates every sprite and text, lines them up left to right once, and hides the
 * icons. showStage and showBonus then only change visibility and text, never positions.
 * measureWidth and setCenteredX let the caller size and place the row, and every region comes from
 * the SlotScene passed in.
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

import com.zensarel.game.zombieage.util.FontCache;

public final class RewardRowEntity extends Entity {

    private Text cashText, bonusText;
    /**
     * Source of the texture regions and of the activity whose vertex buffer object manager every
     * child uses.
     */
    private SlotScene resources;
    private Sprite cashStart, cashMiddle, cashEnd, icon1, icon2, icon3, icon4, icon5, icon6, icon7;
    private Sprite bonusIconA, bonusIconB, bonusIconC, bonusIconD;

    /**
     * Package-visible; setCenteredX reads it as the row's full width.
     */
    float width;

    public RewardRowEntity(float pX, SlotScene resources) {
        super(pX, 140);

        this.resources = resources;

        // attach icons
        cashStart = new Sprite(0, 0, this.resources.getMsgRegion0(), this.resources
                .getZombieActivity().getVertexBufferObjectManager());
        cashMiddle = new Sprite(0, 0, this.resources.getMsgRegion1(), this.resources
                .getZombieActivity().getVertexBufferObjectManager());
        cashEnd = new Sprite(0, 0, this.resources.getMsgRegion2(), this.resources
                .getZombieActivity().getVertexBufferObjectManager());

        icon1 = new Sprite(0, 0, this.resources.getMsgRegion3(), this.resources
                .getZombieActivity().getVertexBufferObjectManager());
        icon2 = new Sprite(0, 0, this.resources.getMsgRegion4(), this.resources
                .getZombieActivity().getVertexBufferObjectManager());
        icon3 = new Sprite(0, 0, this.resources.getMsgRegion5(), this.resources
                .getZombieActivity().getVertexBufferObjectManager());
        icon4 = new Sprite(0, 0, this.resources.getMsgRegion6(), this.resources
                .getZombieActivity().getVertexBufferObjectManager());
        icon5 = new Sprite(0, 0, this.resources.getMsgRegion7(), this.resources
                .getZombieActivity().getVertexBufferObjectManager());
        icon6 = new Sprite(0, 0, this.resources.getMsgRegion8(), this.resources
                .getZombieActivity().getVertexBufferObjectManager());
        icon7 = new Sprite(0, 0, this.resources.getMsgRegion9(), this.resources
                .getZombieActivity().getVertexBufferObjectManager());

        // Children draw in attach order, so the cash pieces attached after the icons draw on top
        // of them where they overlap.
        attachChild(icon7);
        icon7.setVisible(false);

        attachChild(icon4);
        icon4.setVisible(false);

        attachChild(icon1);
        icon1.setVisible(false);

        attachChild(icon2);
        icon2.setVisible(false);

        attachChild(icon5);
        icon5.setVisible(false);

        attachChild(icon3);
        icon3.setVisible(false);

        attachChild(icon6);
        icon6.setVisible(false);

        // attach to get width
        attachChild(cashEnd);
        attachChild(cashMiddle);
        attachChild(cashStart);

        // The sample "00" sets the layout; the capacity of 11 holds any int that showStage gets.
        cashText = new Text(
                cashStart.getMaxX(),
                7,
                FontCache.getInstance().getFont("font/cash.fnt"),
                "00",
                11,
                this.resources.getActivity().getVertexBufferObjectManager());
        attachChild(cashText);

        // Layout chain: cashText starts at cashStart's right edge, cashMiddle at the text's right
        // edge as measured from the sample, the icons after cashMiddle, cashEnd after icon1 and
        // bonusText after cashEnd. These x values are set only here, so the cash values later
        // written by showStage do not move the pieces that follow.
        cashMiddle.setX(cashText.getMaxX());
        
        // all icons share the same slot
        icon1.setX(cashMiddle.getMaxX());
        icon2.setX(cashMiddle.getMaxX());
        icon5.setX(cashMiddle.getMaxX());
        icon3.setX(cashMiddle.getMaxX());
        icon7.setX(cashMiddle.getMaxX());
        icon4.setX(cashMiddle.getMaxX());
        icon6.setX(cashMiddle.getMaxX());
        // All seven icons share one slot, but cashEnd is placed after icon1 alone, so the gap is
        // sized to icon1's width.
        cashEnd.setX(icon1.getMaxX());

        // Without a capacity argument, "00" limits this text to two characters; the longest
        // multiplier set is "20".
        bonusText = new Text(cashEnd.getMaxX(), 7, FontCache.getInstance().getFont(
                "font/cash.fnt"), "00", this.resources.getActivity()
                .getVertexBufferObjectManager());
        attachChild(bonusText);

        // bonus effect
        bonusIconA = new Sprite(0, 0, this.resources.getResultRegion2(),
                this.resources.getActivity().getVertexBufferObjectManager());
        bonusIconB = new Sprite(0, 0, this.resources.getResultRegion1(),
                this.resources.getActivity().getVertexBufferObjectManager());
        bonusIconC = new Sprite(0, 0, this.resources.getResultRegion4(),
                this.resources.getActivity().getVertexBufferObjectManager());
        bonusIconD = new Sprite(0, 0, this.resources.getResultRegion3(),
                this.resources.getActivity().getVertexBufferObjectManager());

        attachChild(bonusIconB);
        attachChild(bonusIconA);
        attachChild(bonusIconC);
        attachChild(bonusIconD);
        bonusIconB.setVisible(false);
        bonusIconA.setVisible(false);
        bonusIconC.setVisible(false);
        bonusIconD.setVisible(false);

    }

    /**
     * Shared by showBonus and showStage so each starts with no bonus icon visible.
     */
    private void hideBonusIcons() {
        bonusIconB.setVisible(false);
        bonusIconA.setVisible(false);
        bonusIconC.setVisible(false);
        bonusIconD.setVisible(false);
    }

    /**
     * Clears all seven jackpot icons so that only the icon picked afterwards remains visible.
     */
    private void hideIcons() {
        icon7.setVisible(false);
        icon4.setVisible(false);
        icon1.setVisible(false);
        icon2.setVisible(false);
        icon5.setVisible(false);
        icon3.setVisible(false);
        icon6.setVisible(false);
    }

    /**
     * Span from cashStart's left edge to bonusText's right edge. Because cashStart sits at x 0,
     * this equals bonusText.getMaxX() in row coordinates, and hidden children still count, so
     * bonus mode gives the same value.
     */
    public final float measureWidth() {
        return bonusText.getMaxX() - cashStart.getX();
    }

    /**
     * Hides the whole cash row, then shows one bonus icon for values 1 to 4. Any other value leaves
     * the row blank.
     */
    public final void showBonus(int bonusIndex) {
        hideIcons();
        cashStart.setVisible(false);
        cashMiddle.setVisible(false);
        cashEnd.setVisible(false);
        cashText.setVisible(false);
        bonusText.setVisible(false);
        hideBonusIcons();
        // Case n shows the sprite built from getResultRegion n: 1 is bonusIconB, 2 is bonusIconA,
        // 3 is bonusIconD and 4 is bonusIconC.
        switch (bonusIndex) {
            case 1:
                bonusIconB.setVisible(true);
                break;

            case 2:
                bonusIconA.setVisible(true);
                break;

            case 3:
                bonusIconD.setVisible(true);
                break;

            case 4:
                bonusIconC.setVisible(true);
                break;
        }
    }

    /**
     * From 2 on, even values show a higher multiplier and odd ones show "2" with the same icon.
     * Any unmatched value, such as 0, shows icon1 with "2", the same as 1.
     */
    public final void showStage(int jackpotIndex, int cashValue) {
        hideIcons();
        hideBonusIcons();
        cashStart.setVisible(true);
        cashMiddle.setVisible(true);
        cashEnd.setVisible(true);
        cashText.setVisible(true);
        bonusText.setVisible(true);
        cashText.setText(String.valueOf(cashValue));
        // Pairs share an icon: 2 and 3 use icon2, 4 and 5 icon3, 6 and 7 icon4, 8 and 9 icon5, and
        // 10 and 11 icon6; 12 alone uses icon7, with 20.
        switch (jackpotIndex) {
            case 1:
                icon1.setVisible(true);
                bonusText.setText("2");
                break;

            case 2:
                icon2.setVisible(true);
                bonusText.setText("4");
                break;

            case 3:
                icon2.setVisible(true);
                bonusText.setText("2");
                break;

            case 4:
                icon3.setVisible(true);
                bonusText.setText("5");
                break;

            case 5:
                icon3.setVisible(true);
                bonusText.setText("2");
                break;

            case 6:
                icon4.setVisible(true);
                bonusText.setText("8");
                break;

            case 7:
                icon4.setVisible(true);
                bonusText.setText("2");
                break;

            case 8:
                this.icon5.setVisible(true);
                bonusText.setText("10");
                break;

            case 9:
                this.icon5.setVisible(true);
                bonusText.setText("2");
                break;

            case 10:
                icon6.setVisible(true);
                bonusText.setText("15");
                break;

            case 11:
                icon6.setVisible(true);
                bonusText.setText("2");
                break;

            case 12:
                icon7.setVisible(true);
                bonusText.setText("20");
                break;

            default:
                icon1.setVisible(true);
                bonusText.setText("2");
                break;
        }
    }

    /**
     * Sets the left edge so the row's midpoint falls on centerX: with width 200 and centerX 400,
     * the row starts at x 300.
     */
    public final void setCenteredX(float centerX) {
        setX(centerX - this.width * 0.5f);
    }
}
