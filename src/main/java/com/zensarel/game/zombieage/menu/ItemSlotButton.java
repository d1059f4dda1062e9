/*
 * Handles taps on one shop item slot. A primary tap toggles the item in and out of
 * ShopScene.itemEquipped, a list of equipped positions where -1 marks a freed hole. Each toggle
 * keeps the GameState item inventory, this slot's count and buy state and the matching
 * equipped-item button in step. A secondary tap opens ShopScene's confirm dialog to buy more,
 * unless the item is sold out. Equipping first fills a hole, and only appends when no hole exists,
 * up to a cap reduced by the inventory's extend slots.
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.profile.item.Item;
import com.zensarel.game.zombieage.ui.ItemCard;

final class ItemSlotButton extends ItemCard
{
    final int index;
    final ItemListAdapter adapter;

    ItemSlotButton(ItemListAdapter adp, ITextureRegion hoverPanel, ITiledTextureRegion hoverButtons, ITiledTextureRegion labelIcon, ITextureRegion icon, IFont font,
            ITextureRegion hoverPanelBg, VertexBufferObjectManager vertexBufferObjectManager, int id)
    {
        super(hoverPanel, hoverButtons, labelIcon, icon, font, hoverPanelBg, vertexBufferObjectManager);
        adapter = adp;
        index = id;
    }

    @Override
    protected void onPrimaryTapped()
    {
        super.onPrimaryTapped();
        final int id = index;
        // Locked items and item 8 ignore the primary tap entirely.
        if (GameState.getInstance().getItemInventory().getItem(id).isUnlocked() && id != 8)
        {
            if (adapter.inventory.itemEquipped.contains(id, true))
            {
                // Unequip: the slot goes back to the unequipped look. The count held by the
                // equipped-item button is written into the inventory before the slot is released.
                setCount(false, getPrimaryButton().getCount());
                GameState.getInstance().getItemInventory().getItem(id)
                        .setCount(adapter.inventory.itemButtons.get(id).getCount());
                // The position is looked up here, before it is overwritten with -1 below; after
                // that, indexOf would no longer find the id.
                GameState.getInstance().getItemInventory()
                        .unequipSlot(adapter.inventory.itemEquipped.indexOf(id, true));

                if (GameState.getInstance().getItemInventory().getItem(id).isSoldOut())
                {
                    setState(true, 0);
                }
                else
                {
                    setState(false, GameState.getInstance().getItemInventory().getItem(id).getPrice());
                }
                adapter.inventory.itemButtons.get(id)
                        .setLabelValue(0);
                adapter.inventory.itemEquipped.set(adapter.inventory.itemEquipped.indexOf(id, true),
                        -1);
                // Clearing the label and hiding the button leaves the freed position as a hole for
                // the next equip.
                adapter.inventory.itemButtons.get(id).setVisible(false);
            }
            else
            {
                // An item with no count left cannot be equipped.
                if (getPrimaryButton().getCount() <= 0)
                {
                    return;
                }

                // Reusing a -1 hole keeps every other equipped item at its position, so list index
                // and inventory slot stay equal.
                final int emptySlot = adapter.inventory.itemEquipped.indexOf(-1, true);
                if (emptySlot != -1)
                {
                    adapter.inventory.itemEquipped.set(emptySlot, id);
                    GameState.getInstance().getItemInventory().equipItem(id, emptySlot);
                    adapter.inventory.itemButtons.get(id).setLabelValue(getPrimaryButton().getCount());
                    setCount(true, getPrimaryButton().getCount());

                    GameState.getInstance().getItemInventory().getItem(id)
                            .setCount(adapter.inventory.itemButtons.get(id).getCount());
                    if (GameState.getInstance().getItemInventory().getItem(id).isSoldOut())
                    {
                        setState(true, getPrimaryButton().getCount());
                    }
                    else
                    {
                        setState(false, GameState.getInstance().getItemInventory().getItem(id).getPrice());
                    }
                    // This branch refreshes and returns on its own, so it skips the shared refresh
                    // at the end.
                    adapter.inventory.refreshItemSlots();
                    return;
                }
                else
                {
                    // Let's find the position that we can attach in
                    if (adapter.inventory.itemEquipped.size >= 4
                            - GameState.getInstance().getItemInventory().getExtendSlots().size)
                    {
                        // No hole and the list is full. With one extend slot the cap is 4 - 1 = 3,
                        // so a fourth entry is refused.
                        return;
                    }
                    if (getPrimaryButton().getCount() <= 0)
                    {
                        return;
                    }
                    // The new position is the list size before add, which is the index the entry
                    // receives, so list and inventory agree.
                    final int position = adapter.inventory.itemEquipped.size;
                    adapter.inventory.itemEquipped.add(id);
                    GameState.getInstance().getItemInventory().equipItem(id, position);

                    adapter.inventory.itemButtons.get(id).setLabelValue(getPrimaryButton().getCount());
                    setCount(true, getPrimaryButton().getCount());
                    GameState.getInstance().getItemInventory().getItem(id)
                            .setCount(adapter.inventory.itemButtons.get(id).getCount());
                    if (GameState.getInstance().getItemInventory().getItem(id).isSoldOut())
                    {
                        setState(true, 0);
                    }
                    else
                    {
                        setState(false, GameState.getInstance().getItemInventory().getItem(id).getPrice());
                    }
                }
            }
            // The unequip and append paths both end here, so the shop redraws its equipped item
            // slots.
            adapter.inventory.refreshItemSlots();
        }
    }

    @Override
    protected void onSecondaryTapped()
    {
        super.onSecondaryTapped();

        final Item item = GameState.getInstance().getItemInventory().getItem(index);

        // Sold-out items open no dialog. Otherwise the dialog gets this item's textures and
        // whether current cash covers the price. It also gets false as the fifth argument, which
        // only the weapon ammo purchase sets to true.
        if (!item.isSoldOut())
        {
            adapter.inventory.showConfirm(ShopScene.shopTextures.get("item" + index + ".png"),
                    ShopScene.shopTextures.get("t_item" + index + ".png"),
                    item, GameState.getInstance().getCash() >= item.getPrice(), false, item.getPrice(), -1);
        }
    }

}
