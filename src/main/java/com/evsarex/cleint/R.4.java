package com.evsarex.cleint;

public final class R {
    public static final class string {
        public static final int action_settings=0x7f0c0058;
        public static final int hello_world=0x7f0c0059;
        public static final int app_name=0x7f0c0057;
        public static final int pull_to_refresh_pull_label=0x7f0c0051;
        public static final int pull_to_refresh_release_label=0x7f0c0052;
        public static final int pull_to_refresh_refreshing_label=0x7f0c0053;
        public static final int pull_to_refresh_from_bottom_pull_label=0x7f0c0054;
        public static final int pull_to_refresh_from_bottom_release_label=0x7f0c0055;
        public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f0c0056;
        public static final int umeng_common_action_info_exist=0x7f0c005a;
        public static final int umeng_common_info_interrupt=0x7f0c005b;
        public static final int umeng_common_action_pause=0x7f0c005c;
        public static final int umeng_common_action_continue=0x7f0c005d;
        public static final int umeng_common_action_cancel=0x7f0c005e;
        public static final int umeng_common_download_notification_prefix=0x7f0c005f;
        public static final int umeng_common_pause_notification_prefix=0x7f0c0060;
        public static final int umeng_common_start_download_notification=0x7f0c0061;
        public static final int umeng_common_start_patch_notification=0x7f0c0062;
        public static final int umeng_common_network_break_alert=0x7f0c0063;
        public static final int umeng_common_download_failed=0x7f0c0064;
        public static final int umeng_common_download_finish=0x7f0c0065;
        public static final int umeng_common_patch_finish=0x7f0c0066;
        public static final int umeng_common_silent_download_finish=0x7f0c0067;
        public static final int umeng_fb_contact_info_hint=0x7f0c0068;
        public static final int umeng_fb_contact_update_at=0x7f0c0069;
        public static final int umeng_fb_back=0x7f0c006a;
        public static final int umeng_fb_title=0x7f0c006b;
        public static final int umeng_fb_contact_title=0x7f0c006c;
        public static final int umeng_fb_contact_info=0x7f0c006d;
        public static final int umeng_fb_reply_content_hint=0x7f0c006e;
        public static final int umeng_fb_send=0x7f0c006f;
        public static final int umeng_fb_reply_content_default=0x7f0c0070;
        public static final int umeng_fb_reply_date_default=0x7f0c0071;
        public static final int umeng_fb_notification_ticker_text=0x7f0c0072;
        public static final int umeng_fb_notification_content_formatter_single_msg=0x7f0c0073;
        public static final int umeng_fb_notification_content_formatter_multiple_msg=0x7f0c0074;
        public static final int umeng_socialize_network_break_alert=0x7f0c0076;
        public static final int umeng_socialize_back=0x7f0c0079;
        public static final int umeng_socialize_comment=0x7f0c0077;
        public static final int umeng_socialize_comment_detail=0x7f0c0078;
        public static final int umeng_socialize_friends=0x7f0c007b;
        public static final int umeng_socialize_near_At=0x7f0c007a;
        public static final int umeng_socialize_send=0x7f0c007c;
        public static final int umeng_socialize_tip_blacklist=0x7f0c007d;
        public static final int umeng_socialize_tip_loginfailed=0x7f0c007e;
        public static final int umeng_socialize_msg_sec=0x7f0c007f;
        public static final int umeng_socialize_msg_min=0x7f0c0080;
        public static final int umeng_socialize_msg_hor=0x7f0c0081;
        public static final int umeng_socialize_ucenter_login_title_guide=0x7f0c0082;
        public static final int umeng_socialize_ucenter_login_title_platform=0x7f0c0083;
        public static final int umeng_socialize_share_content=0x7f0c0084;
        public static final int umeng_socialize_login_qq=0x7f0c0085;
        public static final int umeng_socialize_login=0x7f0c0086;
        public static final int umeng_socialize_text_ucenter=0x7f0c008a;
        public static final int umeng_socialize_text_login_fail=0x7f0c008b;
        public static final int umeng_socialize_text_unauthorize=0x7f0c0089;
        public static final int umeng_socialize_text_authorize=0x7f0c0088;
        public static final int umeng_socialize_text_choose_account=0x7f0c0087;
        public static final int umeng_socialize_text_visitor=0x7f0c008e;
        public static final int umeng_socialize_text_friend_list=0x7f0c008d;
        public static final int umeng_socialize_text_comment_hint=0x7f0c008c;
        public static final int umeng_socialize_text_tencent_no_connection=0x7f0c008f;
        public static final int umeng_socialize_text_tencent_oauth_login_fail=0x7f0c0090;
        public static final int umeng_socialize_text_tencent_version_no_match=0x7f0c0091;
        public static final int umeng_socialize_text_tencent_no_install=0x7f0c0092;
        public static final int umeng_socialize_text_waitting=0x7f0c0093;
        public static final int umeng_socialize_text_waitting_weixin=0x7f0c0094;
        public static final int umeng_socialize_text_waitting_weixin_circle=0x7f0c0095;
        public static final int umeng_socialize_text_waitting_yixin=0x7f0c0096;
        public static final int umeng_socialize_text_waitting_yixin_circle=0x7f0c0097;
        public static final int umeng_socialize_text_waitting_qq=0x7f0c0098;
        public static final int umeng_socialize_text_waitting_qzone=0x7f0c0099;
        public static final int umeng_socialize_text_waitting_redirect=0x7f0c009a;
        public static final int umeng_socialize_text_waitting_message=0x7f0c009b;
        public static final int umeng_socialize_text_loading_message=0x7f0c009c;
        public static final int umeng_socialize_text_tencent_key=0x7f0c009d;
        public static final int umeng_socialize_text_sina_key=0x7f0c009e;
        public static final int umeng_socialize_text_qq_key=0x7f0c009f;
        public static final int umeng_socialize_text_qq_zone_key=0x7f0c00a0;
        public static final int umeng_socialize_text_renren_key=0x7f0c00a1;
        public static final int umeng_socialize_text_douban_key=0x7f0c00a2;
        public static final int umeng_socialize_text_weixin_key=0x7f0c00a3;
        public static final int umeng_socialize_text_weixin_circle_key=0x7f0c00a4;
        public static final int umeng_socialize_text_add_custom_platform=0x7f0c00a5;
        public static final int umeng_socialize_text_waitting_share=0x7f0c00a7;
        public static final int umeng_socialize_content_hint=0x7f0c00a8;
        public static final int umeng_socialize_cancel_btn_str=0x7f0c00a9;
        public static final int umeng_socialize_send_btn_str=0x7f0c00aa;
        public static final int umeng_socialize_share=0x7f0c00ac;
        public static final int umeng_socialize_img_des=0x7f0c00ab;
        public static final int umeng_example_home_btn_plus=0x7f0c00a6;
        public static final int com_facebook_loading=0x7f0c00ad;
        public static final int app_update_Process=0x7f0c00ae;
        public static final int ok=0x7f0c00af;
        public static final int cancle=0x7f0c00b0;
        public static final int download_new_title=0x7f0c00b1;
        public static final int download_eixts_msg=0x7f0c00b2;
        public static final int not_network=0x7f0c00b3;
        public static final int open_gprs_msg=0x7f0c00b4;
        public static final int net_error=0x7f0c00b5;
        public static final int touch_result_cannot_be_empty=0x7f0c00b7;
        public static final int screen_result_cannot_be_empty=0x7f0c00b8;
        public static final int usage_result_cannot_be_empty=0x7f0c00b6;
        public static final int switch_result_cannot_be_empty=0x7f0c00b9;
        public static final int talk_result_cannot_be_empty=0x7f0c00ba;
        public static final int photograph_result_cannot_be_empty=0x7f0c00bb;
        public static final int parts_result_cannot_be_empty=0x7f0c00bc;
        public static final int waterinlet_result_cannot_be_empty=0x7f0c00bd;
        public static final int service_result_cannot_be_empty=0x7f0c00be;
        public static final int color_result_cannot_be_empty=0x7f0c00bf;
        public static final int aftersale_repairpoint_title=0x7f0c00c0;
        public static final int aftersale_eform_title=0x7f0c00c1;
        public static final int aftersale_cleardata_title=0x7f0c00c2;
        public static final int aftersale_salereturn_title=0x7f0c00c3;
        public static final int orderdetail_door_lab=0x7f0c00c4;
        public static final int box_title_tips=0x7f0c00c5;
        public static final int clear_data_tips=0x7f0c00c6;
        public static final int rc_notification_msg=0x7f0c0001;
        public static final int rc_notification_send=0x7f0c0000;
        public static final int rc_notification_contact=0x7f0c0002;
        public static final int rc_notification_ticker_text=0x7f0c0003;
        public static final int rc_discussion_nt_msg_for_rename=0x7f0c0004;
        public static final int rc_discussion_nt_msg_for_added=0x7f0c0005;
        public static final int rc_discussion_nt_msg_for_add=0x7f0c0006;
        public static final int rc_discussion_nt_msg_for_exit=0x7f0c0007;
        public static final int rc_discussion_nt_msg_for_removed=0x7f0c0008;
        public static final int rc_discussion_nt_msg_for_who_removed=0x7f0c0009;
        public static final int rc_discussion_nt_msg_for_you=0x7f0c000a;
        public static final int rc_discussion_nt_msg_for_is_open_invite_open=0x7f0c000b;
        public static final int rc_discussion_nt_msg_for_is_open_invite_close=0x7f0c000c;
        public static final int rc_group_list_my_group=0x7f0c000e;
        public static final int rc_group_list_my_discussion=0x7f0c000f;
        public static final int rc_group_list_my_chatroom=0x7f0c0010;
        public static final int rc_group_list_my_customer_service=0x7f0c0011;
        public static final int rc_group_list_system_conversation=0x7f0c0012;
        public static final int rc_group_list_app_public_service=0x7f0c0013;
        public static final int rc_group_list_public_service=0x7f0c0014;
        public static final int rc_group_list_my_private_conversation=0x7f0c000d;
        public static final int rc_group_list_dialog_set_top=0x7f0c0015;
        public static final int rc_group_list_dialog_cancel_top=0x7f0c0016;
        public static final int rc_group_list_dialog_remove=0x7f0c0017;
        public static final int rc_group_list_popup_set_top=0x7f0c0018;
        public static final int rc_group_list_popup_cancel_top=0x7f0c0019;
        public static final int rc_group_List_operation_failure=0x7f0c001a;
        public static final int rc_group_list_default_discussion_name=0x7f0c001b;
        public static final int rc_group_list_empty_prompt=0x7f0c001c;
        public static final int rc_message_content_image=0x7f0c001d;
        public static final int rc_message_content_voice=0x7f0c001e;
        public static final int rc_message_content_video=0x7f0c001f;
        public static final int rc_message_content_rich_text=0x7f0c0020;
        public static final int rc_message_content_location=0x7f0c0021;
        public static final int rc_message_content_draft=0x7f0c0022;
        public static final int rc_dialog_item_message_delete=0x7f0c0023;
        public static final int rc_dialog_item_message_copy=0x7f0c0024;
        public static final int rc_message_unread_count=0x7f0c0025;
        public static final int rc_input_voice=0x7f0c0026;
        public static final int rc_setting_name=0x7f0c0027;
        public static final int rc_setting_clear_msg_prompt=0x7f0c0028;
        public static final int rc_setting_clear_msg_name=0x7f0c0029;
        public static final int rc_setting_clear_msg_fail=0x7f0c002a;
        public static final int rc_setting_clear_msg_success=0x7f0c002b;
        public static final int rc_setting_set_top=0x7f0c002c;
        public static final int rc_setting_set_top_fail=0x7f0c002d;
        public static final int rc_setting_conversation_notify=0x7f0c002e;
        public static final int rc_setting_conversation_notify_fail=0x7f0c002f;
        public static final int rc_setting_get_conversation_notify_fail=0x7f0c0030;
        public static final int rc_dialog_ok=0x7f0c0032;
        public static final int rc_dialog_cancel=0x7f0c0031;
        public static final int rc_input_send=0x7f0c0033;
        public static final int rc_plugins_location=0x7f0c0034;
        public static final int rc_plugins_image=0x7f0c0035;
        public static final int rc_plugins_camera=0x7f0c0036;
        public static final int rc_voice_rec=0x7f0c0037;
        public static final int rc_voice_cancel=0x7f0c0038;
        public static final int rc_voice_short=0x7f0c0039;
        public static final int rc_voice_failure=0x7f0c003a;
        public static final int rc_pub_service_info_description=0x7f0c003b;
        public static final int rc_pub_service_info_enter=0x7f0c003c;
        public static final int rc_pub_service_info_follow=0x7f0c003d;
        public static final int rc_pub_service_info_unfollow=0x7f0c003e;
        public static final int rc_pub_service_info_account=0x7f0c003f;
        public static final int rc_notice_network_unavailable=0x7f0c0040;
        public static final int rc_notice_disconnect=0x7f0c0041;
        public static final int rc_notice_tick=0x7f0c0042;
        public static final int rc_notice_connecting=0x7f0c0043;
        public static final int rc_notice_create_discussion=0x7f0c0044;
        public static final int rc_notice_enter_chatroom=0x7f0c0045;
        public static final int rc_notice_input_conversation_error=0x7f0c0046;
        public static final int rc_message_unknown=0x7f0c0047;
        public static final int rc_info_not_in_chatroom=0x7f0c004a;
        public static final int rc_info_not_in_discussion=0x7f0c0048;
        public static final int rc_info_not_in_group=0x7f0c0049;
        public static final int rc_rejected_by_blacklist_prompt=0x7f0c004b;
        public static final int rc_name=0x7f0c004c;
        public static final int rc_voice_dialog_swipe=0x7f0c004d;
        public static final int rc_voice_dialog_cancel_send=0x7f0c004e;
        public static final int rc_voice_dialog_time_short=0x7f0c004f;
        public static final int rc_plugins_voip=0x7f0c0050;
        public static final int pull_to_refresh_tap_label=0x7f0c0075;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0d000e;
        public static final int AppTheme=0x7f0d000f;
        public static final int RCTheme=0x7f0d0002;
        public static final int RCTheme_TextView_Small=0x7f0d0004;
        public static final int RCTheme_TextView=0x7f0d0003;
        public static final int RCTheme_TextView_Large=0x7f0d0005;
        public static final int RCTheme_TextView_Large_Inverse=0x7f0d0007;
        public static final int RCTheme_TextView_Medium=0x7f0d0006;
        public static final int RCTheme_TextView_New=0x7f0d0008;
        public static final int RcDialog=0x7f0d0009;
        public static final int RCTheme_Notification=0x7f0d000a;
        public static final int RCTheme_Message_TextView=0x7f0d000b;
        public static final int RCTheme_Message_Username_TextView=0x7f0d000c;
        public static final int RCTheme_Message_RichContent_TextView=0x7f0d000d;
        public static final int custom_checkbox=0x7f0d0000;
        public static final int preview_checkbox=0x7f0d0001;
        public static final int HomeTabTheme=0x7f0d001f;
        public static final int HomeMetroTextTheme=0x7f0d0020;
        public static final int TextTheme=0x7f0d0021;
        public static final int mProgress_horizontal=0x7f0d0022;
        public static final int common_btn=0x7f0d0023;
        public static final int CustomDialog=0x7f0d0024;
        public static final int custom_dialog=0x7f0d0025;
        public static final int parts_popwin_anim_style=0x7f0d0026;
        public static final int Translucent_NoTitle=0x7f0d0027;
        public static final int Half_Translucent_NoTitle=0x7f0d0028;
        public static final int transparentFrameWindowStyle=0x7f0d0029;
        public static final int main_menu_animstyle=0x7f0d002a;
        public static final int dialog=0x7f0d002b;
        public static final int DialogBottomAnim=0x7f0d002c;
        public static final int coloredRatingBarStyleIndicator=0x7f0d001e;
        public static final int Theme_Splash=0x7f0d001d;
        public static final int Theme_UMDialog=0x7f0d0018;
        public static final int Theme_UMDefault=0x7f0d0019;
        public static final int umeng_socialize_action_bar_itemlayout=0x7f0d0010;
        public static final int umeng_socialize_action_bar_item_im=0x7f0d0011;
        public static final int umeng_socialize_action_bar_item_tv=0x7f0d0012;
        public static final int umeng_socialize_popup_dialog_anim=0x7f0d0013;
        public static final int umeng_socialize_popup_dialog=0x7f0d0014;
        public static final int umeng_socialize_dialog_animations=0x7f0d0015;
        public static final int umeng_socialize_dialog_anim_fade=0x7f0d0016;
        public static final int umeng_socialize_shareboard_animation=0x7f0d0017;
        public static final int umeng_socialize_divider=0x7f0d001a;
        public static final int umeng_socialize_list_item=0x7f0d001b;
        public static final int umeng_socialize_edit_padding=0x7f0d001c;
    }


