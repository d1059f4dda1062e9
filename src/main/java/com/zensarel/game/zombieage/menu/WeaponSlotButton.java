/*
 * Handles the three buttons of one weapon slot in the shop. Tapping the weapon toggles it in
 * ShopScene.weaponEquipped, a list of positions where -1 marks a freed hole. Each change is
 * mirrored into the GameState weapon inventory before the weapon slots are refreshed. The ammo and
 * upgrade buttons only open ShopScene's confirm dialog, with a computed price and whether current
 * cash covers it. Weapons at level 0 ignore ammo and equip taps.
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.profile.weapon.Item;
import com.zensarel.game.zombieage.ui.WeaponCard;

final class WeaponSlotButton extends WeaponCard
{
    final int index;
    final WeaponListAdapter adapter;
    final Item weapon;

    WeaponSlotButton(final WeaponListAdapter adapter, int weaponType,
            ITextureRegion hoverPanel, ITiledTextureRegion hoverButtons, ITiledTextureRegion labelIcon, ITiledTextureRegion rightButton, ITiledTextureRegion bottomButton,
            VertexBufferObjectManager vertexBufferObjectManager, final Item weapon, int id)
    {
        super(weaponType, hoverPanel, hoverButtons, labelIcon, rightButton, bottomButton, vertexBufferObjectManager);
        this.adapter = adapter;
        this.weapon = weapon;
        this.index = id;
    }

    @Override
    protected void onAmmoTapped()
    {
        super.onAmmoTapped();
        if (weapon.getLevel() != 0)
        {
            if (weapon.canBuyAmmo())
            {
                // Ammo costs (level + 1) times the upgrade cost, halved in integer math. Level 2
                // with a cost of 75 gives 3 * 75 / 2 = 112.
                final int value = (weapon.getLevel() + 1) * weapon.getStats().getUpgradeCost() / 2;

                final boolean enoughMoney = GameState.getInstance().getCash() >= value;

                // True as the fifth argument marks this dialog as the ammo purchase, unlike the
                // upgrade and item dialogs.
                adapter.inventory.showConfirm(adapter.weapons.get(index), ShopScene.shopTextures.get("t_ammopack.png"), weapon, enoughMoney, true, value, -1);
            }
        }
    }

    @Override
    protected void onWeaponTapped()
    {
        super.onWeaponTapped();
        if (weapon.getLevel() != 0)
        {
            if (adapter.inventory.weaponEquipped.contains(index, true))
            {
                int positionToUnequip = adapter.inventory.weaponEquipped.indexOf(index, true);
                // keep at least one weapon equipped
                if (GameState.getInstance().getWeaponInventory().getEquippedWeapons().size >= 2)
                {
                    GameState.getInstance().getWeaponInventory().unequipSlot(positionToUnequip);
                    // The entry is set to -1 instead of removed, so later equipped weapons keep
                    // their positions.
                    adapter.inventory.weaponEquipped.set(positionToUnequip, -1);
                    // The label is reset from the count held by the equipped weapon button, then
                    // laid out again.
                    getPrimaryButton().setLabelValue(adapter.inventory.weaponButtons
                            .get(index).getCount());
                    getPrimaryButton().layoutLabel();
                    adapter.inventory.refreshWeaponSlots(true);
                }
            }
            else
            {
                final int emptySlot = adapter.inventory.weaponEquipped.indexOf(-1, true);
                if (emptySlot != -1)
                {
                    // Filling the first hole keeps list index and inventory slot equal.
                    adapter.inventory.weaponEquipped.set(emptySlot, index);
                    GameState.getInstance()
                            .getWeaponInventory()
                            .equipWeapon(index, emptySlot);
                    getPrimaryButton().showEquipped();
                    adapter.inventory.refreshWeaponSlots(true);
                }
                else
                {
                    // Let's find the position that we can attach in
                    int guns = adapter.inventory.weaponEquipped.size;
                    // With no hole, appending is allowed only below 4 minus the extend slot count.
                    // With no extend slots the fourth weapon goes to position 3, and a fifth is
                    // refused.
                    if (guns < 4 - GameState.getInstance().getWeaponInventory().getExtendSlots().size)
                    {
                        adapter.inventory.weaponEquipped.add(index);

                        // After add, size - 1 is the index the new entry just took, so the
                        // inventory slot matches it.
                        GameState.getInstance().getWeaponInventory()
                                .equipWeapon(index, adapter.inventory.weaponEquipped.size - 1);
                        getPrimaryButton().showEquipped();
                        adapter.inventory.refreshWeaponSlots(true);
                    }
                }
            }

        }
    }

    @Override
    protected void onUpgradeTapped()
    {
        super.onUpgradeTapped();
        // Max-level weapons open no dialog. Otherwise the dialog shows the upgrade price and
        // whether current cash covers it.
        if (!weapon.isMaxLevel())
        {
            final boolean canUpgrade = GameState.getInstance().getCash() >= this.weapon.getUpgradePrice();
            adapter.inventory.showConfirm(adapter.tiledRegions.get(index), ShopScene.shopTextures.get("t_damage_clip_size2.png"),
                    weapon, canUpgrade, false, this.weapon.getUpgradePrice(), -1);
        }
    }
}
