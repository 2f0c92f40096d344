package com.melririx.clockz;

public final class R {
    private R() {}
    public static final class anim {
        public static final int translate_dialog_in=0x7f040052;
        public static final int translate_dialog_out=0x7f040053;
        private anim() {}
    }
    public static final class attr {
        public static final int cursorColor=0x7f010263;
        public static final int scaleColor=0x7f0105f9;
        public static final int scaleHeight=0x7f0105fb;
        public static final int scalePointerColor=0x7f0105fc;
        public static final int scaleWidth=0x7f0105fe;
        private attr() {}
    }
    public static final class color {
        public static final int bg_black=0x7f060022;
        public static final int black=0x7f060023;
        public static final int black_33=0x7f060026;
        public static final int black_66=0x7f060027;
        public static final int black_99=0x7f060028;
        public static final int block_blue=0x7f060029;
        public static final int block_red=0x7f06002a;
        public static final int color_app_second=0x7f0601ed;
        public static final int common_app_color=0x7f0601f1;
        public static final int common_bg_color=0x7f0601f2;
        public static final int common_bottom_bar_bg=0x7f0601f3;
        public static final int common_bottom_bar_div_bg=0x7f0601f4;
        public static final int common_dialog_sure_colors=0x7f0601f5;
        public static final int common_dialog_text_cancle_color=0x7f0601f6;
        public static final int common_dialog_text_sure_color=0x7f0601f7;
        public static final int common_tab_text_normal_color=0x7f060201;
        public static final int common_tab_text_selected_color=0x7f060202;
        public static final int divider_light=0x7f06022d;
        public static final int gray_ccc=0x7f060238;
        public static final int purple_200=0x7f060440;
        public static final int purple_500=0x7f060441;
        public static final int purple_700=0x7f060442;
        public static final int red=0x7f060444;
        public static final int select_red=0x7f06044b;
        public static final int teal_200=0x7f060458;
        public static final int teal_700=0x7f060459;
        public static final int translate=0x7f06045f;
        public static final int white=0x7f060469;
        private color() {}
    }
    public static final class dimen {
        public static final int common_dialog_bg_radius=0x7f070063;
        public static final int common_dialog_btn_height=0x7f070064;
        public static final int common_dialog_btn_margin=0x7f070065;
        public static final int common_dialog_btn_radius=0x7f070066;
        public static final int common_dialog_btn_text_size=0x7f070067;
        public static final int common_dialog_margin_start_end=0x7f070068;
        public static final int common_dialog_margin_top=0x7f070069;
        public static final int common_dialog_msg_text_size=0x7f07006a;
        public static final int common_dialog_title_text_size=0x7f07006b;
        public static final int common_head_height=0x7f07006c;
        public static final int common_navigator_height=0x7f07006d;
        public static final int common_tab_deivder_height=0x7f070076;
        public static final int common_tab_icon_size=0x7f070077;
        public static final int common_tab_icon_top_margin=0x7f070078;
        public static final int common_tab_nav_height=0x7f070079;
        public static final int common_tab_text_size=0x7f07007a;
        public static final int common_tab_text_top_margin=0x7f07007b;
        public static final int common_title_height=0x7f07007c;
        public static final int def_height=0x7f070088;
        public static final int dp_10=0x7f0700bc;
        public static final int dp_12=0x7f0700bd;
        public static final int dp_13=0x7f0700be;
        public static final int dp_14=0x7f0700bf;
        public static final int dp_15=0x7f0700c0;
        public static final int dp_16=0x7f0700c1;
        public static final int dp_18=0x7f0700c2;
        public static final int dp_2=0x7f0700c3;
        public static final int dp_20=0x7f0700c4;
        public static final int dp_22=0x7f0700c5;
        public static final int dp_24=0x7f0700c6;
        public static final int dp_25=0x7f0700c7;
        public static final int dp_26=0x7f0700c8;
        public static final int dp_27=0x7f0700c9;
        public static final int dp_30=0x7f0700ca;
        public static final int dp_4=0x7f0700cb;
        public static final int dp_40=0x7f0700cc;
        public static final int dp_56=0x7f0700cd;
        public static final int dp_57=0x7f0700ce;
        public static final int dp_60=0x7f0700cf;
        public static final int dp_72=0x7f0700d0;
        public static final int dp_8=0x7f0700d1;
        public static final int dp_80=0x7f0700d2;
        public static final int dp_float_width=0x7f0700d3;
        public static final int head_icon_size=0x7f0700f4;
        public static final int sp_14=0x7f070334;
        public static final int sp_15=0x7f070335;
        public static final int sp_16=0x7f070336;
        public static final int text_title_size=0x7f070349;
        private dimen() {}
    }
    public static final class drawable {
        public static final int ic_launcher_background=0x7f080139;
        public static final int ic_launcher_foreground=0x7f08013a;
        public static final int main_pb_bg=0x7f08015c;
        public static final int main_pb_bg1=0x7f08015d;
        public static final int main_pb_bg2=0x7f08015e;
        public static final int pgs_bar_bg=0x7f08018a;
        public static final int shape_bg_29=0x7f08019e;
        public static final int shape_bg_top_16=0x7f0801a1;
        public static final int shape_pgsb=0x7f0801aa;
        public static final int shape_pgsb1=0x7f0801ab;
        public static final int shape_pgsb2=0x7f0801ac;
        public static final int shape_text_bg=0x7f0801af;
        private drawable() {}
    }
    public static final class id {
        public static final int bt_add=0x7f09008d;
        public static final int et_search=0x7f090124;
        public static final int fl_container=0x7f09013c;
        public static final int ivBg=0x7f09017d;
        public static final int iv_back=0x7f09018e;
        public static final int iv_clear=0x7f090190;
        public static final int iv_search=0x7f09019a;
        public static final int iv_widget1=0x7f0901a0;
        public static final int iv_widget10=0x7f0901a1;
        public static final int iv_widget11=0x7f0901a2;
        public static final int iv_widget12=0x7f0901a3;
        public static final int iv_widget13=0x7f0901a4;
        public static final int iv_widget14=0x7f0901a5;
        public static final int iv_widget15=0x7f0901a6;
        public static final int iv_widget16=0x7f0901a7;
        public static final int iv_widget17=0x7f0901a8;
        public static final int iv_widget2=0x7f0901a9;
        public static final int iv_widget3=0x7f0901aa;
        public static final int iv_widget4=0x7f0901ab;
        public static final int iv_widget5=0x7f0901ac;
        public static final int iv_widget6=0x7f0901ad;
        public static final int iv_widget7=0x7f0901ae;
        public static final int iv_widget8=0x7f0901af;
        public static final int iv_widget9=0x7f0901b0;
        public static final int llBei=0x7f0901c6;
        public static final int llPic=0x7f0901c7;
        public static final int ll_search_city=0x7f0901ca;
        public static final int progressBar=0x7f09025e;
        public static final int progressBar1=0x7f09025f;
        public static final int progressBar2=0x7f090260;
        public static final int recyclerHot=0x7f09026b;
        public static final int recyclerSearch=0x7f09026c;
        public static final int text1=0x7f0902ff;
        public static final int text2=0x7f090300;
        public static final int text3=0x7f090301;
        public static final int text4=0x7f090302;
        public static final int tv1=0x7f090338;
        public static final int tv2=0x7f090339;
        public static final int tv3=0x7f09033a;
        public static final int tv4=0x7f09033b;
        public static final int tvValue=0x7f09036c;
        public static final int tv_cancel=0x7f09037b;
        public static final int tv_location=0x7f090381;
        public static final int tv_location_now=0x7f090382;
        public static final int tv_main_title=0x7f090383;
        public static final int tv_name=0x7f090385;
        public static final int tv_re_location=0x7f09038c;
        public static final int tv_temp_now=0x7f09038e;
        public static final int tv_title=0x7f090391;
        public static final int tv_weather=0x7f090394;
        private id() {}
    }
    public static final class layout {
        public static final int activity_widget_detail=0x7f0c0035;
        public static final int dialog_search_city=0x7f0c0057;
        public static final int fragment_tab_deskclock=0x7f0c0064;
        public static final int item_search_city=0x7f0c0070;
        public static final int layout_appwidget_1=0x7f0c0075;
        public static final int layout_appwidget_10=0x7f0c0076;
        public static final int layout_appwidget_12=0x7f0c0077;
        public static final int layout_appwidget_13=0x7f0c0078;
        public static final int layout_appwidget_14=0x7f0c0079;
        public static final int layout_appwidget_15=0x7f0c007a;
        public static final int layout_appwidget_16=0x7f0c007b;
        public static final int layout_appwidget_17=0x7f0c007c;
        public static final int layout_appwidget_2=0x7f0c007d;
        public static final int layout_appwidget_21=0x7f0c007e;
        public static final int layout_appwidget_22=0x7f0c007f;
        public static final int layout_appwidget_23=0x7f0c0080;
        public static final int layout_appwidget_3=0x7f0c0081;
        public static final int layout_appwidget_4=0x7f0c0082;
        public static final int layout_appwidget_7=0x7f0c0083;
        public static final int layout_appwidget_8=0x7f0c0084;
        public static final int layout_appwidget_9=0x7f0c0085;
        private layout() {}
    }
    public static final class mipmap {
        public static final int city_ic_deleted=0x7f0d0011;
        public static final int city_icon_search=0x7f0d0012;
        public static final int dl_img_20=0x7f0d0018;
        public static final int ic_launcher=0x7f0d0026;
        public static final int ic_launcher_round=0x7f0d0027;
        public static final int sz_ic_more=0x7f0d00bd;
        public static final int tq_ic_dw=0x7f0d00c8;
        public static final int tq_ic_dy=0x7f0d00c9;
        public static final int xzj_ic_bwl1=0x7f0d00e0;
        public static final int xzj_ic_bwl2=0x7f0d00e1;
        public static final int xzj_ic_bwl3=0x7f0d00e2;
        public static final int xzj_ic_dl1=0x7f0d00e3;
        public static final int xzj_ic_rl1=0x7f0d00e4;
        public static final int xzj_ic_rl2=0x7f0d00e5;
        public static final int xzj_ic_sz1=0x7f0d00e6;
        public static final int xzj_ic_sz2=0x7f0d00e7;
        public static final int xzj_ic_sz3=0x7f0d00e8;
        public static final int xzj_ic_sz4=0x7f0d00e9;
        public static final int xzj_ic_sz5=0x7f0d00ea;
        public static final int xzj_ic_sz6=0x7f0d00eb;
        public static final int xzj_ic_tq1=0x7f0d00ec;
        public static final int xzj_ic_tq2=0x7f0d00ed;
        public static final int xzj_ic_tq3=0x7f0d00ee;
        public static final int xzj_ic_xc1=0x7f0d00ef;
        public static final int xzj_ic_xc2=0x7f0d00f0;
        public static final int xzj_img_beiwang=0x7f0d00f1;
        public static final int xzj_img_bg=0x7f0d00f2;
        public static final int xzj_img_bwl2=0x7f0d00f3;
        public static final int xzj_img_bwl3=0x7f0d00f4;
        public static final int xzj_img_dl2=0x7f0d00f5;
        public static final int xzj_img_dl3=0x7f0d00f6;
        public static final int xzj_img_rl1=0x7f0d00f7;
        public static final int xzj_img_rl2=0x7f0d00f8;
        public static final int xzj_img_sz1=0x7f0d00f9;
        public static final int xzj_img_sz2=0x7f0d00fa;
        public static final int xzj_img_sz3=0x7f0d00fb;
        public static final int xzj_img_sz4=0x7f0d00fc;
        public static final int xzj_img_sz5=0x7f0d00fd;
        public static final int xzj_img_sz6=0x7f0d00fe;
        public static final int xzj_img_tq1=0x7f0d00ff;
        public static final int xzj_img_tq2=0x7f0d0100;
        public static final int xzj_img_tq3=0x7f0d0101;
        private mipmap() {}
    }
    public static final class style {
        public static final int ActionSheetDialogAnimation=0x7f110000;
        public static final int ActionSheetDialogStyle=0x7f110001;
        public static final int ActivityStyle=0x7f110002;
        public static final int Base_Theme_MyVipManager=0x7f110079;
        public static final int DialogMsgTextStyle=0x7f110123;
        public static final int DialogTitleTextStyle=0x7f110124;
        public static final int Dialog_Fullscreen=0x7f110125;
        public static final int DoublebtnLayoutStyle=0x7f110129;
        public static final int SeekBarColor=0x7f11018f;
        public static final int Theme_MyVipManager=0x7f11032e;
        public static final int common_head_ll_style=0x7f110504;
        public static final int divide_style=0x7f110506;
        public static final int setting_item_ll_style=0x7f11050d;
        public static final int setting_name_text_style=0x7f11050e;
        public static final int setting_right_text_style=0x7f11050f;
        public static final int style_long_bt_blue=0x7f110510;
        public static final int text_14_242627=0x7f110511;
        public static final int text_main_title_style=0x7f110512;
        public static final int text_title_style=0x7f110513;
        public static final int tips_tv_style=0x7f110514;
        private style() {}
    }
    public static final class styleable {
        public static final int[] app= {
            0x7f010263, 0x7f0105f9, 0x7f0105fb, 0x7f0105fc, 0x7f0105fe
        };
        public static final int app_cursorColor=0;
        public static final int app_scaleColor=1;
        public static final int app_scaleHeight=2;
        public static final int app_scalePointerColor=3;
        public static final int app_scaleWidth=4;
        private styleable() {}
    }
    public static final class xml {
        public static final int backup_rules=0x7f130001;
        public static final int data_extraction_rules=0x7f130003;
        public static final int file_paths=0x7f130005;
        public static final int widget_resource_1=0x7f130013;
        public static final int widget_resource_10=0x7f130014;
        public static final int widget_resource_12=0x7f130015;
        public static final int widget_resource_13=0x7f130016;
        public static final int widget_resource_14=0x7f130017;
        public static final int widget_resource_15=0x7f130018;
        public static final int widget_resource_16=0x7f130019;
        public static final int widget_resource_17=0x7f13001a;
        public static final int widget_resource_2=0x7f13001b;
        public static final int widget_resource_21=0x7f13001c;
        public static final int widget_resource_22=0x7f13001d;
        public static final int widget_resource_23=0x7f13001e;
        public static final int widget_resource_3=0x7f13001f;
        public static final int widget_resource_4=0x7f130020;
        public static final int widget_resource_7=0x7f130021;
        public static final int widget_resource_8=0x7f130022;
        public static final int widget_resource_9=0x7f130023;
        private xml() {}
    }
}
