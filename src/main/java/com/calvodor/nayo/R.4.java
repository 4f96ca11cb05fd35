package com.calvodor.nayo;

public final class R {
    public static final class mipmap {
        public static int guard_detail_top_bg=0x7f10003a;

        public static int ic_avatar_default=0x7f10003b;

        public static int ic_chat_a_bottom_bg=0x7f10003c;

        public static int ic_chat_album_random=0x7f10003d;

        public static int ic_chat_photo_challenge=0x7f10003e;

        public static int ic_chat_send_cards=0x7f10003f;

        public static int ic_chat_send_cards_selected=0x7f100040;

        public static int ic_chat_send_gift=0x7f100041;

        public static int ic_chat_send_gift_small=0x7f100042;

        public static int ic_chat_send_image=0x7f100043;

        public static int ic_chat_send_image_locked=0x7f100044;

        public static int ic_chat_send_location=0x7f100045;

        public static int ic_chat_send_location_locked=0x7f100046;

        public static int ic_chat_send_shock=0x7f100047;

        public static int ic_constellation_tag_black=0x7f100048;

        public static int ic_constellation_tag_white=0x7f100049;

        public static int ic_edit=0x7f10004b;

        public static int ic_exclamation_red=0x7f10004c;

        public static int ic_gift_box=0x7f10004d;

        public static int ic_guard_exclusive1=0x7f10004e;

        public static int ic_guard_exclusive2=0x7f10004f;

        public static int ic_guard_exclusive3=0x7f100050;

        public static int ic_guard_exclusive4=0x7f100051;

        public static int ic_guard_gift1=0x7f100052;

        public static int ic_guard_gift2=0x7f100053;

        public static int ic_guard_gift3=0x7f100054;

        public static int ic_guard_tag=0x7f100055;

        public static int ic_guard_top_logo=0x7f100056;

        public static int ic_height_black=0x7f100057;

        public static int ic_height_white=0x7f100058;

        public static int ic_home_req_loc=0x7f100059;

        public static int ic_launcher=0x7f10005b;

        public static int ic_launcher_foreground=0x7f10005c;

        public static int ic_launcher_notification=0x7f10005d;

        public static int ic_launcher_round=0x7f10005e;

        public static int ic_like_circle=0x7f10005f;

        public static int ic_mine_add_ins=0x7f100061;

        public static int ic_mine_add_phone=0x7f100062;

        public static int ic_mine_add_snap=0x7f100063;

        public static int ic_pay_state1=0x7f100064;

        public static int ic_pay_state2=0x7f100065;

        public static int ic_pay_state3=0x7f100066;

        public static int ic_pay_state4=0x7f100067;

        public static int ic_photo_default_light=0x7f100069;

        public static int ic_prefder_recommend=0x7f10006a;

        public static int ic_sem_annulus_bg=0x7f10006b;

        public static int ic_sem_heart=0x7f10006c;

        public static int ic_verify_sign=0x7f10006f;

        public static int ic_weight_black=0x7f100071;

        public static int ic_weight_white=0x7f100072;

        public static int icon_accept=0x7f100073;

        public static int icon_action_contact_big=0x7f100074;

        public static int icon_active_album=0x7f100075;

        public static int icon_active_nearby=0x7f100076;

        public static int icon_active_photo_challenge=0x7f100077;

        public static int icon_add_pic=0x7f100078;

        public static int icon_ai_choose_photo=0x7f100079;

        public static int icon_ai_error1=0x7f10007a;

        public static int icon_ai_error2=0x7f10007b;

        public static int icon_ai_error3=0x7f10007c;

        public static int icon_ai_error4=0x7f10007d;

        public static int icon_album_box=0x7f10007e;

        public static int icon_album_box_tag1=0x7f10007f;

        public static int icon_album_box_tag2=0x7f100080;

        public static int icon_album_random_title=0x7f100081;

        public static int icon_app_logo2=0x7f100082;

