/*
 * Button for one equipped-weapon slot in the shop, showing a count and tied to a weapon position
 * by slotIndex. A tap may unequip that weapon and always refreshes the weapon slots, and a tap on
 * the count asks to extend the weapon bag.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.profile.WeaponInventory;
import com.zensarel.game.zombieage.ui.WeaponCard;
import com.zensarel.game.zombieage.ui.SlotButton;

import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class WeaponBagSlot extends SlotButton {
	final ShopScene screen;
	final int slotIndex;

	WeaponBagSlot(ShopScene screen, ITiledTextureRegion region1,
			ITiledTextureRegion region2, IFont font, VertexBufferObjectManager vbo,
			int slotIndex) {
		super(region1, region2, font, vbo);
		this.screen = screen;
		this.slotIndex = slotIndex;
	}

	@Override
	protected final void onTap() {
		// Unequipping happens only with two or more weapons equipped; the slot refresh below runs
		// either way.
		if (GameState.getInstance().getWeaponInventory().getEquippedWeapons().size >= 2) {
			// slotIndex is both the value searched for in weaponEquipped and the weaponViews
			// position of the card whose primary label takes this slot's count and is laid out
			// again.
			int equippedIndex = this.screen.weaponEquipped.indexOf(this.slotIndex, true);
			GameState.getInstance().getWeaponInventory().unequipSlot(equippedIndex);
			this.screen.weaponEquipped.set(equippedIndex, -1);
			WeaponCard card = (WeaponCard) this.screen.weaponViews
					.getShape(this.slotIndex);
			card.getPrimaryButton().setLabelValue(this.getCount());
			card.getPrimaryButton().layoutLabel();
		}

		this.screen.refreshWeaponSlots(true);
	}

	@Override
	protected final void onCountTap() {
		// The price is indexed by the current count: a count of 2 charges
		// WeaponInventory.LEVEL_COSTS[2], so the count must stay below that array's length.
		this.screen.showConfirm(null,
				ShopScene.shopTextures.get("t_weaponbagextend.png"), 0, true, false,
				WeaponInventory.LEVEL_COSTS[this.getCount()], this.getCount());
	}
}
