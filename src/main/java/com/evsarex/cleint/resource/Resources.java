/*
 * Holds hard-coded integer identifiers for Android resources, grouped by kind into nested classes
 * for dimensions, layouts, drawables, animations, view ids, styleable attributes and strings.
 * There are no methods, no shared state and no required order of calls: other code reads a
 * constant such as Resources.Layout.x and passes it to whichever platform call expects that kind
 * of id. Each int field is a static final field set from a literal, which makes it a compile-time
 * constant that the compiler copies into every class that reads it. After a number here is edited,
 * every such class must be recompiled, or it keeps the old value. Styleable is the one group that
 * pairs arrays of attribute ids with int positions into those arrays.
 */
package com.evsarex.cleint.resource;

/**
 * Every member is a static nested class, so the outer class carries no state. It declares no
 * constructor, so Java supplies a public no-argument one, and an instance would hold nothing. The
 * same field name can appear in several nested classes with different values. For example,
 * Id.umeng_fb_send is 2131428416 while Strings.umeng_fb_send is 2131492975, so a caller has to
 * qualify the name with the class that matches the kind of resource the receiving call expects.
 */
public final class Resources {
	/**
	 * Dimension ids. Declaration order carries no meaning: indicator_right_padding, declared
	 * third, holds the smallest value, 2131296259, below indicator_corner_radius at 2131296260,
	 * and alphabet_size (2131296265) is declared before activity_horizontal_margin (2131296264).
	 */
	public static final class Dimen 
	{
		public static final int indicator_corner_radius=2131296260;
		public static final int indicator_internal_padding=2131296261;
		public static final int indicator_right_padding=2131296259;
		public static final int alphabet_size=2131296265;
		public static final int activity_horizontal_margin=2131296264;
		public static final int header_footer_top_bottom_padding=2131296263;
		public static final int header_footer_left_right_padding=2131296262;
		public static final int umeng_socialize_pad_window_height = 2131296266;
		public static final int umeng_socialize_pad_window_width=2131296267;
	}
	/**
	 * Layout ids. Each value is a literal, so it identifies the layout named in its comment only
	 * while the resource table keeps assigning that same number; nothing in this class checks the
	 * match.
	 */
	public static final class Layout 
	{
		/**
		 * The horizontal and vertical header layouts are separate ids, 2130903221 and 2130903222,
		 * one apart. Which one gets used is up to the caller, since nothing here chooses between
		 * them.
		 */
		public static final int pull_to_refresh_header_horizontal = 2130903221;
		public static final int pull_to_refresh_header_vertical = 2130903222;
		public static final int getui_notification=2130903182;
		/*
		 * R.layout.increment_popup_dialog
		 */
		public static final int increment_popup_dialog = 2130903192;
		/*
		 * R.layout.notification_inc
		 */
		public static final int notification_inc = 2130903211;
		/*
		 * R.layout.item_pager_image
		 */
		public static final int item_pager_image = 2130903199;
		/*
		 * R.layout.umeng_bak_at_list
		 */
		public static final int umeng_bak_at_list=2130903313;
		/*
		 * R.layout.umeng_common_download_notification
		 */
		public static final int umeng_common_download_notification = 2130903317;
		/*
		 * R.layout.umeng_socialize_at_view
		 */
		public static final int umeng_socialize_at_view=2130903325;
		/*
		 * R.layout.umeng_socialize_full_alert_dialog_item
		 */
		public static final int umeng_socialize_full_alert_dialog_item=2130903332;
		/*
		 * R.layout.umeng_socialize_bind_select_dialog
		 */
		public static final int umeng_socialize_bind_select_dialog=2130903328;
		/*
		 * R.layout.umeng_socialize_at_item
		 */
		public static final int umeng_socialize_at_item=2130903323;
		/*
		 * R.layout.umeng_socialize_at_overlay
		 */
		public static final int umeng_socialize_at_overlay=2130903324;
		/*
		 * R.layout.umeng_socialize_base_alert_dialog_button
		 */
		public static final int umeng_socialize_base_alert_dialog_button=2130903327;
		/*
		 * R.layout.umeng_socialize_titile_bar 标题栏
		 */
		public static final int umeng_socialize_titile_bar=2130903338;
		/*
		 * R.layout.umeng_socialize_full_curtain
		 */
		public static final int umeng_socialize_full_curtain=2130903333;
		/*
		 * R.layout.umeng_socialize_base_alert_dialog
		 */
		public static final int umeng_socialize_base_alert_dialog=2130903326;
		/*
		 * R.layout.umeng_socialize_oauth_dialog
		 */
		public static final int umeng_socialize_oauth_dialog=2130903334;
		/*
		 * R.layout.umeng_socialize_full_alert_dialog
		 */
		public static final int umeng_socialize_full_alert_dialog=2130903331;
		/*
		 * R.layout.umeng_socialize_failed_load_page
		 */
		public static final int umeng_socialize_failed_load_page=2130903330;
		/*
		 * R.layout.umeng_socialize_composer_header
		 */
		public static final int umeng_socialize_composer_header=2130903329;
		/*
		 * R.layout.umeng_socialize_simple_spinner_item 下拉框
		 */
		public static final int umeng_socialize_simple_spinner_item=2130903337;
		/**
		 * From here to the end of Layout the fields carry no comment, and their values interleave
		 * with the commented entries above. For example, umeng_bak_at_list above is 2130903313,
		 * and this field takes the next value, 2130903314.
		 */
		public static final int umeng_bak_at_list_item=2130903314;
		public static final int umeng_bak_platform_item_simple=2130903315;
		public static final int umeng_bak_platform_selector_dialog=2130903316;
		public static final int umeng_fb_activity_contact=2130903318;
		public static final int umeng_fb_activity_conversation=2130903319;
		public static final int umeng_fb_list_header=2130903320;
		/**
		 * Drawable2 also declares a field named umeng_fb_list_item, with the value 2130838157.
		 * This layout id, 2130903321, is a different resource, so the nested class must match the
		 * call the value is passed to.
		 */
		public static final int umeng_fb_list_item=2130903321;
		public static final int umeng_fb_new_reply_alert_dialog=2130903322;
		public static final int umeng_socialize_post_share=2130903335;
		public static final int umeng_socialize_shareboard_item=2130903336;
	}
	/**
	 * Drawable ids. The class is named Drawable2, so callers write Resources.Drawable2.x. Renaming
	 * the class means changing every such reference.
	 */
	public static final class Drawable2 
	{
		public static final int indicator_arrow=2130837683;
		public static final int indicator_bg_bottom=2130837684;
		public static final int indicator_bg_top=2130837685;
		/*
		 * 下拉刷新 R.drawable.default_ptr_flip 
		 */
		public static final int default_ptr_flip=2130837591;
		public static final int default_ptr_rotate=2130837592;
		/*
		 * R.drawable.ic_launcher
		 */
		public static final int ic_launcher=2130837674;
		/*
		 * R.drawable.info_noimg
		 */
		public static final int info_noimg=2130837690;
		/*
		 * R.drawable.mobile_default
		 */
		public static final int mobile_default=2130837711;
		/*
		 * R.drawable.data
		 */
		public static final int data=2130837589;
		/*
		 * R.drawable.umeng_socialize_shareboard_item_background
		 */
		public static final int umeng_socialize_shareboard_item_background=2130838229;
		/*
		 * R.drawable.umeng_socialize_wechat
		 */
		public static final int umeng_socialize_wechat=2130838250;
		/*
		 * R.drawable.umeng_socialize_wxcircle
		 */
		public static final int umeng_socialize_wxcircle=2130838253;
		/*
		 * R.drawable.umeng_socialize_facebook
		 */
		public static final int umeng_socialize_facebook=2130838198;
		/*
		 * R.drawable.umeng_socialize_google
		 */
		public static final int umeng_socialize_google=2130838203;
		/*
		 * R.drawable.umeng_socialize_oauth_check_off
		 */
		public static final int umeng_socialize_oauth_check_off=2130838212;
		/*
		 * R.drawable.umeng_socialize_sina_on
		 */
		public static final int umeng_socialize_sina_on=2130838234;
		/*
		 * R.drawable.umeng_socialize_renren_on
		 */
		public static final int umeng_socialize_renren_on=2130838220;
		/*
		 * R.drawable.umeng_socialize_douban_on
		 */
		public static final int umeng_socialize_douban_on=2130838197;
		/*
		 * R.drawable.umeng_socialize_tx_on
		 */
		public static final int umeng_socialize_tx_on=2130838249;
		/*
		 * R.drawable.umeng_socialize_title_back_bt_normal // 返回图标
		 */
		public static final int umeng_socialize_title_back_bt_normal=2130838236;
		/*
		 * R.drawable.umeng_socialize_title_back_bt_selected // 返回图标
		 */
		public static final int umeng_socialize_title_back_bt_selected=2130838237;
		/*
		 * R.drawable.umeng_socialize_share_to_button
		 */
		public static final int umeng_socialize_share_to_button=2130838226;
		/*
		 * R.drawable.umeng_socialize_at_button // @ 按钮
		 */
		public static final int umeng_socialize_at_button=2130838181;
		/*
		 * R.drawable.umeng_socialize_fetch_image
		 */
		public static final int umeng_socialize_fetch_image=2130838199;
		/*
		 * R.drawable.umeng_socialize_x_button
		 */
		public static final int umeng_socialize_x_button=2130838255;
		/*
		 * R.drawable.umeng_socialize_light_bar_bg
		 */
		public static final int umeng_socialize_light_bar_bg=2130838204;
		/*
		 * R.drawable.umeng_socialize_location_ic
		 */
		public static final int umeng_socialize_location_ic=2130838206;
		/**
		 * The uncommented run from here to the end of the class rises in value, mostly by one,
		 * starting at 2130838144. The gaps belong to commented fields above. For example,
		 * 2130838181 is skipped between umeng_socialize_action_back_selected (2130838180) and
		 * umeng_socialize_at_normal (2130838182) because umeng_socialize_at_button holds it. No
		 * code here derives one id from another, so each must still be used by name.
		 */
		public static final int umeng_common_gradient_green=2130838144;
		public static final int umeng_common_gradient_orange=2130838145;
		public static final int umeng_common_gradient_red=2130838146;
		public static final int umeng_fb_arrow_right=2130838147;
		public static final int umeng_fb_back_normal=2130838148;
		public static final int umeng_fb_back_selected=2130838149;
		public static final int umeng_fb_back_selector=2130838150;
		public static final int umeng_fb_bar_bg=2130838151;
		public static final int umeng_fb_btn_bg_selector=2130838152;
		public static final int umeng_fb_conversation_bg=2130838153;
		public static final int umeng_fb_gradient_green=2130838154;
		public static final int umeng_fb_gradient_orange=2130838155;
		public static final int umeng_fb_gray_frame=2130838156;
		public static final int umeng_fb_list_item=2130838157;
		public static final int umeng_fb_list_item_pressed=2130838158;
		public static final int umeng_fb_list_item_selector=2130838159;
		public static final int umeng_fb_logo=2130838160;
		public static final int umeng_fb_point_new=2130838161;
		public static final int umeng_fb_point_normal=2130838162;
		public static final int umeng_fb_reply_left_bg=2130838163;
		public static final int umeng_fb_reply_right_bg=2130838164;
		public static final int umeng_fb_see_list_normal=2130838165;
		public static final int umeng_fb_see_list_pressed=2130838166;
		public static final int umeng_fb_see_list_selector=2130838167;
		public static final int umeng_fb_statusbar_icon=2130838168;
		public static final int umeng_fb_submit_selector=2130838169;
		public static final int umeng_fb_tick_normal=2130838170;
		public static final int umeng_fb_tick_selected=2130838171;
		public static final int umeng_fb_tick_selector=2130838172;
		public static final int umeng_fb_top_banner=2130838173;
		public static final int umeng_fb_user_bubble=2130838174;
		public static final int umeng_fb_write_normal=2130838175;
		public static final int umeng_fb_write_pressed=2130838176;
		public static final int umeng_fb_write_selector=2130838177;
		public static final int umeng_socialize_action_back=2130838178;
		public static final int umeng_socialize_action_back_normal=2130838179;
		public static final int umeng_socialize_action_back_selected=2130838180;
		public static final int umeng_socialize_at_normal=2130838182;
		public static final int umeng_socialize_at_selected=2130838183;
		public static final int umeng_socialize_bind_bg=2130838184;
		public static final int umeng_socialize_button_blue=2130838185;
		public static final int umeng_socialize_button_grey=2130838186;
		public static final int umeng_socialize_button_grey_blue=2130838187;
		public static final int umeng_socialize_button_login=2130838188;
		public static final int umeng_socialize_button_login_normal=2130838189;
		public static final int umeng_socialize_button_login_pressed=2130838190;
		public static final int umeng_socialize_button_red=2130838191;
		public static final int umeng_socialize_button_red_blue=2130838192;
		public static final int umeng_socialize_button_white=2130838193;
		public static final int umeng_socialize_button_white_blue=2130838194;
		public static final int umeng_socialize_default_avatar=2130838195;
		/**
		 * The douban_off value, 2130838196, is one below douban_on (2130838197), declared in the
		 * commented block above. Off and on variants are separate ids, not a flag on one resource.
		 */
		public static final int umeng_socialize_douban_off=2130838196;
		public static final int umeng_socialize_follow_check=2130838200;
		public static final int umeng_socialize_follow_off=2130838201;
		public static final int umeng_socialize_follow_on=2130838202;
		public static final int umeng_socialize_light_bar_bg_pad=2130838205;
		public static final int umeng_socialize_location_off=2130838207;
		public static final int umeng_socialize_location_on=2130838208;
		public static final int umeng_socialize_nav_bar_bg=2130838209;
		public static final int umeng_socialize_nav_bar_bg_pad=2130838210;
		public static final int umeng_socialize_oauth_check=2130838211;
		public static final int umeng_socialize_oauth_check_on=2130838213;
		public static final int umeng_socialize_qq_off=2130838214;
		public static final int umeng_socialize_qq_on=2130838215;
		public static final int umeng_socialize_qzone_off=2130838216;
		public static final int umeng_socialize_qzone_on=2130838217;
		public static final int umeng_socialize_refersh=2130838218;
		public static final int umeng_socialize_renren_off=2130838219;
		public static final int umeng_socialize_search_icon=2130838221;
		public static final int umeng_socialize_shape_solid_black=2130838222;
		public static final int umeng_socialize_shape_solid_grey=2130838223;
		public static final int umeng_socialize_share_music=2130838224;
		public static final int umeng_socialize_share_pic=2130838225;
		public static final int umeng_socialize_share_transparent_corner=2130838227;
		public static final int umeng_socialize_share_video=2130838228;
		public static final int umeng_socialize_sidebar_normal=2130838230;
		public static final int umeng_socialize_sidebar_selected=2130838231;
		public static final int umeng_socialize_sidebar_selector=2130838232;
		public static final int umeng_socialize_sina_off=2130838233;
		public static final int umeng_socialize_title_back_bt=2130838235;
		public static final int umeng_socialize_title_right_bt=2130838238;
		public static final int umeng_socialize_title_right_bt_normal=2130838239;
		public static final int umeng_socialize_title_right_bt_selected=2130838240;
		public static final int umeng_socialize_title_tab_button_left=2130838241;
		public static final int umeng_socialize_title_tab_button_right=2130838242;
		public static final int umeng_socialize_title_tab_left_normal=2130838243;
		public static final int umeng_socialize_title_tab_left_pressed=2130838244;
		public static final int umeng_socialize_title_tab_right_normal=2130838245;
		public static final int umeng_socialize_title_tab_right_pressed=2130838246;
		public static final int umeng_socialize_twitter=2130838247;
		public static final int umeng_socialize_tx_off=2130838248;
		public static final int umeng_socialize_wechat_gray=2130838251;
		public static final int umeng_socialize_window_shadow_pad=2130838252;
		public static final int umeng_socialize_wxcircle_gray=2130838254;
		
	}
	/**
	 * Animation ids. Values follow the resource table rather than declaration order. The
	 * shareboard pair, 2130968599 and 2130968600, falls between fade_out (2130968598) and
	 * slide_in_from_bottom (2130968601), even though it is declared after both.
	 */
	public static final class Anim 
	{
		/**
		 * 淡入
		 */
		public static final int umeng_socialize_fade_in = 2130968597;
		/**
		 * 淡出
		 */
		public static final int umeng_socialize_fade_out = 2130968598;
		
