package com.valrotia.base;

public final class R {

    public static final class color {
        public static final int black = 2131099683;
        public static final int black33 = 2131099685;
        public static final int black_33 = 2131099686;
        public static final int centerColorAccent = 2131099708;
        public static final int colorAccent = 2131099711;
        public static final int endColorAccent = 2131100209;
        public static final int gry = 2131100217;
        public static final int gry_f7 = 2131100218;
        public static final int gry_f9 = 2131100219;
        public static final int nocolor = 2131100704;
        public static final int startColorAccent = 2131100751;
        public static final int white = 2131100777;

        private color() {}
    }


    public static final class drawable {
        public static final int shape_blue_22 = 2131231139;
        public static final int shape_gry_22 = 2131231143;
        public static final int shape_white_18 = 2131231157;
        public static final int tab_bottem_shape = 2131231166;

        private drawable() {}
    }

    public static final class layout {
        public static final int container_layout = 2131492924;
        public static final int dialog_permission = 2131492948;
        public static final int item_paper_tab = 2131492974;
        public static final int navigation_tab_layout = 2131493052;
        public static final int two_button = 2131493129;
        public static final int viewpager = 2131493133;

        private layout() {}
    }


    public static final class attr {
        public static final int Easy_centerAlignBottom = 2130771969;
        public static final int Easy_centerAsFragment = 2130771970;
        public static final int Easy_centerIconSize = 2130771971;
        public static final int Easy_centerLayoutBottomMargin = 2130771972;
        public static final int Easy_centerLayoutHeight = 2130771973;
        public static final int Easy_centerLayoutRule = 2130771974;
        public static final int Easy_centerNormalTextColor = 2130771975;
        public static final int Easy_centerSelectTextColor = 2130771976;
        public static final int Easy_centerTextSize = 2130771977;
        public static final int Easy_centerTextTopMargin = 2130771978;
        public static final int Easy_hasPadding = 2130771979;
        public static final int Easy_hintPointLeft = 2130771980;
        public static final int Easy_hintPointSize = 2130771981;
        public static final int Easy_hintPointTop = 2130771982;
        public static final int Easy_lineColor = 2130771983;
        public static final int Easy_lineHeight = 2130771984;
        public static final int Easy_msgPointColor = 2130771985;
        public static final int Easy_msgPointLeft = 2130771986;
        public static final int Easy_msgPointMoreHeight = 2130771987;
        public static final int Easy_msgPointMoreRadius = 2130771988;
        public static final int Easy_msgPointMoreWidth = 2130771989;
        public static final int Easy_msgPointSize = 2130771990;
        public static final int Easy_msgPointTextSize = 2130771991;
        public static final int Easy_msgPointTop = 2130771992;
        public static final int Easy_navigationBackground = 2130771993;
        public static final int Easy_navigationHeight = 2130771994;
        public static final int Easy_scaleType = 2130771995;
        public static final int Easy_tabIconSize = 2130771996;
        public static final int Easy_tabNormalColor = 2130771997;
        public static final int Easy_tabSelectColor = 2130771998;
        public static final int Easy_tabTextSize = 2130771999;
        public static final int Easy_tabTextTop = 2130772000;
        public static final int Easy_textSizeType = 2130772001;
        public static final int arrowGreenUp = 2130772069;
        public static final int arrowRedUp = 2130772071;
        public static final int aspect = 2130772073;
        public static final int border_color2 = 2130772137;
        public static final int border_width = 2130772138;
        public static final int btnNormal = 2130772163;
        public static final int btnTouched = 2130772164;
        public static final int circleGreen = 2130772445;
        public static final int circleNormal = 2130772446;
        public static final int circleRed = 2130772448;
        public static final int direction = 2130772617;
        public static final int dotColor = 2130772632;
        public static final int dotWidth = 2130772633;
        public static final int drawDot = 2130772638;
        public static final int enableProgressAnimation = 2130772672;
        public static final int fillBackground = 2130772739;
        public static final int formattingPattern = 2130772787;
        public static final int gradientEndColor = 2130772793;
        public static final int gradientType = 2130772794;
        public static final int line = 2130773017;
        public static final int loading_color = 2130773036;
        public static final int loading_speed = 2130773037;
        public static final int loading_width = 2130773038;
        public static final int progressBackgroundColor = 2130773266;
        public static final int progressBackgroundStrokeWidth = 2130773267;
        public static final int progressCap = 2130773270;
        public static final int progressColor = 2130773271;
        public static final int progressStrokeWidth = 2130773272;
        public static final int shadow_position = 2130773530;
        public static final int startAngle = 2130773703;
        public static final int textColor = 2130773822;
        public static final int textSize = 2130773840;

