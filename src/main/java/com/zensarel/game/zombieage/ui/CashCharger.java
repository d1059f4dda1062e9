/*
 * Single-method callback for paying a price. How the cash is stored, and what type and slot
 * select, is left to the implementer.
 */
package com.zensarel.game.zombieage.ui;

/**
 * Takes the price from the cash and returns the cash left.
 * ItemSlot passes type and slot -1 for gun, ammo and item buys, and compares the returned amount
 * with the next price.
 */
public interface CashCharger {

    int charge(int price,
            int type,
            int slot);
}
