package com.yy.yyeva;

public final class R {

    public static final class attr {
        public static int alpha = 2130968626;

        public static int font = 2130969239;

        public static int fontProviderAuthority = 2130969241;

        public static int fontProviderCerts = 2130969242;

        public static int fontProviderFetchStrategy = 2130969244;

        public static int fontProviderFetchTimeout = 2130969245;

        public static int fontProviderPackage = 2130969246;

        public static int fontProviderQuery = 2130969247;

        public static int fontProviderSystemFontFamily = 2130969248;

        public static int fontStyle = 2130969249;

        public static int fontVariationSettings = 2130969250;

        public static int fontWeight = 2130969251;

        public static int lStar = 2130969375;

        public static int nestedScrollViewStyle = 2130969650;

        public static int queryPatterns = 2130969731;

        public static int shortcutMatchRequired = 2130969848;

        public static int ttcIndex = 2130970217;

        private attr() {}

    };

    public static final class color {
        public static int androidx_core_ripple_material_light = 2131099676;

        public static int androidx_core_secondary_text_default_material_light = 2131099677;

        public static int notification_action_color_filter = 2131100604;

        public static int notification_icon_bg_color = 2131100605;

        private color() {}

    };

    public static final class dimen {
       public static int compat_button_inset_horizontal_material = 2131165329;

        public static int compat_button_inset_vertical_material = 2131165330;

        public static int compat_button_padding_horizontal_material = 2131165331;

        public static int compat_button_padding_vertical_material = 2131165332;

        public static int compat_control_corner_material = 2131165333;

        public static int compat_notification_large_icon_max_height = 2131165334;
 
        public static int compat_notification_large_icon_max_width = 2131165335;
 
        public static int notification_action_icon_size = 2131166161;

        public static int notification_action_text_size = 2131166162;

        public static int notification_big_circle_margin = 2131166163;

        public static int notification_content_margin_start = 2131166164;

        public static int notification_large_icon_height = 2131166165;

        public static int notification_large_icon_width = 2131166166;

        public static int notification_main_column_padding_top = 2131166167;

        public static int notification_media_narrow_margin = 2131166168;

        public static int notification_right_icon_size = 2131166169;

        public static int notification_right_side_padding_top = 2131166170;
   
        public static int notification_small_icon_background_padding = 2131166171;

        public static int notification_small_icon_size_as_large = 2131166172;

        public static int notification_subtext_size = 2131166173;

        public static int notification_top_pad = 2131166174;

        public static int notification_top_pad_large_text = 2131166175;

        private dimen() {}

    };

    public static final class drawable {
       public static int notification_action_background = 2131231638;

        public static int notification_bg = 2131231639;

        public static int notification_bg_low = 2131231640;

        public static int notification_bg_low_normal = 2131231641;

        public static int notification_bg_low_pressed = 2131231642;

        public static int notification_bg_normal = 2131231643;

        public static int notification_bg_normal_pressed = 2131231644;

        public static int notification_icon_background = 2131231645;

        public static int notification_template_icon_bg = 2131231647;

        public static int notification_template_icon_low_bg = 2131231648;

        public static int notification_tile_bg = 2131231649;

        public static int notify_panel_notification_icon_bg = 2131231650;

        private drawable() {}

    };

    public static final class id {
     
        public static int accessibility_action_clickable_span = 2131361819;

        public static int accessibility_custom_action_0 = 2131361820;

        public static int accessibility_custom_action_1 = 2131361821;

        public static int accessibility_custom_action_10 = 2131361822;

        public static int accessibility_custom_action_11 = 2131361823;

        public static int accessibility_custom_action_12 = 2131361824;

        public static int accessibility_custom_action_13 = 2131361825;

        public static int accessibility_custom_action_14 = 2131361826;

        public static int accessibility_custom_action_15 = 2131361827;

        public static int accessibility_custom_action_16 = 2131361828;

        public static int accessibility_custom_action_17 = 2131361829;

        public static int accessibility_custom_action_18 = 2131361830;

        public static int accessibility_custom_action_19 = 2131361831;

        public static int accessibility_custom_action_2 = 2131361832;

        public static int accessibility_custom_action_20 = 2131361833;

        public static int accessibility_custom_action_21 = 2131361834;

        public static int accessibility_custom_action_22 = 2131361835;

        public static int accessibility_custom_action_23 = 2131361836;

        public static int accessibility_custom_action_24 = 2131361837;

        public static int accessibility_custom_action_25 = 2131361838;

        public static int accessibility_custom_action_26 = 2131361839;

        public static int accessibility_custom_action_27 = 2131361840;

        public static int accessibility_custom_action_28 = 2131361841;

        public static int accessibility_custom_action_29 = 2131361842;

        public static int accessibility_custom_action_3 = 2131361843;

        public static int accessibility_custom_action_30 = 2131361844;

        public static int accessibility_custom_action_31 = 2131361845;

        public static int accessibility_custom_action_4 = 2131361846;

        public static int accessibility_custom_action_5 = 2131361847;

        public static int accessibility_custom_action_6 = 2131361848;

        public static int accessibility_custom_action_7 = 2131361849;

        public static int accessibility_custom_action_8 = 2131361850;

        public static int accessibility_custom_action_9 = 2131361851;

        public static int action_container = 2131361864;

        public static int action_divider = 2131361866;

        public static int action_image = 2131361868;

        public static int action_text = 2131361874;

        public static int actions = 2131361882;