        private attr() {}
    }

    public static final class mipmap {
        public static final int dtbz_ic_fx = 2131558425;
        public static final int dtbz_ic_sc = 2131558426;
        public static final int dtbz_ic_swld = 2131558427;
        public static final int dtbz_ic_swsp = 2131558428;
        public static final int dtbz_ic_swzm = 2131558429;
        public static final int dtbz_ic_tmxg = 2131558430;
        public static final int dtbz_ic_xz = 2131558431;
        public static final int dtbz_ic_ysc = 2131558432;
        public static final int hcbz_ic_xz = 2131558433;
        public static final int ic_back_black = 2131558435;
        public static final int ic_back_yuan = 2131558437;
        public static final int ic_logo = 2131558440;
        public static final int ic_logo1 = 2131558441;
        public static final int icon = 2131558470;
        public static final int jtbz_img_bg = 2131558488;

        private mipmap() {}
    }

    public static final class id {
        public static final int add_rl = 2131296355;
        public static final int add_view_ll = 2131296356;
        public static final int butt = 2131296406;
        public static final int clockwise = 2131296452;
        public static final int common_horizontal_line = 2131296458;
        public static final int conButton = 2131296460;
        public static final int counterclockwise = 2131296481;
        public static final int empty_line = 2131296539;
        public static final int itemHomeImage = 2131296630;
        public static final int itemHomeText = 2131296631;
        public static final int iv_icon = 2131296660;
        public static final int linear = 2131296705;
        public static final int ll_tab_content = 2131296715;
        public static final int lockHeight = 2131296723;
        public static final int lockWidth = 2131296724;
        public static final int msg_point_tv = 2131296772;
        public static final int navigation_ll = 2131296805;
        public static final int no_gradient = 2131296814;
        public static final int radial = 2131296870;
        public static final int red_point = 2131296879;
        public static final int rl_container = 2131296895;
        public static final int round = 2131296899;
        public static final int square = 2131296972;
        public static final int sweep = 2131296995;
        public static final int tab_icon_iv = 2131297001;
        public static final int tab_text_tv = 2131297003;
        public static final int tag_view_position = 2131297016;
        public static final int tvButton = 2131297088;
        public static final int tvCancel = 2131297090;
        public static final int tvDetail = 2131297097;
        public static final int tvSure = 2131297123;
        public static final int tvTitle = 2131297126;
        public static final int vp_layout = 2131297201;

        private id() {}
    }

    public static final class styleable {

