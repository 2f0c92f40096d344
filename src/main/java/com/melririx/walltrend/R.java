package com.melririx.walltrend;

public final class R {
    public static final class anim {
        public static final int cycle = 0x7f040027;

        public static final int shake_y = 0x7f040049;

        private anim() {
        }
    }

    public static final class color {
        public static final int bg_black = 0x7f060022;

        public static final int black = 0x7f060023;

        public static final int nocolor = 0x7f060420;

        public static final int translate = 0x7f06045f;

        public static final int white = 0x7f060469;

        private color() {
        }
    }

    public static final class drawable {

        public static final int ic_launcher_background = 0x7f080139;

        public static final int ic_launcher_foreground = 0x7f08013a;

        public static final int shape_gradient = 0x7f0801a5;

        public static final int shape_yellow_22 = 0x7f0801b8;

        public static final int tab_bottem_shape = 0x7f0801be;

        private drawable() {
        }
    }

    public static final class id {
        public static final int answerCall = 0x7f09006d;

        public static final int answer_call = 0x7f09006e;

        public static final int fl_videoview = 0x7f09013e;

        public static final int hangup_call = 0x7f090155;

        public static final int img_thumb = 0x7f090167;

        public static final int ivClose = 0x7f090181;

        public static final int ivVipIcon = 0x7f09018b;

        public static final int iv_answer = 0x7f09018c;

        public static final int iv_close = 0x7f090191;

        public static final int iv_hangup = 0x7f090193;

        public static final int iv_recomd = 0x7f090199;

        public static final int iv_setting = 0x7f09019b;

        public static final int iv_slide_up = 0x7f09019c;

        public static final int iv_voice = 0x7f09019d;

        public static final int iv_wall_pager_list = 0x7f09019f;

        public static final int rl_root = 0x7f090280;

        public static final int sbh = 0x7f090293;

        public static final int tabLayout = 0x7f0902e7;

        public static final int time = 0x7f090312;

        public static final int toolbar = 0x7f09031a;

        public static final int tvDown = 0x7f09034b;

        public static final int tvName = 0x7f090356;

        public static final int tvPhone = 0x7f090358;

        public static final int tvPre = 0x7f090359;

        public static final int tvSet = 0x7f09035f;

        public static final int tvShare = 0x7f090361;

        public static final int tvTitle = 0x7f090366;

        public static final int tvTranslate = 0x7f090367;

        public static final int tv_date_info = 0x7f09037c;

        public static final int tv_name = 0x7f090385;

        public static final int tv_phoneNumber = 0x7f09038a;

        public static final int tv_text = 0x7f09038f;

        public static final int tv_wallpaper_desktop = 0x7f090392;

        public static final int tv_wallpaper_screen_locker = 0x7f090393;

        public static final int videoView = 0x7f0903a2;

        public static final int videoview = 0x7f0903a3;

        public static final int viewPager = 0x7f0903a4;

        public static final int wall_paper = 0x7f0903b2;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_phone_wallpaper = 0x7f0c0029;

        public static final int activity_wallpaper_trend = 0x7f0c0032;

        public static final int dialog_selector = 0x7f0c0058;

        public static final int fragment_call = 0x7f0c005d;

        public static final int fragment_paper_trend = 0x7f0c0063;

        public static final int fragment_wallet_trend = 0x7f0c0066;

        public static final int item_wall_paper_trend = 0x7f0c0073;

        public static final int view_locker = 0x7f0c010c;

        public static final int widow_full_video = 0x7f0c010e;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_back_btm = 0x7f0d0024;

        public static final int ic_launcher = 0x7f0d0026;

        public static final int ic_launcher_round = 0x7f0d0027;

        public static final int ic_phone_green = 0x7f0d002a;

        public static final int ic_phone_red = 0x7f0d002b;

        public static final int sp_ic_sh = 0x7f0d00ba;

        public static final int sp_ic_tj = 0x7f0d00bb;

        public static final int sp_ic_voice = 0x7f0d00bc;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int accessibility_description = 0x7f100020;

        public static final int getHttpBodyNull = 0x7f100057;

        private string() {
        }
    }

    public static final class style {
        public static final int Base_Theme_MyVipManager = 0x7f110079;

        public static final int Theme_MyVipManager = 0x7f11032e;

        private style() {
        }
    }

    public static final class xml {
        public static final int assistant_service_config = 0x7f130000;

        public static final int backup_rules = 0x7f130001;

        public static final int data_extraction_rules = 0x7f130003;

        public static final int file_paths = 0x7f130005;

        public static final int livewallpaper = 0x7f130008;

        private xml() {
        }
    }

}
