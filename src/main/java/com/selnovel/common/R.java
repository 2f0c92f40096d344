package com.selnovel.common;

public final class R {

    public static final class mipmap {
        private mipmap() {
        }

        public static final int keyboard_backspace = 2131558489;
        public static final int pay_delete = 2131558559;
        public static final int share_icon_pyq = 2131558580;
        public static final int share_icon_qq = 2131558581;
        public static final int share_icon_wechat = 2131558582;
        public static final int search_light = 2131558579;
        public static final int share_icon_weibo = 2131558583;
        public static final int curtain_bg = 2131558421;
        public static final int icon_xiala = 2131558482;
        public static final int icon_mine = 2131558475;
        public static final int icon_home = 2131558474;
        public static final int icon_chat = 2131558473;
        public static final int icon_notify = 2131558476;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int keyboard_key = 2131231053;
        public static final int keyboard_key_bg = 2131231054;
        public static final int keyboard_key_bg_c = 2131231055;
        public static final int selector_key_background = 2131231130;
        public static final int edit_under_line = 2131231014;
        public static final int boder_selector_rectangle_primary_r4_w1 = 2131230815;
        public static final int boder_shape = 2131230816;
        public static final int boder_rectangle_primary_r0_w1 = 2131230813;
        public static final int circle_bg_primary_p10 = 2131230831;
        public static final int search_layout_bg = 2131231129;
        public static final int modify_phone = 2131231083;
        public static final int modify_email = 2131231082;
        public static final int custom_progress_bar_drawable = 2131231005;
        public static final int item_bottom_text_mask_bg = 2131231052;
        public static final int root_curtain_bg = 2131231128;
        public static final int root_bg = 2131231127;
        public static final int icon_empty = 2131231043;
        public static final int icon_failed = 2131231044;
        public static final int state_loading = 2131231162;
        public static final int ic_close = 2131231027;
        public static final int radius_bg_white_8dp_t = 2131231126;
        public static final int radius_bg_white_8dp_b = 2131231125;
        public static final int radius_bg_white_6dp = 2131231123;
        public static final int radius_bg_white_10dp = 2131231121;
        public static final int radius_bg_white_4dp = 2131231122;
        public static final int more_tip_bg = 2131231084;
        public static final int radius_bg_white_8dp = 2131231124;
        public static final int icon_loading = 2131231046;
        public static final int icon_no_wifi = 2131231047;
        public static final int glide_loading = 2131231017;
        public static final int edit_cursor = 2131231013;
        public static final int circle_boder_gray = 2131230832;
        public static final int dash_line = 2131231007;
        public static final int boder_shape_red = 2131230818;
        public static final int boder_shape_yellow = 2131230819;
        public static final int boder_shape_gray = 2131230817;
        public static final int indicator_radius = 2131231050;
        public static final int indicator_radius_unselect = 2131231051;
        public static final int empty_no_people = 2131231016;
        public static final int empty_no_friend = 2131231015;
        public static final int boder_selector_rectangle_accent_r4_w1 = 2131230814;
    }

    public static final class layout {
        private layout() {
        }

        public static final int dialog_permission_reason = 2131492949;
        public static final int view_global_loading_status = 2131493131;
        public static final int base_mapview_container = 2131492921;
        public static final int layou_empty_view = 2131492980;
        public static final int activity_image_preview = 2131492898;
        public static final int activity_group = 2131492897;
        public static final int activity_big_image_preview = 2131492894;
        public static final int guide_activity = 2131492968;
        public static final int activity_web_view = 2131492916;
        public static final int anylayer_common_search_layout = 2131492918;
        public static final int load_view = 2131493002;
        public static final int activity_base_main = 2131492893;
    }

    public static final class id {
        private id() {
        }