        public static int async = 2131361920;

        public static int blocking = 2131361947;

        public static int chronometer = 2131362055;

        public static int dialog_button = 2131362257;

        public static int forever = 2131362476;

        public static int icon = 2131362520;

        public static int icon_group = 2131362522;

        public static int info = 2131362543;

        public static int italic = 2131362551;

        public static int line1 = 2131362851;

        public static int line3 = 2131362852;

        public static int normal = 2131363215;

        public static int notification_background = 2131363217;

        public static int notification_main_column = 2131363218;

        public static int notification_main_column_container = 2131363219;

        public static int right_icon = 2131363362;

        public static int right_side = 2131363363;

        public static int tag_accessibility_actions = 2131363562;

        public static int tag_accessibility_clickable_spans = 2131363563;

        public static int tag_accessibility_heading = 2131363564;

        public static int tag_accessibility_pane_title = 2131363565;

        public static int tag_on_apply_window_listener = 2131363566;

        public static int tag_on_receive_content_listener = 2131363567;

        public static int tag_on_receive_content_mime_types = 2131363568;

        public static int tag_screen_reader_focusable = 2131363569;

        public static int tag_state_description = 2131363570;

        public static int tag_transition_group = 2131363572;

        public static int tag_unhandled_key_event_manager = 2131363573;

        public static int tag_unhandled_key_listeners = 2131363574;

        public static int tag_window_insets_animation_callback = 2131363575;

        public static int text = 2131363577;

        public static int text2 = 2131363578;

        public static int time = 2131363601;

        public static int title = 2131363603;

        public static int view_tree_lifecycle_owner = 2131364275;

        private id() {}

    };

    public static final class integer {
      
        public static int status_bar_notification_info_maxnum = 2131427406;

        private integer() {}

    };

    public static final class layout {
       public static int custom_dialog = 2131558573;

        public static int notification_action = 2131558946;

        public static int notification_action_tombstone = 2131558947;
 
        public static int notification_template_custom_big = 2131558954;
 
        public static int notification_template_icon_group = 2131558955;
 
        public static int notification_template_part_chronometer = 2131558959;
 
        public static int notification_template_part_time = 2131558960;

        private layout() {}
    };

    public static final class string {
        public static int app_name = 2131951653;

        public static int status_bar_notification_info_overflow = 2131952473;

        private string() {}

    };

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132017663;

        public static int TextAppearance_Compat_Notification_Info = 2132017664;

        public static int TextAppearance_Compat_Notification_Line2 = 2132017666;

        public static int TextAppearance_Compat_Notification_Time = 2132017669;

        public static int TextAppearance_Compat_Notification_Title = 2132017671;

        public static int Widget_Compat_NotificationActionContainer = 2132018058;

        public static int Widget_Compat_NotificationActionText = 2132018059;

        private style() {}

    };

    public static final class styleable {
        public static int Capability_queryPatterns = 0;

        public static int Capability_shortcutMatchRequired = 1;

        public static int[] Capability = { 2130969731, 2130969848 };

        public static int[] ColorStateListItem = { 16843173, 16843551, 16844359, 2130968626, 2130969375 };

        public static int ColorStateListItem_android_alpha = 1;

        public static int ColorStateListItem_android_color = 0;

        public static int ColorStateListItem_android_lStar = 2;

        public static int ColorStateListItem_alpha = 3;

        public static int ColorStateListItem_lStar = 4;

        public static int[] FontFamily = { 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248 };

        public static int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969239, 2130969249, 2130969250, 2130969251, 2130970217 };

        public static int FontFamilyFont_android_font = 0;

        public static int FontFamilyFont_android_fontStyle = 2;

        public static int FontFamilyFont_android_fontVariationSettings = 4;

        public static int FontFamilyFont_android_fontWeight = 1;

        public static int FontFamilyFont_android_ttcIndex = 3;

        public static int FontFamilyFont_font = 5;

        public static int FontFamilyFont_fontStyle = 6;

        public static int FontFamilyFont_fontVariationSettings = 7;

        public static int FontFamilyFont_fontWeight = 8;

        public static int FontFamilyFont_ttcIndex = 9;

        public static int FontFamily_fontProviderAuthority = 0;

        public static int FontFamily_fontProviderCerts = 1;

        public static int FontFamily_fontProviderFallbackQuery = 2;

        public static int FontFamily_fontProviderFetchStrategy = 3;

        public static int FontFamily_fontProviderFetchTimeout = 4;

        public static int FontFamily_fontProviderPackage = 5;

        public static int FontFamily_fontProviderQuery = 6;

        public static int FontFamily_fontProviderSystemFontFamily = 7;

        public static int[] GradientColor = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

        public static int GradientColorItem_android_color = 0;

        public static int GradientColorItem_android_offset = 1;

        public static int[] GradientColorItem = { 16843173, 16844052 };

        public static int GradientColor_android_centerColor = 7;

        public static int GradientColor_android_centerX = 3;

        public static int GradientColor_android_centerY = 4;

        public static int GradientColor_android_endColor = 1;

        public static int GradientColor_android_endX = 10;

        public static int GradientColor_android_endY = 11;

        public static int GradientColor_android_gradientRadius = 5;

        public static int GradientColor_android_startColor = 0;

        public static int GradientColor_android_startX = 8;

        public static int GradientColor_android_startY = 9;

        public static int GradientColor_android_tileMode = 6;

        public static int GradientColor_android_type = 2;

        private styleable() {}

    };

}
