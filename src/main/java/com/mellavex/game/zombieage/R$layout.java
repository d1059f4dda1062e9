/*
 * Maps layout resource names to int IDs with the prefix 0x7f03, the layout type byte in the
 * Android resource ID layout. Unlike the color and dimension tables, the 116 fields here are
 * numbered in name order. Entries rise by one per line from 0x00 to 0x73, so a field's alphabetic
 * position equals its entry number. The view trees these IDs name are defined in resource files.
 */
package com.mellavex.game.zombieage;

/**
 * Each field is a compile-time constant that javac inlines into its readers. Callers built against
 * an older copy keep the old number until recompiled, and the values also work as switch case
 * labels.
 */
public final class R$layout {
    /**
     * Entry 0x0000, the first layout ID. Each following field is one higher than the line before.
     */
    public static final int abc_action_bar_title_item = 0x7f030000;
    public static final int abc_action_bar_up_container = 0x7f030001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
    public static final int abc_action_menu_item_layout = 0x7f030003;
    public static final int abc_action_menu_layout = 0x7f030004;
    public static final int abc_action_mode_bar = 0x7f030005;
    public static final int abc_action_mode_close_item_material = 0x7f030006;
    public static final int abc_activity_chooser_view = 0x7f030007;
    public static final int abc_activity_chooser_view_list_item = 0x7f030008;
    public static final int abc_expanded_menu_layout = 0x7f030009;
    public static final int abc_list_menu_item_checkbox = 0x7f03000a;
    public static final int abc_list_menu_item_icon = 0x7f03000b;
    public static final int abc_list_menu_item_layout = 0x7f03000c;
    public static final int abc_list_menu_item_radio = 0x7f03000d;
    public static final int abc_popup_menu_item_layout = 0x7f03000e;
    /**
     * Worked decode: 0x7f03000f splits into package 0x7f, type 0x03 and entry 0x000f, which is 15.
     * That matches this field's position counting from zero.
     */
    public static final int abc_screen_content_include = 0x7f03000f;
    public static final int abc_screen_simple = 0x7f030010;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f030011;
    public static final int abc_screen_toolbar = 0x7f030012;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f030013;
    public static final int abc_search_view = 0x7f030014;
    public static final int abc_simple_dropdown_hint = 0x7f030015;
    /**
     * The seven adp_ layouts take the contiguous entries 0x16 through 0x1c.
     */
    public static final int adp_alert_dialog_material = 0x7f030016;
    public static final int adp_progress_dialog_horizontal_material = 0x7f030017;
    public static final int adp_progress_dialog_material = 0x7f030018;
    public static final int adp_select_dialog_item_material = 0x7f030019;
    public static final int adp_select_dialog_material = 0x7f03001a;
    public static final int adp_select_dialog_multichoice_material = 0x7f03001b;
    public static final int adp_select_dialog_singlechoice_material = 0x7f03001c;
    public static final int app_detail = 0x7f03001d;
    public static final int app_detail_hsep = 0x7f03001e;
    public static final int app_list_item = 0x7f03001f;
    public static final int balance_view = 0x7f030020;
    public static final int banner = 0x7f030021;
    public static final int confirm_download = 0x7f030022;
    public static final int creditdetail_view = 0x7f030023;
    public static final int download_notification = 0x7f030024;
    public static final int fake_actionbar = 0x7f030025;
    public static final int interstitial = 0x7f030026;
    public static final int list_item_view = 0x7f030027;
    public static final int loading_view = 0x7f030028;
    /**
     * main (0x29) and main_admob (0x2a) are distinct, adjacent entries, so each names its own
     * layout resource.
     */
    public static final int main = 0x7f030029;
    public static final int main_admob = 0x7f03002a;
    public static final int notification_download = 0x7f03002b;
    public static final int notification_progress_layout = 0x7f03002c;
    public static final int pay_view = 0x7f03002d;
    /**
     * The fifteen payeco_ layouts run without a break from 0x2e to 0x3c.
     */
    public static final int payeco_keyboard = 0x7f03002e;
    public static final int payeco_paystep_layout = 0x7f03002f;
    public static final int payeco_plugin_creditinfo = 0x7f030030;
    public static final int payeco_plugin_keyboard = 0x7f030031;
    public static final int payeco_plugin_list_item = 0x7f030032;
    public static final int payeco_plugin_loading = 0x7f030033;
    public static final int payeco_plugin_order_detail = 0x7f030034;
    public static final int payeco_plugin_pay_result = 0x7f030035;
    public static final int payeco_plugin_paystep_layout = 0x7f030036;
    public static final int payeco_plugin_popupwindow = 0x7f030037;
    public static final int payeco_plugin_risk_control = 0x7f030038;
    public static final int payeco_plugin_title = 0x7f030039;
    public static final int payeco_plugin_toast = 0x7f03003a;
    public static final int payeco_plugin_wait_dialog = 0x7f03003b;
    public static final int payeco_plugin_webview = 0x7f03003c;
    public static final int recommend = 0x7f03003d;
    public static final int recommend_list_item = 0x7f03003e;
    /**
     * The three sr_sdk_ layouts are 0x3f, 0x40 and 0x41.
     */
    public static final int sr_sdk_common_dialog = 0x7f03003f;
    public static final int sr_sdk_dialog_method = 0x7f030040;
    public static final int sr_sdk_dialog_szf = 0x7f030041;
    /**
     * This field sits at 0x42, between the sr_sdk_ and umeng_ runs, only because of where its name
     * sorts.
     */
    public static final int support_simple_spinner_dropdown_item = 0x7f030042;
    /**
     * The umeng_ layouts span 0x43 to 0x63, 33 entries in one unbroken run.
     */
    public static final int umeng_common_download_notification = 0x7f030043;
    public static final int umeng_fb_activity_contact = 0x7f030044;
    public static final int umeng_fb_activity_conversation = 0x7f030045;
    public static final int umeng_fb_list_header = 0x7f030046;
    public static final int umeng_fb_list_item = 0x7f030047;
    public static final int umeng_fb_new_reply_alert_dialog = 0x7f030048;
    public static final int umeng_socialize_actionbar = 0x7f030049;
    public static final int umeng_socialize_at_item = 0x7f03004a;
    public static final int umeng_socialize_at_overlay = 0x7f03004b;
    public static final int umeng_socialize_at_view = 0x7f03004c;
    public static final int umeng_socialize_base_alert_dialog = 0x7f03004d;
    public static final int umeng_socialize_base_alert_dialog_button = 0x7f03004e;
    public static final int umeng_socialize_bind_select_dialog = 0x7f03004f;
    public static final int umeng_socialize_comment_detail = 0x7f030050;
    public static final int umeng_socialize_comment_detail_nomap = 0x7f030051;
    public static final int umeng_socialize_comment_item = 0x7f030052;
    public static final int umeng_socialize_comment_more = 0x7f030053;
    public static final int umeng_socialize_comment_view = 0x7f030054;
    public static final int umeng_socialize_composer_header = 0x7f030055;
    public static final int umeng_socialize_failed_load_page = 0x7f030056;
    public static final int umeng_socialize_full_alert_dialog = 0x7f030057;
    public static final int umeng_socialize_full_alert_dialog_item = 0x7f030058;
    public static final int umeng_socialize_full_curtain = 0x7f030059;
    public static final int umeng_socialize_oauth_dialog = 0x7f03005a;
    public static final int umeng_socialize_post_comment = 0x7f03005b;
    public static final int umeng_socialize_post_comment_platform = 0x7f03005c;
    public static final int umeng_socialize_post_share = 0x7f03005d;
    public static final int umeng_socialize_pull_to_refresh_header = 0x7f03005e;
    public static final int umeng_socialize_simple_spinner_item = 0x7f03005f;
    public static final int umeng_socialize_titile_bar = 0x7f030060;
    public static final int umeng_socialize_ucenter = 0x7f030061;
    public static final int umeng_socialize_ucenter_platform_item = 0x7f030062;
    public static final int umeng_update_dialog = 0x7f030063;
    public static final int wall_app_list = 0x7f030064;
    /**
     * The wdj_ layouts fill 0x65 through 0x73, the last fifteen entries in this class.
     */
    public static final int wdj_activity_app_wall = 0x7f030065;
    public static final int wdj_activity_app_widget_container = 0x7f030066;
    public static final int wdj_ad_banner_item_layout = 0x7f030067;
    public static final int wdj_ad_banner_layout = 0x7f030068;
    public static final int wdj_ad_interstitial_big_picture = 0x7f030069;
    public static final int wdj_ad_tab_view = 0x7f03006a;
    public static final int wdj_app_item_in_ads_view = 0x7f03006b;
    public static final int wdj_app_list_view = 0x7f03006c;
    public static final int wdj_app_widget_view = 0x7f03006d;
    public static final int wdj_fragment_ad_widget = 0x7f03006e;
    public static final int wdj_fragment_ads_detail = 0x7f03006f;
    public static final int wdj_interstitial_activity_layout = 0x7f030070;
    public static final int wdj_load_more_list_footer = 0x7f030071;
    public static final int wdj_smart_advew_default = 0x7f030072;
    /**
     * 0x7f030073 is entry 115, the highest layout ID; counting from zero, 116 fields end here.
     */
    public static final int wdj_tab_fragment = 0x7f030073;
}
