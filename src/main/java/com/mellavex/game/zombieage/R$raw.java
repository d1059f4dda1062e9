/*
 * Holds one raw resource ID, type byte 0x06, entry 0.
 */
package com.mellavex.game.zombieage;

public final class R$raw {
    public static final int gtm_analytics = 0x7f060000;
}