        public static int icon_arrow_right_white_24=0x7f100083;

        public static int icon_arrow_up_white=0x7f100084;

        public static int icon_auth=0x7f100085;

        public static int icon_avatar_auth_warning=0x7f100086;

        public static int icon_avatar_delined_tag=0x7f100087;

        public static int icon_back_black=0x7f100088;

        public static int icon_big_circle=0x7f100089;

        public static int icon_block=0x7f10008a;

        public static int icon_block_empty=0x7f10008b;

        public static int icon_block_report=0x7f10008c;

        public static int icon_bomb_chat_list=0x7f10008d;

        public static int icon_boost_chat_list=0x7f10008e;

        public static int icon_boost_count_tag=0x7f10008f;

        public static int icon_boost_finish_big=0x7f100090;

        public static int icon_boost_to_use=0x7f100091;

        public static int icon_boost_vip=0x7f100092;

        public static int icon_boosting_anim_circle=0x7f100093;

        public static int icon_box_boost=0x7f100094;

        public static int icon_box_lock=0x7f100095;

        public static int icon_box_pub_boost=0x7f100096;

        public static int icon_box_pub_type_bg=0x7f100097;

        public static int icon_box_restart=0x7f100098;

        public static int icon_box_send=0x7f100099;

        public static int icon_box_task_n=0x7f10009a;

        public static int icon_box_task_praise_tag=0x7f10009b;

        public static int icon_box_task_s=0x7f10009c;

        public static int icon_box_trend_boosted_bg_small=0x7f10009d;

        public static int icon_btn_gift=0x7f10009e;

        public static int icon_btn_like=0x7f1000a1;

        public static int icon_btn_liked=0x7f1000a2;

        public static int icon_burn_check=0x7f1000a5;

        public static int icon_burn_normal=0x7f1000a6;

        public static int icon_burn_photo=0x7f1000a7;

        public static int icon_burn_tag_gray=0x7f1000a8;

        public static int icon_burn_white3=0x7f1000a9;

        public static int icon_burn_white4=0x7f1000aa;

        public static int icon_buy_svip_sucess=0x7f1000ab;

        public static int icon_buy_vip_sucess=0x7f1000ac;

        public static int icon_card_address=0x7f1000ad;

        public static int icon_card_spicy_box_tag1=0x7f1000ae;

        public static int icon_card_trend=0x7f1000af;

        public static int icon_card_trend_boost=0x7f1000b0;

        public static int icon_challenge_lock=0x7f1000b1;

        public static int icon_change_camera=0x7f1000b2;

        public static int icon_chat_boost=0x7f1000b3;

        public static int icon_chat_boost1=0x7f1000b4;

        public static int icon_chat_box_a_bg=0x7f1000b5;

        public static int icon_chat_heart_0=0x7f1000b6;

        public static int icon_chat_heart_1=0x7f1000b7;

        public static int icon_chat_heart_2=0x7f1000b8;

        public static int icon_chat_heart_3=0x7f1000b9;

        public static int icon_chat_heart_4=0x7f1000ba;

        public static int icon_chat_heart_5=0x7f1000bb;

        public static int icon_chat_l_bg=0x7f1000bc;

        public static int icon_chat_list_gift=0x7f1000bd;

        public static int icon_chat_over_gray=0x7f1000be;

        public static int icon_chat_send=0x7f1000bf;

        public static int icon_chats_empty=0x7f1000c0;

        public static int icon_check_circle_red=0x7f1000c1;

        public static int icon_check_gray_2=0x7f1000c2;

        public static int icon_check_gray_3=0x7f1000c3;

        public static int icon_check_gray_4=0x7f1000c4;

        public static int icon_check_gray_checked=0x7f1000c5;

        public static int icon_check_gray_circle=0x7f1000c6;

        public static int icon_check_white=0x7f1000c7;

        public static int icon_check_white_normal=0x7f1000c8;