		public static final int umeng_socialize_slide_in_from_bottom = 2130968601;
		
		public static final int umeng_socialize_slide_out_from_bottom = 2130968602;
		public static final int umeng_socialize_shareboard_animation_in = 2130968599;
		public static final int umeng_socialize_shareboard_animation_out= 2130968600;
		/**
		 * 抖动动画
		 */
		public static final int shake_umeng_socialize_cycle_5=2130968584;
		/**
		 * 透明渐变动画
		 */
		public static final int shake_umeng_socialize_dlg_alpha=2130968585;
		/**
		 * 放大缩小动画
		 */
		public static final int shake_umeng_socialize_dlg_scale=2130968586;
		/**
		 * With cycle_5, dlg_alpha and dlg_scale above taking 2130968584 to 2130968586, the shake_
		 * group fills six consecutive values, ending with scrshot_dlg at 2130968589.
		 */
		public static final int shake_umeng_socialize_edit_anim = 2130968587;
		public static final int shake_umeng_socialize_imageview_rotate=2130968588;
		public static final int shake_umeng_socialize_scrshot_dlg = 2130968589;
		/**
		 * These four unprefixed slide animations hold 2130968591 to 2130968594 in steps of one.
		 * They are distinct from umeng_socialize_slide_in_from_bottom (2130968601) and
		 * umeng_socialize_slide_out_from_bottom despite the similar names, so picking the wrong
		 * field loads a different animation.
		 */
		public static final int slide_in_from_bottom = 2130968591;
		public static final int slide_in_from_top = 2130968592;
		public static final int slide_out_to_bottom = 2130968593;
		public static final int slide_out_to_top = 2130968594;
	}
	/**
	 * View ids. Some names differ only by letter case, such as webview (2131427377) and webView
	 * (2131428448). Java treats them as separate fields with separate values, so the exact
	 * spelling decides which view is looked up. Names also repeat across groups:
	 * umeng_socialize_location_ic is 2131428455 here but 2130838206 in Drawable2.
	 */
	public static final class Id 
	{
		public static final int header = 2131428438;
		public static final int app_name_title=2131428160;
		public static final int gridview=2131427376;
		public static final int webview=2131427377;
		public static final int m_background=2131428159;
		public static final int app_logo=2131428161;
		public static final int app_size=2131428165;
		public static final int umeng_xp_ScrollView=2131428439;
		public static final int fl_inner = 2131428302;
		public static final int pull_to_refresh_image = 2131428303;
		public static final int pull_to_refresh_progress = 2131428304;
		/*
		 * R.id.pull_to_refresh_text
		 */
		public static final int pull_to_refresh_text=2131428305;
		/*
		 * R.id.pull_to_refresh_sub_text
		 */
		public static final int pull_to_refresh_sub_text = 2131428306;
		public static final int listView=2131428125;
		public static final int loading=2131428216;
		public static final int image=2131428213;
		public static final int app_name=2131428163;
		/**
		 * The field spelled downlaod_progress_horizontal must be referenced with that spelling.
		 * Together with download_layout (2131428256), download_app_name (2131428260) and
		 * download_app_version (2131428261), it rounds out the download group at 2131428262.
		 */
		public static final int download_layout = 2131428256;
		/*
		 * R.id.downlaod_progress_horizontal
		 */
		public static final int downlaod_progress_horizontal = 2131428262;
		/*
		 * R.id.download_app_name
		 */
		public static final int download_app_name=2131428260;
		public static final int download_app_version=2131428261;
		/*
		 * R.id.update
		 */
		public static final int update=2131428170;
		/*
		 *update_msg
		 */
		public static final int update_msg=2131428171;
		/**
		 * The setup_ ids run from 2131428263 to 2131428268 across six fields. Two of them,
		 * setup_layout and setup_text, are declared near the end of this class rather than here.
		 */
		public static final int setup_app_name=2131428264;
		public static final int setup_app_version=2131428265;
		public static final int setup_message=2131428266;
		public static final int setup_icon=2131428267;
		public static final int app_version=2131428164;
		/**
		 * status, status_img and status_txt hold three consecutive values, 2131428257 to
		 * 2131428259, although they are declared in the order status, status_txt, status_img.
		 */
		public static final int status=2131428257;
		//R.id.status_txt=2131428259
		public static final int status_txt = 2131428259;
		//R.id.status_img=2131428258
		public static final int status_img = 2131428258;
		//R.id.section=2131428421
		public static final int section = 2131428421;
		public static final int upload_status = 2131428169;
		public static final int app_progress=2131428167;
		public static final int umeng_common_notification=2131428402;
		 /*
         * R.id.progress_bar_parent
         */
        public static final int progress_bar_parent=2131428449;
        public static final int app_need_size=2131428166;
        public static final int app_logo_province=2131428162;
        public static final int other_operation=2131428175;
        public static final int manage_app=2131428176;
        public static final int wifi_download=2131428177;
        public static final int next_time=2131428178;
        public static final int click_down=2131428179;
        public static final int click_down_img=2131428180;
        public static final int maybe=2131428181;
        public static final int maybe_list=2131428182;
        public static final int action_settings =2131428489;
        /**
         * The four recommendation slots follow a fixed pattern in the literals. Slot n uses six
         * consecutive values starting at 2131428183 + 6 × (n − 1), in the order recommend_lin,
         * recommend_logo, rec_install, recommend_pro, status, recommend. For slot 3 that gives
         * recommend_lin3 = 2131428195 through recommend3 = 2131428200. Nothing here computes ids
         * from that spacing, so callers still need the named fields.
         */
        public static final int recommend1=2131428188;
        public static final int recommend2=2131428194;
        public static final int recommend3=2131428200;
        public static final int recommend4=2131428206;
        /**
         * status1 to status4 are separate from the single status field above (2131428257). Each
         * belongs to its recommendation slot, for example status2 at 2131428193 in slot 2.
         */
        public static final int status1=2131428187;
        public static final int status2=2131428193;
        