        public static final int view_click_tag = 2131297189;
        public static final int tv_title = 2131297169;
        public static final int progressBar = 2131296862;
        public static final int indicator = 2131296621;
        public static final int text = 2131297022;
        public static final int photoView = 2131296855;
        public static final int iv_back = 2131296654;
        public static final int tipTextView = 2131297044;
        public static final int container = 2131296473;
        public static final int webView = 2131297203;
        public static final int cToolBar = 2131296420;
        public static final int tv_reason = 2131297165;
        public static final int tv_tips = 2131297168;
        public static final int iv_img = 2131296663;
        public static final int mContent = 2131296726;
        public static final int fragment = 2131296580;
        public static final int viewPager = 2131297188;
        public static final int image = 2131296614;
        public static final int search_edit = 2131296927;
        public static final int btn_search = 2131296404;
        public static final int mapContainer = 2131296727;
        public static final int right = 2131296882;
        public static final int bottom = 2131296387;
        public static final int top = 2131297052;
        public static final int left = 2131296694;
        public static final int drawerLayout = 2131296526;
        public static final int left_menu_container = 2131296699;
        public static final int dialog_view = 2131296509;
        public static final int recyclerView = 2131296877;
        public static final int bottomNavigationBar = 2131296388;
    }

    public static final class color {
        private color() {
        }

        public static final int black = 2131099683;
        public static final int transparent = 2131100768;
        public static final int black2 = 2131099684;
        public static final int subBlack = 2131100753;
        public static final int gray = 2131100215;
        public static final int white = 2131100777;
        public static final int line_color = 2131100229;
        public static final int edit_under_line_activated = 2131100207;
        public static final int edit_under_line_normal = 2131100208;
        public static final int indicator_color = 2131100226;
        public static final int indicator_color_unselect = 2131100227;
        public static final int selectorNormalColor = 2131100749;
        public static final int selectorPressedColor = 2131100750;
        public static final int selectorDisableColor = 2131100748;
        public static final int color_orange_text = 2131100144;
        public static final int color_loading_status = 2131100143;
        public static final int color_hint = 2131100142;
        public static final int centerColorPrimary = 2131099709;
        public static final int centerColorAccent = 2131099708;
        public static final int startColorPrimary = 2131100752;
        public static final int startColorAccent = 2131100751;
        public static final int endColorPrimary = 2131100210;
        public static final int endColorAccent = 2131100209;
        public static final int colorKeyPressed = 2131099713;
        public static final int colorKeyBlank = 2131099712;
        public static final int colorAccent = 2131099711;
        public static final int colorOrange = 2131099714;
        public static final int colorPrimary = 2131099715;
        public static final int colorPrimaryDark = 2131099716;
        public static final int home_bottom_navigation_bar_active_color = 2131100222;
        public static final int home_bottom_navigation_bar_background_color = 2131100223;
        public static final int home_bottom_navigation_bar_inactive_color = 2131100224;
        public static final int home_bottom_navigation_bar_top_line_color = 2131100225;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int SendCodeView_normalTextColor = 0;
        public static final int SendCodeView_resendTips = 2;
        public static final int SendCodeView_normalTips = 1;
        public static final int SendCodeView_totalCountDownTime = 3;
        public static final int SendCodeView_unableTextColor = 4;
        public static final int[] IconTextView = {16842901, 16842904, 16843087, 2130772830, 2130772839, 2130772840,
                2130772841, 2130772842, 2130772843, 2130772877};
        public static final int IconTextView_android_textColor = 1;
        public static final int IconTextView_android_textSize = 0;
        public static final int IconTextView_android_text = 2;
        public static final int IconTextView_icon = 3;
        public static final int IconTextView_icon_gravity = 4;
        public static final int IconTextView_icon_height = 5;
        public static final int IconTextView_icon_margin = 6;
        public static final int IconTextView_icon_radius = 7;
        public static final int IconTextView_icon_width = 8;
        public static final int IconTextView_isTextBold = 9;
        public static final int[] PasswordInputEditText = {16842901, 16842904, 2130772132, 2130772133, 2130772384,
                2130772385, 2130772386, 2130772387, 2130772388, 2130772389, 2130772390, 2130772868};
        public static final int PasswordInputEditText_android_textColor = 1;
        public static final int PasswordInputEditText_android_textSize = 0;
        public static final int PasswordInputEditText_boderColor = 2;
        public static final int PasswordInputEditText_boderWidth = 3;
        public static final int PasswordInputEditText_cellCount = 4;
        public static final int PasswordInputEditText_cellHeight = 5;
        public static final int PasswordInputEditText_cellPadding = 6;
        public static final int PasswordInputEditText_cellPaddingColor = 7;
        public static final int PasswordInputEditText_cellStrokeCWidth = 8;
        public static final int PasswordInputEditText_cellStrokeColor = 9;
        public static final int PasswordInputEditText_cellWidth = 10;
        public static final int PasswordInputEditText_isHideInput = 11;
        public static final int[] PasswordKeyboardView = {2130773221, 2130773222};
        public static final int PasswordKeyboardView_pkvDeleteBackgroundColor = 0;
        public static final int PasswordKeyboardView_pkvDeleteDrawable = 1;
        public static final int[] QRCodeView = {2130773186, 2130773295};
        public static final int QRCodeView_padding = 0;
        public static final int QRCodeView_radius = 1;
        public static final int[] SendCodeView = {2130773169, 2130773170, 2130773313, 2130773895, 2130773970};
        public static final int[] XClearEditText = {2130772464, 2130772649, 2130772864, 2130773501};
        public static final int XClearEditText_clearIcon = 0;
        public static final int XClearEditText_isClear = 2;
        public static final int XClearEditText_scaleSize = 3;
        public static final int XClearEditText_drawableWidth = 1;
    }

