/*
 * Holds the four integer resource IDs, type byte 0x0a, with entries 0 through 3.
 */
package com.mellavex.game.zombieage;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 0x7f0a0001;
    public static final int abc_config_activityShortDur = 0x7f0a0000;
    public static final int abc_max_action_buttons = 0x7f0a0002;
    public static final int google_play_services_version = 0x7f0a0003;
}