        public static final int status3=2131428199;
        public static final int status4=2131428205;
        public static final int recommend_pro1=2131428186;
        public static final int recommend_pro2=2131428192;
        public static final int recommend_pro3=2131428198;
        public static final int recommend_pro4=2131428204;
        public static final int rec_install1=2131428185;
        public static final int rec_install2=2131428191;
        public static final int rec_install3=2131428197;
        public static final int rec_install4=2131428203;
        /**
         * scrollview (2131427378) sits right after gridview and webview (2131427376 and
         * 2131427377). It is a different field and value from umeng_xp_ScrollView (2131428439),
         * which differs from it in more than case.
         */
        public static final int scrollview=2131427378;
        public static final int recommend_lin1=2131428183;
        public static final int recommend_lin2=2131428189;
        public static final int recommend_lin3=2131428195;
        public static final int recommend_lin4=2131428201;
        public static final int recommend_logo1=2131428184;
        public static final int recommend_logo2=2131428190;
        public static final int recommend_logo3=2131428196;
        public static final int recommend_logo4=2131428202;
        public static final int umeng_socialize_progress=2131428426;
        public static final int umeng_socialize_tipinfo=2131428427;
        public static final int umeng_socialize_line_serach=2131428423;
        public static final int umeng_socialize_title = 2131428394;
        public static final int umeng_common_title=2131428403;
        public static final int umeng_common_notification_controller=2131428399;
        public static final int umeng_common_icon_view=2131428398;
        /*
         * 取消按钮
         */
        public static final int umeng_common_rich_notification_cancel=2131428401;
        /**
         * The continue button id, 2131428400, is one below the cancel button id, 2131428401,
         * declared just above it. The two are distinguished only by name, not by declaration
         * order.
         */
        public static final int umeng_common_rich_notification_continue=2131428400;
        public static final int umeng_common_progress_text=2131428404;
        public static final int umeng_common_progress_bar=2131428405;
        public static final int umeng_socialize_switcher = 2131428384;
        public static final int webView=2131428448;
        public static final int umeng_socialize_list_recently_fds_root = 2131428385;
        public static final int umeng_socialize_list_fds=2131428386;
        public static final int umeng_socialize_list_progress=2131428387;
        public static final int umeng_socialize_first_area_title=2131428440;
        public static final int umeng_socialize_second_area_title=2131428442;
        public static final int umeng_socialize_text_view=2131428390;
        public static final int umeng_socialize_first_area=2131428441;
        public static final int umeng_socialize_second_area=2131428443;
        public static final int umeng_socialize_full_alert_dialog_item_icon = 2131428391;
        public static final int umeng_socialize_full_alert_dialog_item_text=2131428392;
        public static final int umeng_socialize_full_alert_dialog_item_status=2131428393;
	    /*
	     * R.id.umeng_socialize_avatar_imv
	     */
	    public static final int umeng_socialize_avatar_imv=2131428389;
	    public static final int umeng_socialize_platforms_lv_second=2131428397;
	    public static final int umeng_socialize_platforms_lv=2131428396;
	    public static final int umeng_socialize_full_alert_dialog_divider=2131428444;
	    public static final int umeng_socialize_bind_no_tip=2131428436;
	    public static final int umeng_socialize_bind_douban = 2131428435;
	    public static final int umeng_socialize_bind_sina=2131428433;
	    public static final int  umeng_socialize_bind_renren= 2131428434;
	    public static final int umeng_socialize_bind_qzone =2131428431;
	    /*
	     * R.id.umeng_socialize_bind_tel
	     */
	    public static final int umeng_socialize_bind_tel=2131428432;
	    public static final int umeng_socialize_alert_body=2131428428;
	    /*
	     * R.id.umeng_socialize_shareboard_pltform_name
	     */
	    public static final int umeng_socialize_shareboard_pltform_name = 2131428464;
	    public static final int title =2131428422;
	    public static final int umeng_socialize_spinner_img=2131428465;
	    public static final int umeng_socialize_spinner_txt=2131428466;
	    public static final int umeng_socialize_alert_footer = 2131428429;
	    public static final int umeng_socialize_titlebar = 2131428445;
	    public static final int umeng_socialize_follow_check=2131428447;
	    public static final int umeng_socialize_follow_layout = 2131428453;
	    public static final int umeng_socialize_follow = 2131428446;
	    public static final int umeng_socialize_share_root = 2131428450;
	    public static final int umeng_socialize_share_titlebar = 2131428451;
	    public static final int umeng_socialize_title_bar_leftBt = 2131428467;
	    public static final int umeng_socialize_title_bar_middleTv=2131428468;
	    public static final int umeng_socialize_title_bar_rightBt = 2131428472;
	    public static final int umeng_socialize_share_bottom_area=2131428452;
	    public static final int umeng_socialize_title_bar_middle_tab=2131428469;
	    public static final int umeng_socialize_share_location=2131428454;
	    public static final int umeng_socialize_location_ic=2131428455;
	    public static final int umeng_socialize_location_progressbar=2131428456;
	    public static final int umeng_socialize_share_at=2131428457;
	    public static final int umeng_socialize_share_previewImg=2131428458;
	    public static final int umeng_socialize_share_previewImg_remove=2131428459;
	    public static final int umeng_socialize_share_previewImg_progressbar=2131428460;
	    public static final int umeng_socialize_share_edittext=2131428461;
	    public static final int umeng_socialize_title_bar_rightBt_progress=2131428473;
	    public static final int umeng_socialize_share_word_num=2131428462;
	    public static final int umeng_socialize_shareboard_image=2131428463;
	    public static final int umeng_socialize_title_middle_left=2131428470;
	    public static final int umeng_socialize_title_middle_right=2131428471;
	    /**
	     * From here to the end of Id the fields are ordered alphabetically by name, not by value.
	     * The short names both, disabled, manualOnly, pullDownFromTop, pullFromEnd, pullFromStart,
	     * pullUpFromBottom, flip, rotate, horizontal and vertical fill the eleven consecutive
	     * values 2131427394 to 2131427404, in that value order, well below most view ids in this
	     * class.
	     */
	    public static final int both=2131427394;
	    public static final int click_upload=2131428168;
	    public static final int close=2131428207;
	    public static final int disabled=2131427395;
	    public static final int down_click_linearLayout=2131428174;
	    public static final int flip=2131427401;
	    /**
	     * This field name has a double underscore before style2 and must be referenced exactly so.
	     * Its value, 2131428138, falls between style2 (2131428137) and style3 (2131428139), within
	     * the 2131428130 to 2131428143 run of notification-style ids on these lines.
	     */
	    public static final int getui_notification__style2_title=2131428138;
	    public static final int getui_notification_bg=2131428130;
	    public static final int getui_notification_date=2131428132;
	    public static final int getui_notification_download_content=2131428142;
	    public static final int getui_notification_download_progressbar=2131428143;
	    public static final int getui_notification_icon=2131428131;
	    public static final int getui_notification_icon2=2131428133;
	    public static final int getui_notification_style1=2131428134;
	    public static final int getui_notification_style1_content=2131428136;
	    public static final int getui_notification_style1_title=2131428135;
	    public static final int getui_notification_style2=2131428137;
	    public static final int getui_notification_style3=2131428139;
	    public static final int getui_notification_style3_content=2131428140;
	    public static final int getui_notification_style4=2131428141;
	    public static final int horizontal=2131427403;
	    public static final int manualOnly=2131427396;
	    /**
	     * The notification_ ids occupy 2131428243 to 2131428255, and notification_update_icon and
	     * notification_update_text hold the two highest. Strings and layouts with similar names
	     * elsewhere have unrelated values.
	     */
	    public static final int notification_background=2131428243;
	    public static final int notification_diffsize=2131428253;
	    public static final int notification_fullsize=2131428252;
	    public static final int notification_icon=2131428245;
	    public static final int notification_layout=2131428244;
	    public static final int notification_name=2131428249;
	    public static final int notification_right=2131428246;
	    public static final int notification_right_left=2131428247;
	    public static final int notification_right_top_left=2131428248;
	    public static final int notification_right_under_left=2131428251;
	    public static final int notification_update_icon=2131428254;
	    public static final int notification_update_text=2131428255;
	    public static final int notification_version=2131428250;
	    public static final int pullDownFromTop=2131427397;
	    public static final int pullFromEnd=2131427398;
	    public static final int pullFromStart=2131427399;
	    public static final int pullUpFromBottom=2131427400;
	    public static final int rotate=2131427402;
	    public static final int search_text=2131428424;
	    public static final int setup_layout=2131428263;
	    public static final int setup_text=2131428268;
	    public static final int slideBar=2131428425;
	    public static final int umeng_fb_back=2131428407;
	    public static final int umeng_fb_contact_header=2131428406;
	    public static final int umeng_fb_contact_info=2131428409;
	    public static final int umeng_fb_contact_update_at=2131428410;
	    public static final int umeng_fb_conversation_contact_entry=2131428412;
	    public static final int umeng_fb_conversation_header=2131428411;
	    public static final int umeng_fb_conversation_list_wrapper=2131428413;
	    public static final int umeng_fb_conversation_umeng_logo=2131428418;
	    public static final int umeng_fb_list_reply_header=2131428419;
	    public static final int umeng_fb_reply_content=2131428417;
	    public static final int umeng_fb_reply_content_wrapper=2131428415;
	    public static final int umeng_fb_reply_date=2131428420;
	    public static final int umeng_fb_reply_list=2131428414;
	    public static final int umeng_fb_save=2131428408;
	    public static final int umeng_fb_send=2131428416;
	    public static final int umeng_socialize_alert_button=2131428430;
	    public static final int umeng_socialize_bind_cancel=2131428437;
	    public static final int umeng_socialize_list_fds_root=2131428388;
	    public static final int umeng_socialize_share_info=2131428395;
	    /**
	     * update_msg1 and update_msg2 take the two values right after update_msg (2131428171).
	     * With update (2131428170) they form four consecutive ids.
	     */
	    public static final int update_msg1=2131428172;
	    public static final int update_msg2=2131428173;
	    public static final int vertical=2131427404;
	}
	/**
	 * Attribute arrays and positions into them. In the Android R.styleable convention, an int
	 * named Array_attr is the position of attr within Array, and a TypedArray obtained with that
	 * array returns each attribute's value at that same position. The index constants are
	 * therefore correct only together with the exact array they are paired with.
	 */
	public static final class Styleable
	{
		/**
		 * Position 0 of the one-element ViewPager array, which is its only valid index.
		 */
		public static final int ViewPager_orientation = 0;
		/**
		 * The nineteen PullToRefresh positions are declared out of order, but together they use
		 * each index from 0 to 18 exactly once, matching the array's nineteen entries. A new
		 * attribute needs both a new array entry and the next unused position, 19; otherwise two
		 * names would read the same slot.
		 */
		public static final int PullToRefresh_ptrAdapterViewBackground = 16;
		public static final int PullToRefresh_ptrDrawable = 6;
		/**
		 * ptrDrawableBottom is 18, the last valid position, and it selects 0x7f01002e. A position
		 * of 19 or more would fall outside the array.
		 */
		public static final int PullToRefresh_ptrDrawableBottom = 18;
		public static final int PullToRefresh_ptrDrawableEnd = 8;
		public static final int PullToRefresh_ptrDrawableStart = 7;
		public static final int PullToRefresh_ptrDrawableTop = 17;
		public static final int PullToRefresh_ptrHeaderBackground = 1;
		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
		/**
		 * ptrHeaderTextColor is 2, which selects the third entry, 0x7f01001e.
		 * ptrHeaderSubTextColor, one line up, is 3 and selects 0x7f01001f.
		 */
		public static final int PullToRefresh_ptrHeaderTextColor = 2;
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
		/**
		 * Example: ptrMode is 4, and PullToRefresh[4] is 0x7f010020, the fifth entry.
		 */
		public static final int PullToRefresh_ptrMode = 4;
		public static final int PullToRefresh_ptrOverScroll = 9;
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
		public static final int PullToRefresh_ptrShowIndicator = 5;
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
		/**
		 * The array that follows holds 19 ids rising by one from 0x7f01001c to 0x7f01002e, so the
		 * entry at position i equals 0x7f01001c + i. ptrAnimationStyle, declared on this line as
		 * 12, therefore selects 0x7f01001c + 12 = 0x7f010028. The separate ViewPager array holds
		 * the next id, 0x7f01002f, alone.
		 */
		public static final int PullToRefresh_ptrAnimationStyle = 12;
		/**
		 * 下拉刷新 R.styleable.PullToRefresh
		 */
		public static final int[] PullToRefresh = {
        	0x7f01001c, 	0x7f01001d, 	0x7f01001e, 	0x7f01001f, 
        	0x7f010020, 	0x7f010021, 	0x7f010022, 	0x7f010023, 
        	0x7f010024, 	0x7f010025, 	0x7f010026, 	0x7f010027, 
        	0x7f010028, 	0x7f010029, 	0x7f01002a, 	0x7f01002b, 
        	0x7f01002c, 	0x7f01002d,  	0x7f01002e
        };
		//R.styleable.ViewPager
		public static final int[] ViewPager={0x7f01002f};
	}
	/**
	 * String ids. The name Strings leaves java.lang.String unshadowed inside Resources, and
	 * callers refer to Resources.Strings.x.
	 */
	public  static final class Strings
	{
		/**
		 * app_name here is a string id, 2131492951. Id declares a field with the same name but the
		 * value 2131428163, so the two cannot be swapped.
		 */
		public static final int app_name = 2131492951;
        public static final int action_settings = 2131492952;
        public static final int hello_world = 2131492953;
		public static final int com_facebook_loading = 2131493037;
		/**
		 * Values in this class are not in declaration order.
		 * umeng_common_pause_notification_prefix is 2131492960 and the next field is 2131492961,
		 * yet umeng_common_action_pause right after drops back to 2131492956.
		 */
		public static final int umeng_common_pause_notification_prefix=2131492960;
		public static final int umeng_common_start_download_notification = 2131492961;
		public static final int umeng_common_action_pause=2131492956;
		public static final int umeng_common_action_info_exist = 2131492954;
		public static final int umeng_common_network_break_alert = 2131492963;
		public static final int umeng_socialize_share_content = 2131492996;
		public static final int umeng_socialize_send_btn_str=2131493034;
		public static final int umeng_socialize_comment_detail = 2131492984;
		public static final int umeng_socialize_content_hint = 2131493032;
		public static final int umeng_socialize_login = 2131492998;
		public static final int umeng_socialize_img_des = 2131493035;
		public static final int umeng_socialize_cancel_btn_str =2131493033;
		public static final int umeng_socialize_text_waitting_share=2131493031;
		    