    public static final class styleable {
        public static final int[] AbstractWheelView = { 0x7f010000,
                0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
                0x7f010006, 0x7f010007, 0x7f010008 };
        public static final int AbstractWheelView_visibleItems = 0;
        public static final int AbstractWheelView_isAllVisible = 1;
        public static final int AbstractWheelView_itemOffsetPercent = 2;
        public static final int AbstractWheelView_itemsPadding = 3;
        public static final int AbstractWheelView_selectionDividerDimmedAlpha = 4;
        public static final int AbstractWheelView_selectionDividerActiveAlpha = 5;
        public static final int AbstractWheelView_selectionDivider = 6;
        public static final int AbstractWheelView_itemsDimmedAlpha = 7;
        public static final int AbstractWheelView_isCyclic = 8;

        public static final int[] AsyncImageView = { 0x7f01000d, 0x7f01000e };
        public static final int AsyncImageView_shape = 0;
        public static final int AsyncImageView_defDrawable = 1;

        public static final int[] InputView = { 0x7f01000f };
        public static final int InputView_style = 0;

        public static final int[] MessageProviderContainerView = { 0x7f01000c };
        public static final int MessageProviderContainerView_maxContainSize = 0;

        public static final int[] PullToRefresh = { 0x7f01001c, 0x7f01001d,
                0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022,
                0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027,
                0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c,
                0x7f01002d, 0x7f01002e };
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        public static final int PullToRefresh_ptrMode = 4;
        public static final int PullToRefresh_ptrShowIndicator = 5;
        public static final int PullToRefresh_ptrDrawable = 6;
        public static final int PullToRefresh_ptrDrawableStart = 7;
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        public static final int PullToRefresh_ptrOverScroll = 9;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        public static final int PullToRefresh_ptrDrawableTop = 17;
        public static final int PullToRefresh_ptrDrawableBottom = 18;

