/*
 * Tab button that opens tab 0 of a ShopScene. On a press it shows its selected tile, sets
 * weaponChecked, shows the tab and queues a WeaponRefreshTask. onRelease only runs the base
 * behavior, so tile 1 stays set.
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.zensarel.game.zombieage.ui.SlotButton;

final class WeaponTabToggle extends SlotButton
{
    final ShopScene inventory;

    WeaponTabToggle(ShopScene inventoryScene, ITiledTextureRegion buttonTextures, VertexBufferObjectManager vertexBufferObject)
    {
        super(buttonTextures, vertexBufferObject);
        inventory = inventoryScene;
    }

    @Override
    protected void onPress()
    {
        super.onPress();
        setCurrentTileIndex(1);

        // The flag is set before showTab and before the task is queued, so both see it as true.
        // The shown code never sets it back to false.
        inventory.weaponChecked = true;

        inventory.showTab(0);

        inventory.activity.runOnUiThread(new WeaponRefreshTask(this));
    }

    @Override
    protected void onRelease()
    {
        super.onRelease();
    }

}
