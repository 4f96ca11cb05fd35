package com.calvodor.nayo.lib;

public final class R {
    public static final class array {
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

    public static final class string {
        public static int smart_content_empty=2131952436;
        public static int smart_footer_failed=2131952437;
        public static int smart_footer_finish=2131952438;
        public static int smart_footer_loading=2131952439;
        public static int smart_footer_nothing=2131952440;
        public static int smart_footer_pulling=2131952441;
        public static int smart_footer_refreshing=2131952442;
        public static int smart_footer_release=2131952443;
        public static int smart_header_failed=2131952444;
        public static int smart_header_finish=2131952445;
        public static int smart_header_loading=2131952446;
        public static int smart_header_pulling=2131952447;
        public static int smart_header_refreshing=2131952448;
        public static int smart_header_release=2131952449;
        public static int smart_header_secondary=2131952450;
        public static int smart_header_update=2131952451;

        private string() {}
    }

    public static final class layout {
        public static int loading_layout=2131558833;

        private layout() {}
    }

    public static final class drawable {
        public static int default_image_bmp=2131231051;
        public static int loading_dialog_background=2131231468;

        private drawable() {}
    }

    public static final class mipmap {
        public static int ic_drinking_home_tag=2131755082;
        public static int ic_kids_home_tag=2131755098;
        public static int ic_look_for_home_tag=2131755104;
        public static int ic_pet_home_tag=2131755112;
        public static int ic_smoking_home_tag=2131755117;
        public static int icon_paid_video=2131755408;

        private mipmap() {}
    }

    public static final class color {
        public static int black=2131099683;
        public static int black26=2131099684;
        public static int black7f=2131099685;
        public static int colorPrimary=2131099728;
        public static int transparent=2131100670;
        public static int white=2131100671;

        private color() {}
    }

    public static final class style {
        public static int MyCommonDialog=2132017512;
        public static int dialog_default_style=2132018382;

        private style() {}
    }

    public static final class id {
        public static int img_front=2131362533;
        public static int ll_loading_container=2131362922;
        public static int tv_loading_dir=2131363955;

        private id() {}
    }
}