        public static final int[] RoundedCornersImage = { 0x7f010039 };
        public static final int RoundedCornersImage_cornerRadius = 0;

        public static final int[] SelectableRoundedImageView = {
                android.R.attr.scaleType, 0x7f010048, 0x7f010049, 0x7f01004a,
                0x7f01004b, 0x7f01004c, 0x7f01004d, 0x7f01004e };
        public static final int SelectableRoundedImageView_android_scaleType = 0;
        public static final int SelectableRoundedImageView_sriv_left_top_corner_radius = 1;
        public static final int SelectableRoundedImageView_sriv_right_top_corner_radius = 2;
        public static final int SelectableRoundedImageView_sriv_left_bottom_corner_radius = 3;
        public static final int SelectableRoundedImageView_sriv_right_bottom_corner_radius = 4;
        public static final int SelectableRoundedImageView_sriv_border_width = 5;
        public static final int SelectableRoundedImageView_sriv_border_color = 6;
        public static final int SelectableRoundedImageView_sriv_oval = 7;
        public static final int[] SlidingMenu = { 0x7f01003a, 0x7f01003b,
                0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f, 0x7f010040,
                0x7f010041, 0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045,
                0x7f010046, 0x7f010047 };
        public static final int SlidingMenu_mode = 0;
        public static final int SlidingMenu_viewAbove = 1;
        public static final int SlidingMenu_viewBehind = 2;
        public static final int SlidingMenu_behindOffset = 3;
        public static final int SlidingMenu_behindWidth = 4;
        public static final int SlidingMenu_behindScrollScale = 5;
        public static final int SlidingMenu_touchModeAbove = 6;
        public static final int SlidingMenu_touchModeBehind = 7;
        public static final int SlidingMenu_shadowDrawable = 8;
        public static final int SlidingMenu_shadowWidth = 9;
        public static final int SlidingMenu_fadeEnabled = 10;
        public static final int SlidingMenu_fadeDegree = 11;
        public static final int SlidingMenu_selectorEnabled = 12;
        public static final int SlidingMenu_selectorDrawable = 13;

