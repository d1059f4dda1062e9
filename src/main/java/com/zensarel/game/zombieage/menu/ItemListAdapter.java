/*
 * Creates and caches the nine shop item slots, one ItemSlotButton per item id, for the item panel.
 * A slot is built the first time its id is requested. Its textures are chosen by id. Its count and
 * buy state come from the GameState item inventory and from ShopScene's equipped list. Later calls
 * return the cached slot unchanged, so its state is only refreshed by the slot's own tap handling.
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.texturepack.TexturePackTextureRegion;

import com.zensarel.game.zombieage.widget.ShapeListAdapter;
import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.util.FontCache;
import com.zensarel.game.zombieage.util.TextureCache;

final class ItemListAdapter extends ShapeListAdapter
{
    final ShopScene inventory;

    ItemListAdapter(ShopScene inventoryScene)
    {
        inventory = inventoryScene;
    }

    @Override
    public int getCount()
    {
        // Fixed at nine items, ids 0 to 8, matching the item and t_item textures that getShape
        // loads by id.
        return 9;
    }

    @Override
    public RectangularShape getShape(int id)
    {
        RectangularShape slot;

        // Ids must be requested in order 0, 1, 2 and so on. A new slot is appended, and the else
        // branch reads it back by id, which works only while list position equals id.
        if (id > shapes.size - 1)
        {
            TexturePackTextureRegion bg = ShopScene.shopTextures.get("bg_item.png");
            ITiledTextureRegion holder = TextureCache.getInstance()
                    .getOrCreateTiledRegion(new TextureRegion[]
                    { ShopScene.shopTextures.get("frame_10.png"), ShopScene.shopTextures.get("frame_11.png") },
                            "frame_10");

            ITiledTextureRegion buttons = TextureCache.getInstance()
                    .getOrCreateTiledRegion(new TextureRegion[]
                    { ShopScene.shopTextures.get("b_buy2.png"), ShopScene.shopTextures.get("b_sold_out_2.png") },
                            "b_buy2" + "_" + "b_sold_out_2");

            ItemSlotButton slotItem = new ItemSlotButton(this, bg, holder, buttons, ShopScene.shopTextures.get("item" + id + ".png"),
                    FontCache.getInstance().getFont("font/font24.fnt"), ShopScene.shopTextures.get("t_item" + id + ".png"), inventory.activity
                            .getVertexBufferObjectManager(), id);
            slot = slotItem;
            shapes.add(slot);

            // The first argument of setCount marks whether the item is currently in ShopScene's
            // equipped list.
            if (inventory.itemEquipped.contains(id, true))
            {
                slotItem.setCount(true, GameState.getInstance().getItemInventory().getItem(id).getCount());
            }
            else
            {
                slotItem.setCount(false, GameState.getInstance().getItemInventory().getItem(id).getCount());
            }

            // A sold-out item gets the sold-out state with value 0; otherwise the buy button shows
            // the item's current price.
            if (GameState.getInstance().getItemInventory().getItem(id).isSoldOut())
            {
                slotItem.setState(true, 0);
            }
            else
            {
                slotItem.setState(false, GameState.getInstance().getItemInventory().getItem(id).getPrice());
            }
        }
        else
        {
            slot = shapes.get(id);
        }
        return slot;
    }

}