        public static int icon_checked_circle=0x7f1000c9;

        public static int icon_checked_white_circle=0x7f1000ca;

        public static int icon_choose_photo=0x7f1000cb;

        public static int icon_choose_video=0x7f1000cc;

        public static int icon_choose_video_unable=0x7f1000cd;

        public static int icon_close_70black=0x7f1000ce;

        public static int icon_close_f4=0x7f1000cf;

        public static int icon_close_f4_white=0x7f1000d0;

        public static int icon_close_normal_white=0x7f1000d1;

        public static int icon_coin=0x7f1000d2;

        public static int icon_combo_red=0x7f1000d4;

        public static int icon_contact_center=0x7f1000d5;

        public static int icon_contact_edit=0x7f1000d6;

        public static int icon_contact_instagram=0x7f1000d7;

        public static int icon_contact_phone=0x7f1000d8;

        public static int icon_contact_phone_small=0x7f1000d9;

        public static int icon_contact_snapchat=0x7f1000da;

        public static int icon_conversation_empty=0x7f1000db;

        public static int icon_count_minus=0x7f1000dc;

        public static int icon_count_plus=0x7f1000dd;

        public static int icon_down_arrow_90white=0x7f1000e1;

        public static int icon_edit_black=0x7f1000e2;

        public static int icon_edit_burn_tag=0x7f1000e3;

        public static int icon_edit_children=0x7f1000e4;

        public static int icon_edit_drinking=0x7f1000e5;

        public static int icon_edit_looking_for=0x7f1000e6;

        public static int icon_edit_pet=0x7f1000e7;

        public static int icon_edit_smoking=0x7f1000e8;

        public static int icon_edit_tag=0x7f1000e9;

        public static int icon_edit_video_tag=0x7f1000ea;

        public static int icon_enter_task_logo=0x7f1000eb;

        public static int icon_exchange_unlock=0x7f1000ec;

        public static int icon_faq=0x7f1000ed;

        public static int icon_female_private_chat=0x7f1000ee;

        public static int icon_female_recommend=0x7f1000ef;

        public static int icon_female_view=0x7f1000f0;

        public static int icon_free=0x7f1000f1;

        public static int icon_free_gifts_right=0x7f1000f2;

        public static int icon_gift_intimacy=0x7f1000f3;

        public static int icon_gift_unlock=0x7f1000f4;

        public static int icon_google_pay=0x7f1000f5;

        public static int icon_gou_yellow=0x7f1000f6;

        public static int icon_guide_b_t=0x7f1000f7;

        public static int icon_hang_up=0x7f1000f8;

        public static int icon_has_contact=0x7f1000f9;

        public static int icon_he_is_nearby=0x7f1000fa;

        public static int icon_he_like_you=0x7f1000fb;

        public static int icon_head_error1=0x7f1000fc;

        public static int icon_head_error2=0x7f1000fd;

        public static int icon_head_error3=0x7f1000fe;

        public static int icon_heart_combo_tag=0x7f1000ff;

        public static int icon_heart_gift_bg=0x7f100100;

        public static int icon_heart_purple=0x7f100101;

        public static int icon_heart_red=0x7f100102;

        public static int icon_help=0x7f100103;

        public static int icon_home_card_boost_tag=0x7f100105;

        public static int icon_home_card_friend_impression_tag=0x7f100106;

        public static int icon_home_card_interest_tag=0x7f100107;

        public static int icon_home_card_nearby_tag=0x7f100108;

        public static int icon_home_card_new_here_tag=0x7f100109;

        public static int icon_home_card_no_data=0x7f10010a;

        public static int icon_home_hi=0x7f100110;

        public static int icon_home_ins_tag_small=0x7f100113;

        public static int icon_hot=0x7f100115;

        public static int icon_image_locked=0x7f100116;

        public static int icon_inbox_album_small=0x7f100117;

        public static int icon_inbox_album_tag=0x7f100118;