    public static final class attr {
        private attr() {
        }

        public static final int normalTextColor = 2130773169;
        public static final int unableTextColor = 2130773970;
        public static final int isTextBold = 2130772877;
        public static final int icon_height = 2130772840;
        public static final int cellHeight = 2130772385;
        public static final int boderColor = 2130772132;
        public static final int cellStrokeCWidth = 2130772388;
        public static final int icon_gravity = 2130772839;
        public static final int totalCountDownTime = 2130773895;
        public static final int icon = 2130772830;
        public static final int isHideInput = 2130772868;
        public static final int cellCount = 2130772384;
        public static final int cellStrokeColor = 2130772389;
        public static final int pkvDeleteBackgroundColor = 2130773221;
        public static final int icon_margin = 2130772841;
        public static final int icon_radius = 2130772842;
        public static final int resendTips = 2130773313;
        public static final int normalTips = 2130773170;
        public static final int cellWidth = 2130772390;
        public static final int pkvDeleteDrawable = 2130773222;
        public static final int icon_width = 2130772843;
        public static final int cellPaddingColor = 2130772387;
        public static final int clearIcon = 2130772464;
        public static final int drawableWidth = 2130772649;
        public static final int isClear = 2130772864;
        public static final int cellPadding = 2130772386;
        public static final int padding = 2130773186;
        public static final int radius = 2130773295;
        public static final int boderWidth = 2130772133;
        public static final int scaleSize = 2130773501;
    }

    public static final class xml {
        private xml() {
        }

        public static final int keyboard_number_password = 2131951623;
        public static final int common_my_file_provider = 2131951618;
    }

    public static final class anim {
        private anim() {
        }

        public static final int fade_in = 2130968637;
        public static final int slide_in_bottom = 2130968652;
        public static final int slide_out_up = 2130968657;
        public static final int slide_in_right = 2130968654;
        public static final int slide_out_left = 2130968655;
        public static final int slide_out_right = 2130968656;
        public static final int fade_out = 2130968638;
        public static final int slide_in_left = 2130968653;
        public static final int view_show_anim = 2130968663;
        public static final int view_hide_anim = 2130968662;
        public static final int sacle_in = 2130968647;
        public static final int scale_out = 2130968648;
    }

