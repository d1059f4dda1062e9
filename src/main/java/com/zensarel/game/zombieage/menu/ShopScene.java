/*
 * Builds and runs a three-tab shop screen for weapons, items and crew, drawn over a dimmed view.
 * initialize loads the shop texture pack and builds each tab's card grid and its row of slot
 * buttons, plus the confirmation child scene and the animated gun figure, so the refresh and tab
 * methods rely on it having run first. refresh reads GameState again into the equipped-id arrays,
 * then repositions slot buttons and updates the cards; showTab swaps which of three panel entities
 * is on screen. Purchases go through showConfirm and charge; a failed purchase stacks the cash
 * shop on the confirm scene, which pendingScene tracks. Closing the shop writes equipment and seen
 * flags to GameSettings.
 */
package com.zensarel.game.zombieage.menu;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IdentityMap;
import com.zensarel.game.zombieage.R;
import com.zensarel.game.zombieage.ZombieAgeActivity;
import com.zensarel.game.zombieage.audio.SlotSoundBank;
import com.zensarel.game.zombieage.bottom.FrameAnimEntity;
import com.zensarel.game.zombieage.bottom.SpriteSheetData;
import com.zensarel.game.zombieage.widget.ShapeListAdapter;
import com.zensarel.game.zombieage.widget.SlotPanel;
import com.zensarel.game.zombieage.profile.CrewManager;
import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.profile.ItemInventory;
import com.zensarel.game.zombieage.profile.SwitchListener;
import com.zensarel.game.zombieage.profile.WeaponInventory;
import com.zensarel.game.zombieage.profile.crew.Crew;
import com.zensarel.game.zombieage.profile.item.Item;
import com.zensarel.game.zombieage.ui.CashCharger;
import com.zensarel.game.zombieage.ui.ItemCard;
import com.zensarel.game.zombieage.ui.CrewHireCard;
import com.zensarel.game.zombieage.ui.WeaponCard;
import com.zensarel.game.zombieage.ui.FailListener;
import com.zensarel.game.zombieage.ui.ItemSlot;
import com.zensarel.game.zombieage.ui.SlotButton;
import com.zensarel.game.zombieage.ui.TileButton;
import com.zensarel.game.zombieage.ui.TouchListener;
import com.zensarel.game.zombieage.util.FontCache;
import com.zensarel.game.zombieage.util.GameSettings;
import com.zensarel.game.zombieage.util.TextureCache;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.texturepack.TexturePack;
import org.andengine.util.texturepack.TexturePackLoader;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;
import org.andengine.util.texturepack.exception.TexturePackParseException;
import org.json.JSONObject;

/**
 * Plays four listener roles. The weapon inventory reports switches to onSwitch, the confirm dialog
 * is given this scene as charger and callback, and slot buttons and the close button send touches
 * to onTouch.
 */
public class ShopScene extends Scene implements SwitchListener, FailListener, CashCharger, TouchListener {

	ZombieAgeActivity activity;
	ShapeListAdapter weaponViews;
	ShapeListAdapter itemViews;
	private CashShopScene cashShop;
	/**
	 * Top-left of the slot grid, with half the extra screen size added to keep it centred.
	 * Position i sits at originX + (i % 2) * 109 and originY + (i / 2) * 62, so i = 3 lands one
	 * column right and one row down.
	 */
	private static final float originX = 63 + ZombieAgeActivity.extraWidth * 0.5f;
	private static final float originY = 308 + ZombieAgeActivity.extraHeight * 0.5f;
	/**
	 * Keyed by weapon id 0..7. Each weapon owns one button; buttons of weapons that are not
	 * equipped are borrowed as locked or for-sale placeholders in the grid.
	 */
	IdentityMap<Integer, SlotButton> weaponButtons;
	FrameAnimEntity mcGun;
	IdentityMap<Integer, SlotButton> itemButtons;
	private Text moneyText;
	private TileButton closeButton;
	/**
	 * Index into panels: 0 weapons, 1 items, 2 crew. showTab needs it to still name the outgoing
	 * panel when it hides it.
	 */
	private int selectedTab;
	private SlotButton weaponTab;
	private SlotButton itemTab;
	/**
	 * One root entity per tab. The inactive ones are hidden and parked at x = cameraWidth, right
	 * of the camera.
	 */
	private Entity[] panels;
	private SlotPanel weaponPanel;
	private SlotPanel itemPanel;
	/**
	 * Weapon id for each open grid position, or -1 for an empty one. It holds at most 4 minus the
	 * number of extend slots, so later positions are either locked or for sale.
	 */
	Array<Integer> weaponEquipped;
	Array<Integer> itemEquipped;
	private TileButton backButton;
	/**
	 * 0 while at most the confirm scene is on top, 1 while the cash shop is stacked on the confirm
	 * scene; hideConfirm and onBackPressed branch on it.
	 */
	private int pendingScene;
	Scene confirmScene;
	ItemSlot confirmDialog;

	/**
	 * These select the saveEquipment branches: when true, the seen flags of new weapons or crew
	 * are saved instead of the equipped id list. refresh sets weaponChecked true and crewChecked
	 * false.
	 */
	boolean weaponChecked = false;
	boolean crewChecked = false;
	ShapeListAdapter crewViews;
	private SlotButton crewTab;
	private IdentityMap<Integer, SlotButton> crewButtons;
	Array<Integer> crewEquipped;
	private SlotPanel crewPanel;

	/**
	 * Only sets touch binding and keeps the cash shop scene; the UI itself is built later in
	 * initialize. With binding on, moves and ups go to the area first pressed, even once the
	 * finger leaves it.
	 */
	public ShopScene(CashShopScene cashShop) {
		setTouchAreaBindingOnActionMoveEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setBackgroundEnabled(false);
		this.cashShop = cashShop;
	}

	// First button that is neither equipped nor shown yet, or -1
	private static int findFreeSlot(IdentityMap<Integer, SlotButton> buttons, Array<Integer> equippedItems) {
		// Scans ids from 0 upward, so the lowest qualifying id wins. Callers make each chosen
		// button visible before the next call, so calls within one layout pass hand out distinct
		// buttons; e.g. with weapon 0 equipped and button 1 already shown, the next call returns
		// 2.
		int id = -1;
		for (int i = 0; i < buttons.size; i++) {
			if (!equippedItems.contains(i, true) && !buttons.get(i).isVisible()) {
				id = i;
				break;
			}
		}

		return id;
	}

