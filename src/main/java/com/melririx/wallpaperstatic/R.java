package com.melririx.wallpaperstatic;

public final class R {
    public static final class string {
        public static final int getHttpBodyNull = 0x7f100057;

        private string() {
        }
    }

    public static final class layout {
        public static final int activity_wallpaper = 0x7f0c0031;
        public static final int fragment_paper = 0x7f0c0062;
        public static final int fragment_wallet_static = 0x7f0c0065;
        public static final int item_wall_paper = 0x7f0c0072;

        private layout() {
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

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0d0026;
        public static final int ic_launcher_round = 0x7f0d0027;
        public static final int jtbz_ic_my = 0x7f0d0057;

        private mipmap() {
        }
    }

    public static final class style {
        public static final int Base_Theme_MyVipManager = 0x7f110079;
        public static final int Theme_MyVipManager = 0x7f11032e;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 0x7f130001;
        public static final int data_extraction_rules = 0x7f130003;
        public static final int file_paths = 0x7f130005;

        private xml() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher_background = 0x7f080139;
        public static final int ic_launcher_foreground = 0x7f08013a;
        public static final int shape_yellow_22 = 0x7f0801b8;
        public static final int tab_bottem_shape = 0x7f0801be;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ivMy = 0x7f090185;
        public static final int ivVipIcon = 0x7f09018b;
        public static final int iv_wall_pager = 0x7f09019e;
        public static final int iv_wall_pager_list = 0x7f09019f;
        public static final int sbh = 0x7f090293;
        public static final int tabLayout = 0x7f0902e7;
        public static final int toolbar = 0x7f09031a;
        public static final int tvDown = 0x7f09034b;
        public static final int tvTitle = 0x7f090366;
        public static final int tv_wallpaper_desktop = 0x7f090392;
        public static final int tv_wallpaper_screen_locker = 0x7f090393;
        public static final int viewPager = 0x7f0903a4;
        public static final int wall_paper = 0x7f0903b2;

        private id() {
        }
    }
}
