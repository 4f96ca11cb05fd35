package com.calvodor.nayo;

public final class R {

    public static final class mipmap {
        private mipmap() {}

        public static int icon_v_high_priority = 2131755501;
        public static int icon_v_privacy_protection = 2131755502;
        public static int icon_v_unlimited_viewing = 2131755503;
        public static int icon_video_call_tag = 2131755504;
        public static int icon_view_all_boxes_tag2 = 2131755505;
        public static int icon_vip = 2131755506;
        public static int icon_vip_badge = 2131755507;
        public static int icon_vip_bomb_page = 2131755508;
        public static int icon_vip_free_boost = 2131755509;
        public static int icon_vip_like_banner = 2131755510;
        public static int icon_vip_like_banner_female = 2131755511;
        public static int icon_vip_marketing_button_tip = 2131755512;
        public static int icon_vip_marketing_challenge = 2131755513;
        public static int icon_vip_marketing_dialog_bg = 2131755514;
        public static int icon_vip_marketing_top_tip = 2131755515;
        public static int icon_vip_marketing_users_cover = 2131755516;
        public static int icon_vip_priority = 2131755517;
        public static int icon_vip_privacy_tag = 2131755518;
        public static int icon_vip_private = 2131755519;
        public static int icon_vip_unlimit_view = 2131755520;
        public static int icon_vip_view_tag = 2131755521;
        public static int icon_visit_e_bg = 2131755522;
        public static int icon_visit_f_bg = 2131755523;
        public static int icon_visited_e = 2131755524;
        public static int icon_wallet_empty = 2131755525;
        public static int img = 2131755526;
        public static int img_1 = 2131755527;
        public static int love_page_bottom_bg = 2131755560;
        public static int map_pin = 2131755561;
        public static int p = 2131755586;
        public static int p1 = 2131755587;
        public static int p10 = 2131755588;
        public static int p11 = 2131755589;
        public static int p12 = 2131755590;
        public static int p13 = 2131755591;
        public static int p14 = 2131755592;
        public static int p15 = 2131755593;
        public static int p16 = 2131755594;
        public static int p17 = 2131755595;
        public static int p18 = 2131755596;
        public static int p19 = 2131755597;
        public static int p2 = 2131755598;
        public static int p20 = 2131755599;
        public static int p21 = 2131755600;
        public static int p22 = 2131755601;
        public static int p23 = 2131755602;
        public static int p24 = 2131755603;
        public static int p25 = 2131755604;
        public static int p26 = 2131755605;
        public static int p27 = 2131755606;
        public static int p28 = 2131755607;
        public static int p29 = 2131755608;
        public static int p3 = 2131755609;
        public static int p4 = 2131755610;
        public static int p5 = 2131755611;
        public static int p6 = 2131755612;
        public static int p7 = 2131755613;
        public static int p8 = 2131755614;
        public static int p9 = 2131755615;
        public static int pm01 = 2131755632;
        public static int pm02 = 2131755633;
        public static int pm03 = 2131755634;
        public static int pm04 = 2131755635;
        public static int pm05 = 2131755636;
        public static int pm06 = 2131755637;
        public static int pm07 = 2131755638;
        public static int pm08 = 2131755639;
        public static int pm09 = 2131755640;
        public static int pm10 = 2131755641;
        public static int pm11 = 2131755642;
        public static int pm12 = 2131755643;
        public static int pm13 = 2131755644;
        public static int pm14 = 2131755645;
        public static int pm15 = 2131755646;
        public static int pm16 = 2131755647;
        public static int pm17 = 2131755648;
        public static int pm18 = 2131755649;
        public static int pm19 = 2131755650;
        public static int pm20 = 2131755651;
        public static int pm21 = 2131755652;
        public static int pm22 = 2131755653;
        public static int pm23 = 2131755654;
        public static int pm24 = 2131755655;
        public static int pm25 = 2131755656;
        public static int pm26 = 2131755657;
        public static int pm27 = 2131755658;
        public static int pm28 = 2131755659;
        public static int pm29 = 2131755660;
        public static int pm30 = 2131755661;
        public static int sys_top_icon = 2131755713;
    }

    public static final class raw {
        private raw() {}