		public static final int umeng_socialize_share=2131493036;
		    
		public static final int umeng_socialize_login_qq=2131492997;
		public static final int umeng_common_action_continue=2131492957;
		public static final int umeng_common_download_notification_prefix=2131492959;
		    
		public static final int umeng_common_start_patch_notification = 2131492962; 
		public static final int umeng_common_download_failed = 2131492964;
		public static final int umeng_common_download_finish = 2131492965;
		    
		public static final int umeng_common_patch_finish=2131492966;
		public static final int umeng_common_silent_download_finish=2131492967;
		public static final int umeng_common_info_interrupt = 2131492955;
		public static final int umeng_common_action_cancel = 2131492958;
		/**
		 * The six pull labels pair up by direction. The top pull, release and refreshing labels
		 * take 2131492945, 2131492946 and 2131492947, and the from_bottom ones take 2131492948 to
		 * 2131492950 in the same order, though both sets are declared as pull, refreshing,
		 * release. pull_to_refresh_tap_label stands apart at 2131492981.
		 */
		public static final int pull_to_refresh_pull_label = 2131492945;
		public static final int pull_to_refresh_refreshing_label=2131492947;
		public static final int pull_to_refresh_release_label = 2131492946;
		public static final int pull_to_refresh_from_bottom_pull_label = 2131492948;
		public static final int pull_to_refresh_from_bottom_refreshing_label = 2131492950;
		public static final int pull_to_refresh_from_bottom_release_label = 2131492949;
		public static final int pull_to_refresh_tap_label = 2131492981;
		public static final int umeng_socialize_tip_blacklist = 2131492989;
		public static final int umeng_socialize_send = 2131492988;
		 
