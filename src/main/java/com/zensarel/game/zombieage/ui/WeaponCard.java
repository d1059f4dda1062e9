/*
 * Builds a shop row from three SlotButtons, two scaled Texts and a two-tile badge, then switches
 * their tiles and visibility to show a weapon's state. Three flags gate taps: busy, set by lock
 * and cleared by setStateText; unlocked, stored by setStateText; and disabled, which starts false.
 * onTouch matches a touch area and handleTouch matches a point. Both apply the same flags and end
 * in the protected hooks onWeaponTapped, onUpgradeTapped and onAmmoTapped. lock, toggleLockIcon
 * and removeLockIcon share lockIcon, so at most one of their sprites is attached at a time.
 */
package com.zensarel.game.zombieage.ui;

import com.zensarel.game.zombieage.menu.ShopScene;
import com.zensarel.game.zombieage.audio.SlotSoundBank;
import com.zensarel.game.zombieage.bottom.BaseSprite;
import com.zensarel.game.zombieage.util.FontCache;
import com.zensarel.game.zombieage.util.SpriteUtils;
import com.zensarel.game.zombieage.util.TextureCache;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.texturepack.TexturePackTextureRegion;

/**
 * Shop row with three slot buttons, a cost text, a count text and a two-tile badge. lock() puts it
 * into a busy state that blocks every tap until setStateText runs.
 */
public class WeaponCard extends BaseSprite implements TouchListener {

    /**
     * The three buttons are assigned only in the constructor, so the identity checks in onTouch
     * keep matching the same instances.
     */
    private SlotButton tertiaryButton;
    private SlotButton secondaryButton;
    private SlotButton primaryButton;
    /**
     * Starts true, so the secondary button answers taps before the first setStateText. After that
     * it mirrors the last pUnlocked.
     */
    private boolean unlocked;
    /**
     * True only between lock and the next setStateText. While it is true, none of the three hooks
     * runs.
     */
    private boolean busy;
    private Text costText;
    private Text countText;
    private TiledSprite badgeSprite;
    /**
     * Holds either the padlock from lock or the pulsing icon from toggleLockIcon, never both, and
     * is null when neither is attached.
     */
    private Sprite lockIcon;
    /**
     * Checked only for the tertiary button. It starts false.
     */
    private boolean disabled;

    public WeaponCard(int weaponType, final ITextureRegion background,
            final ITiledTextureRegion frameRegion,
            final ITiledTextureRegion upgradeRegion, final ITiledTextureRegion weaponRegion,
            final ITiledTextureRegion ammoRegion, VertexBufferObjectManager pVertexBufferObjectManager) {

        super(background, pVertexBufferObjectManager);

        unlocked = true;
        busy = false;
        disabled = false;
        lockIcon = null;

        // The frame tiles come from frameRegion. lock() shows tile 1 and setStateText
        // shows tile 0.
        primaryButton = new SlotButton(frameRegion, weaponRegion, FontCache.getInstance().getFont("font/font24.fnt"), pVertexBufferObjectManager);
        // The icon below is placed by its centre, so it lands on (65, 25) or (65, 30) whatever its
        // size.
        primaryButton.setPosition(7f, 8f);
        // Weapon types 1, 2, 3 and 7 place the icon at y 25; every other type uses y 30.
        if (weaponType == 1 || weaponType == 2 || weaponType == 3
                || weaponType == 7) {
            SpriteUtils.placeIcon(primaryButton.getIconSprite(), 65f, 25f);
        } else {
            SpriteUtils.placeIcon(primaryButton.getIconSprite(), 65f, 30f);
        }
        attachChild(primaryButton);

        // Secondary tiles: 0 finished, 1 unlocked with label, 2 not unlocked, 3 busy.
        secondaryButton = new SlotButton(upgradeRegion, FontCache.getInstance().getFont("font/font24.fnt"), pVertexBufferObjectManager);
        secondaryButton.setPosition(263f, 7f);
        attachChild(secondaryButton);

        // Tertiary tiles: 0 active with cost, 1 inactive, 2 busy or hideBadge.
        tertiaryButton = new SlotButton(ammoRegion, FontCache.getInstance().getFont("font/font24.fnt"), pVertexBufferObjectManager);
        tertiaryButton.setPosition(336f, 7f);
        attachChild(tertiaryButton);

        // Created at the origin; setCost and setCount place it by its width.
        costText = new Text(0, 0, FontCache.getInstance().getFont("font/font24.fnt"), "0", 20, pVertexBufferObjectManager);
        // Because of the 0.7 scale, getWidthScaled differs from getWidth. setCost, setCount and
        // lock therefore shift x by half that difference when they place the texts.
        costText.setScale(0.7f);
        attachChild(costText);

        countText = new Text(0, 0, FontCache.getInstance().getFont("font/font24.fnt"), "0", 20, pVertexBufferObjectManager);
        countText.setScale(0.7f);
        attachChild(countText);

        TextureCache.getInstance();
        // Both regions come from ShopScene.shopTextures, so that map must be filled before any
        // card is built.
        TextureRegion[] textureRegions = new TextureRegion[]{
            ShopScene.shopTextures.get("t_damage_clip_size.png"),
            ShopScene.shopTextures.get("t_unlock.png")
        };
        // Tile 0 is t_damage_clip_size and tile 1 is t_unlock. lock() shows tile 1.
        ITiledTextureRegion tiledRegion = TextureCache.getOrCreateTiledRegion(textureRegions, "t_unlock");
        // The badge's top-left is at (144, 18), between the primary button at x 7 and the
        // secondary button at x 263.
        badgeSprite = new TiledSprite(144f, 18f, tiledRegion, pVertexBufferObjectManager);
        attachChild(badgeSprite);
    }

