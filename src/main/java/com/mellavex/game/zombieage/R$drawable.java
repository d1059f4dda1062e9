/*
 * Maps each drawable name to the int resource ID that Android resource APIs accept, so code can
 * name an image or drawable resource through a checked constant instead of a raw number. The class
 * holds only static final int fields and no methods, so it has no mutable state and needs no call
 * order. Every value is a compile-time constant, and classes compiled against it copy that value
 * into their own code. The 433 values are distinct and fill 2130837504 through 2130837936 with no
 * gaps. All but two of them rise by one per field in alphabetical name order.
 */
package com.mellavex.game.zombieage;

/**
 * Declared final and given only constant fields, so it carries no instance or per-call state.
 * Under Java rules for constant variables, reading one of these fields takes the value from the
 * caller's own constants and does not initialize this class. Each field is a constant expression,
 * so it can also serve as a case label in a switch over drawable IDs, as long as no two labels
 * share a value, which holds here.
 */
public final class R$drawable
{
  /**
   * This field is out of alphabetical sequence. By name, ab_bg_black sorts before every abc_
   * entry, yet its value 2130837936 is the highest in the table, one above tweet_meta_color at
   * 2130837935. It must stay distinct from every other value here, because a repeated number would
   * make two names reach the same packaged drawable and would make a switch over both fail to
   * compile.
   */
  public static final int ab_bg_black = 2130837936;
  /**
   * The contiguous alphabetical run starts here with the lowest value, 2130837504. Each later
   * field up to yue_popup_bg adds one, so a field's value is 2130837504 plus its offset in the
   * run. For example, back is 65 fields later and holds 2130837569. Each value has to match an
   * entry in the resource table packaged with the app. An ID that matches no entry makes a
   * drawable lookup through Resources throw Resources.NotFoundException.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
  public static final int abc_btn_check_material = 2130837505;
  public static final int abc_btn_check_to_on_mtrl_000 = 2130837506;
  public static final int abc_btn_check_to_on_mtrl_015 = 2130837507;
  public static final int abc_btn_default_mtrl_shape = 2130837508;
  public static final int abc_btn_radio_material = 2130837509;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2130837510;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2130837511;
  public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837512;
  public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837513;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837514;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837515;
  public static final int abc_cab_background_internal_bg = 2130837516;
  public static final int abc_cab_background_top_material = 2130837517;
  public static final int abc_cab_background_top_mtrl_alpha = 2130837518;
  public static final int abc_edit_text_material = 2130837519;
  public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837520;
  public static final int abc_ic_clear_mtrl_alpha = 2130837521;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837522;
  public static final int abc_ic_go_search_api_mtrl_alpha = 2130837523;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837524;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2130837525;
  public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837526;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837527;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837528;
  public static final int abc_ic_menu_share_mtrl_alpha = 2130837529;
  public static final int abc_ic_search_api_mtrl_alpha = 2130837530;
  public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837531;
  public static final int abc_item_background_holo_dark = 2130837532;
  public static final int abc_item_background_holo_light = 2130837533;
  public static final int abc_list_divider_mtrl_alpha = 2130837534;
  public static final int abc_list_focused_holo = 2130837535;
  public static final int abc_list_longpressed_holo = 2130837536;
  public static final int abc_list_pressed_holo_dark = 2130837537;
  public static final int abc_list_pressed_holo_light = 2130837538;
  public static final int abc_list_selector_background_transition_holo_dark = 2130837539;
  public static final int abc_list_selector_background_transition_holo_light = 2130837540;
  public static final int abc_list_selector_disabled_holo_dark = 2130837541;
  public static final int abc_list_selector_disabled_holo_light = 2130837542;
  public static final int abc_list_selector_holo_dark = 2130837543;
  public static final int abc_list_selector_holo_light = 2130837544;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837545;
  public static final int abc_popup_background_mtrl_mult = 2130837546;
  public static final int abc_ratingbar_full_material = 2130837547;
  public static final int abc_spinner_mtrl_am_alpha = 2130837548;
  public static final int abc_spinner_textfield_background_material = 2130837549;
  public static final int abc_switch_thumb_material = 2130837550;
  public static final int abc_switch_track_mtrl_alpha = 2130837551;
  public static final int abc_tab_indicator_material = 2130837552;
  public static final int abc_tab_indicator_mtrl_alpha = 2130837553;
  public static final int abc_textfield_activated_mtrl_alpha = 2130837554;
  public static final int abc_textfield_default_mtrl_alpha = 2130837555;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2130837556;
  public static final int abc_textfield_search_default_mtrl_alpha = 2130837557;
  public static final int abc_textfield_search_material = 2130837558;
  /**
   * Dark and light variants sit next to each other here by name, so each dark ID is exactly one
   * below its light partner. For example, adp_btn_mtrl_dark is 2130837559 and adp_btn_mtrl_light
   * is 2130837560. This closeness comes only from name order and does not link the two entries in
   * any way that the resource system uses.
   */
  public static final int adp_btn_mtrl_dark = 2130837559;
  public static final int adp_btn_mtrl_light = 2130837560;
  public static final int adp_btn_mtrl_sharp_dark = 2130837561;
  public static final int adp_btn_mtrl_sharp_light = 2130837562;
  public static final int adp_dialog_background_material_dark = 2130837563;
  public static final int adp_dialog_background_material_light = 2130837564;
  public static final int adp_item_background_material_dark = 2130837565;
  public static final int adp_item_background_material_light = 2130837566;
  public static final int adp_mtrl_ripple_dark = 2130837567;
  public static final int adp_mtrl_ripple_light = 2130837568;
  /**
   * Short names without a prefix, such as back, book, data, icon and line, start here. They fall
   * among the prefixed groups only through alphabetical order. Because callers copy the values
   * into their own code, renaming a field breaks compilation of every class that uses it. Changing
   * a value without recompiling those callers leaves them holding the old number.
   */
  public static final int back = 2130837569;
  public static final int background_tab = 2130837570;
  public static final int bg_explore_actionbar = 2130837571;
  public static final int bg_explore_bottombar_shadow = 2130837572;
  public static final int book = 2130837573;
  /**
   * The base name button_bg and its four state variants take 2130837574 through 2130837578. Each
   * is a separate table entry. The base ID does not encode or contain the others, so any switch
   * between states depends on how the resource itself is defined, not on these numbers.
   */
  public static final int button_bg = 2130837574;
  public static final int button_bg_default = 2130837575;
  public static final int button_bg_disabled = 2130837576;
  public static final int button_bg_focused = 2130837577;
  public static final int button_bg_pressed = 2130837578;
  public static final int card_background = 2130837579;
  /**
   * This prefix group runs from 2130837580 to 2130837605, twenty-six entries. The sign-in button
   * IDs form an icon set and a text set, each split by state and by dark or light. Within a set
   * the states follow name order rather than any state order, so disabled sorts before focus and
   * normal before pressed.
   */
  public static final int common_full_open_on_phone = 2130837580;
  public static final int common_ic_googleplayservices = 2130837581;
  public static final int common_signin_btn_icon_dark = 2130837582;
  public static final int common_signin_btn_icon_disabled_dark = 2130837583;
  public static final int common_signin_btn_icon_disabled_focus_dark = 2130837584;
  public static final int common_signin_btn_icon_disabled_focus_light = 2130837585;
  public static final int common_signin_btn_icon_disabled_light = 2130837586;
  public static final int common_signin_btn_icon_focus_dark = 2130837587;
  public static final int common_signin_btn_icon_focus_light = 2130837588;
  public static final int common_signin_btn_icon_light = 2130837589;
  public static final int common_signin_btn_icon_normal_dark = 2130837590;
  public static final int common_signin_btn_icon_normal_light = 2130837591;
  public static final int common_signin_btn_icon_pressed_dark = 2130837592;
  public static final int common_signin_btn_icon_pressed_light = 2130837593;
  public static final int common_signin_btn_text_dark = 2130837594;
  public static final int common_signin_btn_text_disabled_dark = 2130837595;
  public static final int common_signin_btn_text_disabled_focus_dark = 2130837596;
  public static final int common_signin_btn_text_disabled_focus_light = 2130837597;
  public static final int common_signin_btn_text_disabled_light = 2130837598;
  public static final int common_signin_btn_text_focus_dark = 2130837599;
  public static final int common_signin_btn_text_focus_light = 2130837600;
  public static final int common_signin_btn_text_light = 2130837601;
  public static final int common_signin_btn_text_normal_dark = 2130837602;
  public static final int common_signin_btn_text_normal_light = 2130837603;
  public static final int common_signin_btn_text_pressed_dark = 2130837604;
  public static final int common_signin_btn_text_pressed_light = 2130837605;
  /**
   * Despite its generic name, data is only a drawable ID, 2130837606, and holds nothing else.
   * download_anim follows at 2130837607, separate from the numbered frames further down.
   */
  public static final int data = 2130837606;
  public static final int download_anim = 2130837607;
  public static final int growing_love_page_background = 2130837608;
  public static final int ic_launcher = 2130837609;
  /**
   * The four size variants take consecutive values 2130837610 through 2130837613, ordered by size
   * name, so medium comes before small, standard and tall. The order carries no meaning about
   * size.
   */
  public static final int ic_plusone_medium_off_client = 2130837610;
  public static final int ic_plusone_small_off_client = 2130837611;
  public static final int ic_plusone_standard_off_client = 2130837612;
  public static final int ic_plusone_tall_off_client = 2130837613;
  public static final int icon = 2130837614;
  /**
   * The base name sorts before its suffixed forms, so install_button is 2130837615,
   * install_button_disable is 2130837616 and install_button_enable is 2130837617.
   */
  public static final int install_button = 2130837615;
  public static final int install_button_disable = 2130837616;
  public static final int install_button_enable = 2130837617;
  public static final int interstitial_close_banner = 2130837618;
  public static final int interstitial_close_non_banner = 2130837619;
  public static final int line = 2130837620;
  public static final int notification_bg = 2130837621;
  public static final int notification_bg_normal = 2130837622;
  public static final int notification_bg_normal_pressed = 2130837623;
  /**
   * This prefix group spans 46 entries, 2130837624 through 2130837669. With the alphabetical
   * numbering shown here, a new drawable whose name sorts inside the group would push every later
   * value up by one. Any of these numbers kept outside compiled references, for instance in saved
   * settings, would then point at a different drawable.
   */
  public static final int payeco_camera_clicked = 2130837624;
  public static final int payeco_camera_normal = 2130837625;
  public static final int payeco_camerabtn_background = 2130837626;
  public static final int payeco_input_delete_selected = 2130837627;
  public static final int payeco_keyboard_bg = 2130837628;
  public static final int payeco_keyboard_btn1_background = 2130837629;
  public static final int payeco_keyboard_btn1_default = 2130837630;
  public static final int payeco_keyboard_btn1_on = 2130837631;
  public static final int payeco_keyboard_btn_selector = 2130837632;
  public static final int payeco_keyboard_enterbtn_background = 2130837633;
  public static final int payeco_keyboard_input_bg = 2130837634;
  public static final int payeco_keyboard_key = 2130837635;
  public static final int payeco_keyboard_letter_a1 = 2130837636;
  public static final int payeco_keyboard_letter_a2 = 2130837637;
  public static final int payeco_keyboard_toast_bg = 2130837638;
  public static final int payeco_pay_input = 2130837639;
  public static final int payeco_plugin_btnleft_selector = 2130837640;
  public static final int payeco_plugin_btnright_selector = 2130837641;
  public static final int payeco_plugin_checkbox_bg = 2130837642;
  public static final int payeco_plugin_checkbox_checked = 2130837643;
  public static final int payeco_plugin_checkbox_normal = 2130837644;
  public static final int payeco_plugin_common_info_bg = 2130837645;
  public static final int payeco_plugin_common_info_bottom = 2130837646;
  public static final int payeco_plugin_common_info_title = 2130837647;
  public static final int payeco_plugin_input_bg = 2130837648;
  public static final int payeco_plugin_input_bg_on = 2130837649;
  public static final int payeco_plugin_listview_selector = 2130837650;
  public static final int payeco_plugin_pop_bg = 2130837651;
  public static final int payeco_plugin_progressbar = 2130837652;
  public static final int payeco_plugin_prompticon = 2130837653;
  public static final int payeco_plugin_radiobt_bg = 2130837654;
  public static final int payeco_plugin_radiobt_bg_checked = 2130837655;
  public static final int payeco_plugin_radiobt_selector = 2130837656;
  public static final int payeco_plugin_solidgray = 2130837657;
  public static final int payeco_plugin_solidyellow = 2130837658;
  public static final int payeco_plugin_spinner_bg = 2130837659;
  public static final int payeco_plugin_spinner_bg_on = 2130837660;
  public static final int payeco_plugin_spinner_selector = 2130837661;
  public static final int payeco_plugin_tips_bg = 2130837662;
  public static final int payeco_plugin_tips_bottom = 2130837663;
  public static final int payeco_plugin_tips_title = 2130837664;
  public static final int payeco_plugin_toast_bg = 2130837665;
  public static final int payeco_radiu_dialog = 2130837666;
  public static final int payeco_smallbtn_bg = 2130837667;
  public static final int payeco_takepickture_tips_bg = 2130837668;
  public static final int payeco_unionpay_logo = 2130837669;
  /**
   * The dark and light forms of this image are 2130837670 and 2130837671. Dark sorts first, as in
   * every other dark and light pair in the table.
   */
  public static final int powered_by_google_dark = 2130837670;
  public static final int powered_by_google_light = 2130837671;
  /**
   * This prefix group covers 25 entries, 2130837672 through 2130837696. Each method image pairs a
   * normal ID with a _disable ID right after it. For example, sr_sdk_method_phone_bill is
   * 2130837684 and its disabled form is 2130837685, so the disabled ID is always one above its
   * base here.
   */
  public static final int sr_sdk_common_dialog_bg = 2130837672;
  public static final int sr_sdk_common_dialog_bg11 = 2130837673;
  public static final int sr_sdk_common_dialog_button = 2130837674;
  public static final int sr_sdk_common_dialog_button_focus = 2130837675;
  public static final int sr_sdk_common_dialog_button_nor = 2130837676;
  public static final int sr_sdk_common_dialog_title = 2130837677;
  public static final int sr_sdk_common_dialog_title_bg = 2130837678;
  public static final int sr_sdk_method_dialog_bg = 2130837679;
  public static final int sr_sdk_method_dialog_button = 2130837680;
  public static final int sr_sdk_method_dialog_button_focus = 2130837681;
  public static final int sr_sdk_method_dialog_button_nor = 2130837682;
  public static final int sr_sdk_method_dialog_icon = 2130837683;
  public static final int sr_sdk_method_phone_bill = 2130837684;
  public static final int sr_sdk_method_phone_bill_disable = 2130837685;
  public static final int sr_sdk_method_shenzhou_bill = 2130837686;
  public static final int sr_sdk_method_shenzhou_bill_disable = 2130837687;
  public static final int sr_sdk_method_zhifubao_bill = 2130837688;
  public static final int sr_sdk_method_zhifubao_bill_disable = 2130837689;
  public static final int sr_sdk_szf_card_op_focus = 2130837690;
  public static final int sr_sdk_szf_card_op_nor = 2130837691;
  public static final int sr_sdk_szf_dialog_bg = 2130837692;
  public static final int sr_sdk_szf_editor_bg = 2130837693;
  public static final int sr_sdk_szf_title_bg = 2130837694;
  public static final int sr_sdk_szf_value_focus = 2130837695;
  public static final int sr_sdk_szf_value_nor = 2130837696;
  /**
   * The large and small forms are 2130837697 and 2130837698. Large sorts first only because of its
   * letters.
   */
  public static final int src_status_bar_large = 2130837697;
  public static final int src_status_bar_small = 2130837698;
  /**
   * There are six frames, numbered 0 to 5, and single digits sort in numeric order. So frame n has
   * value 2130837699 plus n; for example, anim4 is 2130837703. This relation comes only from the
   * names sorting together. It holds only while no other drawable name falls between these frames.
   */
  public static final int stat_sys_download_anim0 = 2130837699;
  public static final int stat_sys_download_anim1 = 2130837700;
  public static final int stat_sys_download_anim2 = 2130837701;
  public static final int stat_sys_download_anim3 = 2130837702;
  public static final int stat_sys_download_anim4 = 2130837703;
  public static final int stat_sys_download_anim5 = 2130837704;
  /**
   * This is the largest prefix group, with 166 entries running from 2130837705 to 2130837870. Its
   * subgroups are numbered one after another in name order with no gaps between them.
   */
  public static final int umeng_common_gradient_green = 2130837705;
  public static final int umeng_common_gradient_orange = 2130837706;
  public static final int umeng_common_gradient_red = 2130837707;
  public static final int umeng_default_avatar = 2130837708;
  public static final int umeng_example_shape_gradient_grey_7 = 2130837709;
  public static final int umeng_example_socialize_personal = 2130837710;
  /**
   * The feedback subgroup here spans 2130837711 to 2130837741. Its normal, pressed or selected,
   * and selector triples sit next to each other. For example, umeng_fb_back_normal is 2130837712,
   * umeng_fb_back_selected is 2130837713 and umeng_fb_back_selector is 2130837714.
   */
  public static final int umeng_fb_arrow_right = 2130837711;
  public static final int umeng_fb_back_normal = 2130837712;
  public static final int umeng_fb_back_selected = 2130837713;
  public static final int umeng_fb_back_selector = 2130837714;
  public static final int umeng_fb_bar_bg = 2130837715;
  public static final int umeng_fb_btn_bg_selector = 2130837716;
  public static final int umeng_fb_conversation_bg = 2130837717;
  public static final int umeng_fb_gradient_green = 2130837718;
  public static final int umeng_fb_gradient_orange = 2130837719;
  public static final int umeng_fb_gray_frame = 2130837720;
  public static final int umeng_fb_list_item = 2130837721;
  public static final int umeng_fb_list_item_pressed = 2130837722;
  public static final int umeng_fb_list_item_selector = 2130837723;
  public static final int umeng_fb_logo = 2130837724;
  public static final int umeng_fb_point_new = 2130837725;
  public static final int umeng_fb_point_normal = 2130837726;
  public static final int umeng_fb_reply_left_bg = 2130837727;
  public static final int umeng_fb_reply_right_bg = 2130837728;
  public static final int umeng_fb_see_list_normal = 2130837729;
  public static final int umeng_fb_see_list_pressed = 2130837730;
  public static final int umeng_fb_see_list_selector = 2130837731;
  public static final int umeng_fb_statusbar_icon = 2130837732;
  public static final int umeng_fb_submit_selector = 2130837733;
  public static final int umeng_fb_tick_normal = 2130837734;
  public static final int umeng_fb_tick_selected = 2130837735;
  public static final int umeng_fb_tick_selector = 2130837736;
  public static final int umeng_fb_top_banner = 2130837737;
  public static final int umeng_fb_user_bubble = 2130837738;
  public static final int umeng_fb_write_normal = 2130837739;
  public static final int umeng_fb_write_pressed = 2130837740;
  public static final int umeng_fb_write_selector = 2130837741;
  /**
   * The socialize subgroup holds 106 entries, 2130837742 through 2130837847. As with the other
   * groups, its size and position follow from name order alone.
   */
  public static final int umeng_socialize_action_item_bg = 2130837742;
  public static final int umeng_socialize_action_like = 2130837743;
  public static final int umeng_socialize_action_personal_icon = 2130837744;
  public static final int umeng_socialize_action_personal_normal = 2130837745;
  public static final int umeng_socialize_action_personal_selected = 2130837746;
  public static final int umeng_socialize_action_share_icon = 2130837747;
  public static final int umeng_socialize_action_share_normal = 2130837748;
  public static final int umeng_socialize_action_share_selected = 2130837749;
  public static final int umeng_socialize_action_unlike = 2130837750;
  public static final int umeng_socialize_actionbar_bg = 2130837751;
  public static final int umeng_socialize_at_button = 2130837752;
  public static final int umeng_socialize_at_label_bg = 2130837753;
  public static final int umeng_socialize_at_normal = 2130837754;
  public static final int umeng_socialize_at_search_bg = 2130837755;
  public static final int umeng_socialize_at_selected = 2130837756;
  public static final int umeng_socialize_bind_bg = 2130837757;
  public static final int umeng_socialize_bind_bt = 2130837758;
  public static final int umeng_socialize_bind_select_bg = 2130837759;
  public static final int umeng_socialize_button_blue = 2130837760;
  public static final int umeng_socialize_button_grey = 2130837761;
  public static final int umeng_socialize_button_grey_blue = 2130837762;
  public static final int umeng_socialize_button_red = 2130837763;
  public static final int umeng_socialize_button_red_blue = 2130837764;
  public static final int umeng_socialize_button_white = 2130837765;
  public static final int umeng_socialize_button_white_blue = 2130837766;
  public static final int umeng_socialize_checked = 2130837767;
  public static final int umeng_socialize_comment_bg = 2130837768;
  public static final int umeng_socialize_comment_icon = 2130837769;
  public static final int umeng_socialize_comment_item_bg_shape = 2130837770;
  public static final int umeng_socialize_comment_normal = 2130837771;
  public static final int umeng_socialize_comment_selected = 2130837772;
  public static final int umeng_socialize_commnet_header_bg = 2130837773;
  public static final int umeng_socialize_default_avatar = 2130837774;
  public static final int umeng_socialize_divider_line = 2130837775;
  /**
   * Off sorts before on, so in each off and on pair the on ID is one above its partner. Here
   * umeng_socialize_douban_off is 2130837776 and umeng_socialize_douban_on is 2130837777. The same
   * holds for the qzone, renren, sina and tx pairs further down.
   */
  public static final int umeng_socialize_douban_off = 2130837776;
  public static final int umeng_socialize_douban_on = 2130837777;
  public static final int umeng_socialize_facebook = 2130837778;
  public static final int umeng_socialize_fetch_image = 2130837779;
  public static final int umeng_socialize_fetch_image_disabled = 2130837780;
  public static final int umeng_socialize_fetch_location = 2130837781;
  public static final int umeng_socialize_fetch_location_disabled = 2130837782;
  public static final int umeng_socialize_gmail = 2130837783;
  public static final int umeng_socialize_google = 2130837784;
  public static final int umeng_socialize_input_bar = 2130837785;
  public static final int umeng_socialize_light_bar_bg = 2130837786;
  public static final int umeng_socialize_light_bar_bg_pad = 2130837787;
  public static final int umeng_socialize_location_grey = 2130837788;
  public static final int umeng_socialize_location_ic = 2130837789;
  public static final int umeng_socialize_location_mark = 2130837790;
  public static final int umeng_socialize_location_off = 2130837791;
  public static final int umeng_socialize_location_on = 2130837792;
  public static final int umeng_socialize_nav_bar_bg = 2130837793;
  public static final int umeng_socialize_nav_bar_bg_pad = 2130837794;
  public static final int umeng_socialize_oauth_check = 2130837795;
  public static final int umeng_socialize_oauth_check_off = 2130837796;
  public static final int umeng_socialize_oauth_check_on = 2130837797;
  public static final int umeng_socialize_pulltorefresh_arrow = 2130837798;
  public static final int umeng_socialize_pv = 2130837799;
  public static final int umeng_socialize_qq_login = 2130837800;
  public static final int umeng_socialize_qzone_off = 2130837801;
  public static final int umeng_socialize_qzone_on = 2130837802;
  public static final int umeng_socialize_renren_off = 2130837803;
  public static final int umeng_socialize_renren_on = 2130837804;
  public static final int umeng_socialize_search_icon = 2130837805;
  public static final int umeng_socialize_shape_bt = 2130837806;
  public static final int umeng_socialize_shape_cyan = 2130837807;
  public static final int umeng_socialize_shape_hollow_grey = 2130837808;
  public static final int umeng_socialize_shape_red = 2130837809;
  public static final int umeng_socialize_shape_solid_black = 2130837810;
  public static final int umeng_socialize_shape_solid_grey = 2130837811;
  public static final int umeng_socialize_shape_yellow = 2130837812;
  public static final int umeng_socialize_share_music = 2130837813;
  public static final int umeng_socialize_share_pic = 2130837814;
  public static final int umeng_socialize_share_to_button = 2130837815;
  public static final int umeng_socialize_share_transparent_corner = 2130837816;
  public static final int umeng_socialize_share_video = 2130837817;
  public static final int umeng_socialize_sidebar_normal = 2130837818;
  public static final int umeng_socialize_sidebar_selected = 2130837819;
  public static final int umeng_socialize_sidebar_selector = 2130837820;
  public static final int umeng_socialize_sina_off = 2130837821;
  public static final int umeng_socialize_sina_on = 2130837822;
  public static final int umeng_socialize_slate_bg = 2130837823;
  public static final int umeng_socialize_sms = 2130837824;
  public static final int umeng_socialize_switchbutton_bottom = 2130837825;
  public static final int umeng_socialize_switchbutton_btn_pressed = 2130837826;
  public static final int umeng_socialize_switchbutton_btn_unpressed = 2130837827;
  public static final int umeng_socialize_switchbutton_frame = 2130837828;
  public static final int umeng_socialize_switchbutton_mask = 2130837829;
  public static final int umeng_socialize_title_back_bt = 2130837830;
  public static final int umeng_socialize_title_back_bt_normal = 2130837831;
  public static final int umeng_socialize_title_back_bt_selected = 2130837832;
  public static final int umeng_socialize_title_right_bt = 2130837833;
  public static final int umeng_socialize_title_right_bt_normal = 2130837834;
  public static final int umeng_socialize_title_right_bt_selected = 2130837835;
  public static final int umeng_socialize_title_tab_button_left = 2130837836;
  public static final int umeng_socialize_title_tab_button_right = 2130837837;
  public static final int umeng_socialize_title_tab_left_normal = 2130837838;
  public static final int umeng_socialize_title_tab_left_pressed = 2130837839;
  public static final int umeng_socialize_title_tab_right_normal = 2130837840;
  public static final int umeng_socialize_title_tab_right_pressed = 2130837841;
  public static final int umeng_socialize_twitter = 2130837842;
  public static final int umeng_socialize_tx_off = 2130837843;
  public static final int umeng_socialize_tx_on = 2130837844;
  public static final int umeng_socialize_ucenter_hbg = 2130837845;
  public static final int umeng_socialize_window_shadow_pad = 2130837846;
  public static final int umeng_socialize_x_button = 2130837847;
  /**
   * These two background IDs, 2130837848 and 2130837849, fall between the socialize and update
   * subgroups. They sort there only by name.
   */
  public static final int umeng_strock_bg_1 = 2130837848;
  public static final int umeng_strock_bg_high_light = 2130837849;
  /**
   * The update subgroup has 21 entries, 2130837850 through 2130837870, and closes the largest
   * prefix group. Its check-state IDs are ordered off before on, and focused before plain before
   * pressed within each.
   */
  public static final int umeng_update_btn_check_off_focused_holo_light = 2130837850;
  public static final int umeng_update_btn_check_off_holo_light = 2130837851;
  public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837852;
  public static final int umeng_update_btn_check_on_focused_holo_light = 2130837853;
  public static final int umeng_update_btn_check_on_holo_light = 2130837854;
  public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837855;
  public static final int umeng_update_button_cancel_bg_focused = 2130837856;
  public static final int umeng_update_button_cancel_bg_normal = 2130837857;
  public static final int umeng_update_button_cancel_bg_selector = 2130837858;
  public static final int umeng_update_button_cancel_bg_tap = 2130837859;
  public static final int umeng_update_button_check_selector = 2130837860;
  public static final int umeng_update_button_close_bg_selector = 2130837861;
  public static final int umeng_update_button_ok_bg_focused = 2130837862;
  public static final int umeng_update_button_ok_bg_normal = 2130837863;
  public static final int umeng_update_button_ok_bg_selector = 2130837864;
  public static final int umeng_update_button_ok_bg_tap = 2130837865;
  public static final int umeng_update_close_bg_normal = 2130837866;
  public static final int umeng_update_close_bg_tap = 2130837867;
  public static final int umeng_update_dialog_bg = 2130837868;
  public static final int umeng_update_title_bg = 2130837869;
  public static final int umeng_update_wifi_disable = 2130837870;
  /**
   * This prefix group holds 16 entries, 2130837871 through 2130837886. Names with wdj_ads_ follow
   * names with wdj_ad_ because the underscore sorts before the letter s.
   */
  public static final int wdj_ad_card_background_flat = 2130837871;
  public static final int wdj_ad_card_background_highlight = 2130837872;
  public static final int wdj_ad_close_button_background = 2130837873;
  public static final int wdj_ads_action_button_background = 2130837874;
  public static final int wdj_ads_card_background_normal = 2130837875;
  public static final int wdj_ads_card_highlighted = 2130837876;
  public static final int wdj_ads_card_normal = 2130837877;
  public static final int wdj_ads_card_pressed = 2130837878;
  public static final int wdj_ads_close_widget_button_background = 2130837879;
  public static final int wdj_ads_detail_install_button_background = 2130837880;
  public static final int wdj_ads_empty_background = 2130837881;
  public static final int wdj_ads_progress_bar_background = 2130837882;
  public static final int wdj_ads_title_back_normal = 2130837883;
  public static final int wdj_phoenix_themed_button_background_default = 2130837884;
  public static final int wdj_phoenix_themed_button_background_grey = 2130837885;
  public static final int wdj_superior_app_icon = 2130837886;
  /**
   * This stand-alone name sorts between the wdj_ and wplogin_ groups and takes value 2130837887.
   */
  public static final int white_corner_background = 2130837887;
  /**
   * The login group spans 13 entries, 2130837888 through 2130837900. The payment group that
   * follows spans 15 entries, 2130837901 through 2130837915.
   */
  public static final int wplogin_btn_quick_login_selector2 = 2130837888;
  public static final int wplogin_btn_quick_regist_selector2 = 2130837889;
  public static final int wplogin_dialog_bg = 2130837890;
  public static final int wplogin_et_dialog_bg = 2130837891;
  public static final int wplogin_et_dialog_bg2 = 2130837892;
  public static final int wplogin_et_password = 2130837893;
  public static final int wplogin_et_password_auto = 2130837894;
  public static final int wplogin_et_username = 2130837895;
  public static final int wplogin_et_username_auto = 2130837896;
  public static final int wplogin_et_window_modify_pwd_bg = 2130837897;
  public static final int wplogin_iv_et_right_bg = 2130837898;
  public static final int wplogin_pop_names_delete = 2130837899;
  public static final int wplogin_title_bottom_line2 = 2130837900;
  /**
   * The back-button IDs are 2130837901 for the base, 2130837902 for clicked, 2130837903 for normal
   * and 2130837904 for the selector. Clicked sorts before normal, so the numbers do not follow any
   * state order.
   */
  public static final int wppay_btn_back = 2130837901;
  public static final int wppay_btn_back_clicked = 2130837902;
  public static final int wppay_btn_back_normal = 2130837903;
  public static final int wppay_btn_back_selector = 2130837904;
  public static final int wppay_btn_login_selector = 2130837905;
  public static final int wppay_btn_recharge_selector = 2130837906;
  public static final int wppay_info_waps = 2130837907;
  public static final int wppay_login_head = 2130837908;
  public static final int wppay_logo_alipay = 2130837909;
  public static final int wppay_logo_bankpay = 2130837910;
  public static final int wppay_logo_cardpay = 2130837911;
  public static final int wppay_logo_tenpay = 2130837912;
  public static final int wppay_logo_waps = 2130837913;
  public static final int wppay_pay_type_bg = 2130837914;
  public static final int wppay_title_waps = 2130837915;
  /**
   * The last prefix group holds 19 entries, 2130837916 through 2130837934. It ends the contiguous
   * alphabetical run.
   */
  public static final int yue_arraw_normal = 2130837916;
  public static final int yue_arraw_selected = 2130837917;
  public static final int yue_balancelayoutshape = 2130837918;
  public static final int yue_balancetitleshape = 2130837919;
  public static final int yue_bg = 2130837920;
  public static final int yue_bg_panel = 2130837921;
  public static final int yue_bp_arrow_selector = 2130837922;
  public static final int yue_bp_bg_selector = 2130837923;
  public static final int yue_bp_btn_normal = 2130837924;
  public static final int yue_bp_btn_push = 2130837925;
  public static final int yue_bp_btn_submit_selector = 2130837926;
  public static final int yue_bp_refresh_selector = 2130837927;
  public static final int yue_btn_showex_selector = 2130837928;
  public static final int yue_checkbox_bg = 2130837929;
  public static final int yue_checkbox_click_bg = 2130837930;
  public static final int yue_dropdown_click = 2130837931;
  public static final int yue_dropdown_normal = 2130837932;
  public static final int yue_info_waps = 2130837933;
  /**
   * This entry closes the alphabetical run at 2130837934, which is 2130837504 plus 430, one value
   * for each field from the start of the run.
   */
  public static final int yue_popup_bg = 2130837934;
  /**
   * This field sits after the alphabetical run although its name sorts before the umeng_ group.
   * Its value 2130837935 is one below ab_bg_black, the highest value in the table. Even that
   * highest value is still 16645711 below Integer.MAX_VALUE, so every ID here is a positive int.
   */
  public static final int tweet_meta_color = 2130837935;
}