		public static final int umeng_socialize_text_waitting_weixin=2131493012;
		
		public static final int umeng_socialize_near_At=2131492986;
		 
		public static final int umeng_socialize_text_visitor = 2131493006;
		    
		public static final int umeng_socialize_text_friend_list = 2131493005;
		public static final int umeng_socialize_text_comment_hint = 2131493004;
		    
		public static final int umeng_socialize_back = 2131492985;
		public static final int umeng_socialize_text_unauthorize=2131493001;
		    
		public static final int umeng_socialize_network_break_alert = 2131492982;
		public static final int umeng_socialize_comment=2131492983;
		public static final int umeng_socialize_tip_loginfailed = 2131492990;
		public static final int umeng_socialize_friends = 2131492987;
		/**
		 * msg_sec, msg_min and msg_hor have the values 2131492991, 2131492992 and 2131492993, in
		 * that order, while they are declared min, hor, sec. Each is still used by its own name.
		 */
		public static final int umeng_socialize_msg_min = 2131492992;
		public static final int umeng_socialize_msg_hor = 2131492993;
		public static final int umeng_socialize_ucenter_login_title_platform=2131492995;
		public static final int umeng_socialize_ucenter_login_title_guide = 2131492994;
		public static final int umeng_socialize_msg_sec = 2131492991;
		public static final int umeng_socialize_text_tencent_version_no_match = 2131493009;
		public static final int umeng_socialize_text_weixin_circle_key=2131493028;
		public static final int umeng_socialize_text_choose_account=2131492999;
		public static final int umeng_socialize_text_ucenter = 2131493002;
		public static final int umeng_socialize_text_waitting_qzone=2131493017;
		public static final int umeng_socialize_text_tencent_no_install=2131493010;
		public static final int umeng_socialize_text_weixin_key = 2131493027;
		public static final int umeng_socialize_text_waitting_qq=2131493016;
		public static final int umeng_socialize_text_waitting_yixin=2131493014;
		public static final int umeng_socialize_text_renren_key = 2131493025;
		public static final int umeng_socialize_text_sina_key = 2131493022;
		public static final int umeng_socialize_text_authorize = 2131493000;
		    
