package com.melririx.changeicon;

public final class R {

    public static final class color {
        public static final int bg_black = 2131099682;
        public static final int black = 2131099683;
        public static final int translate = 2131100767;
        public static final int white = 2131100777;

        private color() {}
    }

    public static final class drawable {
        public static final int ic_launcher_background = 2131231033;
        public static final int ic_launcher_foreground = 2131231034;
        public static final int icon_select = 2131231048;
        public static final int shape_bg_base = 2131231135;
        public static final int shape_bg_wm_tab = 2131231138;

        private drawable() {}
    }

    public static final class layout {
        public static final int activity_main = 2131492902;
        public static final int activity_short_cut_launch = 2131492910;
        public static final int dialog_icon = 2131492945;
        public static final int fragment_icon = 2131492959;
        public static final int fragment_icon_list = 2131492960;
        public static final int item_dialog_select = 2131492971;
        public static final int item_icon = 2131492972;

        private layout() {}
    }

    public static final class mipmap {
        public static final int cat_icon_alipay = 2131558402;
        public static final int cat_icon_baidu = 2131558403;
        public static final int cat_icon_kings = 2131558404;
        public static final int cat_icon_lol = 2131558405;
        public static final int cat_icon_meituan = 2131558406;
        public static final int cat_icon_netdisk = 2131558407;
        public static final int cat_icon_netease = 2131558408;
        public static final int cat_icon_peace = 2131558409;
        public static final int cat_icon_qq = 2131558410;
        public static final int cat_icon_red = 2131558411;
        public static final int cat_icon_taobao = 2131558412;
        public static final int cat_icon_tencent = 2131558413;
        public static final int cat_icon_tiktok = 2131558414;
        public static final int cat_icon_wechat = 2131558415;
        public static final int cat_icon_weibo = 2131558416;
        public static final int ic_launcher = 2131558438;
        public static final int ic_launcher_round = 2131558439;
        public static final int ic_tb_bwl = 2131558444;
        public static final int ic_tb_clock = 2131558445;
        public static final int ic_tb_dh = 2131558446;
        public static final int ic_tb_dzyj = 2131558447;
        public static final int ic_tb_jsq = 2131558448;
        public static final int ic_tb_llq = 2131558449;
        public static final int ic_tb_lxr = 2131558450;
        public static final int ic_tb_ly = 2131558451;
        public static final int ic_tb_rl = 2131558452;
        public static final int ic_tb_set = 2131558453;
        public static final int ic_tb_sjgj = 2131558454;
        public static final int ic_tb_sp = 2131558455;
        public static final int ic_tb_syj = 2131558456;
        public static final int ic_tb_tq = 2131558457;
        public static final int ic_tb_wjgl = 2131558458;
        public static final int ic_tb_xc = 2131558459;
        public static final int ic_tb_xj = 2131558460;
        public static final int ic_tb_xx = 2131558461;
        public static final int ic_tb_yd = 2131558462;
        public static final int ic_tb_ydjk = 2131558463;
        public static final int ic_tb_yy = 2131558464;
        public static final int ic_tb_yysd = 2131558465;
        public static final int ic_tb_znz = 2131558466;
        public static final int ic_tb_zt = 2131558467;
        public static final int icon_weixuan = 2131558481;
        public static final int icon_yixuan = 2131558483;
        public static final int one_icon_alipay = 2131558508;
        public static final int one_icon_amap = 2131558509;
        public static final int one_icon_app = 2131558510;
        public static final int one_icon_baidu = 2131558511;
        public static final int one_icon_bili = 2131558512;
        public static final int one_icon_browser = 2131558513;
        public static final int one_icon_calculator = 2131558514;
        public static final int one_icon_calendar = 2131558515;
        public static final int one_icon_camera = 2131558516;
        public static final int one_icon_clock = 2131558517;
        public static final int one_icon_compass = 2131558518;
        public static final int one_icon_dianping = 2131558519;
        public static final int one_icon_didi = 2131558520;
        public static final int one_icon_e = 2131558521;
        public static final int one_icon_file = 2131558522;
        public static final int one_icon_fish = 2131558523;
        public static final int one_icon_flashlight = 2131558524;
        public static final int one_icon_iqiyi = 2131558525;
        public static final int one_icon_jingdong = 2131558526;
        public static final int one_icon_kings = 2131558527;
        public static final int one_icon_kuaishou = 2131558528;
        public static final int one_icon_lol = 2131558529;
        public static final int one_icon_mail = 2131558530;
        public static final int one_icon_manager = 2131558531;
        public static final int one_icon_meitu = 2131558532;
        public static final int one_icon_meituan = 2131558533;
        public static final int one_icon_memo = 2131558534;
        public static final int one_icon_message = 2131558535;
        public static final int one_icon_music = 2131558536;
        public static final int one_icon_netdisk = 2131558537;
        public static final int one_icon_netease = 2131558538;
        public static final int one_icon_pdd = 2131558539;
        public static final int one_icon_peace = 2131558540;
        public static final int one_icon_person = 2131558541;
        public static final int one_icon_phone = 2131558542;
        public static final int one_icon_photo = 2131558543;
        public static final int one_icon_qq = 2131558544;
        public static final int one_icon_read = 2131558545;
        public static final int one_icon_recorder = 2131558546;
        public static final int one_icon_red = 2131558547;
        public static final int one_icon_set = 2131558548;
        public static final int one_icon_shop = 2131558549;
        public static final int one_icon_taobao = 2131558550;
        public static final int one_icon_tencent = 2131558551;
        public static final int one_icon_theme = 2131558552;
        public static final int one_icon_tiktok = 2131558553;
        public static final int one_icon_toutiao = 2131558554;
        public static final int one_icon_video = 2131558555;
        public static final int one_icon_weather = 2131558556;
        public static final int one_icon_wechat = 2131558557;
        public static final int one_icon_weibo = 2131558558;
        public static final int pink_carmer = 2131558564;
        public static final int pink_duanxin = 2131558565;
        public static final int pink_dy = 2131558566;
        public static final int pink_llq = 2131558567;
        public static final int pink_map = 2131558568;
        public static final int pink_meituan = 2131558569;
        public static final int pink_music = 2131558570;
        public static final int pink_qq = 2131558571;
        public static final int pink_read_book = 2131558572;
        public static final int pink_rili = 2131558573;
        public static final int pink_tb = 2131558574;
        public static final int pink_weather = 2131558575;
        public static final int pink_wx = 2131558576;
        public static final int pink_zfb = 2131558577;
        public static final int xmhh_ic_blbl = 2131558609;
        public static final int xmhh_ic_cemara = 2131558610;
        public static final int xmhh_ic_elm = 2131558611;
        public static final int xmhh_ic_jd = 2131558612;
        public static final int xmhh_ic_llq = 2131558613;
        public static final int xmhh_ic_map = 2131558614;
        public static final int xmhh_ic_message = 2131558615;
        public static final int xmhh_ic_music = 2131558616;
        public static final int xmhh_ic_qq = 2131558617;
        public static final int xmhh_ic_rili = 2131558618;
        public static final int xmhh_ic_weather = 2131558619;
        public static final int xmhh_ic_wx = 2131558620;
        public static final int xmhh_ic_xc = 2131558621;
        public static final int xmhh_ic_xhs = 2131558622;
        public static final int xmhh_ic_zfb = 2131558623;

        private mipmap() {}
    }

    public static final class style {
        public static final int Base_Theme_MyVipManager = 2131820665;
        public static final int TabLayoutTextStyle2 = 2131821000;
        public static final int Theme_MyVipManager = 2131821358;

        private style() {}
    }

    public static final class id {
        public static final int ivIcon = 2131296642;
        public static final int recyclerView = 2131296877;
        public static final int sbh = 2131296915;
        public static final int tab_layout = 2131297002;
        public static final int toolbar = 2131297050;
        public static final int tv = 2131297079;
        public static final int tvAppName = 2131297087;
        public static final int tvCancel = 2131297090;
        public static final int tvChange = 2131297092;
        public static final int tvName = 2131297110;
        public static final int tvSelect = 2131297118;
        public static final int tvSure = 2131297123;
        public static final int tvTitle = 2131297126;
        public static final int view_pager = 2131297191;

        private id() {}
    }

    public static final class xml {
        public static final int backup_rules = 2131951617;
        public static final int data_extraction_rules = 2131951619;
        public static final int file_paths = 2131951621;

        private xml() {}
    }
}