    /**
     * Hook for the tertiary button, reached from onTouch and handleTouch. Here it only plays sound
     * 0, and a subclass can override it.
     */
    protected void onAmmoTapped() {
        SlotSoundBank.getInstance();
        SlotSoundBank.playSound(0);
    }

    /**
     * Sets busy, which blocks every branch of handleTouch until setStateText clears it.
     */
    public final void lock(final int count) {
        // Setting busy is what blocks taps. The steps below only change what is shown.
        busy = true;

        if (busy) {
            secondaryButton.getLabel().setVisible(false);
            // setCount writes the number first, and the next line replaces only its position.
            setCount(count);
            // Overrides the placement from setCount. With width 40 and scaled width 28: 188 − 20 +
            // 14 = 182 at y 7.
            countText.setPosition(188f - countText.getWidth() / 2f + countText.getWidthScaled() / 2f, 7f);
            // Hidden here and shown again only by setStateText.
            costText.setVisible(false);
            secondaryButton.setCurrentTileIndex(3);
            tertiaryButton.setCurrentTileIndex(2);
            primaryButton.getIconSprite().setVisible(false);
            primaryButton.getLabel().setVisible(false);
            tertiaryButton.getLabel().setVisible(false);

            // The region is looked up on every call, but the padlock is attached only by the first
            // lock, or by the first lock after removeLockIcon.
            final TexturePackTextureRegion lock = ShopScene.shopTextures.get("lock.png");
            // The padlock is added only if no lockIcon exists.
            if (lockIcon == null) {
                lockIcon = new Sprite(20f, 6f, lock, getVertexBufferObjectManager());
                attachChild(lockIcon);
            }

            badgeSprite.setCurrentTileIndex(1);
            primaryButton.setCurrentTileIndex(1);
        }
    }

    /**
     * Passing null for either Boolean throws when it is unboxed.
     */
    public final void setState(final Boolean unlocked, final Boolean finished, final int time) {
        // The time becomes its decimal text, so setState(true, false, 45) shows "45" on the
        // secondary label with tile 1.
        this.setStateText(unlocked, finished, String.valueOf(time));
    }

    /**
     * Undoes lock(): clears busy, restores tile 0 on the frame, badge and tertiary button, shows
     * the cost and drops the lock icon.
     */
    public final void setStateText(final Boolean pUnlocked, final Boolean finished, final String text) {
        // Unboxing happens first, so a null pUnlocked throws while busy is still set and nothing
        // has changed.
        unlocked = pUnlocked;
        busy = false;

        primaryButton.getIconSprite().setVisible(true);
        primaryButton.setCurrentTileIndex(0);
        costText.setVisible(true);
        badgeSprite.setCurrentTileIndex(0);
        tertiaryButton.setCurrentTileIndex(0);
        tertiaryButton.getLabel().setVisible(true);
        // Removes whichever sprite lockIcon holds, so a pulsing icon from toggleLockIcon goes too,
        // not only the padlock.
        removeLockIcon();

        // Example: unlocked false with finished true leaves the label hidden but shows tile 0.
        // Unlocked true with finished true shows the text on tile 0.
        if (!pUnlocked) {
            secondaryButton.getLabel().setVisible(false);
            secondaryButton.setCurrentTileIndex(2);
        } else {
            secondaryButton.getLabel().setText(text);
            secondaryButton.getLabel().setVisible(true);
            secondaryButton.setCurrentTileIndex(1);
        }

        // finished is applied last, so it overrides the tile chosen by unlocked but keeps that
        // label state.
        if (finished) {
            secondaryButton.setCurrentTileIndex(0);
        }

        // Set on every call, whichever branch ran, so the label height does not depend on earlier
        // state.
        secondaryButton.setLabelY(23f);
    }

