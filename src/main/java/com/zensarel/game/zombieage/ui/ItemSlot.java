/*
 * Shop slot panel that shows one purchasable thing and carries out its purchase. setItem picks the
 * layout from the runtime type of data (weapon Item, Integer slot kind, consumable item or Crew)
 * and stores data, flags and index. onTouch reads that same state when the action button is
 * tapped: it charges through the CashCharger, updates the profile objects, saves them through
 * GameSettings and rewrites the labels. setCharger, setCallback and setItem must run before any
 * tap, and registerTouchAreas must hand both buttons to a scene before onTouch can be reached.
 */
package com.zensarel.game.zombieage.ui;

import com.badlogic.gdx.utils.Array;
import com.zensarel.game.zombieage.profile.crew.Crew;
import com.zensarel.game.zombieage.profile.item.RewardItem;
import com.zensarel.game.zombieage.profile.weapon.Item;
import com.zensarel.game.zombieage.util.FontCache;
import com.zensarel.game.zombieage.util.GameSettings;
import com.zensarel.game.zombieage.util.SpriteUtils;
import com.zensarel.game.zombieage.util.TextureCache;
import com.zensarel.game.zombieage.menu.ShopScene;
import com.zensarel.game.zombieage.profile.CrewManager;
import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.profile.ItemInventory;
import com.zensarel.game.zombieage.profile.WeaponInventory;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