        public static int answerring = 2131886080;
        public static int chatk = 2131886081;
        public static int complete_task_rewards = 2131886084;
        public static int ring = 2131886096;
    }

    public static final class string {
        private string() {}

        public static int a_network_error_occurred = 2131951616;
        public static int about_me = 2131951644;
        public static int accept_punishment_in_my_little_black_room = 2131951645;
        public static int add = 2131951646;
        public static int add_a_bio_to_profile = 2131951647;
        public static int add_a_lie = 2131951648;
        public static int add_a_truth = 2131951649;
        public static int add_up_to_20_tags = 2131951650;
        public static int age = 2131951651;
        public static int app_name = 2131951653;
        public static int are_you_want_to_reverfy = 2131951655;
        public static int at_least_one_real_photo_is_needed = 2131951656;
        public static int blacklist = 2131951668;
        public static int block = 2131951669;
        public static int block_report = 2131951670;
        public static int blocked = 2131951671;
        public static int boosts = 2131951672;
        public static int burn_after_reading = 2131951683;
        public static int camera_permission = 2131951691;
        public static int cancel = 2131951692;
        public static int chat_with_he = 2131951905;
        public static int chat_with_her = 2131951906;
        public static int chats = 2131951908;
        public static int chats_weakened_tips = 2131951909;
        public static int checkvpn = 2131951910;
        public static int choose_max_num = 2131951911;
        public static int coin = 2131951913;
        public static int coin_recharge_desc = 2131951914;
        public static int coin_recharge_protocol = 2131951915;
        public static int coins = 2131951916;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951918;
        public static int contact_info = 2131951966;
        public static int count = 2131951967;
        public static int default_web_client_id = 2131951970;
        public static int delete_account = 2131951971;
        public static int distance = 2131951998;
        public static int donot_prompt_next_time = 2131951999;
        public static int edit = 2131952000;
        public static int enable = 2131952001;
        public static int enter_the_code_tip = 2131952002;
        public static int enter_your_phone_number = 2131952003;
        public static int facebook_app_id = 2131952081;
        public static int facebook_client_token = 2131952082;
        public static int facebook_id = 2131952083;
        public static int fb_login_protocol_scheme = 2131952084;
        public static int free_gift = 2131952086;
        public static int gcm_defaultSenderId = 2131952091;
        public static int get_a_hint = 2131952092;
        public static int get_app_gold = 2131952093;
        public static int go_on = 2131952094;
        public static int go_on_useing = 2131952095;
        public static int gold_extend_to_10_seconds = 2131952096;
        public static int google_api_key = 2131952097;
        public static int google_app_id = 2131952098;
        public static int google_crash_reporting_api_key = 2131952099;
        public static int google_storage_bucket = 2131952100;
        public static int got_it = 2131952101;
        public static int guard_banner_tips = 2131952102;
        public static int he_replay_your_message_bomb = 2131952103;
        public static int he_send_a_shock = 2131952104;
        public static int he_sent_you_message_bomb = 2131952105;
        public static int hello_blank_fragment = 2131952106;
        public static int high_quality_girls_carefully_selected_for_you = 2131952108;
        public static int illegal_act = 2131952130;
        public static int inbox = 2131952131;
        public static int instagram_id = 2131952133;
        public static int invalid_profile_picture_type = 2131952134;
        public static int lie_box_tips = 2131952137;
        public static int living_in = 2131952145;
        public static int logout = 2131952146;
        public static int looking_for_opposite_sex_for_you = 2131952147;
        public static int malicious_harassment = 2131952164;
        public static int message_sent_successfully = 2131952200;
        public static int message_sent_successfully_single = 2131952201;
        public static int messages_sent_successfully = 2131952202;
        public static int my_card = 2131952301;
        public static int my_wallet = 2131952302;
        public static int mybox = 2131952303;
        public static int net_error = 2131952304;
        public static int no_added = 2131952305;
        public static int not_detected = 2131952308;
        public static int not_interested = 2131952309;
        public static int notification_message = 2131952310;
        public static int offer_is_end = 2131952311;
        public static int payment_failed = 2131952318;
        public static int permission_show_desc = 2131952323;
        public static int phone_number = 2131952325;
        public static int photo_fraud = 2131952326;
        public static int picture = 2131952377;
        public static int please_check_a_chat_partner = 2131952378;
        public static int please_choose_gift = 2131952379;
        public static int please_click_on_the_card_to_unlock = 2131952380;
        public static int please_ensure_that_the_face_is_complete = 2131952381;
        public static int please_enter_the_greeting_content = 2131952382;
        public static int please_select_a_product = 2131952386;
        public static int position = 2131952387;
        public static int press_again_to_exit = 2131952388;
        public static int privacy_policy = 2131952389;
        public static int project_id = 2131952390;
        public static int pronographic_vulgarity = 2131952391;
        public static int re_examination = 2131952392;
        public static int real_avatar_authentication_timeout = 2131952393;
        public static int real_first = 2131952394;
        public static int replace = 2131952395;
        public static int report_success = 2131952396;
        public static int requires_gifts_unlock_tips = 2131952397;
        public static int reselect = 2131952398;
        public static int resend = 2131952399;
        public static int say_something_to_her = 2131952400;
        public static int say_something_to_him = 2131952401;
        public static int scheme_sj = 2131952402;
        public static int sd_permission = 2131952403;
        public static int see_what_he_said = 2131952408;
        public static int see_what_she_said = 2131952409;
        public static int select_report_type = 2131952410;
        public static int send = 2131952411;
        public static int send_a_shock = 2131952412;
        public static int send_message_bomb = 2131952413;
        public static int send_verification_code_tip = 2131952414;
        public static int server_client_id = 2131952415;
        public static int server_error = 2131952416;
        public static int setting = 2131952417;
        public static int she_replay_your_message_bomb = 2131952431;
        public static int she_send_a_shock = 2131952432;
        public static int she_sent_you_message_bomb = 2131952433;
        public static int snapchat_id = 2131952452;
        public static int spam = 2131952453;
        public static int spicy_box = 2131952454;
        public static int spicy_box_tips = 2131952455;
        public static int str_continue = 2131952474;
        public static int submitted_successfully = 2131952475;
        public static int system_agreement_protocol = 2131952476;
        public static int system_agreement_protocol_01 = 2131952477;
        public static int system_agreement_protocol_02 = 2131952478;
        public static int take_a_peek = 2131952479;
        public static int tap_and_hold_to_see = 2131952480;
        public static int terms_of_service = 2131952481;
        public static int the_internet_connection_appears_to_be_offline = 2131952482;
        public static int the_photo_is_a_bit_blurry = 2131952483;
        public static int turn_on_notifications = 2131952490;
        public static int txt_payment_agreement = 2131952491;
        public static int unde_rage = 2131952492;
        public static int unknow = 2131952493;
        public static int unknown_error = 2131952494;
        public static int unlock_chat_success = 2131952495;
        public static int unlock_view = 2131952496;
        public static int unlock_with_trial_permission = 2131952497;
        public static int upload = 2131952498;
        public static int user_boost_info_tip = 2131952499;
        public static int user_profile_is_boosting_tip = 2131952500;
        public static int verification_code = 2131952501;
        public static int verify_center = 2131952502;
        public static int verify_complete = 2131952503;
        public static int verify_descripe = 2131952504;
        public static int verify_immediately = 2131952505;
        public static int verify_init = 2131952506;
        public static int verify_title = 2131952507;
        public static int video = 2131952508;
        public static int video_verify = 2131952510;
        public static int voice = 2131952511;
        public static int wallet = 2131952512;
        public static int whatsapp_id = 2131952513;
        public static int withdraw = 2131952514;
        public static int yearold = 2131952516;
        public static int you_send_vibration = 2131952519;
    }

