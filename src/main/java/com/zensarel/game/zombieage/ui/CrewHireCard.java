/*
 * Builds one shop row for a crew member: a star button with the crew head and a star badge, a hire
 * button with lock, hire and extend tiles, contract and day-to-unlock sprites, and two scaled
 * texts. Two flags drive the row: locked, set by setLocked, and unlockMode, set by setContract.
 * Together they decide which sprites show and which of three tap callbacks a touch reaches.
 * Touches arrive through the card's own onAreaTouched, which hit-tests in handleTouch, or through
 * the StarButton and HireButton children, which read the same flags. Each callback only plays
 * sound 0 here and is protected so a subclass can override it.
 */
package com.zensarel.game.zombieage.ui;

import com.zensarel.game.zombieage.menu.ShopScene;
import com.zensarel.game.zombieage.audio.SlotSoundBank;
import com.zensarel.game.zombieage.util.FontCache;
import com.zensarel.game.zombieage.util.TextureCache;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.texturepack.TexturePackTextureRegion;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;

public class CrewHireCard extends Sprite {

    private SlotButton stars;
    private Text costText;
    private Text valueText;
    private Sprite dayLabelSprite;
    private Sprite contractSprite;
    private SlotButton hireButton;
    /**
     * Package-private so StarButton and HireButton can read it; when true, every tap path is
     * blocked.
     */
    boolean locked;
    /**
     * Starts true, so a new card sends star taps to onStarTapped and hire-button taps to
     * onExtendTapped until setContract(false, ...) switches the hire button to onHireTapped.
     */
    boolean unlockMode;
    /**
     * One slot shared by setLocked's static lock and toggleLockIcon's pulsing sprite; setLocked
     * only creates a sprite when the slot is null, so it keeps whatever is already attached.
     */
    private Sprite lockIcon;

    public CrewHireCard(final int crewId,
            final TexturePackTextureRegionLibrary shopTexLib, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(0f, 0f, ShopScene.shopTextures.get("bg_item.png"), pVertexBufferObjectManager);
        this.locked = false;
        this.unlockMode = true;
        this.lockIcon = null;
        TextureCache.getInstance();
        final ITiledTextureRegion mFrame = TextureCache.getOrCreateTiledRegion(new TextureRegion[]{ShopScene.shopTextures.get("frame_10.png"), ShopScene.shopTextures.get("frame_11.png")}, "frame_10");
        final TexturePackTextureRegion mCrewIcon = shopTexLib.get("crew" + crewId + "_head.png");
        this.stars = new StarButton(this, mFrame, mCrewIcon, TextureCache.getOrCreateTiledRegion(
                new TextureRegion[]{ShopScene.shopTextures.get("star_0.png"), ShopScene.shopTextures.get("star_1.png"), ShopScene.shopTextures.get("star_2.png"), ShopScene.shopTextures.get("star_3.png")}, "star"), pVertexBufferObjectManager);
        this.stars.setPosition(7.0f, 8.0f);
        this.attachChild(this.stars);
        // The tiles are passed in lock, hire, extend order; setContract later picks index 1 or 2
        // from this list.
        this.hireButton = new HireButton(this, TextureCache.getOrCreateTiledRegion(new TextureRegion[]{ShopScene.shopTextures.get("b_lock2.png"), ShopScene.shopTextures.get("b_hire2.png"), ShopScene.shopTextures.get("b_extend2.png")}, "b_lock2_b_hire2_b_extend2"), FontCache.getInstance().getFont("font/font24.fnt"), pVertexBufferObjectManager);
        this.hireButton.setPosition(335.0f, 7.0f);
        this.attachChild(this.hireButton);
        // setLocked shows only one of the contract sprite and the day label at a time.
        this.attachChild((this.contractSprite = new Sprite(141.0f, 22.0f, ShopScene.shopTextures.get("damage_contract.png"), pVertexBufferObjectManager)));
        this.attachChild((this.dayLabelSprite = new Sprite(141.0f, 30.0f, ShopScene.shopTextures.get("t_day_to_unlock2.png"), pVertexBufferObjectManager)));
        (this.valueText = new Text(215.0f, 20.0f, FontCache.getInstance().getFont("font/font24.fnt"), "0", 10, pVertexBufferObjectManager)).setScale(0.7f);
        this.attachChild(this.valueText);
        (this.costText = new Text(230.0f, 42.0f, FontCache.getInstance().getFont("font/font24.fnt"), "0", 20, pVertexBufferObjectManager)).setScale(0.7f);
        this.attachChild(this.costText);
    }

    /**
     * The star region built in the constructor has four tiles, so the index is expected to be 0 to
     * 3.
     */
    public final void setStars(final int tileIndex) {
        this.stars.setBadgeTile(tileIndex);
    }

    public final void setValueText(final String s) {
        this.valueText.setText(s);
    }