        public static int icon_inbox_album_tag_boost=0x7f100119;

        public static int icon_inbox_all_boxes=0x7f10011a;

        public static int icon_inbox_challenge_small=0x7f10011b;

        public static int icon_inbox_challenge_tag=0x7f10011c;

        public static int icon_inbox_challenge_tag_boost=0x7f10011d;

        public static int icon_inbox_spicy_small=0x7f10011e;

        public static int icon_inbox_spicy_tag=0x7f10011f;

        public static int icon_inbox_spicy_tag_boost=0x7f100120;

        public static int icon_ins_white=0x7f100124;

        public static int icon_instant_chat_big_tag=0x7f100125;

        public static int icon_intimacy_tag_level1=0x7f100126;

        public static int icon_intimacy_tag_level2=0x7f100127;

        public static int icon_intimacy_tag_level3=0x7f100128;

        public static int icon_intimacy_tag_level4=0x7f100129;

        public static int icon_intimacy_tag_level5=0x7f10012a;

        public static int icon_intimacy_tag_level6=0x7f10012b;

        public static int icon_join_task=0x7f10012c;

        public static int icon_kiss=0x7f10012d;

        public static int icon_lie_box_tag=0x7f10012e;

        public static int icon_lie_has_content=0x7f10012f;

        public static int icon_lie_no_content=0x7f100130;

        public static int icon_like_empty_tag=0x7f100131;

        public static int icon_like_pic_pop_tag=0x7f100132;

        public static int icon_like_small=0x7f100133;

        public static int icon_like_video_pop_tag=0x7f100134;

        public static int icon_like_white_small=0x7f100135;

        public static int icon_location_tag=0x7f100136;

        public static int icon_locked_white_tag=0x7f100137;

        public static int icon_login_btn_arrow=0x7f100138;

        public static int icon_login_fb=0x7f100139;

        public static int icon_login_fb_white=0x7f10013a;

        public static int icon_login_google=0x7f10013b;

        public static int icon_login_google_white=0x7f10013c;

        public static int icon_login_phone=0x7f10013d;

        public static int icon_login_phone_black=0x7f10013e;

        public static int icon_main_box_selected=0x7f10013f;

        public static int icon_main_box_unselected=0x7f100140;

        public static int icon_main_chats_selected=0x7f100141;

        public static int icon_main_chats_unselected=0x7f100142;

        public static int icon_main_home_selected=0x7f100143;

        public static int icon_main_home_unselected=0x7f100144;

        public static int icon_main_like_selected=0x7f100145;

        public static int icon_main_like_unselected=0x7f100146;

        public static int icon_main_mine_selected=0x7f100147;

        public static int icon_main_mine_unselected=0x7f100148;

        public static int icon_male_private_chat=0x7f100149;

        public static int icon_male_recommend=0x7f10014a;

        public static int icon_male_view=0x7f10014b;

        public static int icon_marquee_notice=0x7f10014c;

        public static int icon_marquee_notice_type2=0x7f10014d;

        public static int icon_match_tag=0x7f10014f;

        public static int icon_match_tip_content=0x7f100150;

        public static int icon_message_boom_big=0x7f100151;

        public static int icon_message_boom_change=0x7f100152;

        public static int icon_message_boom_rec=0x7f100153;

        public static int icon_message_heart_0=0x7f100154;

        public static int icon_message_heart_1=0x7f100155;

        public static int icon_message_heart_2=0x7f100156;

        public static int icon_message_heart_3=0x7f100157;

        public static int icon_message_heart_4=0x7f100158;

        public static int icon_message_heart_5=0x7f100159;

        public static int icon_message_heart_6=0x7f10015a;

        public static int icon_message_heart_7=0x7f10015b;

        public static int icon_message_heart_8=0x7f10015c;

        public static int icon_message_heart_9=0x7f10015d;

        public static int icon_message_pop_burn=0x7f10015e;

