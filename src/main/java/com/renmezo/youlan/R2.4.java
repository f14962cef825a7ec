package com.renmezo.youlan;

/**
 * Holds only int constants, grouped by nested class, with no code that runs. Each value is a
 * compile-time constant, so javac copies it into every class that reads it. A changed number
 * reaches those classes only when they are recompiled, and a stale copy keeps the old number
 * silently.
 */
public final class R2 {
	/**
	 * The values run from 2011 to 2130, one number per field with no gaps, which gives 120 entries
	 * (2130 - 2011 + 1). They count up in step with the field names' order, so they are keys and
	 * not measurements. For example, abc_action_bar_default_height_material = 2013 is not a height
	 * of 2013 of any unit.
	 */
	public static final class dimen {
		/**
		 * Every value in this class is distinct, and none falls in the 3355 to 3662 range used by
		 * drawable. Code that tells the two kinds apart by number alone relies on that. A new
		 * entry needs a number not used in either class.
		 */
		public static final int abc_action_bar_content_inset_material=2011;
		public static final int abc_action_bar_content_inset_with_nav=2012;
		public static final int abc_action_bar_default_height_material=2013;
		public static final int abc_action_bar_default_padding_end_material=2014;
		public static final int abc_action_bar_default_padding_start_material=2015;
		public static final int abc_action_bar_elevation_material=2016;
		public static final int abc_action_bar_icon_vertical_padding_material=2017;
		public static final int abc_action_bar_overflow_padding_end_material=2018;
		public static final int abc_action_bar_overflow_padding_start_material=2019;
		public static final int abc_action_bar_stacked_max_height=2020;
		public static final int abc_action_bar_stacked_tab_max_width=2021;
		public static final int abc_action_bar_subtitle_bottom_margin_material=2022;
		public static final int abc_action_bar_subtitle_top_margin_material=2023;
		public static final int abc_action_button_min_height_material=2024;
		public static final int abc_action_button_min_width_material=2025;
		public static final int abc_action_button_min_width_overflow_material=2026;
		public static final int abc_alert_dialog_button_bar_height=2027;
		public static final int abc_alert_dialog_button_dimen=2028;
		public static final int abc_button_inset_horizontal_material=2029;
		public static final int abc_button_inset_vertical_material=2030;
		public static final int abc_button_padding_horizontal_material=2031;
		public static final int abc_button_padding_vertical_material=2032;
		public static final int abc_cascading_menus_min_smallest_width=2033;
		public static final int abc_config_prefDialogWidth=2034;
		public static final int abc_control_corner_material=2035;
		public static final int abc_control_inset_material=2036;
		public static final int abc_control_padding_material=2037;
		public static final int abc_dialog_corner_radius_material=2038;
		public static final int abc_dialog_fixed_height_major=2039;
		public static final int abc_dialog_fixed_height_minor=2040;
		public static final int abc_dialog_fixed_width_major=2041;
		public static final int abc_dialog_fixed_width_minor=2042;
		public static final int abc_dialog_list_padding_bottom_no_buttons=2043;
		public static final int abc_dialog_list_padding_top_no_title=2044;
		public static final int abc_dialog_min_width_major=2045;
		public static final int abc_dialog_min_width_minor=2046;
		public static final int abc_dialog_padding_material=2047;
		public static final int abc_dialog_padding_top_material=2048;
		public static final int abc_dialog_title_divider_material=2049;
		public static final int abc_disabled_alpha_material_dark=2050;
		public static final int abc_disabled_alpha_material_light=2051;
		public static final int abc_dropdownitem_icon_width=2052;
		public static final int abc_dropdownitem_text_padding_left=2053;
		public static final int abc_dropdownitem_text_padding_right=2054;
		public static final int abc_edit_text_inset_bottom_material=2055;
		public static final int abc_edit_text_inset_horizontal_material=2056;
		public static final int abc_edit_text_inset_top_material=2057;
		public static final int abc_floating_window_z=2058;
		public static final int abc_list_item_padding_horizontal_material=2059;
		public static final int abc_panel_menu_list_width=2060;
		public static final int abc_progress_bar_height_material=2061;
		public static final int abc_search_view_preferred_height=2062;
		public static final int abc_search_view_preferred_width=2063;
		public static final int abc_seekbar_track_background_height_material=2064;
		public static final int abc_seekbar_track_progress_height_material=2065;
		public static final int abc_select_dialog_padding_start_material=2066;
		public static final int abc_switch_padding=2067;
		/**
		 * abc_text_size_body_1_material through abc_text_size_title_material_toolbar take the
		 * consecutive values 2068 to 2085. Their order follows the names, not any size, so a
		 * larger number does not mean a larger text size.
		 */
		public static final int abc_text_size_body_1_material=2068;
		public static final int abc_text_size_body_2_material=2069;
		public static final int abc_text_size_button_material=2070;
		public static final int abc_text_size_caption_material=2071;
		public static final int abc_text_size_display_1_material=2072;
		public static final int abc_text_size_display_2_material=2073;
		public static final int abc_text_size_display_3_material=2074;
		public static final int abc_text_size_display_4_material=2075;
		public static final int abc_text_size_headline_material=2076;
		public static final int abc_text_size_large_material=2077;
		public static final int abc_text_size_medium_material=2078;
		public static final int abc_text_size_menu_header_material=2079;
		public static final int abc_text_size_menu_material=2080;
		public static final int abc_text_size_small_material=2081;
		public static final int abc_text_size_subhead_material=2082;
		public static final int abc_text_size_subtitle_material_toolbar=2083;
		public static final int abc_text_size_title_material=2084;
		public static final int abc_text_size_title_material_toolbar=2085;
		public static final int activity_horizontal_margin=2086;
		public static final int activity_vertical_margin=2087;
		public static final int alphabet_size=2088;
		public static final int bga_adapter_divider_size=2089;
		public static final int bga_adapter_empty_view_icon_size=2090;
		public static final int bga_adapter_empty_view_msg_textSize=2091;
		public static final int bga_adapter_empty_view_space=2092;
		public static final int bga_adapter_horizontal_margin=2093;
		public static final int bga_adapter_line_size=2094;
		public static final int bga_adapter_vertical_margin=2095;
		public static final int button_margin=2096;
		public static final int call_button_padding_left=2097;
		public static final int call_button_padding_right=2098;
		public static final int call_button_padding_vertical=2099;
		public static final int cardview_compat_inset_shadow=2100;
		public static final int cardview_default_elevation=2101;
		public static final int cardview_default_radius=2102;
		public static final int city_text_size=2103;
		public static final int compat_button_inset_horizontal_material=2104;
		public static final int compat_button_inset_vertical_material=2105;
		public static final int compat_button_padding_horizontal_material=2106;
		public static final int compat_button_padding_vertical_material=2107;
		public static final int compat_control_corner_material=2108;
		public static final int compat_notification_large_icon_max_height=2109;
		public static final int compat_notification_large_icon_max_width=2110;
		public static final int crop_fab_margin=2111;
		/**
		 * Ordering is by raw character code, so the capital B in indexBar sorts the same way it
		 * would in any case-sensitive comparison. layout_width (2112) comes before textSize
		 * (2113), which comes before textSpace (2114), because 'l' < 't' and 'i' < 'p'.
		 */
		public static final int default_indexBar_layout_width=2112;
		public static final int default_indexBar_textSize=2113;
		public static final int default_indexBar_textSpace=2114;
		public static final int design_appbar_elevation=2115;
		public static final int design_bottom_navigation_active_item_max_width=2116;
		public static final int design_bottom_navigation_active_item_min_width=2117;
		public static final int design_bottom_navigation_active_text_size=2118;
		public static final int design_bottom_navigation_elevation=2119;
		public static final int design_bottom_navigation_height=2120;
		public static final int design_bottom_navigation_icon_size=2121;
		public static final int design_bottom_navigation_item_max_width=2122;
		public static final int design_bottom_navigation_item_min_width=2123;
		public static final int design_bottom_navigation_margin=2124;
		public static final int design_bottom_navigation_shadow_height=2125;
		public static final int design_bottom_navigation_text_size=2126;
		public static final int design_bottom_sheet_modal_elevation=2127;
		public static final int design_bottom_sheet_peek_height_min=2128;
		public static final int design_fab_border_width=2129;
		/**
		 * dimen ends at 2130 and drawable starts at 3355. Numbers in between are not used by
		 * either class here, so they are not free to reuse without checking every other holder of
		 * ids.
		 */
		public static final int design_fab_elevation=2130;
	}