    /**
     * The first call attaches a sprite at (90, -10) that scales from 1.0 to 0.7 in 0.5 s and back
     * in 0.5 s, looping; the next call detaches it. If setLocked already placed the static lock,
     * this call removes that sprite instead of adding one.
     */
    public final void toggleLockIcon(final ITextureRegion animCrew) {
        if (this.lockIcon != null) {
            this.detachChild(this.lockIcon);
            this.lockIcon = null;
            return;
        }
        this.lockIcon = new Sprite(90.0f, -10f, animCrew, this.getVertexBufferObjectManager());
        this.attachChild(this.lockIcon);
        this.lockIcon.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new IEntityModifier[]{new ScaleModifier(0.5f, 1.0f, 0.7f), new ScaleModifier(0.5f, 0.7f, 1.0f)})));
    }

    public final void setStarsVisible(final boolean visible) {
        this.stars.getEquippedIcon().setVisible(visible);
    }

    /**
     * Clears the lock first so the stars, cost text and contract sprite show again, then stores
     * reward as unlockMode. If reward is true, the button shows tile 2 (extend) and taps go to
     * onExtendTapped; if false, it shows tile 1 (hire) and taps go to onHireTapped. The label text
     * is replaced and moved to y 25.
     */
    public final void setContract(final boolean reward, final String hireString) {
        this.setLocked(false);
        this.unlockMode = reward;
        this.locked = false;
        this.hireButton.getLabel().setText(hireString);
        this.hireButton.setLabelY(25.0f);
        if (reward) {
            this.hireButton.setCurrentTileIndex(2);
        } else {
            this.hireButton.setCurrentTileIndex(1);
        }
    }

    /**
     * The star hit only counts when unlockMode is on and the card is not locked; otherwise control
     * falls through to the hire-button tests. Example: with unlockMode false, a tap on the stars
     * fails the first test, and the method returns false unless the point is also inside the hire
     * button. It returns true exactly when a callback ran.
     */
    public final boolean handleTouch(final float x, final float y) {
        if (this.stars.contains(x, y) && this.unlockMode && !this.locked) {
            this.onStarTapped();
        } else {
            if (this.hireButton.contains(x, y) && !this.locked && !this.unlockMode) {
                this.onHireTapped();
                return true;
            }
            if (this.hireButton.contains(x, y) && !this.locked && this.unlockMode) {
                this.onExtendTapped();
                return true;
            }
            return false;
        }
        return true;
    }

    protected void onExtendTapped() {
        SlotSoundBank.getInstance();
        SlotSoundBank.playSound(0);
    }

    public final void setCostText(final String s) {
        this.costText.setText(s);
    }

    /**
     * Locking sets frame tile 1, hides the head and badge, adds the lock at (20, 5) if the slot is
     * empty, and shows the day label in place of the contract sprite and cost. Unlocking reverses
     * these steps but leaves lockIcon attached, so removeLockIcon has to be called separately.
     */
    public final void setLocked(final boolean crewLocked) {
        this.locked = crewLocked;
        if (crewLocked) {
            this.stars.setCurrentTileIndex(1);
            this.stars.getIconSprite().setVisible(false);
            this.stars.getBadge().setVisible(false);
            final TexturePackTextureRegion mLock = ShopScene.shopTextures.get("lock.png");
            if (this.lockIcon == null) {
                this.lockIcon = new Sprite(20.0f, 5.0f, mLock, this.getVertexBufferObjectManager());
                this.attachChild(this.lockIcon);
            }
            this.hireButton.setLocked(true);
            this.costText.setVisible(false);
            this.contractSprite.setVisible(false);
            this.dayLabelSprite.setVisible(true);
            // This centres the text on x 185 using its unscaled width, so a width of 40 gives x
            // 165.
            this.valueText.setPosition(185.0f - this.valueText.getWidth() / 2.0f, 20.0f);
        } else {
            this.stars.setCurrentTileIndex(0);
            this.stars.getIconSprite().setVisible(true);
            this.stars.getBadge().setVisible(true);
            this.hireButton.setLocked(false);
            this.costText.setVisible(true);
            this.contractSprite.setVisible(true);
            this.dayLabelSprite.setVisible(false);
            this.valueText.setPosition(185.0f - this.valueText.getWidth() / 2.0f, 15.0f);
        }
    }

    /**
     * Like onExtendTapped and onHireTapped, this only plays sound 0.
     */
    protected void onStarTapped() {
        SlotSoundBank.getInstance();
        SlotSoundBank.playSound(0);
    }

    /**
     * Does nothing when no icon is attached, whereas toggleLockIcon would create one in that case.
     */
    public final void removeLockIcon() {
        if (this.lockIcon != null) {
            this.detachChild(this.lockIcon);
            this.lockIcon = null;
        }
    }

    public final void positionValueText() {
        this.valueText.setPosition(191.0f - this.valueText.getWidth() / 2.0f, 19.0f);
    }

    public final void centerValueText() {
        // Subtracts half the unscaled width and half the scaled width: a width of 40 at scale 0.7
        // gives 240 − 20 − 14 = 206.
        this.valueText.setPosition(240.0f - this.valueText.getWidth() / 2.0f - this.valueText.getWidthScaled() / 2.0f, 12.0f);
    }

    public final void positionCostText() {
        this.costText.setPosition(240.0f - this.costText.getWidth() / 2.0f, 31.0f);
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        // Only touch-down events are routed, and each one returns true even when handleTouch hit
        // nothing, so the card consumes every down press.
        if (pTouchEvent.isActionDown()) {
            this.handleTouch(pTouchAreaLocalX, pTouchAreaLocalY);
            return true;
        }
        return false;
    }

    protected void onHireTapped() {
        SlotSoundBank.getInstance();
        SlotSoundBank.playSound(0);
    }
}
