/*
 * Holds one int constant per layout, each an identifier that Android resource APIs such as
 * setContentView or LayoutInflater.inflate accept in place of a layout file. The class has no
 * state and no behavior beyond these constants, and callers only read them. Each field is static,
 * final and set from a literal, so Java treats it as a constant variable and copies its value into
 * any class that reads it. A class compiled against an old value keeps that value until it is
 * rebuilt, so this table and its readers have to be rebuilt together.
 */
package com.alvolor.android.menu;

/**
 * The numbers rise in the same order as the alphabetical field names, but they are not
 * consecutive, as the gaps noted below show.
 */
public final class R$layout {
    /**
     * Lowest value in the class; every other layout constant is larger, up to 2131427584 at the
     * last field.
     */
    public static final int activity_about_us = 2131427356;
    public static final int activity_bind_account = 2131427357;
    public static final int activity_camera_result = 2131427358;
    public static final int activity_camera_translation = 2131427359;
    public static final int activity_collect_and_history_result = 2131427360;
    public static final int activity_collect_home = 2131427361;
    public static final int activity_debug = 2131427362;
    public static final int activity_detainmeant_vip = 2131427363;
    public static final int activity_document_trans = 2131427364;
    public static final int activity_document_trans_result = 2131427365;
    public static final int activity_document_translation_history_layout = 2131427366;
    public static final int activity_edit_result = 2131427367;
    /**
     * The value jumps by two here, from 2131427367 to 2131427369, so no constant holds 2131427368.
     * Code must not derive one identifier by adding an offset to another.
     */
    public static final int activity_experience_plan = 2131427369;
    public static final int activity_full_screen_show = 2131427370;
    public static final int activity_hw_login = 2131427371;
    public static final int activity_logout_layout = 2131427372;
    public static final int activity_main = 2131427373;
    public static final int activity_manage_auto_renewal = 2131427374;
    public static final int activity_msg_detail = 2131427375;
    public static final int activity_multiple_product = 2131427376;
    public static final int activity_notice_center = 2131427377;
    /**
     * Another gap: the step from 2131427377 to 2131427380 leaves two values that no field in this
     * class uses.
     */
    public static final int activity_renewal_manager = 2131427380;
    public static final int activity_set_about = 2131427381;
    public static final int activity_setting = 2131427382;
    public static final int activity_simple_page2 = 2131427383;
    public static final int activity_simultaneous = 2131427384;
    public static final int activity_splash = 2131427385;
    /**
     * The value skips one again, from 2131427385 to 2131427387.
     */
    public static final int activity_text_translation_history_layout = 2131427387;
    public static final int activity_vip_single_item = 2131427388;
    public static final int activity_vip_status = 2131427389;
    public static final int activity_voice_translation = 2131427390;
    public static final int activity_web_client = 2131427391;
    public static final int activity_webpage_trans = 2131427392;
    public static final int activity_wx_login = 2131427393;
    /**
     * The dialog names start after a jump of 19, from 2131427393 to 2131427412, and no field takes
     * the skipped values.
     */
    public static final int dialog_auto_sub_info_layout = 2131427412;
    public static final int dialog_auto_vip_buy_sunccess_layout = 2131427413;
    public static final int dialog_camera_result_export_layout = 2131427414;
    public static final int dialog_cancel_auto_renewal_layout = 2131427415;
    public static final int dialog_confirm = 2131427416;
    public static final int dialog_disable_auto_renewal = 2131427417;
    public static final int dialog_forever_vip_buy_sunccess_layout = 2131427418;
    public static final int dialog_free_finish_warn_layout = 2131427419;
    public static final int dialog_guide = 2131427420;
    public static final int dialog_language_layout = 2131427421;
    public static final int dialog_login_bind = 2131427422;
    public static final int dialog_logout_layout = 2131427423;
    public static final int dialog_online_custom_layout = 2131427424;
    public static final int dialog_permission_custom_layout = 2131427425;
    public static final int dialog_permission_dec_layout = 2131427426;
    public static final int dialog_privacy_layout = 2131427427;
    public static final int dialog_recent_history = 2131427428;
    public static final int dialog_renew_protocol_layout = 2131427429;
    public static final int dialog_score_popup = 2131427430;
    public static final int dialog_trail_agree = 2131427431;
    public static final int dialog_warn_layout = 2131427432;
    public static final int dialog_wx_login_layout = 2131427433;
    public static final int document_download_dialog_layout = 2131427434;
    public static final int fragment_auto_renewal_layout = 2131427435;
    public static final int fragment_camera_translation_layout = 2131427436;
    public static final int fragment_document_translation_layout = 2131427437;
    public static final int fragment_home_collect_layout = 2131427438;
    public static final int fragment_home_layout = 2131427439;
    public static final int fragment_open_record_layout = 2131427440;
    public static final int fragment_setting = 2131427441;
    public static final int fragment_simultaneous_translation_layout = 2131427442;
    public static final int fragment_text_translation_layout = 2131427443;
    public static final int fragment_voice_translation_layout = 2131427444;
    /**
     * The value jumps by six, from 2131427444 to 2131427450.
     */
    public static final int home_red_packet = 2131427450;
    public static final int home_tab_text_view_layout = 2131427451;
    /**
     * The value jumps by eight, from 2131427451 to 2131427459.
     */
    public static final int item_doc_trans_record = 2131427459;
    public static final int item_home_history_layout = 2131427460;
    public static final int item_layout_dialog_language = 2131427461;
    public static final int item_layout_document_translation_result = 2131427462;
    public static final int item_layout_notice = 2131427463;
    public static final int item_layout_text_translation_result = 2131427464;
    public static final int item_msg_centre_layout = 2131427465;
    public static final int item_msg_customer_layout = 2131427466;
    public static final int item_open_record_layout = 2131427467;
    public static final int item_pay_way_layout = 2131427468;
    public static final int item_sim_layout = 2131427469;
    public static final int item_simple_page2_layout = 2131427470;
    public static final int item_single_banner_layout = 2131427471;
    public static final int item_voice_left_layout = 2131427472;
    public static final int item_voice_right_layout = 2131427473;
    public static final int item_web_trans_lang = 2131427474;
    public static final int layout_camera_translator_preview = 2131427475;
    public static final int layout_camera_translator_result = 2131427476;
    public static final int layout_header_view_all_language = 2131427477;
    public static final int layout_header_view_recent_list_container = 2131427478;
    public static final int layout_home_vip_count_time_end = 2131427479;
    public static final int layout_home_vip_timing = 2131427480;
    public static final int layout_mirror_net_err = 2131427481;
    public static final int layout_sim_edit_bottom = 2131427482;
    public static final int loading_dialog_layout = 2131427483;
    /**
     * The largest jump in the table: 47, from 2131427483 to 2131427530.
     */
    public static final int net_error_dialog_layout = 2131427530;
    /**
     * The value jumps by 23, from 2131427530 to 2131427553.
     */
    public static final int popup_voice_trans_layout = 2131427553;
    public static final int popup_webpage_trans_warn = 2131427554;
    public static final int seekbar_indicator = 2131427555;
    /**
     * The value jumps by four, from 2131427555 to 2131427559.
     */
    public static final int single_vip_indicator_layout = 2131427559;
    /**
     * The value jumps by 18, from 2131427559 to 2131427577.
     */
    public static final int textview_tanmu = 2131427577;
    public static final int trial_exit_dialog_layout = 2131427578;
    /**
     * The value jumps by five, from 2131427578 to 2131427583.
     */
    public static final int vip_exit_detainment_dialog_layout = 2131427583;
    /**
     * Highest layout value in the class. It sits one above its predecessor and closes the table.
     */
    public static final int voice_speech_trans_empty_view = 2131427584;

    /**
     * The constructor builds an instance with no fields of its own. All data lives in static
     * constants, so no instance is needed to read them.
     */
    public R$layout() {
    }
}