public class ItemSlot extends Sprite
        implements
        TouchListener {

    /**
     * Optional picture at (137, 115); setItem disposes the previous one and creates a new one only
     * when a region is passed.
     */
    private RectangularShape overlaySprite;

    /**
     * Built from setItem's info argument. It is a TiledSprite when info is a tiled region, which
     * the gun paths need because they cast it to choose the frame for the weapon level.
     */
    private RectangularShape itemSprite;

    /**
     * damageText, priceText, rangeText and speedText are the stat labels; each setItem branch
     * decides which are visible, and onTouch rewrites them after a gun upgrade.
     */
    private Text damageText;

    private Text quantityText;

    private Text priceText;

    private Text rangeText;

    private Text speedText;

    /**
     * Visible only in the gun layout once the level is above 0; setItem hides it for every other
     * kind of data, and onTouch hides it at max level.
     */
    private Sprite arrowSprite;

    /**
     * Unlike the stat labels it is never hidden; it starts as setItem's price and after a purchase
     * shows the next price.
     */
    private Text costText;

    /**
     * Created only for Crew data, with one tile per star count from 0 to 3; every setItem call
     * disposes it.
     */
    private TiledSprite starSprite;

    private TileButton closeButton;
    /**
     * setItem and onTouch pick its tile by state: 0 for a first or repeat purchase, 1 for an owned
     * gun below max, 2 at gun max level, 3 for Integer data, 4 or 5 for Crew depending on the crew
     * flag, and 6 once ammo or items can no longer be bought.
     */
    private SlotButton actionButton;

    /**
     * Copied from setItem's crew flag. For a weapon Item it chooses between the gun-upgrade path
     * and the ammo path; for Crew it chooses between hiring with a sign and a plain hire.
     */
    private boolean crewMode = false;

    /**
     * While false, every tap except closeButton only reports failure through callback.
     */
    private boolean canBuy = false;

    /**
     * Set once there is nothing left to buy; onTouch then ignores action taps until setItem clears
     * it.
     */
    private boolean maxed = false;

    /**
     * Its runtime type selects both the layout in setItem and the purchase path in onTouch. An
     * Integer of 0, 1 or 2 selects a weapon-slot, item-slot or crew-sign purchase.
     */
    private Object data;

    /**
     * Index into WeaponInventory.LEVEL_COSTS, ItemInventory.UPGRADE_PRICES or the crew list, and
     * also passed to the charger, so it must be in range for whichever of these the data uses.
     */
    private int slotIndex;

    /**
     * charge(amount, kind, index) gets kind -1 for guns, ammo and items, and 0, 1 or 2 with
     * slotIndex for slots and crew. For the -1 calls its result is compared with the next price to
     * reset canBuy.
     */
    private CashCharger charger;

    /**
     * Called without a null check when canBuy is false, so it must be set before the first action
     * tap.
     */
    private FailListener callback;

    public ItemSlot(ITextureRegion pTextureRegion,
            ITiledTextureRegion closeRegion,
            ITiledTextureRegion buttonRegion,
            VertexBufferObjectManager vbo) {
        // The panel sits at (259, 97), and the children below are positioned relative to it.
        super(259, 97, pTextureRegion, vbo);
        closeButton = new TileButton(281, 11, closeRegion, vbo);
        closeButton.setListener(this);
        attachChild(closeButton);

        actionButton = new PressScaleButton(this, buttonRegion, vbo);
        actionButton.setPosition(124, 172);
        actionButton.setListener(this);
        attachChild(actionButton);

        arrowSprite = new Sprite(260, 124, ShopScene.shopTextures.get("arrow.png"), vbo);
        attachChild(arrowSprite);

        // The five stat labels share one font, a 20-character capacity and 0.7 scale, and stay
        // hidden until setItem shows them.
        quantityText = new Text(0, 0, FontCache.getInstance().getFont("font/font24.fnt"), "0", 20,
                new TextOptions(HorizontalAlign.CENTER), vbo);
        quantityText.setScale(0.7f);
        quantityText.setVisible(false);
        attachChild(quantityText);

        damageText = new Text(0, 0, FontCache.getInstance().getFont("font/font24.fnt"), "0", 20,
                new TextOptions(HorizontalAlign.CENTER), vbo);
        damageText.setScale(0.7f);
        damageText.setVisible(false);
        attachChild(damageText);

        priceText = new Text(0, 0, FontCache.getInstance().getFont("font/font24.fnt"), "0", 20,
                new TextOptions(HorizontalAlign.CENTER), vbo);
        priceText.setScale(0.7f);
        priceText.setVisible(false);
        attachChild(priceText);

        rangeText = new Text(0, 0, FontCache.getInstance().getFont("font/font24.fnt"), "0", 20,
                new TextOptions(HorizontalAlign.CENTER), vbo);
        rangeText.setScale(0.7f);
        rangeText.setVisible(false);
        attachChild(rangeText);

        speedText = new Text(0, 0, FontCache.getInstance().getFont("font/font24.fnt"), "0", 20,
                new TextOptions(HorizontalAlign.CENTER), vbo);
        speedText.setScale(0.7f);
        speedText.setVisible(false);
        attachChild(speedText);

        // costText keeps full scale.
        costText = new Text(20, 10, FontCache.getInstance().getFont("font/font24.fnt"), "0", 20,
                new TextOptions(HorizontalAlign.CENTER), vbo);
        attachChild(costText);
    }

    /**
     * Empty here. onTouch calls it after closeButton taps and after slot and crew purchases, so
     * overriding it is how those changes reach the screen.
     */
    public void refresh() {
    }

    public final void setCallback(FailListener notify) {
        this.callback = notify;
    }

    public final void setCharger(CashCharger charger) {
        this.charger = charger;
    }

    /**
     * onTouch reads everything this stores, so it must run before any tap. info is the item
     * picture (a tiled or plain region, or null), overlaySprite an optional extra picture, price
     * the first costText value, and index becomes slotIndex.
     */
    public final void setItem(Object info,
            ITextureRegion overlaySprite,
            Object data,
            boolean canBuy,
            boolean crew,
            int price,
            int index) {

        // Old children are detached and disposed first, so repeated calls for different items do
        // not stack sprites.
        if (itemSprite != null) {
            detachChild(itemSprite);
            itemSprite.dispose();
            itemSprite = null;
        }

        if (this.overlaySprite != null) {
            detachChild(this.overlaySprite);
            this.overlaySprite.dispose();
            this.overlaySprite = null;
        }

        if (overlaySprite != null) {
            final VertexBufferObjectManager vbo = getVertexBufferObjectManager();
            this.overlaySprite = new Sprite(137, 115, overlaySprite, vbo);
            attachChild(this.overlaySprite);
        }

        if (starSprite != null) {
            detachChild(starSprite);
            starSprite.dispose();
            starSprite = null;
        }

        // With null info no item sprite exists. Only Integer data leaves itemSprite untouched
        // afterwards; every other branch calls methods on it.
        if (info instanceof ITiledTextureRegion) {
            ITiledTextureRegion pTiledTextureRegion = (ITiledTextureRegion) info;
            final VertexBufferObjectManager vbo = getVertexBufferObjectManager();
            itemSprite = new TiledSprite(0, 0,
                    pTiledTextureRegion, vbo);
            attachChild(itemSprite);
            quantityText.setZIndex(0);
        } else if (info != null) {
            ITextureRegion pTextureRegion = (ITextureRegion) info;
            final VertexBufferObjectManager vbo = getVertexBufferObjectManager();
            itemSprite = new Sprite(0, 0,
                    pTextureRegion, vbo);
            attachChild(itemSprite);
            quantityText.setZIndex(0);
        }

        // Starts as the price argument; onTouch later writes prices into the same text.
        costText.setText("" + price);
        costText.setPosition(170, 60);

        // Each call clears maxed, so reusing the slot for a new item makes the action button work
        // again.
        maxed = false;
        this.canBuy = canBuy;
        this.crewMode = crew;
        this.data = data;
        this.slotIndex = index;
        this.arrowSprite.setVisible(false);

        // With crew false a weapon Item gets the gun-upgrade view with damage, price, range and
        // speed; with crew true it gets the ammo view with count and price only.
        if (data instanceof Item) {
            Item item = (Item) data;
            if (!crew) {
                quantityText.setText("x" + item.getWeapon().getCount());
                quantityText.setVisible(true);
                // At 0.7 scale the count label's x is 110 minus 0.85 of its unscaled width, so a
                // 40-wide text lands at 110 - 20 - 14 = 76.
                quantityText.setPosition(110 - quantityText.getWidth() / 2 - quantityText.getWidthScaled()
                        / 2, 110);

                this.damageText.setText(String.valueOf(item.getDamage()));
                this.damageText.setVisible(true);
                // Here the scaled half-width is added instead, so a 40-wide damage text sits at
                // 228 - 20 + 14 = 222.
                this.damageText.setPosition(228 - this.damageText.getWidth() / 2
                        + this.damageText.getWidthScaled() / 2, 105);

                // PRICE
                priceText.setText(String.valueOf(item.getPrice()));
                priceText.setVisible(true);
                priceText.setPosition(232 - priceText.getWidth() / 2 + priceText.getWidthScaled()
                        / 2, 133);

                // RANGE
                rangeText.setText(String.valueOf(item.getRange()));
                // Range and speed reuse damageText's and priceText's y, which keeps the two stat
                // columns aligned.
                rangeText.setVisible(true);
                rangeText.setPosition(300 - rangeText.getWidth() / 2 + rangeText.getWidthScaled()
                        / 2, this.damageText.getY());

                // SPEED
                speedText.setText(String.valueOf(item.getSpeed()));
                speedText.setVisible(true);
                speedText.setPosition(300 - speedText.getWidth() / 2 + speedText.getWidthScaled()
                        / 2, priceText.getY());

                // Level 0 means the gun is not yet bought, so it gets the buy tile and range,
                // speed and arrow stay hidden. Higher levels select the matching frame of the
                // tiled item sprite.
                if (item.getLevel() == 0) {
                    actionButton.setCurrentTileIndex(0);
                    rangeText.setVisible(false);
                    speedText.setVisible(false);
                    arrowSprite.setVisible(false);
                } else {
                    actionButton.setCurrentTileIndex(1);
                    ((TiledSprite) itemSprite).setCurrentTileIndex(item.getLevel());
                    arrowSprite.setVisible(true);
                }

                itemSprite.setRotation(-30);
                SpriteUtils.centerSprite(itemSprite, 75, 100);

            } else {

                damageText.setVisible(false);

                rangeText.setVisible(false);
                speedText.setVisible(false);

                quantityText.setText("x" + item.getWeapon().getCount());
                quantityText.setVisible(true);
                quantityText.setPosition(110 - quantityText.getWidth() / 2 - quantityText.getWidthScaled()
                        / 2, 110);

                // PRICE
                priceText.setText(String.valueOf(item.getPrice()));
                priceText.setVisible(true);
                // In the ammo view the price is centred on x = 275 using its unscaled width only.
                priceText.setPosition(275 - priceText.getWidth() / 2, 134);

                actionButton.setCurrentTileIndex(0);

                itemSprite.setRotation(-30);
                SpriteUtils.centerSprite(itemSprite, 75, 100);
            }
        } else if (data instanceof Integer) {
            // Values 0, 1 and 2 all hide the same five labels; any other Integer leaves their
            // earlier visibility unchanged. Every Integer gets tile 3.
            if (data.equals(0)) {
                quantityText.setVisible(false);
                damageText.setVisible(false);
                priceText.setVisible(false);
                rangeText.setVisible(false);
                speedText.setVisible(false);
            } else if (data.equals(1)) {
                quantityText.setVisible(false);
                damageText.setVisible(false);
                priceText.setVisible(false);
                rangeText.setVisible(false);
                speedText.setVisible(false);
            } else if (data.equals(2)) {
                quantityText.setVisible(false);
                damageText.setVisible(false);
                priceText.setVisible(false);
                rangeText.setVisible(false);
                speedText.setVisible(false);
            }
            actionButton.setCurrentTileIndex(3);

        } else if (data instanceof com.zensarel.game.zombieage.profile.item.Item) {
            // Consumable item: only the owned count is shown, and info must be non-null because
            // the sprite is centred.
            com.zensarel.game.zombieage.profile.item.Item item = (com.zensarel.game.zombieage.profile.item.Item) data;
            quantityText.setText("x" + item.getCount());
            quantityText.setVisible(true);
            quantityText.setPosition(110 - quantityText.getWidth() / 2 - quantityText.getWidthScaled()
                    / 2, 110);

            // DAMAGE
            damageText.setVisible(false);

            // PRICE
            priceText.setVisible(false);

            rangeText.setVisible(false);
            speedText.setVisible(false);

            SpriteUtils.centerSprite(itemSprite, 75, 100);

            actionButton.setCurrentTileIndex(0);

        } else {
            // Data of a type other than Crew skips this block but still has its item sprite
            // rotated and centred below.
            if (data instanceof Crew) {
                Crew crew2 = (Crew) data;

                itemSprite.setPosition(90 - itemSprite.getWidth(), 65);

                // star
                TextureRegion[] pTextureRegions = new TextureRegion[]{ShopScene.shopTextures.get("star_0.png"),
                    ShopScene.shopTextures.get("star_1.png"),
                    ShopScene.shopTextures.get("star_2.png"),
                    ShopScene.shopTextures.get("star_3.png")};
                // The four star textures form one tiled region cached under "star", so getStars
                // must return 0 to 3 to select a valid tile.
                ITiledTextureRegion star = TextureCache.getInstance()
                        .getOrCreateTiledRegion(pTextureRegions, "star");

                VertexBufferObjectManager vbo = getVertexBufferObjectManager();
                starSprite = new TiledSprite(65, 118, star, vbo);
                attachChild(starSprite);

                starSprite.setCurrentTileIndex(crew2.getStars());

                quantityText.setVisible(false);

                // DAMAGE
                this.damageText.setText(String.valueOf(crew2.getValue()));
                this.damageText.setVisible(true);
                this.damageText.setPosition(212 - this.damageText.getWidth() / 2
                        + this.damageText.getWidthScaled() / 2, 103);

                rangeText.setVisible(false);
                speedText.setVisible(false);

                // With crew true the price is Crew.getDefaultCost alone and the tile is 4.
                // Otherwise it is the crew's cost plus the default, so a cost of 300 and a default
                // of 500 show 800, with tile 5.
                if (crew) {
                    actionButton.setCurrentTileIndex(4);
                    priceText.setText(String.valueOf(Crew.getDefaultCost()));
                    priceText.setVisible(true);
                    priceText.setPosition(230 - priceText.getWidth() / 2, 125);
                } else {
                    // PRICE
                    priceText.setText(String.valueOf(crew2.getCost() + Crew.getDefaultCost()));
                    priceText.setVisible(true);
                    priceText.setPosition(230 - priceText.getWidth() / 2, 125);
                    actionButton.setCurrentTileIndex(5);
                }
            }

            itemSprite.setRotation(-30);
            SpriteUtils.centerSprite(itemSprite, 75, 100);
        }
    }

    /**
     * Handles taps from the two buttons. The close check comes before the canBuy gate, so closing
     * works even when buying is blocked; any other tap while canBuy is false only calls onFailed.
     */
    @Override
    public final void onTouch(ITouchArea touchArea) {
        if (touchArea == closeButton) {
            refresh();
            return;
        }

        if (!canBuy) {
            callback.onFailed();
            return;
        }

        if (touchArea == actionButton) {
            // Without charger, data or callback, or once maxed, the tap is silently ignored.
            if (charger != null && data != null && callback != null && !maxed) {
                if (data instanceof Item) {
                    Item item = (Item) data;
                    if (!crewMode) { // Gun
                        // Gun upgrade: charges the cost at the current level, then raises the
                        // level. A first purchase from level 0 also equips the gun into a free
                        // weapon slot; if findFreeSlot returns a negative value, the gun is bought
                        // but not equipped.
                        int gold = item.getCost();
                        int cash = charger.charge(gold, -1, -1);

                        int level = item.getLevel();
                        item.setLevel(level + 1);
                        if (level == 0) {
                            WeaponInventory inventory = GameState.getInstance().getWeaponInventory();
                            int slot = inventory.findFreeSlot();
                            if (slot >= 0) {
                                inventory.equipWeapon(item.getGunId(), slot);
                            }
                        }

                        // Save
                        Array<Integer> lastItem = new Array<Integer>();
                        // The saved list holds level, capacity and count in that order, under a
                        // key ending in the gun id; the ammo path writes the same layout.
                        lastItem.add(item.getLevel());
                        lastItem.add(item.getWeapon().getCapacity());
                        lastItem.add(item.getWeapon().getCount());

                        GameSettings.getInstance().putIntList("MY_WEAPON_ARRAY_INFO_GUN" + "_" + item.getGunId(), lastItem, true);

                        // This is the cost at the new level, shown in costText and compared with
                        // the returned amount.
                        int currentPrice = item.getCost();
                        // Refresh
                        damageText.setText(String.valueOf(item.getDamage()));
                        damageText.setPosition(228 - damageText.getWidth() / 2
                                + damageText.getWidthScaled() / 2, 105);

                        priceText.setText(String.valueOf(item.getPrice()));
                        priceText.setPosition(232 - priceText.getWidth() / 2
                                + priceText.getWidthScaled() / 2, 133);

                        rangeText.setText(String.valueOf(item.getRange()));
                        rangeText.setPosition(300 - rangeText.getWidth() / 2
                                + rangeText.getWidthScaled() / 2, damageText.getY());

                        speedText.setText(String.valueOf(item.getSpeed()));
                        speedText.setPosition(300 - speedText.getWidth() / 2
                                + speedText.getWidthScaled() / 2, priceText.getY());

                        costText.setText(String.valueOf(currentPrice));
                        costText.setPosition(170, 60);

                        // Below max level, tile and visibility follow the new level, and canBuy
                        // becomes cash >= next price, so cash of 900 against a price of 1000
                        // blocks further buying. At max level the button shows tile 2 and maxed
                        // stops further taps, leaving canBuy as it was.
                        if (!item.isMaxLevel()) {
                            if (item.getLevel() == 0) {
                                actionButton.setCurrentTileIndex(0);
                                rangeText.setVisible(false);
                                speedText.setVisible(false);
                                arrowSprite.setVisible(false);

                            } else {
                                // level still holds the value before the increment, so the frame
                                // set below, level + 1, is the new level.
                                actionButton.setCurrentTileIndex(1);
                                rangeText.setVisible(true);
                                speedText.setVisible(true);
                                arrowSprite.setVisible(true);
                                ((TiledSprite) itemSprite).setCurrentTileIndex(level + 1);
                            }

                            if (cash >= currentPrice) {
                                canBuy = true;
                            } else {
                                canBuy = false;
                            }
                        } else {
                            rangeText.setVisible(false);
                            speedText.setVisible(false);
                            arrowSprite.setVisible(false);
                            actionButton.setCurrentTileIndex(2);
                            maxed = true;
                        }
                    } else { // AMMO
                        // The ammo refill price is (level + 1) * upgradeCost / 2 with integer
                        // division: level 2 and an upgrade cost of 150 give 225, while level 0 and
                        // a cost of 75 give 37.
                        int price = (item.getLevel() + 1) * item
                                .getWeapon().getUpgradeCost() / 2;
                        int myMoney = charger.charge(price, -1, -1);

                        // Ammo is set straight to Item.getMaxAmmo rather than raised by an amount.
                        item.setAmmo(Item.getMaxAmmo());

                        // Save
                        Array<Integer> lastItem = new Array<Integer>();
                        lastItem.add(item.getLevel());
                        lastItem.add(item.getWeapon().getCapacity());
                        lastItem.add(item.getWeapon().getCount());

                        GameSettings.getInstance().putIntList("MY_WEAPON_ARRAY_INFO_GUN" + "_" + item.getGunId(), lastItem, true);

                        // Refresh
                        quantityText.setText("x" + item.getWeapon().getCount());
                        quantityText.setPosition(110 - quantityText.getWidth() / 2 - quantityText.getWidthScaled()
                                / 2, 110);

                        // The level does not change here, so the same price is shown for the next
                        // refill and compared with myMoney.
                        costText.setText(String.valueOf(price));
                        costText.setPosition(170, 60);

                        boolean canBuy2 = true;
                        if (myMoney < price) {
                            canBuy2 = false;
                        }

                        // If isPurchased is false, the button moves to tile 6 and maxed blocks
                        // further refills until the next setItem.
                        if (item.isPurchased()) {
                            actionButton.setCurrentTileIndex(0);
                            this.canBuy = canBuy2;
                        } else {
                            actionButton.setCurrentTileIndex(6);
                            maxed = true;
                        }
                    }
                } else if (data instanceof Integer) {
                    // Slot purchases need cost strictly less than cash, so cash equal to the cost
                    // leads to onFailed, unlike the Crew path, which accepts equality.
                    if (data.equals(0)) {
                        if (WeaponInventory.LEVEL_COSTS[slotIndex] < GameState.getInstance()
                                .getCash()) {
                            // Kind 0 with slotIndex tells the charger which weapon slot is bought;
                            // the extend-slot list read afterwards is then saved.
                            charger.charge(WeaponInventory.LEVEL_COSTS[slotIndex], 0, slotIndex);

                            // Extended slots are persisted only after the charger has handled the
                            // charge.
                            GameSettings.getInstance().putIntList("MY_WEAPON_ARRAY_EXTEND",
                                    GameState.getInstance().getWeaponInventory().getExtendSlots(), true);
                            refresh();
                        } else {
                            callback.onFailed();
                        }
                    } else if (data.equals(1)) {
                        if (ItemInventory.UPGRADE_PRICES[slotIndex] < GameState.getInstance()
                                .getCash()) {
                            // Same flow as kind 0, but for item slots, using UPGRADE_PRICES and
                            // the item extend-slot key.
                            charger.charge(ItemInventory.UPGRADE_PRICES[slotIndex], 1, slotIndex);

                            GameSettings.getInstance().putIntList("MY_ITEMS_ARRAY_EXTEND", GameState.getInstance()
                                    .getItemInventory()
                                    .getExtendSlots(), true);
                            refresh();
                        } else {
                            callback.onFailed();
                        }
                    } else if (data.equals(2)) {

                        // The price of the crew at slotIndex is both the amount checked against cash
                        // and the amount passed to the charger.
                        if (GameState.getInstance().getCrewManager().getCrew(slotIndex).getPrice() < GameState
                                .getInstance().getCash()) {
                            CrewManager manager = GameState.getInstance().getCrewManager();
                            // Kind 2 charges the crew price, and then addSign records slotIndex in
                            // the crew manager.
                            charger.charge(manager.getCrew(slotIndex).getPrice(), 2, slotIndex);

                            manager.addSign(slotIndex);

                            refresh();
                        } else {
                            callback.onFailed();
                        }
                    }
                } else if (data instanceof com.zensarel.game.zombieage.profile.item.Item) {
                    com.zensarel.game.zombieage.profile.item.Item item2 = (com.zensarel.game.zombieage.profile.item.Item) data;
                    // The price is both the charge and the amount for the next canBuy check.
                    int gold = item2.getPrice();
                    int myMoney = charger
                            .charge(gold, -1, -1);

                    int count = item2.getCount();
                    item2.setCount(count + 1);

                    // An item with id 8 must be a RewardItem, or the cast throws
                    // ClassCastException. Buying it adds 100 plus its reward to the wallet on top
                    // of raising the count.
                    if (item2.getItemId() == 8) {
                        RewardItem radio = ((RewardItem) item2);

                        GameState.getInstance().getWallet().add(100 + radio.getReward());
                    }

                    // The count is saved per item under a key formed by appending the item id.
                    GameSettings.getInstance().putInt("MY_ITEMS_ARRAY_QUANTITY_ITEMS" + item2.getItemId(), item2.getCount(), true);

                    // Refresh
                    costText.setText(String.valueOf(item2.getPrice()));
                    costText.setPosition(170, 60);

                    quantityText.setText("x" + item2.getCount());
                    quantityText.setPosition(110 - quantityText.getWidth() / 2 - quantityText.getWidthScaled()
                            / 2, 110);

                    // If isMaxed is true after this purchase, tile 6 and maxed end further buying;
                    // otherwise canBuy is recomputed from the charger's result against the new
                    // price.
                    if (item2.isMaxed()) {
                        actionButton.setCurrentTileIndex(6);
                        maxed = true;
                    } else {
                        // count is the value before the increment, so 0 marks the first copy,
                        // which, unless it is the gate item, goes into a free slot if there is one.
                        if (count == 0 && item2.getItemId() != 8) {
                            ItemInventory inventory = GameState.getInstance().getItemInventory();
                            int slot = inventory.findFreeSlot();
                            if (slot >= 0) {
                                inventory.equipItem(item2.getItemId(), slot);
                            }
                        }
                        actionButton.setCurrentTileIndex(0);
                        if (myMoney >= item2.getPrice()) {
                            canBuy = true;
                        } else {
                            canBuy = false;
                        }
                    }
                } else if (data instanceof Crew) { // Hire Crew

                    // Checks the crew at slotIndex rather than data. Cash equal to the price
                    // is enough.
                    if (GameState.getInstance().getCrewManager().getCrew(slotIndex).getPrice() <= GameState.getInstance().getCash()) {
                        Crew crew = (Crew) data;
                        // With crewMode true the path charges, adds a sign, hires, equips into a
                        // free crew slot if findFreeSlot finds one, resets the cost to the default
                        // and saves the signs. With crewMode false it only charges and hires.
                        if (crewMode) {
                            CrewManager manager = GameState.getInstance().getCrewManager();
                            charger.charge(crew.getPrice(), 2, slotIndex);

                            manager.addSign(slotIndex);
                            crew.hire();

                            int slot = manager.findFreeSlot();
                            if (slot >= 0) {
                                // equipCrew takes the crew index first and the roster slot second.
                                manager.equipCrew(slotIndex, slot);
                            }

                            crew.setCost(Crew.getDefaultCost());
                            GameSettings.getInstance().putIntList("MY_CREW_ARRAY_SIGN",
                                    manager.getSigns(), true);

                            refresh();
                        } else {
                            charger.charge(crew.getPrice(), 2, slotIndex);

                            crew.hire();

                            refresh();
                        }
                    } else {
                        callback.onFailed();
                    }
                }
            }
        }
    }

    /**
     * AndEngine routes touches only to registered touch areas, so without this call neither button
     * reaches onTouch.
     */
    public final void registerTouchAreas(Scene scene) {
        scene.registerTouchArea(closeButton);
        scene.registerTouchArea(actionButton);
    }
}
