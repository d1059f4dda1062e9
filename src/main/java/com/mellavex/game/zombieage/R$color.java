/*
 * Maps color resource names to the int IDs used by the Android resource system, so code can pass a
 * field such as R$color.white to a lookup call instead of a raw number. Every value has the prefix
 * 0x7f08. In the Android ID layout, 0x7f is the app package byte and 0x08 is the type byte these
 * colors share. The low 16 bits run from 0x0000 through 0x0082 with no gap and no repeat across
 * the 131 fields. The class holds only constants and keeps no state; the colors themselves are
 * defined in resource files.
 */
package com.mellavex.game.zombieage;

/**
 * Each field is a static final int set from a literal, so it is a compile-time constant that javac
 * copies into every class reading it. Editing a value here has no effect on callers until they are
 * rebuilt too. The same rule lets these fields serve as switch case labels.
 */
public final class R$color {
    /**
     * Fields are ordered by name, not by ID, so neighbouring lines need not be numerically
     * adjacent. This one is entry 0x74 (116), the next is 0x75, and two lines down the value drops
     * back to 0x03.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f080074;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f080075;
    public static final int abc_input_method_navigation_guard = 0x7f080003;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f080076;
    public static final int abc_primary_text_disable_only_material_light = 0x7f080077;
    public static final int abc_primary_text_material_dark = 0x7f080078;
    public static final int abc_primary_text_material_light = 0x7f080079;
    /**
     * Splitting 0x7f08007a by bytes gives package 0x7f, type 0x08 and entry 0x007a, which is 122.
     * The three abc_search_url_text_ state variants below sit at the bottom of the range instead:
     * normal is 0, pressed is 2 and selected is 1.
     */
    public static final int abc_search_url_text = 0x7f08007a;
    /**
     * Entry 0x0000, the lowest ID in this class.
     */
    public static final int abc_search_url_text_normal = 0x7f080000;
    public static final int abc_search_url_text_pressed = 0x7f080002;
    public static final int abc_search_url_text_selected = 0x7f080001;
    public static final int abc_secondary_text_material_dark = 0x7f08007b;
    public static final int abc_secondary_text_material_light = 0x7f08007c;
    public static final int accent_material_dark = 0x7f08000f;
    public static final int accent_material_light = 0x7f08000e;
    /**
     * Light/dark pairs such as the accent_material_ pair above hold adjacent entries (dark 0x0f,
     * light 0x0e), but which of the two comes first varies from pair to pair. Code must not derive
     * one ID from its partner by adding or subtracting one.
     */
    public static final int action_bar_background_color = 0x7f080033;
    public static final int adp_mtrl_ripple_dark = 0x7f080031;
    public static final int adp_mtrl_ripple_light = 0x7f080032;
    public static final int app_wall_under_line_color = 0x7f080034;
    public static final int background_floating_material_dark = 0x7f080006;
    public static final int background_floating_material_light = 0x7f080007;
    public static final int background_material_dark = 0x7f080004;
    public static final int background_material_light = 0x7f080005;
    public static final int background_tab_pressed = 0x7f080070;
    public static final int bg_color = 0x7f080058;
    public static final int black = 0x7f080051;
    public static final int bright_foreground_disabled_material_dark = 0x7f080016;
    public static final int bright_foreground_disabled_material_light = 0x7f080017;
    public static final int bright_foreground_inverse_material_dark = 0x7f080018;
    public static final int bright_foreground_inverse_material_light = 0x7f080019;
    public static final int bright_foreground_material_dark = 0x7f080014;
    public static final int bright_foreground_material_light = 0x7f080015;
    public static final int button_material_dark = 0x7f080010;
    public static final int button_material_light = 0x7f080011;
    public static final int button_text = 0x7f080056;
    public static final int chapter = 0x7f08004f;
    public static final int color_tab_text_default = 0x7f08007d;
    public static final int color_tab_text_green = 0x7f08007e;
    public static final int common_action_bar_splitter = 0x7f08003f;
    /**
     * The eight per-state common_signin_btn_ text colors occupy 0x36 to 0x3d, but not in name
     * order. In each group pressed comes right after default: the dark group is default 0x36,
     * pressed 0x37, disabled 0x38, focused 0x39, and the light group repeats the pattern from
     * 0x3a.
     */
    public static final int common_signin_btn_dark_text_default = 0x7f080036;
    public static final int common_signin_btn_dark_text_disabled = 0x7f080038;
    public static final int common_signin_btn_dark_text_focused = 0x7f080039;
    public static final int common_signin_btn_dark_text_pressed = 0x7f080037;
    public static final int common_signin_btn_default_background = 0x7f08003e;
    public static final int common_signin_btn_light_text_default = 0x7f08003a;
    public static final int common_signin_btn_light_text_disabled = 0x7f08003c;
    public static final int common_signin_btn_light_text_focused = 0x7f08003d;
    public static final int common_signin_btn_light_text_pressed = 0x7f08003b;
    /**
     * These two combined entries sit far from the per-state ones above, at 0x7f and 0x80. An ID's
     * numeric position does not show which names it belongs with.
     */
    public static final int common_signin_btn_text_dark = 0x7f08007f;
    public static final int common_signin_btn_text_light = 0x7f080080;
    public static final int dim_foreground_disabled_material_dark = 0x7f08001c;
    public static final int dim_foreground_disabled_material_light = 0x7f08001d;
    public static final int dim_foreground_material_dark = 0x7f08001a;
    public static final int dim_foreground_material_light = 0x7f08001b;
    public static final int disabled = 0x7f08004d;
    public static final int done = 0x7f08004e;
    public static final int gray = 0x7f080050;
    public static final int green = 0x7f080053;
    public static final int highlighted_text_material_dark = 0x7f080020;
    public static final int highlighted_text_material_light = 0x7f080021;
    public static final int hint_foreground_material_dark = 0x7f08001e;
    public static final int hint_foreground_material_light = 0x7f08001f;
    public static final int link_text_material_dark = 0x7f080022;
    public static final int link_text_material_light = 0x7f080023;
    public static final int material_blue_grey_800 = 0x7f08002e;
    public static final int material_blue_grey_900 = 0x7f08002f;
    public static final int material_blue_grey_950 = 0x7f080030;
    public static final int material_deep_teal_200 = 0x7f08002c;
    public static final int material_deep_teal_500 = 0x7f08002d;
    /**
     * The payeco_ colors fill 0x60 through 0x68 in an order unrelated to their names:
     * textColorGrayTwo is the lowest (0x60) and bgColor the highest (0x68).
     */
    public static final int payeco_bgColor = 0x7f080068;
    public static final int payeco_hintTextColor = 0x7f080067;
    public static final int payeco_textColorBlack = 0x7f080062;
    public static final int payeco_textColorBlue = 0x7f080064;
    public static final int payeco_textColorGrayTwo = 0x7f080060;
    public static final int payeco_textColorWhite = 0x7f080061;
    public static final int payeco_textColorYellow = 0x7f080063;
    public static final int payeco_tipsTextColor = 0x7f080066;
    public static final int payeco_titleTextColor = 0x7f080065;
    public static final int primary_dark_material_dark = 0x7f08000a;
    public static final int primary_dark_material_light = 0x7f08000b;
    public static final int primary_material_dark = 0x7f080008;
    public static final int primary_material_light = 0x7f080009;
    public static final int primary_text_default_material_dark = 0x7f080026;
    public static final int primary_text_default_material_light = 0x7f080024;
    public static final int primary_text_disabled_material_dark = 0x7f08002a;
    public static final int primary_text_disabled_material_light = 0x7f080028;
    public static final int ripple_material_dark = 0x7f08000c;
    public static final int ripple_material_light = 0x7f08000d;
    public static final int secondary_text_default_material_dark = 0x7f080027;
    public static final int secondary_text_default_material_light = 0x7f080025;
    public static final int secondary_text_disabled_material_dark = 0x7f08002b;
    public static final int secondary_text_disabled_material_light = 0x7f080029;
    public static final int semi_transparent = 0x7f080055;
    public static final int switch_thumb_normal_material_dark = 0x7f080012;
    public static final int switch_thumb_normal_material_light = 0x7f080013;
    public static final int translucent_background_color = 0x7f080035;
    public static final int translucent_black = 0x7f080057;
    public static final int transparent = 0x7f080054;
    /**
     * Here btn_pressed (0x69) comes before btn_normal (0x6a) numerically, even though normal sorts
     * first by name.
     */
    public static final int umeng_fb_color_btn_normal = 0x7f08006a;
    public static final int umeng_fb_color_btn_pressed = 0x7f080069;
    public static final int umeng_socialize_color_group = 0x7f08006c;
    public static final int umeng_socialize_comments_bg = 0x7f08006b;
    /**
     * The wallet_ colors fill 0x40 through 0x4c. The exceptions are wallet_primary_text_holo_light
     * and wallet_secondary_text_holo_dark at the end of this group, which are 0x81 and 0x82, the
     * two highest values in the class.
     */
    public static final int wallet_bright_foreground_disabled_holo_light = 0x7f080045;
    public static final int wallet_bright_foreground_holo_dark = 0x7f080040;
    public static final int wallet_bright_foreground_holo_light = 0x7f080046;
    public static final int wallet_dim_foreground_disabled_holo_dark = 0x7f080042;
    public static final int wallet_dim_foreground_holo_dark = 0x7f080041;
    public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 0x7f080044;
    public static final int wallet_dim_foreground_inverse_holo_dark = 0x7f080043;
    public static final int wallet_highlighted_text_holo_dark = 0x7f08004a;
    public static final int wallet_highlighted_text_holo_light = 0x7f080049;
    public static final int wallet_hint_foreground_holo_dark = 0x7f080048;
    public static final int wallet_hint_foreground_holo_light = 0x7f080047;
    public static final int wallet_holo_blue_light = 0x7f08004b;
    public static final int wallet_link_text_light = 0x7f08004c;
    public static final int wallet_primary_text_holo_light = 0x7f080081;
    public static final int wallet_secondary_text_holo_dark = 0x7f080082;
    /**
     * The wandou_ colors form two runs: 0x59 to 0x5f, and 0x6d to 0x73 with 0x70 missing. That
     * entry, and the gap between the runs, belong to other names.
     */
    public static final int wandou_ad_blue_disabled = 0x7f08006f;
    public static final int wandou_ad_blue_normal = 0x7f08006d;
    public static final int wandou_ad_blue_pressed = 0x7f08006e;
    public static final int wandou_ads_green_disabled = 0x7f08005b;
    public static final int wandou_ads_green_normal = 0x7f080059;
    public static final int wandou_ads_green_pressed = 0x7f08005a;
    public static final int wandou_ads_grey_normal = 0x7f08005c;
    public static final int wandou_ads_grey_pressed = 0x7f08005d;
    public static final int wandou_font_color_black = 0x7f08005e;
    public static final int wandou_font_color_white = 0x7f08005f;
    public static final int wandou_grey = 0x7f080071;
    public static final int wandou_light_yellow = 0x7f080073;
    public static final int wandou_white = 0x7f080072;
    /**
     * white is entry 0x52, numerically between black (0x51) and green (0x53). It is a last example
     * that sorting these fields by name does not sort them by value.
     */
    public static final int white = 0x7f080052;
}