		public static final int umeng_socialize_text_qq_key = 2131493023;
		public static final int umeng_socialize_text_tencent_key=2131493021;
		public static final int umeng_socialize_text_waitting_message=2131493019;
		public static final int umeng_socialize_text_loading_message=2131493020;
		public static final int umeng_socialize_text_waitting_redirect=2131493018;
		public static final int umeng_socialize_text_waitting = 2131493011;
		public static final int umeng_socialize_text_add_custom_platform=2131493029;
		public static final int umeng_socialize_text_waitting_weixin_circle=2131493013;
		public static final int umeng_socialize_text_tencent_oauth_login_fail=2131493008;
		    
		public static final int umeng_socialize_text_qq_zone_key=2131493024;
		public static final int umeng_example_home_btn_plus=2131493030;
		    
		public static final int umeng_socialize_text_tencent_no_connection=2131493007;
		public static final int umeng_socialize_text_login_fail = 2131493003;
		public static final int umeng_socialize_text_waitting_yixin_circle=2131493015;
		public static final int umeng_socialize_text_douban_key=2131493026;
		/************************* 分享结束 *************************/
		public static final int umeng_fb_contact_info_hint = 2131492968;
		/**
		 * Counting umeng_fb_contact_info_hint just above (2131492968), the umeng_fb_ strings fill
		 * thirteen consecutive values up to 2131492980, each used once but listed out of order.
		 * umeng_fb_notification_content_formatter_multiple_msg holds the highest.
		 */
		public static final int umeng_fb_contact_update_at=2131492969;
		public static final int umeng_fb_contact_info=2131492973;
		public static final int umeng_fb_send=2131492975;
		public static final int umeng_fb_reply_date_default = 2131492977;
		public static final int umeng_fb_title = 2131492971;
		public static final int umeng_fb_notification_content_formatter_multiple_msg=2131492980;
		public static final int umeng_fb_contact_title = 2131492972;
		public static final int umeng_fb_back = 2131492970;
		/**
		 * The two formatter strings are separate ids: single_msg at 2131492979 and multiple_msg at
		 * 2131492980. Nothing here selects one by message count, so the caller chooses.
		 */
		public static final int umeng_fb_notification_content_formatter_single_msg=2131492979;
		public static final int umeng_fb_reply_content_hint = 2131492974;
		public static final int umeng_fb_notification_ticker_text = 2131492978;
		/**
		 * This id (2131492976) is distinct from umeng_fb_reply_content_hint (2131492974) and from
		 * the view id Id.umeng_fb_reply_content (2131428417). The three are separate resources
		 * despite their shared stem.
		 */
		public static final int umeng_fb_reply_content_default = 2131492976;
	}
}