	/**
	 * Accepts 0, 1 or 2; any other value changes nothing. The chosen tab gets tile 1 and the
	 * others tile 0, and the tab x positions shift with the choice: with weapons open they sit at
	 * 294, 411 and 520 plus half the extra width.
	 */
	void showTab(int type) {
		if (type == 2) {
			weaponTab.setCurrentTileIndex(0);
			weaponTab.setPosition(285 + ZombieAgeActivity.extraWidth * 0.5f, ZombieAgeActivity.extraHeight * 0.5f + 48);

			itemTab.setCurrentTileIndex(0);
			itemTab.setPosition(393 + ZombieAgeActivity.extraWidth * 0.5f, ZombieAgeActivity.extraHeight * 0.5f + 48);
			crewTab.setCurrentTileIndex(1);
			crewTab.setPosition(510 + ZombieAgeActivity.extraWidth * 0.5f, ZombieAgeActivity.extraHeight * 0.5f + 48);
			// This must come before selectedTab is overwritten, because selectedTab is the only
			// reference to the outgoing panel.
			panels[selectedTab].setVisible(false);
			panels[selectedTab].setPosition(ZombieAgeActivity.cameraWidth, 0);
			selectedTab = 2;
			panels[selectedTab].setVisible(true);
			panels[selectedTab].setPosition(0, 0);
			// The gun figure can have only one parent, so it is detached and moved onto the grid
			// of the tab now shown.
			mcGun.detachSelf();
			crewPanel.attachChild(mcGun);
		} else if (type == 1) {
			weaponTab.setCurrentTileIndex(0);
			weaponTab.setPosition(285 + ZombieAgeActivity.extraWidth * 0.5f, ZombieAgeActivity.extraHeight * 0.5f + 48);

			itemTab.setCurrentTileIndex(1);
			itemTab.setPosition(402.5f + ZombieAgeActivity.extraWidth * 0.5f, ZombieAgeActivity.extraHeight * 0.5f + 48);
			crewTab.setCurrentTileIndex(0);
			crewTab.setPosition(519 + ZombieAgeActivity.extraWidth * 0.5f, ZombieAgeActivity.extraHeight * 0.5f + 48);
			panels[selectedTab].setVisible(false);
			panels[selectedTab].setPosition(ZombieAgeActivity.cameraWidth, 0);
			selectedTab = 1;
			panels[selectedTab].setVisible(true);
			panels[selectedTab].setPosition(0, 0);
			mcGun.detachSelf();
			itemPanel.attachChild(mcGun);
		} else if (type == 0) {
			weaponTab.setCurrentTileIndex(1);
			weaponTab.setPosition(294 + ZombieAgeActivity.extraWidth * 0.5f, ZombieAgeActivity.extraHeight * 0.5f + 48);

			itemTab.setCurrentTileIndex(0);
			itemTab.setPosition(411 + ZombieAgeActivity.extraWidth * 0.5f, ZombieAgeActivity.extraHeight * 0.5f + 48);
			crewTab.setCurrentTileIndex(0);
			crewTab.setPosition(520 + ZombieAgeActivity.extraWidth * 0.5f, ZombieAgeActivity.extraHeight * 0.5f + 48);
			panels[selectedTab].setVisible(false);
			panels[selectedTab].setPosition(ZombieAgeActivity.cameraWidth, 0);
			selectedTab = 0;
			panels[selectedTab].setVisible(true);
			panels[selectedTab].setPosition(0, 0);
			mcGun.detachSelf();
			weaponPanel.attachChild(mcGun);
		}

	}

	/**
	 * Static and set by initialize from gfx/shop_gfx.xml, so every ShopScene reads the library
	 * loaded last.
	 */
	public static TexturePackTextureRegionLibrary shopTextures;

	/**
	 * Replaces the base frame of one animation group with the frame for this gun and level, then
	 * plays that group's switch animation with a listener bound to this scene. Gun 0 and gun 5
	 * have their own groups; every other id uses the second. E.g. gunType 3 at level 2 swaps
	 * mc_gun_10 for mc_gun_31 and plays switch2.
	 */
	private void playGunAnimation(int gunType, int level) {
		if (gunType == 0) {
			mcGun.swapTextures(new String[] { "mc_gun_00" }, new String[] { "mc_gun_" + gunType + String.valueOf(level - 1) });
			mcGun.playAnimation("switch1", 0, new Idle1Listener(this));
		} else if (gunType == 5) {
			mcGun.swapTextures(new String[] { "mc_gun_50" }, new String[] { "mc_gun_" + gunType + String.valueOf(level - 1) });
			mcGun.playAnimation("switch3", 0, new Idle3Listener(this));
		} else {
			mcGun.swapTextures(new String[] { "mc_gun_10" }, new String[] { "mc_gun_" + gunType + String.valueOf(level - 1) });
			mcGun.playAnimation("switch2", 0, new Idle2Listener(this));
		}
	}

	/**
	 * Fills the dialog with the entry's data, then shows confirmScene as a child. Per AndEngine's
	 * flags, this scene keeps drawing but stops updating and taking touches until the child is
	 * cleared.
	 */
	void showConfirm(Object icon, ITextureRegion title, Object data, boolean canBuy, boolean crewMode, int price, int index) {
		confirmDialog.setItem(icon, title, data, canBuy, crewMode, price, index);
		setChildScene(confirmScene, false, true, true);
	}

	/**
	 * Static, so a caller can badge the shop without an instance. True when any crew is ready or
	 * any weapon is marked new.
	 */
	public static boolean hasNewNotification() {
		return GameState.getInstance().getCrewManager().hasAnyReady() || GameState.getInstance().getWeaponInventory().hasNewWeapon();
	}

	/*
	 * SET nhung hinh mo khoa ma co the mua duoc dang de nhu vay, mo khoa xong
	 * phai dua vao 1 cho trong de hien len
	 */
	void refreshWeaponSlots(boolean resetTile) {
		// Lays out the four grid positions from scratch. Every button is first hidden, unlocked
		// and stripped of its count text, so the findFreeSlot calls below treat every button that
		// is not equipped as available.
		for (int i = 0; i < weaponButtons.size; i++) {
			weaponButtons.get(i).setVisible(false);
			weaponButtons.get(i).showCountText(false, "", 0);
			weaponButtons.get(i).setLocked(false);
		}

		// The last slots are still closed and offered for purchase
		int free = 4 - GameState.getInstance().getWeaponInventory().getExtendSlots().size;
		// With one extend slot, free is 3: positions 0 to 2 follow weaponEquipped and position 3
		// shows the price LEVEL_COSTS[extendSlots.get(0)] with that slot value.
		for (int i = 0; i < 4; i++) {
			if (i >= free) {
				SlotButton sb = weaponButtons.get(findFreeSlot(weaponButtons, weaponEquipped));
				sb.setPosition(originX + (i % 2) * 109, originY + (i / 2) * 62);
				sb.setVisible(true);
				sb.showCount(WeaponInventory.LEVEL_COSTS[GameState.getInstance().getWeaponInventory().getExtendSlots().get(i - free)],
						GameState.getInstance().getWeaponInventory().getExtendSlots().get(i - free));

				// A sale position never goes through the equipped checks below.
				continue;
			}
			// Positions past the equipped list, and positions holding -1, each take a spare button
			// shown locked. For example, with equipped ids [2, -1, 5] and free 3, button 2 fills
			// position 0, button 0 is locked at 1, button 5 fills 2, and button 1 is for sale at
			// 3.
			if (i < weaponEquipped.size) {
				if (weaponEquipped.get(i) != -1) {
					SlotButton sb = weaponButtons.get(weaponEquipped.get(i));
					sb.setPosition(originX + (i % 2) * 109, originY + (i / 2) * 62);
					sb.setVisible(true);
					com.zensarel.game.zombieage.profile.weapon.Item weapon = GameState.getInstance().getWeaponInventory().getWeapon(weaponEquipped.get(i));
					sb.setLabelValue(weapon.getStats().getCount());
					// The tile index is level minus one. A level-0 weapon gets tile 0 only when
					// resetTile is true, which refreshWeapons passes and initialize does not.
					if (weapon.getLevel() == 0 && resetTile) {
						sb.setTileIndex(0);
					} else {
						sb.setTileIndex(weapon.getLevel() - 1);
					}
					sb.setLocked(false);
				} else {
					// Slot chua co vu khi, dat o vi tri khac, lock de mo khoa
					// bang tien
					SlotButton sb = weaponButtons.get(findFreeSlot(weaponButtons, weaponEquipped));
					sb.setPosition(originX + (i % 2) * 109, originY + (i / 2) * 62);
					sb.setVisible(true);
					sb.setLocked(true);
				}
			} else {
				SlotButton sb = weaponButtons.get(findFreeSlot(weaponButtons, weaponEquipped));
				sb.setPosition(originX + (i % 2) * 109, originY + (i / 2) * 62);
				sb.setVisible(true);
				sb.setLocked(true);
			}

		}
	}

