/*
 * Builds the eight weapon slot buttons, one per weapon id, the first time each is requested, and
 * returns the cached one afterwards. Each slot gets shared frame and button textures, its own
 * tiled picture from tiledRegions, and its Item from the GameState weapon inventory. The weapons
 * array holds, by id, what WeaponSlotButton hands to the ammo confirm dialog.
 */
package com.zensarel.game.zombieage.menu;

import com.badlogic.gdx.utils.Array;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;

import com.zensarel.game.zombieage.widget.ShapeListAdapter;
import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.profile.weapon.Item;
import com.zensarel.game.zombieage.util.TextureCache;

/**
 * Manage weapon slot creation
 */
final class WeaponListAdapter extends ShapeListAdapter
{
    final ShopScene inventory;
    /**
     * Indexed by weapon id. Each entry must be an ITiledTextureRegion, because getShape casts it.
     */
    final Array tiledRegions;
    final Array weapons;

    @SuppressWarnings("unchecked")
    WeaponListAdapter(ShopScene inventoryScene, Array tiles, Array wps)
    {
        inventory = inventoryScene;
        tiledRegions = tiles;
        weapons = wps;
    }

    @Override
    public int getCount()
    {
        // Eight weapons, ids 0 to 7, so both arrays need at least eight entries.
        return 8;
    }

    @Override
    public RectangularShape getShape(int id)
    {
        RectangularShape slot;
        // Looked up on every call, but used only when a new slot is built.
        final Item weapon = GameState.getInstance().getWeaponInventory().getWeapon(id);
        // As in the item adapter, ids must be requested in order from 0, so that each appended
        // slot sits at position id for the else branch.
        if (id > shapes.size - 1)
        {
            ITiledTextureRegion panelBg = TextureCache.getInstance()
                    .getOrCreateTiledRegion(new TextureRegion[]
                            { ShopScene.shopTextures.get("frame_10.png"),
                                    ShopScene.shopTextures.get("frame_11.png") }, "frame_10");

            // One region holds four button looks, in this tile order: buy, upgrade, max upgrade
            // and lock.
            ITiledTextureRegion buttons = TextureCache.getInstance()
                    .getOrCreateTiledRegion(new TextureRegion[]
                            { ShopScene.shopTextures.get("b_buy2.png"),
                                    ShopScene.shopTextures.get("b_upgrade2.png"),
                                    ShopScene.shopTextures.get("b_max_upgrade2.png"),
                                    ShopScene.shopTextures.get("b_lock2.png") }, "b_buy2");

            ITiledTextureRegion hoverBtn = TextureCache.getInstance()
                    .getOrCreateTiledRegion(new TextureRegion[]
                            { ShopScene.shopTextures.get("b_ammo2.png"),
                                    ShopScene.shopTextures.get("b_sold_out_2.png"),
                                    ShopScene.shopTextures.get("b_lock2.png") }, "b_ammo2");

            // The id is passed twice, once as the weapon type and once as the slot index.
            slot = new WeaponSlotButton(this, id, ShopScene.shopTextures.get("bg_item.png"), panelBg, buttons,
                    (ITiledTextureRegion) tiledRegions.get(id), hoverBtn, inventory.activity.getVertexBufferObjectManager(), weapon, id);

            shapes.add(slot);
        }
        else
        {
            slot = shapes.get(id);
        }
        return slot;
    }
}