    public static final class string {
        private string() {
        }

        public static final int cancel = 2131755058;
        public static final int search = 2131755215;
        public static final int load_failed = 2131755112;
        public static final int load_failed_no_network = 2131755113;
        public static final int loading = 2131755114;
        public static final int str_none = 2131755237;
        public static final int empty = 2131755082;
    }

    public static final class style {
        private style() {
        }

        public static final int ThemeActivity = 2131821359;
        public static final int TextStyle_38mm_Black = 2131821240;
        public static final int TextStyle_20sp_Black = 2131821184;
        public static final int TextStyle_28sp_Gray = 2131821213;
        public static final int TextStyle_17sp_Black = 2131821162;
        public static final int TextStyle_16mm_subBlack = 2131821157;
        public static final int TextStyle_15sp_White = 2131821152;
        public static final int TextStyle_26mm_White = 2131821205;
        public static final int TextStyle_12sp_Primary = 2131821139;
        public static final int TextStyle_40mm_Primary = 2131821246;
        public static final int TextStyle_32mm_Black = 2131821221;
        public static final int TextStyle_34mm_Gray = 2131821231;
        public static final int TextStyle_20mm_Black = 2131821179;
        public static final int TextStyle_13sp_Primary = 2131821143;
        public static final int TextStyle_13sp_Gray = 2131821142;
        public static final int TextStyle_20sp_Gray = 2131821185;
        public static final int TextStyle_24mm_Primary = 2131821195;
        public static final int TextStyle_60sp_Primary = 2131821254;
        public static final int TextStyle_24sp_Black = 2131821198;
        public static final int TextStyle_12sp_White = 2131821140;
        public static final int TextStyle_17sp_Primary = 2131821164;
        public static final int TextStyle_22mm_White = 2131821191;
        public static final int TextStyle_24sp_Gray = 2131821199;
        public static final int TextStyle_38mm_Primary = 2131821242;
        public static final int TextStyle_34mm_White = 2131821233;
        public static final int TextStyle_18mm_White = 2131821169;
        public static final int TextStyle_13sp_White = 2131821144;
        public static final int TextStyle_18sp_Black = 2131821171;
        public static final int WebView_CToolBar_Style = 2131821462;
        public static final int base_line_h_with_padding_margin_top_8mm = 2131821822;
        public static final int NoWindowAnimation = 2131820873;
        public static final int TextStyle_16sp_White = 2131821161;
        public static final int TextStyle_19sp_Gray = 2131821176;
        public static final int TextStyle_32sp_Gray = 2131821227;
        public static final int TextStyle_20sp_White = 2131821187;
        public static final int TextStyle_60sp_Black = 2131821252;
        public static final int TextStyle_18mm_Primary = 2131821168;
        public static final int TextStyle_16sp_Primary = 2131821160;
        public static final int TextStyle_13sp_Black = 2131821141;
        public static final int TextStyle_20mm_Gray = 2131821180;
        public static final int TextStyle_16sp_Black = 2131821158;
        public static final int base_line_h_match_root = 2131821816;
        public static final int base_line_h = 2131821812;
        public static final int TextStyle_14sp_White = 2131821148;
        public static final int CToolBar_Style = 2131820828;
        public static final int TextStyle_14sp_Black = 2131821145;
        public static final int TextStyle_24mm_subBlack = 2131821197;
        public static final int TextStyle_18mm_subBlack = 2131821170;
        public static final int TextStyle_40mm_Black = 2131821244;
        public static final int TextStyle_12sp_Black = 2131821137;
        public static final int base_line_h_margin_top_9mm = 2131821815;
        public static final int AppCommonTheme = 2131820558;
        public static final int TextStyle_40mm_Gray = 2131821245;
        public static final int TextStyle_30mm_Black = 2131821216;
        public static final int TextStyle_30mm_Primary = 2131821218;
        public static final int TextStyle_20mm_Primary = 2131821181;
        public static final int ClearEditTextStyle = 2131820832;
        public static final int DialogActivity = 2131820834;
        public static final int base_line_h_match_root_margin_9mm = 2131821819;
        public static final int negativeBtnStyle = 2131821833;
        public static final int positiveBtnStyle = 2131821836;
        public static final int base_line_h_with_padding_margin_top_10mm = 2131821821;
        public static final int TextStyle_48sp_Black = 2131821248;
        public static final int TextStyle_30mm_subBlack = 2131821220;
        public static final int TextStyle_26mm_Primary = 2131821204;
        public static final int TextStyle_32mm_Gray = 2131821222;
        public static final int TextStyle_20mm_White = 2131821182;
        public static final int base_line_v_margin_tb_8mm = 2131821825;
        public static final int GroupActivity = 2131820851;
        public static final int TextStyle_36mm_Gray = 2131821236;
        public static final int TextStyle_24sp_White = 2131821201;
        public static final int MGroup_CToolBar_Style = 2131820853;
        public static final int TextStyle_19sp_White = 2131821178;
        public static final int TextStyle_15sp_Gray = 2131821150;
        public static final int TextStyle_32sp_White = 2131821229;
        public static final int base_line_h_match_root_margin_10mm = 2131821817;
        public static final int TextStyle_22mm_Gray = 2131821189;
        public static final int TextStyle_36mm_subBlack = 2131821239;
        public static final int TextStyle_38mm_White = 2131821243;
        public static final int TranslucentActivity = 2131821461;
        public static final int TextStyle_14sp_Primary = 2131821147;
        public static final int base_line_h_with_padding = 2131821820;
        public static final int AnimationActivity = 2131820557;
        public static final int TextStyle_32sp_Black = 2131821226;
        public static final int TextStyle_60sp_Gray = 2131821253;
        public static final int TextStyle_18sp_Primary = 2131821173;
        public static final int TextStyle_24mm_Black = 2131821193;
        public static final int TextStyle_20mm_subBlack = 2131821183;
        public static final int TextStyle_20sp_Primary = 2131821186;
        public static final int base_line_h_margin_top_10mm = 2131821813;
        public static final int TextStyle_22mm_subBlack = 2131821192;
        public static final int TextStyle_48sp_White = 2131821251;
        public static final int TextStyle_17sp_Gray = 2131821163;
        public static final int TextStyle_40mm_White = 2131821247;
        public static final int TextStyle_16mm_Black = 2131821153;
        public static final int TextStyle_48sp_Primary = 2131821250;
        public static final int TextStyle_28mm_Gray = 2131821208;
        public static final int TextStyle_48sp_Gray = 2131821249;
        public static final int TextStyle_18mm_Gray = 2131821167;
        public static final int TextStyle_18mm_Black = 2131821166;
        public static final int TextStyle_28sp_Primary = 2131821214;
        public static final int TextStyle_36mm_White = 2131821238;
        public static final int TextStyle_12sp_Gray = 2131821138;
        public static final int TextStyle_30mm_White = 2131821219;
        public static final int base_line_h_margin_top_8mm = 2131821814;
        public static final int TextStyle_14sp_Gray = 2131821146;
        public static final int TextStyle_17sp_White = 2131821165;
        public static final int TextStyle_15sp_Black = 2131821149;
        public static final int TextStyle_34mm_Black = 2131821230;
        public static final int TextStyle_15sp_Primary = 2131821151;
        public static final int TextStyle_60sp_White = 2131821255;
        public static final int base_line_h_with_padding_margin_top_9mm = 2131821823;
        public static final int TextStyle_32mm_subBlack = 2131821225;
        public static final int TextStyle_26mm_Gray = 2131821203;
        public static final int base_line_v = 2131821824;
        public static final int TextStyle_28sp_White = 2131821215;
        public static final int TextStyle_26mm_Black = 2131821202;
        public static final int TextStyle_19sp_Primary = 2131821177;
        public static final int TextStyle_22mm_Black = 2131821188;
        public static final int TextStyle_22mm_Primary = 2131821190;
        public static final int TextStyle_19sp_Black = 2131821175;
        public static final int TextStyle_34mm_subBlack = 2131821234;
        public static final int TextStyle_36mm_Primary = 2131821237;
        public static final int TextStyle_16sp_Gray = 2131821159;
        public static final int TextStyle_32sp_Primary = 2131821228;
        public static final int TextStyle_16mm_White = 2131821156;
        public static final int TextStyle_34mm_Primary = 2131821232;
        public static final int TextStyle_16mm_Primary = 2131821155;
        public static final int TextStyle_16mm_Gray = 2131821154;
        public static final int base_line_h_match_root_margin_8mm = 2131821818;
        public static final int TextStyle_26mm_subBlack = 2131821206;
        public static final int TextStyle_18sp_Gray = 2131821172;
        public static final int TextStyle_32mm_White = 2131821224;
        public static final int TextStyle_18sp_White = 2131821174;
        public static final int TextStyle_24mm_Gray = 2131821194;
        public static final int TextStyle_24mm_White = 2131821196;
        public static final int TextStyle_24sp_Primary = 2131821200;
        public static final int TextStyle_28mm_Black = 2131821207;
        public static final int TextStyle_28mm_Primary = 2131821209;
        public static final int TextStyle_28mm_White = 2131821210;
        public static final int TextStyle_28mm_subBlack = 2131821211;
        public static final int TextStyle_28sp_Black = 2131821212;
        public static final int TextStyle_30mm_Gray = 2131821217;
        public static final int TextStyle_32mm_Primary = 2131821223;
        public static final int TextStyle_36mm_Black = 2131821235;
        public static final int TextStyle_38mm_Gray = 2131821241;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int font_20mm = 2131165417;
        public static final int size_49mm = 2131165947;
        public static final int size_62mm = 2131165962;
        public static final int size_2mm = 2131165926;
        public static final int size_66mm = 2131165966;
        public static final int size_74mm = 2131165975;
        public static final int size_86mm = 2131165988;
        public static final int size_97mm = 2131166000;
        public static final int size_61mm = 2131165961;
        public static final int size_3mm = 2131165937;
        public static final int size_15mm = 2131165910;
        public static final int size_23mm = 2131165919;
        public static final int size_40mm = 2131165938;
        public static final int size_51mm = 2131165950;
        public static final int size_87mm = 2131165989;
        public static final int font_32mm = 2131165423;
        public static final int size_7mm = 2131165981;
        public static final int size_28mm = 2131165924;
        public static final int size_85mm = 2131165987;
        public static final int size_35mm = 2131165932;
        public static final int size_76mm = 2131165977;
        public static final int size_68mm = 2131165968;
        public static final int size_98mm = 2131166001;
        public static final int root_content_margin_mm_right_minus = 2131165877;
        public static final int size_25mm = 2131165921;
        public static final int size_53mm = 2131165952;
        public static final int size_92mm = 2131165995;
        public static final int font_34mm = 2131165424;
        public static final int font_26mm = 2131165420;
        public static final int size_56mm = 2131165955;
        public static final int size_4mm = 2131165948;
        public static final int size_1mm = 2131165915;
        public static final int size_81mm = 2131165983;
        public static final int size_0mm = 2131165903;
        public static final int size_12mm = 2131165907;
        public static final int size_6mm = 2131165970;
        public static final int size_34mm = 2131165931;
        public static final int size_52mm = 2131165951;
        public static final int size_63mm = 2131165963;
        public static final int size_75mm = 2131165976;
        public static final int size_47mm = 2131165945;
        public static final int size_20mm = 2131165916;
        public static final int size_21mm = 2131165917;
        public static final int size_71mm = 2131165972;
        public static final int root_content_margin_mm = 2131165872;
        public static final int size_46mm = 2131165944;
        public static final int font_38mm = 2131165426;
        public static final int size_27mm = 2131165923;
        public static final int size_39mm = 2131165936;
        public static final int size_9mm = 2131166003;
        public static final int size_13mm = 2131165908;
        public static final int size_70mm = 2131165971;
        public static final int item_layout_radius = 2131165436;
        public static final int size_82mm = 2131165984;
        public static final int size_10mm = 2131165905;
        public static final int size_44mm = 2131165942;
        public static final int size_78mm = 2131165979;
        public static final int font_36mm = 2131165425;
        public static final int size_48mm = 2131165946;
        public static final int size_67mm = 2131165967;
        public static final int root_content_padding_minus = 2131165881;
        public static final int size_77mm = 2131165978;
        public static final int size_93mm = 2131165996;
        public static final int root_content_margin_mm_minus = 2131165875;
        public static final int size_17mm = 2131165912;
        public static final int size_90mm = 2131165993;
        public static final int size_24mm = 2131165920;
        public static final int size_0_5mm = 2131165902;
        public static final int size_41mm = 2131165939;
        public static final int size_100mm = 2131165904;
        public static final int root_content_padding_right = 2131165882;
        public static final int size_32mm = 2131165929;
        public static final int size_29mm = 2131165925;
        public static final int root_content_margin_mm_left = 2131165873;
        public static final int size_45mm = 2131165943;
        public static final int root_content_padding = 2131165878;
        public static final int size_36mm = 2131165933;
        public static final int size_84mm = 2131165986;
        public static final int size_43mm = 2131165941;
        public static final int size_50mm = 2131165949;
        public static final int root_content_margin_mm_left_minus = 2131165874;
        public static final int size_83mm = 2131165985;
        public static final int font_30mm = 2131165422;
        public static final int font_22mm = 2131165418;
        public static final int font_40mm = 2131165427;
        public static final int root_content_padding_right_minus = 2131165883;
        public static final int size_16mm = 2131165911;
        public static final int root_content_margin_mm_right = 2131165876;
        public static final int size_22mm = 2131165918;
        public static final int root_content_padding_left = 2131165879;
        public static final int size_59mm = 2131165958;
        public static final int size_80mm = 2131165982;
        public static final int size_18mm = 2131165913;
        public static final int size_64mm = 2131165964;
        public static final int size_58mm = 2131165957;
        public static final int size_33mm = 2131165930;
        public static final int size_69mm = 2131165969;
        public static final int root_content_padding_left_minus = 2131165880;
        public static final int size_79mm = 2131165980;
        public static final int size_26mm = 2131165922;
        public static final int size_19mm = 2131165914;
        public static final int size_65mm = 2131165965;
        public static final int size_38mm = 2131165935;
        public static final int size_30mm = 2131165927;
        public static final int size_55mm = 2131165954;
        public static final int size_42mm = 2131165940;
        public static final int size_95mm = 2131165998;
        public static final int size_89mm = 2131165991;
        public static final int font_28mm = 2131165421;
        public static final int size_73mm = 2131165974;
        public static final int size_14mm = 2131165909;
        public static final int size_8mm = 2131165992;
        public static final int font_24mm = 2131165419;
        public static final int size_94mm = 2131165997;
        public static final int size_37mm = 2131165934;
        public static final int size_72mm = 2131165973;
        public static final int size_31mm = 2131165928;
        public static final int size_60mm = 2131165960;
        public static final int size_5mm = 2131165959;
        public static final int size_54mm = 2131165953;
        public static final int size_99mm = 2131166002;
        public static final int size_91mm = 2131165994;
        public static final int size_96mm = 2131165999;
        public static final int size_11mm = 2131165906;
        public static final int size_88mm = 2131165990;
        public static final int size_57mm = 2131165956;
    }
}