    public static final class style {
        private style() {}

        public static int ActivityDialog = 2132017152;
        public static int AppTranslucent = 2132017165;
        public static int Base_Theme_App = 2132017230;
        public static int OldSplash = 2132017513;
        public static int SplashTheme = 2132017608;
        public static int ThemeAppBrand6 = 2132017863;
        public static int ThemeAppWhite = 2132017864;
        public static int Theme_App = 2132017749;
        public static int bottom_rounded_32 = 2132018372;
        public static int circleImage = 2132018373;
        public static int feedback_dialog = 2132018383;
        public static int my_dialog_bottom_slide = 2132018386;
        public static int my_dialog_bottom_slide_anim = 2132018387;
        public static int my_dialog_fade_anim = 2132018388;
        public static int my_dialog_fade_style = 2132018389;
        public static int my_dialog_left_slide = 2132018390;
        public static int my_dialog_left_slide_anim = 2132018391;
        public static int my_dialog_top_slide = 2132018392;
        public static int my_dialog_top_slide_anim = 2132018393;
        public static int rating_dialog_style = 2132018397;
        public static int round_20_top = 2132018398;
        public static int round_20_top_left = 2132018399;
        public static int rounded_10 = 2132018400;
        public static int rounded_12 = 2132018401;
        public static int rounded_16 = 2132018402;
        public static int rounded_24 = 2132018403;
        public static int rounded_4 = 2132018404;
        public static int rounded_6 = 2132018405;
        public static int rounded_8 = 2132018406;
        public static int tab_12_weight_500 = 2132018408;
        public static int tab_15_weight_600 = 2132018409;
        public static int tab_15_weight_700 = 2132018410;
        public static int tab_17_weight_700 = 2132018411;
        public static int text_style_bold = 2132018412;
        public static int text_style_font_weight_400 = 2132018413;
        public static int text_style_font_weight_500 = 2132018414;
        public static int text_style_font_weight_600 = 2132018415;
        public static int text_style_font_weight_700 = 2132018416;
        public static int text_style_font_weight_800 = 2132018417;
        public static int text_style_font_weight_800_italic = 2132018418;
        public static int text_style_font_weight_900 = 2132018419;
        public static int text_style_italic = 2132018420;
        public static int text_style_normal = 2132018421;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] BoostView = new int[]{2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772};
        public static int BoostView_bsBlockAngle = 0;
        public static int BoostView_bsCapRound = 1;
        public static int BoostView_bsCirclePadding = 2;
        public static int BoostView_bsDuration = 3;
        public static int BoostView_bsLabelPaddingBottom = 4;
        public static int BoostView_bsLabelPaddingLeft = 5;
        public static int BoostView_bsLabelPaddingRight = 6;
        public static int BoostView_bsLabelPaddingTop = 7;
        public static int BoostView_bsLabelText = 8;
        public static int BoostView_bsLabelTextColor = 9;
        public static int BoostView_bsLabelTextSize = 10;
        public static int BoostView_bsMax = 11;
        public static int BoostView_bsNormalColor = 12;
        public static int BoostView_bsProgress = 13;
        public static int BoostView_bsProgressColor = 14;
        public static int BoostView_bsShowLabel = 15;
        public static int BoostView_bsShowTick = 16;
        public static int BoostView_bsStartAngle = 17;
        public static int BoostView_bsStrokeWidth = 18;
        public static int BoostView_bsSweepAngle = 19;
        public static int BoostView_bsTickSplitAngle = 20;
        public static int BoostView_bsTurn = 21;

