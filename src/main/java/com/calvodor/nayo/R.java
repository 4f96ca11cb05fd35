package com.calvodor.nayo;

public final class R {
    public static final class anim {
        public static int breathanim=2130771983;
        public static int push_top_in=2130772032;
        public static int push_top_out=2130772033;
        public static int push_bottom_in=2130772028;
        public static int push_bottom_out=2130772029;
        public static int push_left_in=2130772030;
        public static int push_left_out=2130772031;

        private anim() {}
}
    public static final class animator {
        public static int rotate_in_anim=2130837538;
        public static int rotate_out_anim=2130837539;

        private animator() {}
}
    public static final class array {
        public static int WheelArrayHeight=2130903040;
        public static int drinking_array_tag=2130903043;
        public static int kids_array=2130903045;
        public static int kids_array_tag=2130903046;
        public static int looking_for_array=2130903047;
        public static int looking_for_array_tag=2130903048;
        public static int pets_array=2130903049;
        public static int pets_array_tag=2130903050;
        public static int smoking_array_tag=2130903051;
        public static int smoking_drinking_array=2130903052;

        private array() {}
    }
    public static final class attr {
        public static int diffuse_width=2130969096;
        public static int diffuse_color=2130969090;
        public static int diffuse_coreRadius=2130969093;
        public static int diffuse_coreColor=2130969091;
        public static int diffuse_coreImage=2130969092;
        public static int diffuse_maxWidth=2130969094;
        public static int diffuse_speed=2130969095;
        public static int diffuse_alpha=2130969089;
        public static int vciv_et_number=2130970244;
        public static int vciv_et_width=2130970252;
        public static int vciv_et_height=2130970242;
        public static int vciv_et_spacing=2130970245;
        public static int vciv_et_text_color=2130970246;
        public static int vciv_et_text_size=2130970247;
        public static int vciv_et_cursor_color=2130970236;
        public static int vciv_et_cursor_width=2130970238;
        public static int vciv_et_cursor_height=2130970237;
        public static int vciv_et_underline_default_color=2130970248;
        public static int vciv_et_underline_focus_color=2130970249;
        public static int vciv_et_underline_show=2130970251;
        public static int vciv_et_underline_height=2130970250;
        public static int vciv_et_background=2130970235;
        public static int vciv_et_error_background=2130970239;
        public static int vciv_et_foucs_background=2130970240;
        public static int vciv_et_full_background=2130970241;
        public static int vciv_et_inputType=2130970243;
        public static int vdiv_et_number=2130970260;
        public static int vdiv_et_width=2130970269;
        public static int vdiv_et_height=2130970258;
        public static int vdiv_et_spacing=2130970261;
        public static int vdiv_et_text_color=2130970262;
        public static int vdiv_et_text_hint_color=2130970263;
        public static int vdiv_et_text_size=2130970264;
        public static int vdiv_et_cursor_color=2130970254;
        public static int vdiv_et_cursor_width=2130970256;
        public static int vdiv_et_cursor_height=2130970255;
        public static int vdiv_et_underline_default_color=2130970265;
        public static int vdiv_et_underline_focus_color=2130970266;
        public static int vdiv_et_underline_show=2130970268;
        public static int vdiv_et_underline_height=2130970267;
        public static int vdiv_et_foucs_background=2130970257;
        public static int vdiv_et_background=2130970253;
        public static int vdiv_et_inputType=2130970259;
        public static int vdiv_et_width_equal=2130970270;
        public static int vdiv_et_yy_width=2130970271;
        public static int bsTurn=2130968772;
        public static int bsProgress=2130968764;
        public static int bsStartAngle=2130968768;
        public static int bsSweepAngle=2130968770;
        public static int bsNormalColor=2130968763;
        public static int bsProgressColor=2130968765;
        public static int bsStrokeWidth=2130968769;
        public static int bsCapRound=2130968752;
        public static int bsCirclePadding=2130968753;
        public static int bsMax=2130968762;
        public static int bsDuration=2130968754;
        public static int bsBlockAngle=2130968751;
        public static int bsTickSplitAngle=2130968771;
        public static int bsShowTick=2130968767;
        public static int bsShowLabel=2130968766;
        public static int bsLabelText=2130968759;
        public static int bsLabelTextSize=2130968761;
        public static int bsLabelTextColor=2130968760;
        public static int bsLabelPaddingLeft=2130968756;
        public static int bsLabelPaddingRight=2130968757;
        public static int bsLabelPaddingBottom=2130968755;
        public static int bsLabelPaddingTop=2130968758;
        public static int pv_corner=2130969724;
        public static int pv_stokeWidth=2130969725;
        public static int borderColor=2130968726;
        public static int scroll_mode=2130969820;
        public static int scroll_interval=2130969819;
        public static int scroll_first_delay=2130969818;

