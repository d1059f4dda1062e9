/*
 * ZombieCardSprite calls this with its item just before it decrements the item's count.
 */
package com.zensarel.game.zombieage.ui;

import com.zensarel.game.zombieage.profile.item.Item;

public interface CardUseListener{
    void onUse(Item item);
}
