/*
 * Holds one interpolator resource ID, type byte 0x05, entry 0.
 */
package com.mellavex.game.zombieage;

public final class R$interpolator {
    public static final int adp_decelerate_cubic = 0x7f050000;
}