        public static final int[] EasyNavigationBar = { 2130771969, 2130771970, 2130771971,
                2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977,
                2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983,
                2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989,
                2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995,
                2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001 };
        public static final int EasyNavigationBar_Easy_centerAlignBottom = 0;
        public static final int EasyNavigationBar_Easy_centerAsFragment = 1;
        public static final int EasyNavigationBar_Easy_centerIconSize = 2;
        public static final int EasyNavigationBar_Easy_centerLayoutBottomMargin = 3;
        public static final int EasyNavigationBar_Easy_centerLayoutHeight = 4;
        public static final int EasyNavigationBar_Easy_centerLayoutRule = 5;
        public static final int EasyNavigationBar_Easy_centerNormalTextColor = 6;
        public static final int EasyNavigationBar_Easy_centerSelectTextColor = 7;
        public static final int EasyNavigationBar_Easy_centerTextSize = 8;
        public static final int EasyNavigationBar_Easy_centerTextTopMargin = 9;
        public static final int EasyNavigationBar_Easy_hasPadding = 10;
        public static final int EasyNavigationBar_Easy_hintPointLeft = 11;
        public static final int EasyNavigationBar_Easy_hintPointSize = 12;
        public static final int EasyNavigationBar_Easy_hintPointTop = 13;
        public static final int EasyNavigationBar_Easy_lineColor = 14;
        public static final int EasyNavigationBar_Easy_lineHeight = 15;
        public static final int EasyNavigationBar_Easy_msgPointColor = 16;
        public static final int EasyNavigationBar_Easy_msgPointLeft = 17;
        public static final int EasyNavigationBar_Easy_msgPointMoreHeight = 18;
        public static final int EasyNavigationBar_Easy_msgPointMoreRadius = 19;
        public static final int EasyNavigationBar_Easy_msgPointMoreWidth = 20;
        public static final int EasyNavigationBar_Easy_msgPointSize = 21;
        public static final int EasyNavigationBar_Easy_msgPointTextSize = 22;
        public static final int EasyNavigationBar_Easy_msgPointTop = 23;
        public static final int EasyNavigationBar_Easy_navigationBackground = 24;
        public static final int EasyNavigationBar_Easy_navigationHeight = 25;
        public static final int EasyNavigationBar_Easy_scaleType = 26;
        public static final int EasyNavigationBar_Easy_tabIconSize = 27;
        public static final int EasyNavigationBar_Easy_tabNormalColor = 28;
        public static final int EasyNavigationBar_Easy_tabSelectColor = 29;
        public static final int EasyNavigationBar_Easy_tabTextSize = 30;
        public static final int EasyNavigationBar_Easy_tabTextTop = 31;
        public static final int EasyNavigationBar_Easy_textSizeType = 32;
        public static final int[] CircleImageView = { 2130772137, 2130772138, 2130772455,
                2130772456, 2130772457, 2130772458, 2130772459, 2130772460,
                2130772461, 2130772462, 2130772463 };
        public static final int CircleImageView_border_color2 = 0;
        public static final int CircleImageView_border_width = 1;
        public static final int CircleImageView_civ_BorderColor = 2;
        public static final int CircleImageView_civ_BorderOverlay = 3;
        public static final int CircleImageView_civ_BorderWidth = 4;
        public static final int CircleImageView_civ_FillColor = 5;
        public static final int CircleImageView_civ_border_color = 6;
        public static final int CircleImageView_civ_border_overlay = 7;
        public static final int CircleImageView_civ_border_width = 8;
        public static final int CircleImageView_civ_circle_background_color = 9;
        public static final int CircleImageView_civ_fill_color = 10;
        public static final int[] CircularProgressIndicator = { 2130772617, 2130772632,
                2130772633, 2130772638, 2130772672, 2130772739, 2130772787,
                2130772793, 2130772794, 2130772855, 2130772858, 2130772859,
                2130773266, 2130773267, 2130773270, 2130773271, 2130773272,
                2130773703, 2130773822, 2130773840 };
        public static final int CircularProgressIndicator_direction = 0;
        public static final int CircularProgressIndicator_dotColor = 1;
        public static final int CircularProgressIndicator_dotWidth = 2;
        public static final int CircularProgressIndicator_drawDot = 3;
        public static final int CircularProgressIndicator_enableProgressAnimation = 4;
        public static final int CircularProgressIndicator_fillBackground = 5;
        public static final int CircularProgressIndicator_formattingPattern = 6;
        public static final int CircularProgressIndicator_gradientEndColor = 7;
        public static final int CircularProgressIndicator_gradientType = 8;
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 9;
        public static final int CircularProgressIndicator_indicatorInset = 10;
        public static final int CircularProgressIndicator_indicatorSize = 11;
        public static final int CircularProgressIndicator_progressBackgroundColor = 12;
        public static final int CircularProgressIndicator_progressBackgroundStrokeWidth = 13;
        public static final int CircularProgressIndicator_progressCap = 14;
        public static final int CircularProgressIndicator_progressColor = 15;
        public static final int CircularProgressIndicator_progressStrokeWidth = 16;
        public static final int CircularProgressIndicator_startAngle = 17;
        public static final int CircularProgressIndicator_textColor = 18;
        public static final int CircularProgressIndicator_textSize = 19;
        public static final int[] LockPatternView = { 2130772069, 2130772071, 2130772073,
                2130772163, 2130772164, 2130772445, 2130772446, 2130772448,
                2130773017 };
        public static final int LockPatternView_arrowGreenUp = 0;
        public static final int LockPatternView_arrowRedUp = 1;
        public static final int LockPatternView_aspect = 2;
        public static final int LockPatternView_btnNormal = 3;
        public static final int LockPatternView_btnTouched = 4;
        public static final int LockPatternView_circleGreen = 5;
        public static final int LockPatternView_circleNormal = 6;
        public static final int LockPatternView_circleRed = 7;
        public static final int LockPatternView_line = 8;
        public static final int[] RotateLoading = { 2130773036, 2130773037, 2130773038,
                2130773530 };
        public static final int RotateLoading_loading_color = 0;
        public static final int RotateLoading_loading_speed = 1;
        public static final int RotateLoading_loading_width = 2;
        public static final int RotateLoading_shadow_position = 3;

        private styleable() {}

    }
}