        public static final int[] ViewFlow = { 0x7f010010 };
        public static final int ViewFlow_sideBuffer = 0;
        public static final int[] AutoLoadListView = { 0x7f01001a, 0x7f01001b };
        public static final int AutoLoadListView_headerLayout = 0;
        public static final int AutoLoadListView_perLoadCount = 1;

        public static final int[] CircleFlowIndicator = { 0x7f010011,
                0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
                0x7f010017, 0x7f010018, 0x7f010019 };
        public static final int CircleFlowIndicator_activeColor = 0;
        public static final int CircleFlowIndicator_inactiveColor = 1;
        public static final int CircleFlowIndicator_radius = 2;
        public static final int CircleFlowIndicator_spacing = 3;
        public static final int CircleFlowIndicator_centered = 4;
        public static final int CircleFlowIndicator_fadeOut = 5;
        public static final int CircleFlowIndicator_inactiveType = 6;
        public static final int CircleFlowIndicator_activeType = 7;
        public static final int CircleFlowIndicator_snap = 8;

        public static final int[] ColoredRatingBar = { 0x7f010030,
                0x7f010031, 0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035,
                0x7f010036, 0x7f010037, 0x7f010038 };
        public static final int ColoredRatingBar_indicator = 0;
        public static final int ColoredRatingBar_rating = 1;
        public static final int ColoredRatingBar_star_light = 2;
        public static final int ColoredRatingBar_star_dark = 3;
        public static final int ColoredRatingBar_type = 4;
        public static final int ColoredRatingBar_coloredRatingBarStyle = 5;
        public static final int ColoredRatingBar_coloredRatingBarStyleIndicator = 6;
        public static final int ColoredRatingBar_coloredRatingBarStyleSmall = 7;
        public static final int ColoredRatingBar_coloredRatingBarStyleSmallIndicator = 8;
        public static final int[] ViewPager={0x7f01002f};
        public static final int ViewPager_orientation = 0;
        public static final int[] WheelHorizontalView = { 0x7f01000a };
        public static final int WheelHorizontalView_selectionDividerWidth = 0;
        public static final int WheelVerticalView_selectionDividerHeight = 0;
        
        public static final int[] WheelVerticalView={0x7f010009};
    }
    public static final class xml{
	public static final int device_admin=0x7f050000;
       
    }
}