	/**
	 * Rebuilds crewEquipped from the crew manager, with null slots becoming -1, and lays out the
	 * crew positions. It then updates every crew card, using card index i as the crew id: a new
	 * badge from spritePack while the crew is marked new, and stars shown only while that crew is
	 * equipped.
	 */
	final void refreshCrew(TexturePackTextureRegionLibrary spritePack) {
		crewEquipped.clear();
		Array<Crew> all = GameState.getInstance().getCrewManager().getEquippedSlots();
		for (int i = 0; i < all.size; i++) {
			if (all.get(i) != null) {
				crewEquipped.add(all.get(i).getId());
			} else {
				crewEquipped.add(-1);
			}
		}

		refreshCrewSlots();
		CrewManager manager = GameState.getInstance().getCrewManager();
		for (int i = 0; i < crewViews.getCount(); i++) {
			CrewHireCard view = (CrewHireCard) crewViews.getShape(i);

			if (GameState.getInstance().getCrewManager().getCrew(i).isNew()) {
				view.toggleLockIcon(spritePack.get("new_notification.png"));
			} else {
				view.removeLockIcon();
			}

			// Three card states. A locked crew shows its unlock level. An unlocked crew not in the
			// manager's signs list shows its value, an inactive contract and cost 0. Otherwise the
			// card shows the active contract and the crew's cost.
			if (manager.getCrew(i).isLocked()) {
				view.setLocked(true);
				view.setValueText("" + manager.getCrew(i).getUnlockLevel());
				view.positionValueText();
			} else if (!manager.getSigns().contains(i, true)) {
				view.setValueText("" + manager.getCrew(i).getValue());
				view.setContract(false, "" + manager.getCrew(i).getContract());
				view.setCostText("0");
				view.positionCostText();
				view.centerValueText();
			} else {
				view.setContract(true, String.valueOf(manager.getCrew(i).getContract()));
				view.setValueText("" + manager.getCrew(i).getValue());
				view.setCostText("" + manager.getCrew(i).getCost());
				view.positionCostText();
				view.centerValueText();
			}
			if (!crewEquipped.contains(i, true)) {
				view.setStarsVisible(false);
			} else {
				view.setStarsVisible(true);
			}
			view.setStars(GameState.getInstance().getCrewManager().getCrew(i).getStars());
		}
	}

	/**
	 * Rebuilds weaponEquipped with the same cap as initialize, 4 minus the extend-slot count, lays
	 * out the slots with resetTile true, then updates every weapon card, using card index i as the
	 * weapon id.
	 */
	final void refreshWeapons(TexturePackTextureRegionLibrary spritePack) {
		weaponEquipped.clear();
		Array<com.zensarel.game.zombieage.profile.weapon.Item> all = GameState.getInstance().getWeaponInventory().getEquippedSlots();
		for (int i = 0; i < all.size && i < (4 - GameState.getInstance().getWeaponInventory().getExtendSlots().size); i++) {
			if (all.get(i) != null) {
				weaponEquipped.add(all.get(i).getId());
			} else {
				weaponEquipped.add(-1);
			}
		}
		refreshWeaponSlots(true);
		for (int i = 0; i < weaponViews.getCount(); i++) {
			com.zensarel.game.zombieage.profile.weapon.Item w = GameState.getInstance().getWeaponInventory().getWeapon(i);
			WeaponCard v = (WeaponCard) weaponViews.getShape(i);
			// Both branches set the count label; only equipped weapons also get the equipped look.
			if (weaponEquipped.contains(i, true)) {
				v.getPrimaryButton().setLabelValue(w.getStats().getCount());
				v.getPrimaryButton().layoutLabel();
				v.getPrimaryButton().showEquipped();
			} else {
				v.getPrimaryButton().setLabelValue(w.getStats().getCount());
				v.getPrimaryButton().layoutLabel();
			}
			v.setCost(w.getStats().getUpgradeCost());
			v.setCount(w.getCount());
			// Three state texts: a max-level weapon shows a fixed refusal with both flags false; a
			// weapon above level 0 shows its upgrade label with the second flag false; a level-0
			// weapon shows it with both flags true.
			if (w.isMaxLevel()) {
				v.setStateText(false, false, "CANNOT\nUPGRADE");
			} else if (w.getLevel() != 0) {
				v.setStateText(true, false, w.getUpgradeLabel());
			} else {
				v.setStateText(true, true, w.getUpgradeLabel());
			}
			if (!w.isRefillable()) {
				v.setTertiary(false, -1);
			} else {
				// The refill price is (level + 1) * upgradeCost / 2 in integer maths. E.g. level 2
				// with cost 300 gives 450, and level 0 with cost 101 gives 50.
				v.setTertiary(true, (w.getLevel() + 1) * w.getStats().getUpgradeCost() / 2);
			}

			// A locked weapon shows its unlock level; an unlocked one gets the new badge only
			// while it is marked new.
			if (!w.isLocked()) {
				if (w.isNew()) {
					v.toggleLockIcon(spritePack.get("new_notification.png"));
				} else {
					v.removeLockIcon();
				}
			} else {
				v.lock(w.getUnlockLevel());
			}
			// Level 0 has no frame of its own, so it shows tile 0 and hides the badge.
			if (w.getLevel() != 0) {
				v.getPrimaryButton().setTileIndex(w.getLevel() - 1);
			} else {
				v.getPrimaryButton().setTileIndex(0);
				v.hideBadge();
			}
		}
	}

