package com.melririx.modelmain;

public final class R {

    public static final class ResourceIds {
        public static final int bt = 2131296396;
        public static final int conContent = 2131296461;
        public static final int conNormal = 2131296462;
        public static final int conPayType = 2131296463;
        public static final int conPic = 2131296464;
        public static final int conPoint = 2131296465;
        public static final int conPrice = 2131296466;
        public static final int conSet = 2131296467;
        public static final int conSet1 = 2131296468;
        public static final int conUserInfo = 2131296469;
        public static final int etContent = 2131296546;
        public static final int etLianxi = 2131296547;
        public static final int isAgreement = 2131296626;
        public static final int iv = 2131296633;
        public static final int iv10 = 2131296634;
        public static final int iv11 = 2131296635;
        public static final int ivBack = 2131296636;
        public static final int ivBreak = 2131296638;
        public static final int ivCancle = 2131296640;
        public static final int ivKeFu = 2131296643;
        public static final int ivLogo = 2131296644;
        public static final int ivSetting = 2131296646;
        public static final int ivTeHui = 2131296647;
        public static final int ivTouXiang = 2131296648;
        public static final int ivVip = 2131296649;
        public static final int ivVip1 = 2131296650;
        public static final int ivVipIcon = 2131296651;
        public static final int nest = 2131296808;
        public static final int pbNumber = 2131296848;
        public static final int recyclerView = 2131296877;
        public static final int sbh = 2131296915;
        public static final int toolbar = 2131297050;
        public static final int tv1 = 2131297080;
        public static final int tv2 = 2131297081;
        public static final int tvAboutUs = 2131297084;
        public static final int tvAliPay = 2131297086;
        public static final int tvButton = 2131297088;
        public static final int tvCall = 2131297089;
        public static final int tvCancel = 2131297090;
        public static final int tvCancle = 2131297091;
        public static final int tvCheHui = 2131297093;
        public static final int tvCollect = 2131297094;
        public static final int tvDelete = 2131297096;
        public static final int tvDetail = 2131297097;
        public static final int tvFanKui = 2131297100;
        public static final int tvFankuiContent = 2131297101;
        public static final int tvHelp = 2131297103;
        public static final int tvICP = 2131297104;
        public static final int tvKeFu = 2131297105;
        public static final int tvLianxi = 2131297106;
        public static final int tvLineTime = 2131297107;
        public static final int tvLogOut = 2131297108;
        public static final int tvLogin = 2131297109;
        public static final int tvName = 2131297110;
        public static final int tvPayMoney = 2131297111;
        public static final int tvPrivacy = 2131297114;
        public static final int tvQQ = 2131297115;
        public static final int tvQQLogin = 2131297116;
        public static final int tvRead = 2131297117;
        public static final int tvSet = 2131297119;
        public static final int tvSet1 = 2131297120;
        public static final int tvSound = 2131297122;
        public static final int tvSure = 2131297123;
        public static final int tvThree = 2131297124;
        public static final int tvTime = 2131297125;
        public static final int tvTitle = 2131297126;
        public static final int tvTuiLogin = 2131297128;
        public static final int tvUpdate = 2131297129;
        public static final int tvUserAgreement = 2131297130;
        public static final int tvUserInfo = 2131297131;
        public static final int tvVersion = 2131297133;
        public static final int tvVipName = 2131297134;
        public static final int tvVipOriPrice = 2131297135;
        public static final int tvVipPrice = 2131297136;
        public static final int tvVipXieYi = 2131297137;
        public static final int tvWXLogin = 2131297138;
        public static final int tvWXPay = 2131297139;
        public static final int tvWxLogin = 2131297140;
        public static final int tvXieyi = 2131297141;
        public static final int webView = 2131297203;
        public static final int wvAgreement = 2131297211;

        private ResourceIds() {
        }
    }

    public static final class string {
        public static final int getHttpBodyNull = 2131755095;

        private string() {
        }
    }

    public static final class color {
        public static final int bg_black = 2131099682;
        public static final int black = 2131099683;
        public static final int translate = 2131100767;
        public static final int white = 2131100777;

        private color() {
        }
    }

    public static final class style {
        public static final int Base_Theme_MyVipManager = 2131820665;
        public static final int TextStyle_24mm_Black = 2131821193;
        public static final int TextStyle_24mm_White = 2131821196;
        public static final int TextStyle_34mm_Black = 2131821230;
        public static final int TextStyle_36mm_Black = 2131821235;
        public static final int Theme_MyVipManager = 2131821358;

        private style() {
        }
    }