	/**
	 * The values run from 3355 to 3662, one per field with no gaps, which gives 308 entries (3662
	 * - 3355 + 1). As in dimen, the numbers rise with the names in character-code order. For
	 * example, shap_bg (3367) sorts before shape_add_bg (3380) because '_' is below 'e'.
	 */
	public static final class drawable {
		/**
		 * Names such as selector_tab_6bad7a_white and shap_e6f7ff_bg are identifiers only. The
		 * hex-like parts are not read as colors anywhere in this class, and the int values do not
		 * encode them.
		 */
		public static final int selector_tab_6bad7a_white=3355;
		public static final int selector_tab_theme_white=3356;
		public static final int selector_today_price_more=3357;
		public static final int selector_training_course_type_bg=3358;
		public static final int selector_tv_filter=3359;
		/**
		 * The seletor_ spelling sorts after selector_ ('e' after 'c' at the fourth letter), so
		 * these entries follow the selector_ group in numbering. Correcting the spelling of one
		 * name would move it and change its place in the sequence.
		 */
		public static final int seletor_punch_card=3360;
		public static final int seletor_redpacket_bt_bg=3361;
		public static final int seletor_redpacket_bt_color=3362;
		public static final int seletor_tab_association=3363;
		public static final int seletor_vault_checkbox=3364;
		public static final int seletor_work_card_bg=3365;
		public static final int sex_shape_bg=3366;
		public static final int shap_bg=3367;
		public static final int shap_btn_normal=3368;
		public static final int shap_btn_press=3369;
		public static final int shap_corner=3370;
		public static final int shap_corner2=3371;
		public static final int shap_corner3=3372;
		public static final int shap_corner4=3373;
		public static final int shap_corner5=3374;
		public static final int shap_e6f7ff_bg=3375;
		public static final int shap_ebebeb_bg=3376;
		public static final int shap_ffe3e0_bg=3377;
		public static final int shap_jiangli=3378;
		public static final int shap_ruzhi=3379;
		public static final int shape_add_bg=3380;
		public static final int shape_bg_cancel=3381;
		public static final int shape_bg_wechat=3382;
		public static final int shape_bg_wechatcopy=3383;
		public static final int shape_bind_wechat_bg=3384;
		public static final int shape_btn_normal=3385;
		public static final int shape_btn_press=3386;
		public static final int shape_cancle_dialog=3387;
		public static final int shape_certified_bg=3388;
		public static final int shape_community_download_lanbei=3389;
		public static final int shape_community_welfare=3390;
		public static final int shape_get_money=3391;
		public static final int shape_gold_money=3392;
		public static final int shape_gold_to_money=3393;
		public static final int shape_input_error=3394;
		public static final int shape_input_normal=3395;
		public static final int shape_label_bg=3396;
		public static final int shape_later_bind=3397;
		public static final int shape_leave_bg=3398;
		public static final int shape_list_blue_bg=3399;
		public static final int shape_note_dialog_bg=3400;
		public static final int shape_oval_dddddd_6=3401;
		public static final int shape_recommend_circle_follow_4dp=3402;
		public static final int shape_recommend_circle_title=3403;
		public static final int shape_recommend_circle_title_4dp=3404;
		public static final int shape_recommend_circle_title_all=3405;
		public static final int shape_rectangle_bg=3406;
		public static final int shape_recycleview_divider=3407;
		public static final int shape_round_offer_money=3408;
		public static final int shape_ruzhi=3409;
		public static final int shape_share_tips=3410;
		public static final int shape_top_lab_bg=3411;
		public static final int shape_tv=3412;
		public static final int shape_uncertified_bg=3413;
		public static final int shape_unenable_back=3414;
		public static final int shape_vault_bt_back=3415;
		public static final int shape_while_bg_auto_into=3416;
		public static final int shapeliebiao=3417;
		public static final int share_content_shape_bg=3418;
		public static final int share_label_bg=3419;
		public static final int share_title_shape_bg=3420;
		public static final int shop_lin_search=3421;
		public static final int shouye_login_bg=3422;
		public static final int shpe1=3423;
		public static final int shpe2=3424;
		public static final int shpeitem=3425;
		public static final int shpeitem2=3426;
		public static final int skip_bg=3427;
		public static final int starecamera=3428;
		public static final int stat_sys_third_app_notify=3429;
		/**
		 * step01 through step12 hold 3430 through 3441 with no gap, so stepN equals 3429 + N
		 * (step07 = 3436). step_img_anim follows at 3442 because '1' sorts below '_'. Any code
		 * that reaches a step entry by adding an offset to step01 depends on this run staying
		 * unbroken.
		 */
		public static final int step01=3430;
		public static final int step02=3431;
		public static final int step03=3432;
		public static final int step04=3433;
		public static final int step05=3434;
		public static final int step06=3435;
		public static final int step07=3436;
		public static final int step08=3437;
		public static final int step09=3438;
		public static final int step10=3439;
		public static final int step11=3440;
		public static final int step12=3441;
		public static final int step_img_anim=3442;
		public static final int stripes=3443;
		public static final int subidy_back_white=3444;
		public static final int subsidy_info_back=3445;
		public static final int switch_selecter=3446;
		public static final int sylayout_shop=3447;
		public static final int sys_annount_selector=3448;
		public static final int tab_circle_select=3449;
		public static final int tab_no_select_bg=3450;
		public static final int tab_select_bg=3451;
		public static final int tag_shape_back=3452;
		public static final int tatingstar_evaluate=3453;
		public static final int tb_munion_icon=3454;
		public static final int tb_munion_item_selector=3455;
		public static final int text_bg=3456;
		public static final int text_has_post=3457;
		public static final int text_round_l=3458;
		public static final int textview_333333_26c4b6_selecter=3459;
		public static final int textview_toast_bg=3460;
		public static final int third_qq=3461;
		public static final int third_wechat=3462;
		public static final int thumb=3463;
		public static final int thumb1=3464;
		public static final int tiledstripes=3465;
		public static final int timestampe_bg=3466;
		public static final int tip_bg_shape=3467;
		public static final int title_text_sel=3468;
		public static final int title_text_sel_new=3469;
		public static final int today_price_shape_bg=3470;
		public static final int todayprice_base_dialog=3471;
		/**
		 * toggle_off (3472) and toggle_on (3473) differ by one only because of name order. Code
		 * should not read either as true or false from its value or from the gap between them.
		 */
		public static final int toggle_off=3472;
		public static final int toggle_on=3473;
		public static final int toggle_selector=3474;
		public static final int toolbar_distance_select=3475;
		public static final int toolbar_distance_select2=3476;
		public static final int tooltip_frame_dark=3477;
		public static final int tooltip_frame_light=3478;
		public static final int top_bg=3479;
		public static final int training_commit_bg=3480;
		public static final int training_course_type_bg=3481;
		public static final int training_course_type_bg_select=3482;
		public static final int training_group_purchase_bg=3483;
		public static final int training_labels_bg=3484;
		public static final int training_open_class_bg=3485;
		/**
		 * The four triangle_ entries go bottom, left, right, top (3486 to 3489), which is
		 * alphabetical order and not any direction order. Code that indexes them as a sequence
		 * gets that order.
		 */
		public static final int triangle_bottom=3486;
		public static final int triangle_left=3487;
		public static final int triangle_right=3488;
		public static final int triangle_top=3489;
		public static final int tv_bg_hvae_sign=3490;
		public static final int tv_bg_round_graydeep=3491;
		public static final int tv_frist_round_bg=3492;
		public static final int tv_go=3493;
		public static final int tv_round_bg=3494;
		public static final int tv_selector_w=3495;
		public static final int tv_setting_orange=3496;
		public static final int type_select_btn=3497;
		public static final int ucrop_ic_angle=3498;
		public static final int ucrop_ic_crop=3499;
		public static final int ucrop_ic_cross=3500;
		public static final int ucrop_ic_done=3501;
		public static final int ucrop_ic_next=3502;
		public static final int ucrop_ic_reset=3503;
		public static final int ucrop_ic_rotate=3504;
		public static final int ucrop_ic_scale=3505;
		public static final int ucrop_shadow_upside=3506;
		/**
		 * The umcsdk_ group (3507 to 3527) sorts ahead of umeng_ (3528 onward) because 'c' < 'e'
		 * at the third letter. The two prefixes therefore share no values and do not interleave.
		 */
		public static final int umcsdk_check_image=3507;
		public static final int umcsdk_exception_bg=3508;
		public static final int umcsdk_exception_icon=3509;
		public static final int umcsdk_get_smscode_btn_bg=3510;
		public static final int umcsdk_load_complete_w=3511;
		public static final int umcsdk_load_dot_white=3512;
		public static final int umcsdk_login_btn_bg=3513;
		public static final int umcsdk_login_btn_normal=3514;
		public static final int umcsdk_login_btn_press=3515;
		public static final int umcsdk_login_btn_unable=3516;
		public static final int umcsdk_login_nn=3517;
		public static final int umcsdk_login_uu=3518;
		public static final int umcsdk_mobile_logo=3519;
		public static final int umcsdk_return_bg=3520;
		public static final int umcsdk_shap_input_bg=3521;
		public static final int umcsdk_shape_input=3522;
		public static final int umcsdk_sms_normal=3523;
		public static final int umcsdk_sms_press=3524;
		public static final int umcsdk_sms_unable=3525;
		public static final int umcsdk_toast_bg=3526;
		public static final int umcsdk_uncheck_image=3527;
		public static final int umeng_common_gradient_green=3528;
		public static final int umeng_common_gradient_orange=3529;
		public static final int umeng_common_gradient_red=3530;
		public static final int umeng_socialize_alipay=3531;
		public static final int umeng_socialize_back_icon=3532;
		public static final int umeng_socialize_btn_bg=3533;
		public static final int umeng_socialize_copy=3534;
		public static final int umeng_socialize_copyurl=3535;
		public static final int umeng_socialize_delete=3536;
		public static final int umeng_socialize_ding=3537;
		public static final int umeng_socialize_douban=3538;
		public static final int umeng_socialize_dropbox=3539;
		public static final int umeng_socialize_edit_bg=3540;
		public static final int umeng_socialize_evernote=3541;
		public static final int umeng_socialize_facebook=3542;
		public static final int umeng_socialize_fav=3543;
		public static final int umeng_socialize_fbmessage=3544;
		public static final int umeng_socialize_flickr=3545;
		public static final int umeng_socialize_foursquare=3546;
		public static final int umeng_socialize_gmail=3547;
		public static final int umeng_socialize_google=3548;
		public static final int umeng_socialize_instagram=3549;
		public static final int umeng_socialize_kakao=3550;
		public static final int umeng_socialize_laiwang=3551;
		public static final int umeng_socialize_laiwang_dynamic=3552;
		public static final int umeng_socialize_line=3553;
		public static final int umeng_socialize_linkedin=3554;
		public static final int umeng_socialize_menu_default=3555;
		public static final int umeng_socialize_more=3556;
		public static final int umeng_socialize_pinterest=3557;
		public static final int umeng_socialize_pocket=3558;
		public static final int umeng_socialize_qq=3559;
		public static final int umeng_socialize_qq_off=3560;
		public static final int umeng_socialize_qq_on=3561;
		public static final int umeng_socialize_qzone=3562;
		public static final int umeng_socialize_qzone_off=3563;
		public static final int umeng_socialize_qzone_on=3564;
		public static final int umeng_socialize_renren=3565;
		public static final int umeng_socialize_share_music=3566;
		public static final int umeng_socialize_share_video=3567;
		public static final int umeng_socialize_share_web=3568;
		public static final int umeng_socialize_sina=3569;
		public static final int umeng_socialize_sms=3570;
		public static final int umeng_socialize_sms_off=3571;
		public static final int umeng_socialize_sms_on=3572;
		public static final int umeng_socialize_tumblr=3573;
		public static final int umeng_socialize_twitter=3574;
		public static final int umeng_socialize_tx=3575;
		public static final int umeng_socialize_wechat=3576;
		public static final int umeng_socialize_wechat_gray=3577;
		public static final int umeng_socialize_whatsapp=3578;
		public static final int umeng_socialize_wxcircle=3579;
		public static final int umeng_socialize_wxcircle_gray=3580;
		public static final int umeng_socialize_wxwork=3581;
		public static final int umeng_socialize_yixin=3582;
		public static final int umeng_socialize_yixin_circle=3583;
		public static final int umeng_socialize_ynote=3584;
		public static final int umeng_update_btn_check_off_focused_holo_light=3585;
		public static final int umeng_update_btn_check_off_holo_light=3586;
		public static final int umeng_update_btn_check_off_pressed_holo_light=3587;
		public static final int umeng_update_btn_check_on_focused_holo_light=3588;
		public static final int umeng_update_btn_check_on_holo_light=3589;
		public static final int umeng_update_btn_check_on_pressed_holo_light=3590;
		public static final int umeng_update_button_cancel_bg_focused=3591;
		public static final int umeng_update_button_cancel_bg_normal=3592;
		public static final int umeng_update_button_cancel_bg_selector=3593;
		public static final int umeng_update_button_cancel_bg_tap=3594;
		public static final int umeng_update_button_check_selector=3595;
		public static final int umeng_update_button_close_bg_selector=3596;
		public static final int umeng_update_button_ok_bg_focused=3597;
		public static final int umeng_update_button_ok_bg_normal=3598;
		public static final int umeng_update_button_ok_bg_selector=3599;
		public static final int umeng_update_button_ok_bg_tap=3600;
		public static final int umeng_update_close_bg_normal=3601;
		public static final int umeng_update_close_bg_tap=3602;
		public static final int umeng_update_dialog_bg=3603;
		public static final int umeng_update_title_bg=3604;
		public static final int umeng_update_wifi_disable=3605;
		public static final int unread_count_bg=3606;
		public static final int upsdk_btn_emphasis_normal_layer=3607;
		public static final int upsdk_cancel_bg=3608;
		public static final int upsdk_cancel_normal=3609;
		public static final int upsdk_cancel_pressed=3610;
		public static final int upsdk_cancel_pressed_bg=3611;
		public static final int upsdk_third_download_bg=3612;
		public static final int upsdk_update_all_button=3613;
		public static final int vault_out_auth_shape=3614;
		public static final int vault_out_shape=3615;
		public static final int vault_out_tip_shap=3616;
		public static final int vault_out_vaule_shape=3617;
		public static final int vault_out_vauleseleted_shape=3618;
		public static final int verifycode_bg=3619;
		public static final int verifycode_bg_none=3620;
		public static final int view_bule=3621;
		public static final int view_bule_kong=3622;
		public static final int view_fram_defaultcolor=3623;
		public static final int view_fram_gray=3624;
		public static final int view_issue_49b8b5_5dp=3625;
		public static final int view_issue_bule=3626;
		public static final int view_mine_salary_1890ff_5dp_bg=3627;
		public static final int view_next_7d7d7d_stroke_5dp=3628;
		public static final int view_true_id_41b2be_bg=3629;
		public static final int view_true_id_ff4d4f_bg=3630;
		public static final int view_yellow=3631;
		public static final int vk_clear_shape=3632;
		public static final int vk_gray_transparent_shape=3633;
		public static final int vk_icon=3634;
		public static final int vk_share_send_button_background=3635;
		public static final int voice_from_icon=3636;
		public static final int voice_to_icon=3637;
		public static final int vote_button_back=3638;
		public static final int vote_button_back_disable=3639;
		public static final int vote_button_seletor=3640;
		public static final int vote_success_btback=3641;
		public static final int weixin=3642;
		public static final int while_shape_lab=3643;
		/**
		 * whit_bg_1890ff_stroke_3dp (3644) and whit_bg_66666_stroke_3dp (3645) come before
		 * white_bg_stroke_64c3c1_180dp (3646) because '_' sorts below 'e'. The 3dp and 180dp parts
		 * are part of the name only and do not affect the values.
		 */
		public static final int whit_bg_1890ff_stroke_3dp=3644;
		public static final int whit_bg_66666_stroke_3dp=3645;
		public static final int white_bg_stroke_64c3c1_180dp=3646;
		public static final int white_bg_stroke_666666_180dp=3647;
		public static final int white_conner_back=3648;
		public static final int wrong=3649;
		public static final int wx_logo=3650;
		public static final int xiangguanzhiwei=3651;
		public static final int xiangguanzhiwei2=3652;
		public static final int xml_oval_half_transparent_bg=3653;
		public static final int xml_oval_orange_icon=3654;
		public static final int xml_round_grey_icon=3655;
		public static final int xml_round_orange_grey_sel=3656;
		public static final int xml_round_orange_icon=3657;
		public static final int xsearch_loading=3658;
		public static final int xsearch_msg_pull_arrow_down=3659;
		public static final int yd_logo=3660;
		public static final int yl_title_back=3661;
		/**
		 * This is the highest value in the class. Any entry whose name sorts after
		 * yy_list_bkg_line_bottom would take 3663, and only that entry would keep the existing
		 * numbers unchanged.
		 */
		public static final int yy_list_bkg_line_bottom=3662;
	}
}
