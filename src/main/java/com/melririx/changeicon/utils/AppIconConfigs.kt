/*
 * Supplies the data an icon-changing screen works from: the installed apps as label and package
 * pairs, a fixed table from display labels to package names, and fixed per-theme catalogues of
 * labelled icon resources. getInstalledApps pulls PackageInfo groups from ShortCutUtils, flattens
 * them and resolves each label through the package manager. The map and the catalogues share label
 * strings only in part. Every label of theme 4 and the last 27 labels of theme 3 are keys of the
 * map, while the generic system labels that fill theme 0 are not, so a map lookup with one of
 * those returns null.
 */
package com.melririx.changeicon.utils

import android.content.pm.PackageInfo
import com.blankj.utilcode.util.Utils
import com.melririx.changeicon.R
import com.melririx.changeicon.bean.IconBean
import com.melririx.changeicon.bean.InstallAppBean
import com.melririx.changeicon.provide.InitProvider

/**
 * Flattens every group returned by ShortCutUtils.loadApps into one list. The map's iteration order is
 * kept and nothing is deduplicated, so a package present in two groups yields two entries.
 */
fun getInstalledApps(): List<InstallAppBean> {
    // Needs InitProvider to have captured the application context already; only the map values are
    // read, and the group keys are dropped.
    val loadApps = ShortCutUtils.loadApps(InitProvider.getApplicationContext())
    val list1: MutableList<PackageInfo> = mutableListOf()
    for (entry in loadApps) {
        list1.addAll(entry.value)
    }

    // Labels are resolved against Utils.getApp(), a context source separate from the one passed to
    // loadApps above, so both must be initialised before this function runs.
    val pm = Utils.getApp().packageManager
    val list2: MutableList<InstallAppBean> = mutableListOf()
    for (packageInfo in list1) {
        // loadLabel returns the label in the current locale, so the same package can produce a
        // different appName under another system language.
        val appName = packageInfo.applicationInfo.loadLabel(pm).toString()
        val packageName = packageInfo.applicationInfo.packageName
        list2.add(InstallAppBean(appName, packageName))
    }
    // Order follows the flattened groups entry by entry; an empty result from loadApps gives an
    // empty list.
    return list2
}

/**
 * Lookup is by exact label string, so a label that is missing or differs by a single character
 * returns null from get. Values are package names, and iteration follows declaration order.
 */
val appPackageMap = mapOf(
    "支付宝" to "com.eg.android.AlipayGphone",
    "QQ" to "com.tencent.mobileqq",
    "微信" to "com.tencent.mm",
    "微博" to "com.sina.weibo",
    "抖音" to "com.ss.android.ugc.trill",
    "淘宝" to "com.taobao.taobao",
    "王者荣耀" to "com.tencent.tmgp.sgame",
    "和平精英" to "com.tencent.tmgp.pubgmhd",
    "英雄联盟" to "com.riotgames.league.wildrift",
    "小红书" to "com.xingin.xhs",
    "百度网盘" to "com.baidu.netdisk",
    "百度" to "com.baidu.searchbox",
    "腾讯视频" to "com.tencent.qqlive",
    "爱奇艺" to "com.qiyi.video",
    "哔哩哔哩" to "tv.danmaku.bili",
    "高德地图" to "com.autonavi.minimap",
    "美团" to "com.sankuai.meituan",
    "今日头条" to "com.ss.android.article.news",
    "网易云音乐" to "com.netease.cloudmusic",
    "京东" to "com.jingdong.app.mall",
    "快手" to "com.smile.gifmaker",
    "滴滴出行" to "com.sdu.didi.psnger",
    "拼多多" to "com.xunmeng.pinduoduo",
    "闲鱼" to "com.taobao.idlefish",
    "饿了么" to "com.ele.market",
    "大众点评" to "com.dianping.v1",
    "美图秀秀" to "com.mt.mtxx.mtxx"
)

/**
 * Maps a theme index to a list of IconBean: 0 gives 24 entries, 1 gives 15, 2 gives 14, 3 gives 48
 * and 4 gives 15. Any other value, negatives included, matches no branch and returns an empty
 * list. A new list is built on each call, so callers never share an instance or see each other's
 * changes.
 */
