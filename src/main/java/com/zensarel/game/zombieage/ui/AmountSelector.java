package com.zensarel.game.zombieage.ui;

/**
 * ItemSlot passes type and slot -1 for gun, ammo and item buys, and compares the returned amount
 * with the next price.
 */
public interface AmountSelector {

    int chooseAmount(int price,
            int type,
            int slot);
}