    public static final class layout {
        public static final int item_vip_money = 2131492977;
        public static final int activity_vip = 2131492912;
        public static final int item_my = 2131492973;
        public static final int activity_ke_fu = 2131492899;
        public static final int activity_setting = 2131492909;
        public static final int activity_service_qq = 2131492908;
        public static final int activity_main = 2131492902;
        public static final int activity_login_new = 2131492901;
        public static final int fragment_center = 2131492958;
        public static final int activity_fan_kui = 2131492896;
        public static final int activity_my = 2131492904;
        public static final int activity_login = 2131492900;
        public static final int activity_about_us = 2131492892;
        public static final int activity_main1 = 2131492903;
        public static final int activity_web = 2131492915;
        public static final int dialog_fankui1 = 2131492944;
        public static final int dialog_chehui = 2131492942;
        public static final int dialog_zhuxiao = 2131492954;
        public static final int dialog_kefu = 2131492946;

        private layout() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher_foreground = 2131231034;
        public static final int shape_vip_bg = 2131231152;
        public static final int layer_progressbarbg = 2131231056;
        public static final int shape_gry_14 = 2131231142;
        public static final int check_money_bg_selected = 2131230830;
        public static final int shape_white12 = 2131231154;
        public static final int login_check_choose = 2131231059;
        public static final int shape_white_10 = 2131231155;
        public static final int shape_white_line_20 = 2131231158;
        public static final int ic_launcher_background = 2131231033;
        public static final int shape_gryvip_22 = 2131231145;
        public static final int switch_selector = 2131231163;
        public static final int shape_bg_21 = 2131231133;
        public static final int shape_button_pay = 2131231140;
        public static final int shape_vip_money12 = 2131231153;
        public static final int vip_textcolor_select = 2131231196;
        public static final int shape_white_top_12 = 2131231159;
        public static final int shape_gry_center_10 = 2131231144;
        public static final int vip_pay_select = 2131231195;
        public static final int shape_white_15 = 2131231156;

        private drawable() {
        }
    }

    public static final class xml {
        public static final int data_extraction_rules = 2131951619;
        public static final int file_paths = 2131951621;
        public static final int backup_rules = 2131951617;

        private xml() {
        }
    }

    public static final class mipmap {
        public static final int hyzx_img_hyqy = 2131558434;
        public static final int my_ic_set = 2131558503;
        public static final int vippop_icon_close = 2131558608;
        public static final int my_ic_gywm = 2131558497;
        public static final int vip_ic_wkt = 2131558603;
        public static final int dl_ic_wx = 2131558423;
        public static final int my_ic_more = 2131558501;
        public static final int ic_vip_wu = 2131558468;
        public static final int me_ic_vip_gray = 2131558493;
        public static final int payment_icon_selected = 2131558562;
        public static final int my_ic_service = 2131558502;
        public static final int popups_ic_close = 2131558578;
        public static final int complete_icon_weixin = 2131558420;
        public static final int icon_point_records = 2131558477;
        public static final int my_ic_about = 2131558494;
        public static final int ic_vip_ykt = 2131558469;
        public static final int my_ic_help = 2131558498;
        public static final int icon_watermark_album = 2131558480;
        public static final int payment_icon_normal = 2131558561;
        public static final int ic_launcher = 2131558438;
        public static final int anniu_ic_off = 2131558400;
        public static final int icon_avater = 2131558471;
        public static final int my_ic_shezhi = 2131558504;
        public static final int sheet_ic_update = 2131558585;
        public static final int icon_return_white = 2131558478;
        public static final int ic_launcher_round = 2131558439;
        public static final int my_ic_ldbzkg = 2131558499;
        public static final int sheet_ic_service = 2131558584;
        public static final int vip_ic_xz_selected = 2131558605;
        public static final int my_ic_yjfk = 2131558506;
        public static final int dl_ic_qq = 2131558422;
        public static final int vip_ic_xz_normal = 2131558604;
        public static final int anniu_ic_on = 2131558401;
        public static final int vip_im_banner = 2131558606;
        public static final int vip_img_zhegai = 2131558607;
        public static final int payment_icon_wechat = 2131558563;
        public static final int my_ic_zmsykg = 2131558507;
        public static final int complete_icon_qq = 2131558419;
        public static final int login_icon_choice = 2131558492;
        public static final int my_ic_lxkf = 2131558500;
        public static final int image_tehui = 2131558486;
        public static final int payment_icon_alipay = 2131558560;
        public static final int my_ic_update = 2131558505;
        public static final int my_ic_advice = 2131558495;
        public static final int my_ic_collect = 2131558496;

        private mipmap() {
        }
    }
}