fun getIconsByType(type: Int): List<IconBean> {
    val list: MutableList<IconBean> = mutableListOf()
    when (type) {
        // Generic system-function labels only; none of them is a key of appPackageMap.
        0 -> list.addAll(
            listOf(
                IconBean("信息", R.mipmap.ic_tb_xx),
                IconBean("电话", R.mipmap.ic_tb_dh),
                IconBean("设置", R.mipmap.ic_tb_set),
                IconBean("音乐", R.mipmap.ic_tb_yy),
                IconBean("时钟", R.mipmap.ic_tb_clock),
                IconBean("录音", R.mipmap.ic_tb_ly),
                IconBean("文件管理", R.mipmap.ic_tb_wjgl),
                IconBean("视频", R.mipmap.ic_tb_sp),
                IconBean("相册", R.mipmap.ic_tb_xc),
                IconBean("日历", R.mipmap.ic_tb_rl),
                IconBean("应用商店", R.mipmap.ic_tb_yysd),
                IconBean("备忘录", R.mipmap.ic_tb_bwl),
                IconBean("电子邮件", R.mipmap.ic_tb_dzyj),
                IconBean("计算器", R.mipmap.ic_tb_jsq),
                IconBean("主题", R.mipmap.ic_tb_zt),
                IconBean("天气", R.mipmap.ic_tb_tq),
                IconBean("运动健康", R.mipmap.ic_tb_ydjk),
                IconBean("相机", R.mipmap.ic_tb_xj),
                IconBean("指南针", R.mipmap.ic_tb_znz),
                IconBean("联系人", R.mipmap.ic_tb_lxr),
                IconBean("手机管家", R.mipmap.ic_tb_sjgj),
                IconBean("浏览器", R.mipmap.ic_tb_llq),
                IconBean("阅读", R.mipmap.ic_tb_yd),
                IconBean("收音机", R.mipmap.ic_tb_syj)
            )
        )

        // Seven of these 15 labels are appPackageMap keys, and the rest are generic. Wording is
        // not uniform across themes: the messages entry here uses a different label from the one
        // in theme 0, so matching entries across themes by label can miss.
        1 -> list.addAll(
            listOf(
                IconBean("哔哩哔哩", R.mipmap.xmhh_ic_blbl),
                IconBean("地图", R.mipmap.xmhh_ic_map),
                IconBean("短信", R.mipmap.xmhh_ic_message),
                IconBean("饿了么", R.mipmap.xmhh_ic_elm),
                IconBean("京东", R.mipmap.xmhh_ic_jd),
                IconBean("浏览器", R.mipmap.xmhh_ic_llq),
                IconBean("日历", R.mipmap.xmhh_ic_rili),
                IconBean("天气", R.mipmap.xmhh_ic_weather),
                IconBean("微信", R.mipmap.xmhh_ic_wx),
                IconBean("相册", R.mipmap.xmhh_ic_xc),
                IconBean("相机", R.mipmap.xmhh_ic_cemara),
                IconBean("小红书", R.mipmap.xmhh_ic_xhs),
                IconBean("QQ", R.mipmap.xmhh_ic_qq),
                IconBean("支付宝", R.mipmap.xmhh_ic_zfb),
                IconBean("音乐", R.mipmap.xmhh_ic_music)
            )
        )

        // Seven of these 14 labels are appPackageMap keys; the others are generic labels shared in
        // wording with theme 1.
        2 -> list.addAll(
            listOf(
                IconBean("QQ", R.mipmap.pink_qq),
                IconBean("地图", R.mipmap.pink_map),
                IconBean("抖音", R.mipmap.pink_dy),
                IconBean("信息", R.mipmap.pink_duanxin),
                IconBean("浏览器", R.mipmap.pink_llq),
                IconBean("美团", R.mipmap.pink_meituan),
                IconBean("淘宝", R.mipmap.pink_tb),
                IconBean("天气", R.mipmap.pink_weather),
                IconBean("日历", R.mipmap.pink_rili),
                IconBean("微信", R.mipmap.pink_wx),
                IconBean("相机", R.mipmap.pink_carmer),
                IconBean("小红书", R.mipmap.pink_read_book),
                IconBean("音乐", R.mipmap.pink_music),
                IconBean("支付宝", R.mipmap.pink_zfb)
            )
        )

        // The first 21 entries are generic. The remaining 27 reuse appPackageMap's keys in the
        // map's own order, so the 22nd entry carries the map's first key and the 48th carries its
        // last.
        3 -> list.addAll(
            listOf(
                IconBean("信息", R.mipmap.one_icon_message),
                IconBean("电话", R.mipmap.one_icon_phone),
                IconBean("设置", R.mipmap.one_icon_set),
                IconBean("音乐", R.mipmap.one_icon_music),
                IconBean("时钟", R.mipmap.one_icon_clock),
                IconBean("文件管理", R.mipmap.one_icon_file),
                IconBean("备忘录", R.mipmap.one_icon_memo),
                IconBean("手机管家", R.mipmap.one_icon_manager),
                IconBean("阅读", R.mipmap.one_icon_read),
                IconBean("视频", R.mipmap.one_icon_video),
                IconBean("天气", R.mipmap.one_icon_weather),
                IconBean("电子邮件", R.mipmap.one_icon_mail),
                IconBean("日历", R.mipmap.one_icon_calendar),
                IconBean("应用商店", R.mipmap.one_icon_app),
                IconBean("计算器", R.mipmap.one_icon_calculator),
                IconBean("相机", R.mipmap.one_icon_camera),
                IconBean("小米商城", R.mipmap.one_icon_shop),
                IconBean("录音机", R.mipmap.one_icon_recorder),
                IconBean("指南针", R.mipmap.one_icon_compass),
                IconBean("手电筒", R.mipmap.one_icon_flashlight),
                IconBean("联系人", R.mipmap.one_icon_person),
                IconBean("支付宝", R.mipmap.one_icon_alipay),
                IconBean("QQ", R.mipmap.one_icon_qq),
                IconBean("微信", R.mipmap.one_icon_wechat),
                IconBean("微博", R.mipmap.one_icon_weibo),
                IconBean("抖音", R.mipmap.one_icon_tiktok),
                IconBean("淘宝", R.mipmap.one_icon_taobao),
                IconBean("王者荣耀", R.mipmap.one_icon_kings),
                IconBean("和平精英", R.mipmap.one_icon_peace),
                IconBean("英雄联盟", R.mipmap.one_icon_lol),
                IconBean("小红书", R.mipmap.one_icon_red),
                IconBean("百度网盘", R.mipmap.one_icon_netdisk),
                IconBean("百度", R.mipmap.one_icon_baidu),
                IconBean("腾讯视频", R.mipmap.one_icon_tencent),
                IconBean("爱奇艺", R.mipmap.one_icon_iqiyi),
                IconBean("哔哩哔哩", R.mipmap.one_icon_bili),
                IconBean("高德地图", R.mipmap.one_icon_amap),
                IconBean("美团", R.mipmap.one_icon_meituan),
                IconBean("今日头条", R.mipmap.one_icon_toutiao),
                IconBean("网易云音乐", R.mipmap.one_icon_netease),
                IconBean("京东", R.mipmap.one_icon_jingdong),
                IconBean("快手", R.mipmap.one_icon_kuaishou),
                IconBean("滴滴出行", R.mipmap.one_icon_didi),
                IconBean("拼多多", R.mipmap.one_icon_pdd),
                IconBean("闲鱼", R.mipmap.one_icon_fish),
                IconBean("饿了么", R.mipmap.one_icon_e),
                IconBean("大众点评", R.mipmap.one_icon_dianping),
                IconBean("美图秀秀", R.mipmap.one_icon_meitu)
            )
        )

        // All 15 labels are appPackageMap keys, so every entry of this theme can be resolved to a
        // package name.
        4 -> list.addAll(
            listOf(
                IconBean("支付宝", R.mipmap.cat_icon_alipay),
                IconBean("QQ", R.mipmap.cat_icon_qq),
                IconBean("微信", R.mipmap.cat_icon_wechat),
                IconBean("微博", R.mipmap.cat_icon_weibo),
                IconBean("抖音", R.mipmap.cat_icon_tiktok),
                IconBean("淘宝", R.mipmap.cat_icon_taobao),
                IconBean("王者荣耀", R.mipmap.cat_icon_kings),
                IconBean("和平精英", R.mipmap.cat_icon_peace),
                IconBean("英雄联盟", R.mipmap.cat_icon_lol),
                IconBean("小红书", R.mipmap.cat_icon_red),
                IconBean("百度网盘", R.mipmap.cat_icon_netdisk),
                IconBean("百度", R.mipmap.cat_icon_baidu),
                IconBean("腾讯视频", R.mipmap.cat_icon_tencent),
                IconBean("美团", R.mipmap.cat_icon_meituan),
                IconBean("网易云音乐", R.mipmap.cat_icon_netease)
            )
        )
    }
    // The result is typed as read-only List, although it is built as a mutable list.
    return list
}