        public static int icon_message_pop_play=0x7f10015f;

        public static int icon_messsage_boom_top=0x7f100160;

        public static int icon_mine_boom=0x7f100161;

        public static int icon_mine_boost=0x7f100162;

        public static int icon_mine_chat=0x7f100163;

        public static int icon_mine_svip_tag=0x7f100164;

        public static int icon_mine_vip_tag=0x7f100165;

        public static int icon_more_black=0x7f100166;

        public static int icon_more_white=0x7f100167;

        public static int icon_msg_bags=0x7f100168;

        public static int icon_msg_coin=0x7f100169;

        public static int icon_msg_contact_card=0x7f10016a;

        public static int icon_msg_contact_phone=0x7f10016b;

        public static int icon_msg_filter=0x7f10016c;

        public static int icon_msg_list_intimacy_tag=0x7f10016d;

        public static int icon_msg_pop_card=0x7f10016e;

        public static int icon_msg_pop_ins=0x7f10016f;

        public static int icon_msg_pop_new=0x7f100170;

        public static int icon_msg_pop_phone=0x7f100171;

        public static int icon_msg_pop_snapchat=0x7f100172;

        public static int icon_my_box_album=0x7f100173;

        public static int icon_my_box_challenge=0x7f100174;

        public static int icon_my_box_create_bg_boost=0x7f100175;

        public static int icon_my_box_spicy=0x7f100176;

        public static int icon_my_card_cover=0x7f100177;

        public static int icon_my_card_image=0x7f100178;

        public static int icon_my_gold=0x7f100179;

        public static int icon_net_error=0x7f10017a;

        public static int icon_new_enter_arrow=0x7f10017b;

        public static int icon_no_contact=0x7f10017c;

        public static int icon_no_net_black=0x7f10017d;

        public static int icon_no_screen_shot=0x7f10017e;

        public static int icon_no_unlock_limit=0x7f10017f;

        public static int icon_notify_photo_auth=0x7f100180;

        public static int icon_other_ins=0x7f100181;

        public static int icon_other_phone=0x7f100182;

        public static int icon_other_snap=0x7f100183;

        public static int icon_p_decor_female_locked=0x7f100184;

        public static int icon_p_decor_female_unlock=0x7f100185;

        public static int icon_p_decor_locked=0x7f100186;

        public static int icon_p_decor_unlock=0x7f100187;

        public static int icon_p_location_locked=0x7f100188;

        public static int icon_p_location_unlock=0x7f100189;

        public static int icon_p_photo_locked=0x7f10018a;

        public static int icon_p_photo_unlock=0x7f10018b;

        public static int icon_p_video_locked=0x7f10018c;

        public static int icon_p_video_unlock=0x7f10018d;

        public static int icon_p_voice_locked=0x7f10018e;

        public static int icon_p_voice_unlock=0x7f10018f;

        public static int icon_payer_max=0x7f100191;

        public static int icon_peek_box_tag2=0x7f100192;

        public static int icon_photo_challenge_tag=0x7f100193;

        public static int icon_photo_challenge_tag1=0x7f100194;

        public static int icon_photo_challenge_tag2=0x7f100195;

        public static int icon_photo_challenge_title=0x7f100196;

        public static int icon_photo_error_tag=0x7f100197;

        public static int icon_photo_state2=0x7f100198;

        public static int icon_premium_a_top_tag=0x7f100199;

        public static int icon_private_photo=0x7f10019a;

        public static int icon_pub_plus_tag=0x7f10019b;

        public static int icon_push_box_notice_tag=0x7f10019c;

        public static int icon_read_receipt=0x7f10019f;

        public static int icon_real_auth_fail_tag=0x7f1001a0;

        public static int icon_real_auth_state_circle=0x7f1001a1;

        public static int icon_reg_birth_tag=0x7f1001a2;

        public static int icon_reg_check=0x7f1001a3;

