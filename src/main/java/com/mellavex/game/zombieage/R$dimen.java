/*
 * Maps dimension resource names to int IDs with the prefix 0x7f09, where the second byte is the
 * dimension type in the Android package/type/entry ID layout. The 96 fields cover entries 0x00
 * through 0x5f exactly once each, so every value decodes to its own entry. Only constants live
 * here; the actual sizes are defined in resource files and read through these IDs at run time.
 */
package com.mellavex.game.zombieage;

/**
 * Values are compile-time constants inlined into callers. A caller compiled against an older copy
 * keeps the old number until it is rebuilt.
 */
public final class R$dimen {
    /**
     * Example decode: 0x7f090019 is package 0x7f, type 0x09 and entry 0x19 (25). Because names are
     * sorted alphabetically, neighbouring IDs jump around, from 0x19 here to 0x05 three lines
     * below.
     */
    public static final int abc_action_bar_default_height_material = 0x7f090019;
    public static final int abc_action_bar_default_padding_material = 0x7f09001a;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f09001b;
    public static final int abc_action_bar_progress_bar_size = 0x7f090005;
    public static final int abc_action_bar_stacked_max_height = 0x7f090004;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f090003;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f09001d;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f09001c;
    public static final int abc_action_button_min_height_material = 0x7f090020;
    public static final int abc_action_button_min_width_material = 0x7f09001f;
    public static final int abc_action_button_min_width_overflow_material = 0x7f09001e;
    public static final int abc_button_inset_horizontal_material = 0x7f090011;
    public static final int abc_button_inset_vertical_material = 0x7f090010;
    public static final int abc_button_padding_horizontal_material = 0x7f090013;
    public static final int abc_button_padding_vertical_material = 0x7f090012;
    public static final int abc_config_prefDialogWidth = 0x7f090002;
    public static final int abc_control_corner_material = 0x7f090016;
    public static final int abc_control_inset_material = 0x7f090014;
    public static final int abc_control_padding_material = 0x7f090015;
    public static final int abc_dropdownitem_icon_width = 0x7f09000b;
    public static final int abc_dropdownitem_text_padding_left = 0x7f090009;
    public static final int abc_dropdownitem_text_padding_right = 0x7f09000a;
    public static final int abc_panel_menu_list_width = 0x7f090006;
    public static final int abc_search_view_preferred_width = 0x7f090008;
    public static final int abc_search_view_text_min_width = 0x7f090007;
    /**
     * In the abc_text_size_ run the IDs fall as the display number rises: display_1 is 0x24 and
     * display_4 is 0x21. Likewise body_1 (0x2a) sits one above body_2 (0x29), so an entry number
     * cannot be computed from the name.
     */
    public static final int abc_text_size_body_1_material = 0x7f09002a;
    public static final int abc_text_size_body_2_material = 0x7f090029;
    public static final int abc_text_size_button_material = 0x7f09002c;
    public static final int abc_text_size_caption_material = 0x7f09002b;
    public static final int abc_text_size_display_1_material = 0x7f090024;
    public static final int abc_text_size_display_2_material = 0x7f090023;
    public static final int abc_text_size_display_3_material = 0x7f090022;
    public static final int abc_text_size_display_4_material = 0x7f090021;
    public static final int abc_text_size_headline_material = 0x7f090025;
    public static final int abc_text_size_large_material = 0x7f09002d;
    public static final int abc_text_size_medium_material = 0x7f09002e;
    public static final int abc_text_size_menu_material = 0x7f090028;
    public static final int abc_text_size_small_material = 0x7f09002f;
    public static final int abc_text_size_subhead_material = 0x7f090027;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f090018;
    public static final int abc_text_size_title_material = 0x7f090026;
    public static final int abc_text_size_title_material_toolbar = 0x7f090017;
    /**
     * The adp_mtrl_ dimensions take 0x30 through 0x39. Each vertical inset or padding is one entry
     * below its horizontal partner, for example inset_vertical 0x30 and inset_horizontal 0x31.
     */
    public static final int adp_mtrl_alert_dialog_button_bar_height = 0x7f090039;
    public static final int adp_mtrl_alert_dialog_padding = 0x7f090037;
    public static final int adp_mtrl_alert_dialog_padding_top = 0x7f090038;
    public static final int adp_mtrl_button_inset_horizontal = 0x7f090031;
    public static final int adp_mtrl_button_inset_vertical = 0x7f090030;
    public static final int adp_mtrl_button_padding_horizontal = 0x7f090033;
    public static final int adp_mtrl_button_padding_vertical = 0x7f090032;
    public static final int adp_mtrl_control_corner = 0x7f090036;
    public static final int adp_mtrl_control_inset = 0x7f090034;
    public static final int adp_mtrl_control_padding = 0x7f090035;
    public static final int alphabet_size = 0x7f09005c;
    public static final int app_detail_screenshot_height = 0x7f09003a;
    public static final int app_detail_screenshot_width = 0x7f09003b;
    public static final int app_wall_title_height = 0x7f09003c;
    public static final int button_height = 0x7f09005b;
    public static final int button_width = 0x7f09005a;
    public static final int dialog_fixed_height_major = 0x7f09000e;
    public static final int dialog_fixed_height_minor = 0x7f09000f;
    public static final int dialog_fixed_width_major = 0x7f09000c;
    public static final int dialog_fixed_width_minor = 0x7f09000d;
    /**
     * These two hold the two lowest entries in the class, light at 0x00 before dark at 0x01.
     */
    public static final int disabled_alpha_material_dark = 0x7f090001;
    public static final int disabled_alpha_material_light = 0x7f090000;
    public static final int header_footer_internal_padding = 0x7f090048;
    public static final int header_footer_left_right_padding = 0x7f090045;
    public static final int header_footer_top_bottom_padding = 0x7f090046;
    public static final int header_top_padding = 0x7f090047;
    public static final int image_thumbnail_size = 0x7f09004b;
    public static final int indicator_corner_radius = 0x7f090043;
    public static final int indicator_internal_padding = 0x7f090044;
    public static final int indicator_right_padding = 0x7f090042;
    /**
     * large, medium, normal, small and small_2 run from 0x3d to 0x41 in that order. This is one of
     * the few stretches where name order and ID order agree.
     */
    public static final int large = 0x7f09003d;
    public static final int medium = 0x7f09003e;
    public static final int more_padding = 0x7f090049;
    public static final int more_paddingLeft = 0x7f09004a;
    public static final int normal = 0x7f09003f;
    public static final int notification_large_icon_height = 0x7f09004d;
    public static final int notification_large_icon_width = 0x7f09004c;
    /**
     * The payeco_ text sizes sit at 0x51 through 0x59. smaller_textsize is the lowest (0x51) and
     * pwkeyboard_button_textsize the highest (0x59).
     */
    public static final int payeco_button_textsize = 0x7f090057;
    public static final int payeco_large_textsize = 0x7f090055;
    public static final int payeco_larger_textsize = 0x7f090056;
    public static final int payeco_middle_textsize = 0x7f090054;
    public static final int payeco_normal_textsize = 0x7f090053;
    public static final int payeco_pw_textsize = 0x7f090058;
    public static final int payeco_pwkeyboard_button_textsize = 0x7f090059;
    public static final int payeco_small_textsize = 0x7f090052;
    public static final int payeco_smaller_textsize = 0x7f090051;
    public static final int screenshot_height = 0x7f09004f;
    public static final int screenshot_width = 0x7f09004e;
    public static final int small = 0x7f090040;
    public static final int small_2 = 0x7f090041;
    public static final int umeng_socialize_pad_window_height = 0x7f09005d;
    public static final int umeng_socialize_pad_window_width = 0x7f09005e;
    public static final int wallpaper_divider_width = 0x7f090050;
    /**
     * This field holds entry 0x5f, the top of the range, so the last field by name is also the
     * largest value.
     */
    public static final int wdj_ad_container_horizontal_margin = 0x7f09005f;
}
