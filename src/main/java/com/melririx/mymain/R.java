package com.melririx.mymain;

public final class R {
  /**
   * 布局
   */
  public static final class layout{
    private layout(){}
    public static final int activity_main = 0x7f0c0026;
    public static final int activity_splash = 0x7f0c002f;
    public static final int dialog_disagree = 0x7f0c004f;
    public static final int dialog_main_vip_open = 0x7f0c0053;
    public static final int dialog_splash = 0x7f0c0059;
    public static final int fragment_water_mark = 0x7f0c0067;
  }
  /**
   * 颜色
   */
  public static final class color{
    private color(){}
    public static final int black = 0x7f060023;
    public static final int white = 0x7f060469;
  }
  /**
   * 文本
   */
  public static final class string{
    private string(){}
    public static final int TencentAppId = 0x7f100000;
    public static final int TencentAppIdXml = 0x7f100001;
    public static final int UnMengKey = 0x7f100002;
    public static final int WxAppId = 0x7f100003;
    public static final int WxAppSecret = 0x7f100004;
    public static final int app_name = 0x7f100022;
    public static final int channel = 0x7f100033;
    public static final int common_policy_desc = 0x7f100039;
  }
  /**
   * 图片 资源
   */
  public static final class mipmap{
    private mipmap(){}
    public static final int ic_launcher_round = 0x7f0d0027;
    public static final int ic_logo = 0x7f0d0028;
    public static final int ic_logo1 = 0x7f0d0029;
    public static final int tab_ic_dtbz = 0x7f0d00be;
    public static final int tab_ic_dtbz_selected = 0x7f0d00bf;
    public static final int tab_ic_htb = 0x7f0d00c0;
    public static final int tab_ic_htb_selected = 0x7f0d00c1;
    public static final int tab_ic_jtbz = 0x7f0d00c2;
    public static final int tab_ic_jtbz_selected = 0x7f0d00c3;
    public static final int tab_ic_ldbz = 0x7f0d00c4;
    public static final int tab_ic_ldbz_selected = 0x7f0d00c5;
    public static final int tab_ic_xzj = 0x7f0d00c6;
    public static final int tab_ic_xzj_selected = 0x7f0d00c7;
  }
  /**
   * 可绘制资源
   */
  public static final class drawable{
    private drawable(){}
    public static final int ic_launcher_background = 0x7f080139;
    public static final int ic_launcher_foreground = 0x7f08013a;
    public static final int shape_bg_gry_22 = 0x7f0801a0;
  }
  /**
   * 风格
   */
  public static final class style{
    private style(){}
    public static final int Base_Theme_MyTest = 0x7f110078;
    public static final int Theme_MyTest = 0x7f11032d;
  }

  public static final class xml{
    private xml(){}
    public static final int backup_rules = 0x7f130001;
    public static final int data_extraction_rules = 0x7f130003;
  }

  /**
   * 视图
   */
  public static final class ViewIds{
    private ViewIds(){}
    public static final int ivCancel = 0x7f09017f;
    public static final int ivIcon = 0x7f090182;
    public static final int ivLogo = 0x7f090184;
    public static final int tvGo = 0x7f09034e;
    public static final int tvName = 0x7f090356;
    public static final int tvTitle = 0x7f090366;
    public static final int frameAd = 0x7f090146;
    public static final int frameBanner = 0x7f090147;
    public static final int navBar = 0x7f09021d;

    public static final int tvCancel = 0x7f090342;
    public static final int tvContent = 0x7f090347;
    public static final int tvDisAgree = 0x7f09034a;
    public static final int tvAgree = 0x7f09033d;
  }
}