    /**
     * Routes a slot button as handleTouch does, under the same busy, unlocked and disabled states.
     */
    @Override
    public final void onTouch(final ITouchArea area) {
        // Areas are compared by identity, so any touch area other than the three buttons falls
        // through and does nothing.
        if (area == primaryButton && !busy) {
            this.onWeaponTapped();
        } else if (area == secondaryButton && !busy && unlocked) {
            this.onUpgradeTapped();
        } else if (area == tertiaryButton && !busy && !disabled) {
            this.onAmmoTapped();
        }
    }

    /**
     * Only adds the icon. It does nothing while any lock icon, including the padlock, is present.
     */
    public final void toggleLockIcon(final ITextureRegion animCrew) {
        // Because of this return, a later lock keeps the pulsing icon and adds no padlock, since
        // lock attaches its padlock only when lockIcon is null.
        if (lockIcon != null) {
            return;
        }

        // With its top-left at (90, -10), the icon reaches 10 above the card's top edge.
        lockIcon = new Sprite(90, -10f, animCrew, this.getVertexBufferObjectManager());
        this.attachChild(lockIcon);
        // Each cycle shrinks the icon to 0.7 over 0.5 s and grows it back over 0.5 s. The loop
        // never ends, so the pulse runs until removeLockIcon detaches the sprite.
        lockIcon.registerEntityModifier(new LoopEntityModifier(
                new SequenceEntityModifier(
                        new IEntityModifier[]{
                            new ScaleModifier(0.5f, 1f, .7f),
                            new ScaleModifier(0.5f, .7f, 1f)
                        }
                )
        ));
    }

    public final void setTertiary(final boolean active, final int cost) {

        if (active) {
            tertiaryButton.setCurrentTileIndex(0);
            // The label y is reset to 23 each time a cost is shown, the same height setStateText
            // gives the secondary label.
            tertiaryButton.setLabelValue(cost);
            tertiaryButton.setLabelY(23f);
        } else {
            // Tile 1 is the inactive face, and the cost label is hidden with it.
            tertiaryButton.setCurrentTileIndex(1);
            tertiaryButton.getLabel().setVisible(false);
        }
    }

    /**
     * The first match wins. Primary leads to onWeaponTapped, secondary to onUpgradeTapped
     * (only when unlocked), and tertiary to onAmmoTapped (only when not disabled).
     */
    public final boolean handleTouch(final float x, final float y) {
        // Returns true only when a hook ran. A point on a blocked button counts as not handled,
        // just like a point outside all three.
        if (primaryButton != null && primaryButton.contains(x, y) && !busy) {
            this.onWeaponTapped();
        } else if (secondaryButton != null && secondaryButton.contains(x, y) && !busy && unlocked) {
            this.onUpgradeTapped();
        } else if (tertiaryButton.contains(x, y) && !busy && !disabled) {
            this.onAmmoTapped();
        } else {
            return false;
        }
        return true;
    }

    /**
     * Hook for the primary button, reached whenever the card is not busy. The base version plays
     * sound 0.
     */
    protected void onWeaponTapped() {
        SlotSoundBank.getInstance();
        SlotSoundBank.playSound(0);
    }

    /**
     * Centres on x = 225 after the 0.7 scale. With width 40 and scaled width 28: 225 − 20 + 14 =
     * 219 at y 30.
     */
    public final void setCost(int gold) {
        String cost = String.valueOf(gold);
        costText.setText(cost);
        costText.setPosition(225f - costText.getWidth() / 2
                + costText.getWidthScaled() / 2, 30f);
    }

    /**
     * Hook for the secondary button, reached only while the card is unlocked and not busy. The
     * base version plays sound 0.
     */
    protected void onUpgradeTapped() {
        SlotSoundBank.getInstance();
        SlotSoundBank.playSound(0);
    }

    /**
     * Placed at x 215 and y 8. lock() moves it again afterwards.
     */
    public final void setCount(int count) {
        countText.setText(String.valueOf(count));
        // Same offset as setCost, here around x 215: with width 40 and scaled width 28, x is 215 −
        // 20 + 14 = 209.
        countText.setPosition(215f - countText.getWidth() / 2 + countText.getWidthScaled() / 2, 8f);
    }

    public final SlotButton getPrimaryButton() {
        return primaryButton;
    }

    public final void removeLockIcon() {
        // Returns at once when nothing is attached, so a call with no icon, as setStateText often
        // makes, changes nothing.
        if (lockIcon == null) {
            return;
        }

        this.detachChild(lockIcon);
        // Cleared so that lock and toggleLockIcon can attach a new sprite.
        lockIcon = null;
    }

    /**
     * Leaves badgeSprite unchanged. It hides the primary and tertiary labels and shows tertiary
     * tile 2.
     */
    public final void hideBadge() {
        primaryButton.getLabel().setVisible(false);
        // Tertiary tile 2 is the face lock uses for the busy state, but busy is not set here, so
        // taps still reach the hooks.
        tertiaryButton.setCurrentTileIndex(2);
        tertiaryButton.getLabel().setVisible(false);
    }
}