	/**
	 * The same four-position layout as refreshWeaponSlots, with sale prices from
	 * ItemInventory.UPGRADE_PRICES. Equipped buttons show the item count, and no tile index is
	 * set.
	 */
	final void refreshItemSlots() {
		for (int i = 0; i < itemButtons.size; i++) {
			itemButtons.get(i).setVisible(false);
			itemButtons.get(i).showCountText(false, "", 0);
			itemButtons.get(i).setLocked(false);
		}

		int free = 4 - GameState.getInstance().getItemInventory().getExtendSlots().size;
		for (int i = 0; i < 4; i++) {
			if (i >= free) {
				SlotButton sb = itemButtons.get(findFreeSlot(itemButtons, itemEquipped));
				sb.setPosition(originX + (i % 2) * 109, originY + (i / 2) * 62);
				sb.setVisible(true);

				sb.showCount(ItemInventory.UPGRADE_PRICES[GameState.getInstance().getItemInventory().getExtendSlots().get(i - free)],
						GameState.getInstance().getItemInventory().getExtendSlots().get(i - free));
			} else if (i < itemEquipped.size) {
				if (itemEquipped.get(i) != -1) {
					SlotButton sb = itemButtons.get(itemEquipped.get(i));
					sb.setLabelValue(GameState.getInstance().getItemInventory().getItem(itemEquipped.get(i)).getCount());
					sb.setPosition(originX + (i % 2) * 109, originY + (i / 2) * 62);
					sb.setVisible(true);
					sb.setLocked(false);
				} else {
					SlotButton sb = itemButtons.get(findFreeSlot(itemButtons, itemEquipped));
					sb.setPosition(originX + (i % 2) * 109, originY + (i / 2) * 62);
					sb.setVisible(true);
					sb.setLocked(true);
				}
			} else {
				SlotButton sb = itemButtons.get(findFreeSlot(itemButtons, itemEquipped));
				sb.setPosition(originX + (i % 2) * 109, originY + (i / 2) * 62);
				sb.setVisible(true);
				sb.setLocked(true);
			}

		}
	}

	/**
	 * Rebuilds itemEquipped from all item slots, capped at 4 minus the item extend-slot count. It
	 * then lays out the slots and updates every item card, using card index i as the item id: the
	 * count with an equipped flag, and a sold-out state with price 0, otherwise the item's price.
	 */
	final void refreshItems() {
		itemEquipped.clear();
		Array<Item> all = GameState.getInstance().getItemInventory().getAllSlots();
		for (int i = 0; i < all.size && i < (4 - GameState.getInstance().getItemInventory().getExtendSlots().size); i++) {
			if (all.get(i) != null) {
				itemEquipped.add(all.get(i).getId());
			} else {
				itemEquipped.add(-1);
			}
		}

		refreshItemSlots();
		for (int i = 0; i < itemViews.getCount(); i++) {
			ItemCard view = (ItemCard) itemViews.getShape(i);
			Item item = GameState.getInstance().getItemInventory().getItem(i);

			if (itemEquipped.contains(i, true)) {
				view.setCount(true, item.getCount());
			} else {
				view.setCount(false, item.getCount());
			}

			if (item.isSoldOut()) {
				view.setState(true, 0);
			} else {
				view.setState(false, item.getPrice());
			}

		}
	}

	/**
	 * Crew part of initialize, called after shopTextures and panels exist. It builds a tab toggle,
	 * crewEquipped (not capped, unlike weapons and items), the crew card grid on panels[2] and
	 * five head buttons keyed by crew id. The panel ends hidden and off screen until showTab(2).
	 */
	private void initCrewTab(TexturePackTextureRegionLibrary spritePack) {
		ITiledTextureRegion toggle = TextureCache.getInstance().getOrCreateTiledRegion(new TextureRegion[] { shopTextures.get("tab_crew_1.png"),
				shopTextures.get("tab_crew_0.png") }, "tab_crew");
		VertexBufferObjectManager vbo = activity.getVertexBufferObjectManager();
		crewTab = new CrewToggle(this, toggle, vbo);
		crewTab.setPosition(596 + ZombieAgeActivity.extraWidth * 0.5f, 48 + ZombieAgeActivity.extraHeight * 0.5f);
		attachChild(crewTab);
		registerTouchArea(crewTab);

		crewButtons = new IdentityMap<Integer, SlotButton>();

		crewEquipped = new Array<Integer>();
		Array<Crew> all = GameState.getInstance().getCrewManager().getEquippedSlots();
		for (int i = 0; i < all.size; i++) {
			if (all.get(i) != null) {
				crewEquipped.add(all.get(i).getId());
			} else {
				crewEquipped.add(-1);
			}
		}

		crewViews = new CrewListAdapter(this, spritePack);

		// Tao ra bo grid
		ITextureRegion tregionTop = TextureCache.getInstance().loadRegionFromResource(R.drawable.zombieagenew_panel_top);
		ITextureRegion tregionMid = TextureCache.getInstance().loadRegionFromResource(R.drawable.zombieagenew_panel_mile);
		ITextureRegion tregionBot = TextureCache.getInstance().loadRegionFromResource(R.drawable.zombieagenew_panel_bottom);
		vbo = activity.getVertexBufferObjectManager();
		crewPanel = new CrewGridLayout(this, tregionTop, tregionMid, tregionBot, vbo);

		crewPanel.setPosition(292 + ZombieAgeActivity.extraWidth * 0.5f, 119 + ZombieAgeActivity.extraHeight * 0.5f);
		crewPanel.setScene(this);
		crewPanel.setAdapter(crewViews);
		crewPanel.setActivity(activity);
		panels[2].attachChild(crewPanel);

		TextureRegion[] region = new TextureRegion[] { shopTextures.get("frame_20.png"), shopTextures.get("frame_21.png"), shopTextures.get("frame_22.png") };
		ITiledTextureRegion tiledFrame = TextureCache.getInstance().getOrCreateTiledRegion(region, "frame_20");
		// Button i uses crew(i + 1)_head from spritePack, so crew id 0 shows crew1_head.png.
		for (int i = 0; i < 5; i++) {
			ITextureRegion texture = spritePack.get("crew" + (i + 1) + "_head.png");
			vbo = activity.getVertexBufferObjectManager();
			SlotButton button = new CrewUnassignButton(this, tiledFrame, texture, vbo, i);
			// Touches on a head button reach onTouch on this scene.
			button.registerTouch(this);
			button.setVisible(false);
			button.getLabel().setVisible(false);
			crewButtons.put(i, button);
			panels[2].attachChild(button);
		}
		refreshCrewSlots();

		panels[2].setVisible(false);
		panels[2].setPosition(ZombieAgeActivity.cameraWidth, 0);

	}

	/*
	 * SET nhung mau hien tai
	 */
	final void refreshCrewSlots() {
		// Only two crew positions exist, both in the top row, at originX and originX + 109. Each
		// equipped crew's own button is shown unlocked; an empty or missing position takes a free
		// button shown locked. Labels stay hidden in every case.
		for (int i = 0; i < 5; i++) {
			crewButtons.get(i).setVisible(false);
		}

		for (int i = 0; i < 2; i++) {

			if (i >= crewEquipped.size) {
				SlotButton button = crewButtons.get(findFreeSlot(crewButtons, crewEquipped));
				button.setPosition(originX + (i % 2) * 109, originY + (i / 2) * 62);
				button.setVisible(true);
				button.setLocked(true);
				button.getLabel().setVisible(false);
			} else {
				if (crewEquipped.get(i) == -1) {
					SlotButton button = crewButtons.get(findFreeSlot(crewButtons, crewEquipped));
					button.setPosition(originX + (i % 2) * 109, originY + (i / 2) * 62);
					button.setVisible(true);
					button.setLocked(true);
					button.getLabel().setVisible(false);
				} else {
					SlotButton button = crewButtons.get(crewEquipped.get(i));
					button.setPosition(originX + (i % 2) * 109, originY + (i / 2) * 62);
					button.setVisible(true);
					button.setLocked(false);
					button.getLabel().setVisible(false);
				}
			}
		}
	}

