/*
 * ItemSlot subclass whose refresh also rebuilds the shop's weapon, item and crew lists and then
 * clears the shop's child scene. The texture library it keeps is handed to the weapon and crew
 * refreshes; the item refresh takes none.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.ui.ItemSlot;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;

final class ShopConfirmDialog extends ItemSlot
{
  private final ShopScene inventory;
  private final TexturePackTextureRegionLibrary library;
  
  ShopConfirmDialog(ShopScene inventoryScene, ITextureRegion background, ITiledTextureRegion button, ITiledTextureRegion weaponIcon, VertexBufferObjectManager vertexBufferObject, TexturePackTextureRegionLibrary textureLibrary)
  {
    super(background, button, weaponIcon, vertexBufferObject);
    this.inventory = inventoryScene;
    this.library = textureLibrary;
  }
  
  public final void refresh()
  {
    // The base refresh runs before the lists are rebuilt.
    super.refresh();
    this.inventory.refreshWeapons(this.library);
    this.inventory.refreshItems();
    this.inventory.refreshCrew(this.library);
    // The child scene is cleared only after all three lists are up to date.
    this.inventory.clearChildScene();
  }
}