        public static int icon_reg_female=0x7f1001a4;

        public static int icon_reg_gender_confirm=0x7f1001a5;

        public static int icon_reg_male=0x7f1001a6;

        public static int icon_reg_name_tag=0x7f1001a7;

        public static int icon_reg_suc=0x7f1001a8;

        public static int icon_reg_upload_head=0x7f1001a9;

        public static int icon_reg_upload_tag=0x7f1001aa;

        public static int icon_reply_msg_tag=0x7f1001ab;

        public static int icon_right_arrow_double=0x7f1001ac;

        public static int icon_right_arrow_my_card=0x7f1001ad;

        public static int icon_say_hi_gray=0x7f1001ae;

        public static int icon_say_hi_white=0x7f1001af;

        public static int icon_say_hi_white1=0x7f1001b0;

        public static int icon_say_hi_white2=0x7f1001b1;

        public static int icon_say_hi_white3=0x7f1001b2;

        public static int icon_see_contact=0x7f1001b3;

        public static int icon_see_you_small=0x7f1001b4;

        public static int icon_setting=0x7f1001b5;

        public static int icon_she_is_nearby=0x7f1001b7;

        public static int icon_she_like_you=0x7f1001b8;

        public static int icon_small_circle=0x7f1001b9;

        public static int icon_snap_chat_white=0x7f1001ba;

        public static int icon_spicy_box=0x7f1001bb;

        public static int icon_spicy_box_add=0x7f1001bc;

        public static int icon_spicy_box_locked=0x7f1001bd;

        public static int icon_spicy_box_msg_tag=0x7f1001be;

        public static int icon_spicy_box_white_line=0x7f1001bf;

        public static int icon_splash_a=0x7f1001c0;

        public static int icon_splash_b=0x7f1001c1;

        public static int icon_splash_bottom_brand=0x7f1001c2;

        public static int icon_splash_logo=0x7f1001c3;

        public static int icon_star=0x7f1001c4;

        public static int icon_svip_contact_info=0x7f1001c6;

        public static int icon_svip_like_tag=0x7f1001c7;

        public static int icon_svip_like_you=0x7f1001c8;

        public static int icon_svip_near_people=0x7f1001c9;

        public static int icon_svip_near_people_female=0x7f1001ca;

        public static int icon_svip_priority_like=0x7f1001cb;

        public static int icon_svip_privacy_protection=0x7f1001cc;

        public static int icon_svip_sexy_task=0x7f1001cd;

        public static int icon_svip_unlimited_likes=0x7f1001ce;

        public static int icon_switch_off=0x7f1001cf;

        public static int icon_switch_on=0x7f1001d0;

        public static int icon_system_notify=0x7f1001d1;

        public static int icon_task_btn=0x7f1001d2;

        public static int icon_task_coin_mid=0x7f1001d3;

        public static int icon_three_dot_white=0x7f1001d4;

        public static int icon_today_only=0x7f1001dc;

        public static int icon_trend_like_n=0x7f1001dd;

        public static int icon_trend_like_s=0x7f1001de;

        public static int icon_trend_task_tag=0x7f1001df;

        public static int icon_trend_type_opened=0x7f1001e0;

        public static int icon_triangle_down_white=0x7f1001e1;

        public static int icon_truth_has_content=0x7f1001e2;

        public static int icon_truth_no_content=0x7f1001e3;

        public static int icon_un_auth=0x7f1001e4;

        public static int icon_unlock_task_box=0x7f1001e5;

        public static int icon_unlock_white_tag=0x7f1001e6;

        public static int icon_upload_black=0x7f1001e7;

        public static int icon_v_advanced_filter=0x7f1001e8;

        public static int icon_v_exclusive_badge=0x7f1001e9;

        public static int icon_v_free_bomb=0x7f1001ea;

        public static int icon_v_free_boost=0x7f1001eb;

        public static int icon_v_free_chats=0x7f1001ec;
    }
}
