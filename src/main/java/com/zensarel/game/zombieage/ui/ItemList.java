/*
 * Keeps card views keyed by item id, all attached to this entity. On refresh it shows only the
 * inventory's equipped items, in a right-aligned row along the bottom of the camera.
 */
package com.zensarel.game.zombieage.ui;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.zensarel.game.zombieage.ZombieAgeActivity;
import com.zensarel.game.zombieage.profile.ItemInventory;
import com.zensarel.game.zombieage.profile.item.Item;

import org.andengine.entity.Entity;

public final class ItemList extends Entity
{
	private ItemInventory source;
	private ObjectMap<Integer, ZombieCardSprite> itemViews;

	public ItemList(ItemInventory src)
	{
		source = src;
		itemViews = new ObjectMap<Integer, ZombieCardSprite>();
	}

	public final void addView(ZombieCardSprite view, int id)
	{
		itemViews.put(id, view);
		view.attachTo(this);
	}

	public final void refresh()
	{
		for (ObjectMap.Keys<Integer> iter = itemViews.keys(); iter.hasNext();)
		{
			final ZombieCardSprite view = itemViews.get(iter.next());
			view.setVisible(false);
		}

		Array items = source.getEquippedItems();
		for (int i = 0, size = itemViews.size; i < items.size; i++)
		{
			Item item = (Item) items.get(i);
			ZombieCardSprite view = itemViews.get(item.getId());
			// Slots are 83 units apart, and the last item ends one unit short of the right edge.
			// With three items, item 0 sits at cameraWidth - 250 and item 2 at cameraWidth - 84.
			// Every equipped item's id needs a view from addView.
			view.setPosition(ZombieAgeActivity.cameraWidth - 1 - (items.size - i) * 83,
					ZombieAgeActivity.cameraHeight - 83);
			view.setItem(item);
			view.setVisible(true);
		}
	}
}