	/**
	 * Builds the whole shop once. It needs the sprite, gun, crew and confirm texture libraries
	 * from the caller and ends with the weapon tab shown.
	 */
	public final void initialize(ZombieAgeActivity activity, TexturePackTextureRegionLibrary spritePack, TexturePackTextureRegionLibrary mcTexturePack,
			TexturePackTextureRegionLibrary crewTexture, TexturePackTextureRegionLibrary confirmTextures) {
		this.activity = activity;
		try {

			// The shop pack is loaded first and stored in the static field, because the tabs,
			// frames, close buttons and confirm dialog below all read from it.
			TexturePackLoader stpl = new TexturePackLoader(this.activity.getAssets(), this.activity.getTextureManager());
			TexturePack texturePack = stpl.loadFromAsset("gfx/shop_gfx.xml", "gfx/");
			shopTextures = texturePack.getTexturePackTextureRegionLibrary();
			texturePack.loadTexture();

			// A 70% black rectangle over the full camera dims whatever lies beneath this scene.
			Rectangle overlay = new Rectangle(0, 0, ZombieAgeActivity.cameraWidth, ZombieAgeActivity.cameraHeight, this.activity.getVertexBufferObjectManager());
			overlay.setAlpha(0.7f);
			overlay.setColor(0, 0, 0);
			attachChild(overlay);

			float cx = 292 + ZombieAgeActivity.extraWidth * 0.5f;
			float cy = 119 + ZombieAgeActivity.extraHeight * 0.5f;
			ITextureRegion image = shopTextures.get("bg_shop2.png");
			VertexBufferObjectManager vbo = this.activity.getVertexBufferObjectManager();
			attachChild(new DitheredSprite(this, cx, cy, image, vbo));

			// Panels are attached after the background so their grids and slot buttons draw above
			// it.
			panels = new Entity[3];
			for (int i = 0; i < panels.length; i++) {
				panels[i] = new Entity();
				attachChild(panels[i]);
			}

			cx = 120 + ZombieAgeActivity.extraWidth * 0.5f;
			cy = 25 + ZombieAgeActivity.extraHeight * 0.5f;
			image = spritePack.get("cash.png");
			vbo = this.activity.getVertexBufferObjectManager();
			Sprite cashIcon = new Sprite(cx, cy, image, vbo);
			attachChild(cashIcon);

			// Tao text cho tien
			IFont font = FontCache.getInstance().getFont("font/font24.fnt");
			vbo = this.activity.getVertexBufferObjectManager();
			// The text has room for 20 characters; the cash value replaces the placeholder at
			// once.
			moneyText = new Text(670, 0, font, "0123", 20, vbo);
			moneyText.setText(String.valueOf(GameState.getInstance().getCash()));
			moneyText.setScale(0.7f);
			attachChild(moneyText);

			TextureRegion[] tr = new TextureRegion[2];
			// Both tiles use the same image, so the close button looks the same pressed or not.
			tr[0] = shopTextures.get("b_close.png");
			tr[1] = shopTextures.get("b_close.png");

			cx = 676 + ZombieAgeActivity.extraWidth * 0.5f;
			cy = 33 + ZombieAgeActivity.extraHeight * 0.5f;

			ITiledTextureRegion toggle = TextureCache.getInstance().getOrCreateTiledRegion(tr, "b_close");
			vbo = this.activity.getVertexBufferObjectManager();
			closeButton = new TileButton(cx, cy, toggle, vbo);
			registerTouchArea(closeButton);
			closeButton.setListener(this);
			attachChild(closeButton);

			weaponButtons = new IdentityMap<Integer, SlotButton>();

			weaponEquipped = new Array<Integer>();
			// Registers this scene so weapon switches reach onSwitch and replay the gun animation.
			GameState.getInstance().getWeaponInventory().setSwitchListener(this);

			Array<com.zensarel.game.zombieage.profile.weapon.Item> all = GameState.getInstance().getWeaponInventory().getEquippedSlots();
			// Same capped loop as refreshWeapons; positions from the cap on are left to the sale
			// slots.
			for (int i = 0; i < all.size && i < (4 - GameState.getInstance().getWeaponInventory().getExtendSlots().size); i++) {
				if (all.get(i) != null) {
					weaponEquipped.add(all.get(i).getId());
				} else {
					weaponEquipped.add(-1);
				}
			}

			// One three-frame region per weapon id 0..7. Frame n belongs to level n + 1, matching
			// setTileIndex(level - 1).
			Array<ITiledTextureRegion> listTexture = new Array<ITiledTextureRegion>();

			listTexture.add(TextureCache.getInstance().getOrCreateTiledRegion(
					new TextureRegion[] { mcTexturePack.get("mc_gun_00.png"), mcTexturePack.get("mc_gun_01.png"), mcTexturePack.get("mc_gun_02.png") }, "gun1"));
			listTexture.add(TextureCache.getOrCreateTiledRegion(
					new TextureRegion[] { mcTexturePack.get("mc_gun_10.png"), mcTexturePack.get("mc_gun_11.png"), mcTexturePack.get("mc_gun_12.png") }, "gun2"));
			listTexture.add(TextureCache.getOrCreateTiledRegion(
					new TextureRegion[] { mcTexturePack.get("mc_gun_20.png"), mcTexturePack.get("mc_gun_21.png"), mcTexturePack.get("mc_gun_22.png") }, "gun3"));
			listTexture.add(TextureCache.getOrCreateTiledRegion(
					new TextureRegion[] { mcTexturePack.get("mc_gun_30.png"), mcTexturePack.get("mc_gun_31.png"), mcTexturePack.get("mc_gun_32.png") }, "gun4"));
			listTexture.add(TextureCache.getOrCreateTiledRegion(
					new TextureRegion[] { mcTexturePack.get("mc_gun_40.png"), mcTexturePack.get("mc_gun_41.png"), mcTexturePack.get("mc_gun_42.png") }, "gun5"));
			listTexture.add(TextureCache.getOrCreateTiledRegion(
					new TextureRegion[] { mcTexturePack.get("mc_gun_50.png"), mcTexturePack.get("mc_gun_51.png"), mcTexturePack.get("mc_gun_52.png") }, "gun6"));
			listTexture.add(TextureCache.getOrCreateTiledRegion(
					new TextureRegion[] { mcTexturePack.get("mc_gun_60.png"), mcTexturePack.get("mc_gun_61.png"), mcTexturePack.get("mc_gun_62.png") }, "gun7"));
			listTexture.add(TextureCache.getOrCreateTiledRegion(
					new TextureRegion[] { mcTexturePack.get("mc_gun_70.png"), mcTexturePack.get("mc_gun_71.png"), mcTexturePack.get("mc_gun_72.png") }, "gun8"));

			// Flat card icons for the weapon list, in the same id order as listTexture.
			Array<ITextureRegion> textures = new Array<ITextureRegion>();
			textures.add(spritePack.get("gun00.png"));
			textures.add(spritePack.get("gun10.png"));
			textures.add(spritePack.get("gun20.png"));
			textures.add(spritePack.get("gun30.png"));
			textures.add(spritePack.get("gun40.png"));
			textures.add(spritePack.get("gun50.png"));
			textures.add(spritePack.get("gun60.png"));
			textures.add(spritePack.get("gun70.png"));

			toggle = TextureCache.getOrCreateTiledRegion(new TextureRegion[] { shopTextures.get("tab_weapon_1.png"), shopTextures.get("tab_weapon_0.png") },
					"tab_weapon");
			vbo = this.activity.getVertexBufferObjectManager();

			weaponTab = new WeaponTabToggle(this, toggle, vbo);
			weaponTab.setPosition(339 + 0.5f * ZombieAgeActivity.extraWidth, 48 + 0.5f * ZombieAgeActivity.extraHeight);
			// Weapons start as the selected tab, so its toggle starts on tile 1.
			weaponTab.setCurrentTileIndex(1);
			attachChild(weaponTab);
			registerTouchArea(weaponTab);

			weaponViews = new WeaponListAdapter(this, listTexture, textures);

			// Tao ra bo grid
			ITextureRegion tregionTop = TextureCache.getInstance().loadRegionFromResource(R.drawable.zombieagenew_panel_top);
			ITextureRegion tregionMid = TextureCache.getInstance().loadRegionFromResource(R.drawable.zombieagenew_panel_mile);
			ITextureRegion tregionBot = TextureCache.getInstance().loadRegionFromResource(R.drawable.zombieagenew_panel_bottom);
			vbo = this.activity.getVertexBufferObjectManager();
			weaponPanel = new WeaponSlotGrid(this, tregionTop, tregionMid, tregionBot, vbo);

			weaponPanel.setPosition(292 + 0.5f * ZombieAgeActivity.extraWidth, 119 + 0.5f * ZombieAgeActivity.extraHeight);
			weaponPanel.setScene(this);
			weaponPanel.setAdapter(weaponViews);
			weaponPanel.setActivity(activity);
			panels[0].attachChild(weaponPanel);

			TextureRegion[] region = new TextureRegion[] { shopTextures.get("frame_20.png"), shopTextures.get("frame_21.png"), shopTextures.get("frame_22.png") };

			SlotButton button;
			// Eight weapon buttons, button i drawing listTexture[i] tilted by 30 degrees. All
			// start hidden and are placed by refreshWeaponSlots.
			for (int i = 0; i < 8; i++) {
				ITiledTextureRegion tiledFrame = TextureCache.getInstance().getOrCreateTiledRegion(region, "frame_20");
				ITiledTextureRegion texture = listTexture.get(i);
				IFont slotFont = FontCache.getInstance().getFont("font/font24.fnt");
				vbo = activity.getVertexBufferObjectManager();
				button = new WeaponBagSlot(this, tiledFrame, texture, slotFont, vbo, i);
				button.centerIcon();
				button.getIconSprite().setRotation(-30);
				button.setVisible(false);
				button.registerTouch(this);
				panels[0].attachChild(button);
				weaponButtons.put(i, button);
			}

			refreshWeaponSlots(false);
			panels[0].setVisible(true);
			panels[0].setPosition(0, 0);

			itemButtons = new IdentityMap<Integer, SlotButton>();

			// Item ids for each open position, built with the same cap as refreshItems.
			itemEquipped = new Array<Integer>(4);
			Array<Item> allItems = GameState.getInstance().getItemInventory().getAllSlots();
			for (int i = 0; i < allItems.size && i < (4 - GameState.getInstance().getItemInventory().getExtendSlots().size); i++) {
				if (allItems.get(i) != null) {
					itemEquipped.add(allItems.get(i).getId());
				} else {
					itemEquipped.add(-1);
				}
			}

			toggle = TextureCache.getInstance().getOrCreateTiledRegion(new TextureRegion[] { shopTextures.get("tab_item_1.png"), shopTextures.get("tab_item_0.png") },
					"tab_item");
			vbo = this.activity.getVertexBufferObjectManager();
			itemTab = new ItemToggle(this, toggle, vbo);
			itemTab.setPosition(468 + 0.5f * ZombieAgeActivity.extraWidth, 48 + 0.5f * ZombieAgeActivity.extraHeight);
			attachChild(itemTab);
			registerTouchArea(itemTab);

			itemViews = new ItemListAdapter(this);

			// Tao ra bo grid
			tregionTop = TextureCache.getInstance().loadRegionFromResource(R.drawable.zombieagenew_panel_top);
			tregionMid = TextureCache.getInstance().loadRegionFromResource(R.drawable.zombieagenew_panel_mile);
			tregionBot = TextureCache.getInstance().loadRegionFromResource(R.drawable.zombieagenew_panel_bottom);
			vbo = this.activity.getVertexBufferObjectManager();

			itemPanel = new ItemGrid(this, tregionTop, tregionMid, tregionBot, vbo);

			itemPanel.setPosition(292 + 0.5f * ZombieAgeActivity.extraWidth, 119 + 0.5f * ZombieAgeActivity.extraHeight);
			itemPanel.setScene(this);
			itemPanel.setAdapter(itemViews);
			itemPanel.setActivity(activity);
			panels[1].attachChild(itemPanel);

			// Nine item buttons keyed by item id, each with item<i>.png as its icon and a starting
			// count label. Every one starts hidden; the layout below places the shown ones.
			for (int i = 0; i < 9; i++) {
				ITiledTextureRegion tiledFrame = TextureCache.getInstance().getOrCreateTiledRegion(new TextureRegion[] { shopTextures.get("frame_20.png"),
						shopTextures.get("frame_21.png"), shopTextures.get("frame_22.png") }, "frame_20");
				ITextureRegion texture = shopTextures.get("item" + i + ".png");
				IFont slotFont = FontCache.getInstance().getFont("font/font24.fnt");
				vbo = activity.getVertexBufferObjectManager();
				button = new ItemBagSlot(this, tiledFrame, texture, slotFont, vbo, i);
				button.getIconSprite().setPosition(12, -4);
				button.setLabelValue(GameState.getInstance().getItemInventory().getItem(i).getCount());
				button.setPosition(originX + (i % 2) * 109, originY + (i / 2) * 62);
				button.setVisible(false);
				button.registerTouch(this);
				panels[1].attachChild(button);
				itemButtons.put(i, button);
			}

			// The same steps as refreshItemSlots, run inline.
			for (int i = 0; i < itemButtons.size; i++) {
				itemButtons.get(i).setVisible(false);
				itemButtons.get(i).showCountText(false, "", 0);
				itemButtons.get(i).setLocked(false);
			}
			int free = 4 - GameState.getInstance().getItemInventory().getExtendSlots().size;
			for (int i = 0; i < 4; i++) {
				if (i >= free) {
					SlotButton sb = itemButtons.get(findFreeSlot(itemButtons, itemEquipped));
					sb.setPosition(originX + (i % 2) * 109, originY + (i / 2) * 62);
					sb.setVisible(true);

					sb.showCount(ItemInventory.UPGRADE_PRICES[GameState.getInstance().getItemInventory().getExtendSlots().get(i - free)],
							GameState.getInstance().getItemInventory().getExtendSlots().get(i - free));
				} else if (i < itemEquipped.size) {
					if (itemEquipped.get(i) != -1) {
						SlotButton sb = itemButtons.get(itemEquipped.get(i));
						sb.setLabelValue(GameState.getInstance().getItemInventory().getItem(itemEquipped.get(i)).getCount());
						sb.setPosition(originX + (i % 2) * 109, originY + (i / 2) * 62);
						sb.setVisible(true);
						sb.setLocked(false);
					} else {
						SlotButton sb = itemButtons.get(findFreeSlot(itemButtons, itemEquipped));
						sb.setPosition(originX + (i % 2) * 109, originY + (i / 2) * 62);
						sb.setVisible(true);
						sb.setLocked(true);
					}
				} else {
					SlotButton sb = itemButtons.get(findFreeSlot(itemButtons, itemEquipped));
					sb.setPosition(originX + (i % 2) * 109, originY + (i / 2) * 62);
					sb.setVisible(true);
					sb.setLocked(true);
				}

			}

			// The item panel waits off screen like the crew panel.
			panels[1].setVisible(false);
			panels[1].setPosition(ZombieAgeActivity.cameraWidth, 0);

			// Runs here because it reads shopTextures and attaches to panels[2].
			initCrewTab(crewTexture);

			// Separate scene for the confirmation dialog, with its own dimming overlay, shown as a
			// child by showConfirm.
			confirmScene = new Scene();
			confirmScene.setBackgroundEnabled(false);
			Rectangle overlay2 = new Rectangle(0, 0, ZombieAgeActivity.cameraWidth, ZombieAgeActivity.cameraHeight, this.activity.getVertexBufferObjectManager());
			overlay2.setColor(0, 0, 0);
			overlay2.setAlpha(0.7f);
			confirmScene.attachChild(overlay2);
			image = shopTextures.get("bg_confirmation.png");
			TextureRegion[] confirmRegion = new TextureRegion[2];
			confirmRegion[0] = shopTextures.get("b_close.png");
			confirmRegion[1] = shopTextures.get("b_close.png");
			ITiledTextureRegion confirmClose = TextureCache.getInstance().getOrCreateTiledRegion(confirmRegion, "b_close");
			// Buy, upgrade, max upgrade, expand, hire, extend and sold-out faces as tiles 0 to 6
			// of one region.
			confirmRegion = new TextureRegion[] { shopTextures.get("b_buy.png"), shopTextures.get("b_upgrade.png"), shopTextures.get("b_maxupgrade.png"),
					shopTextures.get("b_expand.png"), shopTextures.get("b_hire.png"), shopTextures.get("b_extend.png"), shopTextures.get("b_soldout.png") };
			ITiledTextureRegion confirmBuy = TextureCache.getInstance().getOrCreateTiledRegion(confirmRegion, "agree");

			vbo = this.activity.getVertexBufferObjectManager();
			confirmDialog = new ShopConfirmDialog(this, image, confirmClose, confirmBuy, vbo, confirmTextures);
			// Centres the dialog: a 400-wide dialog on an 800-wide camera sits at x 200.
			confirmDialog.setPosition(0.5f * ZombieAgeActivity.cameraWidth - 0.5f * confirmDialog.getWidth(), 0.5f * ZombieAgeActivity.cameraHeight - 0.5f
					* confirmDialog.getHeight());

			confirmScene.setTouchAreaBindingOnActionDownEnabled(true);
			confirmScene.setTouchAreaBindingOnActionMoveEnabled(true);
			// The dialog's buttons are registered on confirmScene, since this scene takes no
			// touches while the child is shown.
			confirmDialog.registerTouchAreas(confirmScene);
			confirmScene.attachChild(confirmDialog);

			// Purchases made in the dialog take their cash through charge on this scene.
			confirmDialog.setCharger(this);

			confirmDialog.setCallback(this);

			selectedTab = 0;

			// The parsed sheet data is shared through GameScene's cache, so mc.json is read and
			// parsed only on the first request.
			SpriteSheetData mcData = GameScene.jsonCache.get("mc.json");
			if (mcData == null) {
				String jsonString = GameScene.readAssetText(this.activity, "mc.json");
				JSONObject json = new JSONObject(jsonString);
				mcData = new SpriteSheetData(json);
				GameScene.jsonCache.put("mc.json", mcData);
			}
			vbo = this.activity.getVertexBufferObjectManager();
			mcGun = new FrameAnimEntity(mcData, mcTexturePack, vbo);
			mcGun.setPosition(-60, 50);
			mcGun.setScaleCenter(mcGun.getX(), mcGun.getY());

			mcGun.setScale(1.3f);
			mcGun.attachTo(mcGun);
			// Lowers the figure's frame rate by 7 from its loaded value.
			mcGun.setFrameRate(mcGun.getFrameRate() - 7);

			mcGun.animate("idle1", -1, null);

			// Moves the figure into the weapon grid and completes the tab layout.
			showTab(selectedTab);
		} catch (final TexturePackParseException e) {
			e.printStackTrace();
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Takes cost from the saved cash, then shows and recentres the balance. For selectType 0 or 1
	 * it removes the bought slot value from the weapon or item extend list, which opens that
	 * position on the next layout; other types change only cash. Returns the new balance: 500 cash
	 * and cost 120 give 380.
	 */
	@Override
	public final int charge(int cost, int selectType, int amount) {
		int money = GameState.getInstance().getCash() - cost;
		GameState.getInstance().setCash(money);
		moneyText.setText(String.valueOf(money));
		// Width plus scaled width halved centres the text around x 220: at scale 0.7, a 100-wide
		// text gives 220 - 85 = 135, plus half the extra width.
		moneyText.setPosition(220 - (moneyText.getWidth() + moneyText.getWidthScaled()) / 2 + ZombieAgeActivity.extraWidth * 0.5f, 50f
				+ ZombieAgeActivity.extraHeight * 0.5f);

		if (selectType == 0) {
			GameState.getInstance().getWeaponInventory().getExtendSlots().removeValue(amount, true);

		} else if (selectType == 1) {
			GameState.getInstance().getItemInventory().getExtendSlots().removeValue(amount, true);
		}

		return money;
	}

	/**
	 * The cash shop is stacked on the confirm scene, not on this one, so closing it returns to the
	 * dialog; pendingScene = 1 records that.
	 */
	@Override
	public final void onFailed() {
		confirmScene.setChildScene(cashShop, false, true, true);
		pendingScene = 1;
	}

	/**
	 * Replays the switch animation for the newly selected weapon id and level.
	 */
	@Override
	public final void onSwitch(com.zensarel.game.zombieage.profile.weapon.Item item) {
		playGunAnimation(item.getId(), item.getLevel());
	}

	/**
	 * The close button saves equipment; a touch on backButton runs hideConfirm.
	 */
	@Override
	public final void onTouch(final ITouchArea touchArea) {
		if (touchArea == closeButton) {
			saveEquipment();
		}
		if (touchArea == backButton) {
			hideConfirm();
		}
	}

	/**
	 * Rereads everything from GameState before the shop is shown again: balance, all three tabs,
	 * and the gun animation for the current weapon, then opens the weapon tab.
	 */
	public final void refresh(final TexturePackTextureRegionLibrary spriteLibrary) {
		moneyText.setText(String.valueOf(GameState.getInstance().getCash()));
		moneyText.setPosition(220 - (moneyText.getWidth() + moneyText.getWidthScaled()) / 2 + ZombieAgeActivity.extraWidth * 0.5f, 50f
				+ ZombieAgeActivity.extraHeight * 0.5f);

		// With these values, the next saveEquipment saves weapon seen flags and the equipped crew
		// list.
		crewChecked = false;
		weaponChecked = true;
		refreshCrew(spriteLibrary);
		refreshItems();
		refreshWeapons(spriteLibrary);
		com.zensarel.game.zombieage.profile.weapon.Item current = GameState.getInstance().getWeaponInventory().getCurrentWeapon();
		playGunAnimation(current.getId(), current.getLevel());
		showTab(0);
	}

	/**
	 * Writes settings through GameSettings and commits them once at the end. The weapon and crew
	 * parts each take one of two branches chosen by the checked flags; items are always saved.
	 */
	protected void saveEquipment() {

		// Clears the new mark on each of the eight weapons, removes its card badge, and saves all
		// eight flags in id order.
		if (weaponChecked) {
			Array<Integer> ret = new Array<Integer>();
			for (int i = 0; i < 8; i++) {
				if (GameState.getInstance().getWeaponInventory().getWeapon(i).isNew()) {
					GameState.getInstance().getWeaponInventory().getWeapon(i).setChecked(1);
					((WeaponCard) weaponViews.getShape(i)).removeLockIcon();
				}
				ret.add(GameState.getInstance().getWeaponInventory().getWeapon(i).getChecked());

			}
			GameSettings.getInstance().putIntList("MY_WEAPON_ARRAY_CHECKED", ret, false);
		} else {
			// Luu lai cai danh sach do trang bi, bang ca trong danh sach ko co
			Array<com.zensarel.game.zombieage.profile.weapon.Item> tracker = GameState.getInstance().getWeaponInventory().getEquippedSlots();
			// Four comma-separated ids with -1 for empty slots, e.g. "2,-1,5,-1", saved with the
			// extend list.
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < 4; i++) {
				if (tracker.get(i) != null) {
					sb.append(tracker.get(i).getId());
				} else {
					sb.append("-1");
				}

				if (i < 3) {
					sb.append(",");
				}
			}
			GameSettings.getInstance().putString("MY_WEAPON_ARRAY_EQUIPED", sb.toString(), false);
			GameSettings.getInstance().putIntList("MY_WEAPON_ARRAY_EXTEND", GameState.getInstance().getWeaponInventory().getExtendSlots(), false);
		}

		// The same seen-flag save as for weapons, across the five crew.
		if (crewChecked) {
			Array<Integer> ret = new Array<Integer>();
			for (int i = 0; i < 5; i++) {
				if (GameState.getInstance().getCrewManager().getCrew(i).isNew()) {
					GameState.getInstance().getCrewManager().getCrew(i).setChecked(1);
					((CrewHireCard) crewViews.getShape(i)).removeLockIcon();
				}
				ret.add(GameState.getInstance().getCrewManager().getCrew(i).getChecked());

			}
			GameSettings.getInstance().putIntList("MY_CREW_IS_CHECKED", ret, false);

		} else {

			Array<Crew> tracker = GameState.getInstance().getCrewManager().getEquippedSlots();
			StringBuilder sb = new StringBuilder();
			// Only two crew slots; the comma is added after the first, giving e.g. "3,-1".
			for (int i = 0; i < 2; i++) {
				if (tracker.get(i) != null) {
					sb.append(tracker.get(i).getId());
				} else {
					sb.append("-1");
				}

				if (i <= 0) {
					sb.append(",");
				}
			}
			GameSettings.getInstance().putString("MY_CREW_ARRAY_IN_USED", sb.toString(), false);
		}

		/*
		 * Luu lai items
		 */

		StringBuilder sb = new StringBuilder();
		// Items use the same four-entry format as weapons, e.g. "0,4,-1,-1", plus their own extend
		// list.
		Array<Item> items = GameState.getInstance().getItemInventory().getAllSlots();
		for (int i = 0; i < 4; i++) {
			if (items.get(i) != null) {
				sb.append(items.get(i).getId());
			} else {
				sb.append("-1");
			}

			if (i < 3) {
				sb.append(",");
			}
		}
		GameSettings.getInstance().putString("MY_ITEMS_ARRAY_EQUIPED", sb.toString(), false);
		GameSettings.getInstance().putIntList("MY_ITEMS_ARRAY_EXTEND", GameState.getInstance().getItemInventory().getExtendSlots(), false);

		// Applies every put above together.
		GameSettings.getInstance().commit();

	}

	/**
	 * With pendingScene 0 the whole confirm scene closes. With 1 only the cash shop on top of it
	 * closes, and the balance is redrawn because cash may have changed. The first check runs
	 * before pendingScene is reset, so a single call never closes both layers.
	 */
	public final void hideConfirm() {
		if (pendingScene == 0) {
			this.clearChildScene();
		}
		if (pendingScene == 1) {
			pendingScene = 0;
			confirmScene.clearChildScene();
			moneyText.setText(String.valueOf(GameState.getInstance().getCash()));
			moneyText.setPosition(220 - (moneyText.getWidth() + moneyText.getWidthScaled()) / 2 + ZombieAgeActivity.extraWidth * 0.5f, 50f
					+ ZombieAgeActivity.extraHeight * 0.5f);
		}
	}

	/**
	 * Back closes layers one at a time and plays sound 0 each time. Over the cash shop it closes
	 * just that layer; over the confirm dialog it passes to the dialog's refresh; with no child
	 * scene it saves equipment.
	 */
	public final void onBackPressed() {
		if (hasChildScene()) {
			if (pendingScene == 0) {
				SlotSoundBank.getInstance().playSound(0);
				confirmDialog.refresh();
			} else if (pendingScene == 1) {
				SlotSoundBank.getInstance().playSound(0);
				pendingScene = 0;
				confirmScene.clearChildScene();
			}

		} else {
			SlotSoundBank.getInstance().playSound(0);
			saveEquipment();
		}
	}

}