        public static int[] DiffuseView = new int[]{2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096};
        public static int DiffuseView_diffuse_alpha = 0;
        public static int DiffuseView_diffuse_color = 1;
        public static int DiffuseView_diffuse_coreColor = 2;
        public static int DiffuseView_diffuse_coreImage = 3;
        public static int DiffuseView_diffuse_coreRadius = 4;
        public static int DiffuseView_diffuse_maxWidth = 5;
        public static int DiffuseView_diffuse_speed = 6;
        public static int DiffuseView_diffuse_width = 7;

        public static int[] MarqueeTextView = new int[]{2130969818, 2130969819, 2130969820};
        public static int MarqueeTextView_scroll_first_delay = 0;
        public static int MarqueeTextView_scroll_interval = 1;
        public static int MarqueeTextView_scroll_mode = 2;

        public static int[] NyComboCountView = new int[]{2130968726, 2130969720, 2130969723, 2130969724, 2130969725, 2130970098, 2130970101, 2130970117};
        public static int NyComboCountView_borderColor = 0;
        public static int NyComboCountView_progress = 1;
        public static int NyComboCountView_progressShape = 2;
        public static int NyComboCountView_pv_corner = 3;
        public static int NyComboCountView_pv_stokeWidth = 4;
        public static int NyComboCountView_textColor = 5;
        public static int NyComboCountView_textDimension = 6;
        public static int NyComboCountView_textProgress = 7;