        public static int textColor=2130970098;
        public static int textDimension=2130970101;
        public static int progress = 2130969720;
        public static int textProgress = 2130970117;
        public static int progressShape=2130969723;

        public static int wave_color=2130970293;
        public static int wave_MaxRadius=2130970292;
        public static int wave_CoreRadius = 2130970291;
        public static int wave_CircleStrokeWith = 2130970290;
        private attr() {}
    }
    public static final class color {
        public static int black=2131099683;
        public static int white=2131100671;
        public static int theme_50f33b50=2131100655;
        public static int theme_222222=2131100649;

        public static int theme_10black=2131100643;
        public static int theme_20black=2131100647;
        public static int theme_30black=2131100650;
        public static int theme_40black=2131100653;
        public static int theme_65black=2131100657;
        public static int theme_80black=2131100658;
        public static int theme_green=2131100664;
        public static int theme_30green=2131100651;
        public static int theme_info6=2131100665;
        public static int theme_info7=2131100666;
        public static int theme_bluegray2=2131100659;
        public static int theme_1e85ff=2131100646;
        public static int theme_10white=2131100644;
        public static int theme_15white=2131100645;
        public static int theme_20white=2131100648;
        public static int theme_30white=2131100652;
        public static int theme_40white=2131100654;
        public static int theme_60white=2131100656;

        public static int theme_error7=2131100661;
        public static int theme_gray6=2131100662;
        public static int theme_gray9=2131100663;

        public static int theme_brand6=2131100660;

        public static int color_cccccc = 2131099774;
        public static int color_7414ff = 2131099755;
        public static int color_aaaa = 2131099765;
        public static int color_52ff00 = 2131099748;
        public static int color_eeeeee = 2131099793;
        public static int ic_launcher_background = 2131099923;
        public static int color_ff1d53 = 2131099805;
        public static int color_888888 = 2131099758;
        public static int color_222_aaa = 2131099739;
        public static int color_f4f4f4 = 2131099798;
        public static int color_010101 = 2131099731;
        public static int color_666666 = 2131099754;
        public static int color_999999 = 2131099762;
        public static int color_c9c9c9 = 2131099773;
        public static int color_121212 = 2131099734;
        public static int color_161616 = 2131099736;
        public static int color_222_30white = 2131099738;
        public static int color_363636 = 2131099742;
        public static int color_444444 = 2131099744;
        public static int color_871dd6 = 2131099757;
        public static int color_bbbbbb = 2131099767;
        public static int color_c4ff1d = 2131099772;
        public static int color_dddddd = 2131099780;
        public static int color_f2f2f2 = 2131099796;
        public static int color_ffe81d = 2131099806;
        public static int color_ffeb37 = 2131099807;
        public static int color_white_222 = 2131099811;
        public static int color_white_888 = 2131099812;
        public static int color_white_aaa = 2131099813;
        public static int color_white_ccc = 2131099814;

        private color() {}
    }
    public static final class dimen {
        public static int sp_30 = 2131166201;
        public static int sp_22 = 2131166198;
        public static int sp_17 = 2131166195;
        public static int sp_16 = 2131166194;
        public static int sp_15 = 2131166193;
        public static int sp_14 = 2131166192;
        public static int sp_13 = 2131166191;
        public static int sp_12 = 2131166190;
        public static int sp_10 = 2131166188;
        public static int dp_18 = 2131165463;
        public static int dp_16 = 2131165462;
        public static int dp_10 = 2131165461;
        public static int dp_8 = 2131165468;
        public static int dp_24 = 2131165464;
        public static int dp_48 = 2131165467;
        public static int sp_20 = 2131166197;
        public static int sp_18 = 2131166196;
        public static int dp_4 = 2131165465;
        public static int sp_26 = 2131166200;

        public static int title_bar_height = 2131166219;
        public static int dp_40 = 2131165466;

        public static int sp_24 = 2131166199;
        public static int sp_11 = 2131166189;
        public static int sp_32 = 2131166202;

        private dimen() {}
}
}