        public static int[] VerificationCodeInputView = new int[]{2130970235, 2130970236, 2130970237, 2130970238, 2130970239, 2130970240, 2130970241, 2130970242, 2130970243, 2130970244, 2130970245, 2130970246, 2130970247, 2130970248, 2130970249, 2130970250, 2130970251, 2130970252};
        public static int VerificationCodeInputView_vciv_et_background = 0;
        public static int VerificationCodeInputView_vciv_et_cursor_color = 1;
        public static int VerificationCodeInputView_vciv_et_cursor_height = 2;
        public static int VerificationCodeInputView_vciv_et_cursor_width = 3;
        public static int VerificationCodeInputView_vciv_et_error_background = 4;
        public static int VerificationCodeInputView_vciv_et_foucs_background = 5;
        public static int VerificationCodeInputView_vciv_et_full_background = 6;
        public static int VerificationCodeInputView_vciv_et_height = 7;
        public static int VerificationCodeInputView_vciv_et_inputType = 8;
        public static int VerificationCodeInputView_vciv_et_number = 9;
        public static int VerificationCodeInputView_vciv_et_spacing = 10;
        public static int VerificationCodeInputView_vciv_et_text_color = 11;
        public static int VerificationCodeInputView_vciv_et_text_size = 12;
        public static int VerificationCodeInputView_vciv_et_underline_default_color = 13;
        public static int VerificationCodeInputView_vciv_et_underline_focus_color = 14;
        public static int VerificationCodeInputView_vciv_et_underline_height = 15;
        public static int VerificationCodeInputView_vciv_et_underline_show = 16;
        public static int VerificationCodeInputView_vciv_et_width = 17;

        public static int[] VerificationDateInputView = new int[]{2130970253, 2130970254, 2130970255, 2130970256, 2130970257, 2130970258, 2130970259, 2130970260, 2130970261, 2130970262, 2130970263, 2130970264, 2130970265, 2130970266, 2130970267, 2130970268, 2130970269, 2130970270, 2130970271};
        public static int VerificationDateInputView_vdiv_et_background = 0;
        public static int VerificationDateInputView_vdiv_et_cursor_color = 1;
        public static int VerificationDateInputView_vdiv_et_cursor_height = 2;
        public static int VerificationDateInputView_vdiv_et_cursor_width = 3;
        public static int VerificationDateInputView_vdiv_et_foucs_background = 4;
        public static int VerificationDateInputView_vdiv_et_height = 5;
        public static int VerificationDateInputView_vdiv_et_inputType = 6;
        public static int VerificationDateInputView_vdiv_et_number = 7;
        public static int VerificationDateInputView_vdiv_et_spacing = 8;
        public static int VerificationDateInputView_vdiv_et_text_color = 9;
        public static int VerificationDateInputView_vdiv_et_text_hint_color = 10;
        public static int VerificationDateInputView_vdiv_et_text_size = 11;
        public static int VerificationDateInputView_vdiv_et_underline_default_color = 12;
        public static int VerificationDateInputView_vdiv_et_underline_focus_color = 13;
        public static int VerificationDateInputView_vdiv_et_underline_height = 14;
        public static int VerificationDateInputView_vdiv_et_underline_show = 15;
        public static int VerificationDateInputView_vdiv_et_width = 16;
        public static int VerificationDateInputView_vdiv_et_width_equal = 17;
        public static int VerificationDateInputView_vdiv_et_yy_width = 18;

        public static int[] WaveView = new int[]{2130970290, 2130970291, 2130970292, 2130970293};
        public static int WaveView_wave_CircleStrokeWith = 0;
        public static int WaveView_wave_CoreRadius = 1;
        public static int WaveView_wave_MaxRadius = 2;
        public static int WaveView_wave_color = 3;
    }

    public static final class transition {
        private transition() {}

        public static int trans1 = 2132148224;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2132213760;
        public static int data_extraction_rules = 2132213762;
    }
}
