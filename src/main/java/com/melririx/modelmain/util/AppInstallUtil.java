/*
 * Android helpers for checking whether a package is installed, verifying a downloaded file against
 * an MD5 hex string, handing an APK to the system installer through a FileProvider URI, opening an
 * app-market detail page, launching an app and starting a web search. The market path runs through
 * openAppMarket, which asks getMarketPackage for the market matching the device ROM, checks it
 * with isPackageInstalled and then calls openMarketDetail, which checks installation again before
 * starting the intent. Every method is static and keeps no state between calls.
 */
package com.melririx.modelmain.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;

/**
 * @description: 应用检测工具类
 */
public class AppInstallUtil {
    public static final String TAG = "ApplicationUtil";

    /**
     * 检测包名是否存在
     *
     * @param context 上下文
     * @param packageName 包名
     * @return 是否存在
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // A null context or an empty package name returns false before PackageManager is touched.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }

        PackageManager packageManager = context.getPackageManager();
        try {
            // With this flag, an app that was removed but whose data was kept can still count as
            // installed.
            packageManager.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            new StringBuilder().append("checkApkExist: ").append(e.getMessage());
            return false;
        }
    }

    /**
     * 验证文件MD5值是否与指定MD5一致
     */
    public static boolean verifyFileMd5(File file, String targetMD5) {
        // An empty target, or the literal text "null", skips hashing entirely and reports a match,
        // so callers treat such a file as verified.
        if (TextUtils.isEmpty(targetMD5) || "null".equalsIgnoreCase(targetMD5)) {
            // 如果没有提供目标MD5，默认返回true
            return true;
        }

        byte[] buffer = new byte[1024];
        int len;
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            FileInputStream in = new FileInputStream(file);
            // 计算MD5
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
            // 转换成16进制字符串
            BigInteger bigInt = new BigInteger(1, digest.digest());
            String fileMd5 = String.format("%032x", bigInt);

            new StringBuilder().append("download file md5 :").append(fileMd5);
            new StringBuilder().append("server   file md5 :").append(targetMD5);

            // The comparison is case-sensitive, so the target must be lowercase hex to match the
            // formatted value.
            return TextUtils.equals(targetMD5, fileMd5);
        } catch (Exception e) {
            // Any failure, such as a missing file or a read error, falls through to return false.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 通过文件路径验证MD5
     */
    public static boolean verifyFileMd5ByPath(String filePath, String targetMD5) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        return verifyFileMd5(new File(filePath), targetMD5);
    }

    /**
     * 打开应用市场详情页
     */
    public static void openAppMarket(Context context, String markets) {
        // markets is a comma-separated list of market package names, tried in the order given.
        String[] pkgLists = markets.split(",");
        if (pkgLists != null) {
            // 打开系统市场
            String systemMarketPackage = getMarketPackage();
            // contains is a substring test on the whole list, so the system market only needs to
            // appear somewhere in the text.
            if (!TextUtils.isEmpty(systemMarketPackage)
                    && markets.contains(systemMarketPackage)
                    && isPackageInstalled(context, systemMarketPackage)) {
                //有系统市场
                openMarketDetail(context, systemMarketPackage, "cn.itheme.tech");
                return;
            }

            // The first installed entry wins. For each uninstalled entry before it, a toast is
            // shown; with "a,b" and only b installed, one toast appears and then b opens.
            for (String pkg : pkgLists) {
                //依次尝试列表中已安装的市场
                if (isPackageInstalled(context, pkg)) {
                    openMarketDetail(context, pkg, "cn.itheme.tech");
                    return;
                } else {
                    Toast.makeText(context, "您的设备没有安装该应用市场", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 获取APK包名 通过包管理器获取，此apk文件未安装
     *
     * @param context {@linkplain Context 上下文对象}
     * @param file    {@linkplain String APK完整地址}
     * @return {@linkplain String APK对应包名}
     */
    public static String getApkPackageName(Context context, String file) {
        // Returns an empty string, not null, when the archive cannot be parsed.
        String packName = "";
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = pm.getPackageArchiveInfo(file, PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            packName = appInfo.packageName;
        }
        return packName;
    }


    /**
     * 获取市场包名
     */
    public static String getMarketPackage() {
        // The checks run in this order and the first match wins. Null means no known ROM, which
        // openAppMarket treats as having no system market.
        if (RomChecker.is360()) { //360
            return "com.qihoo.appstore";
        } else if (RomChecker.isHuawei()) { //华为
            return "com.huawei.appmarket";
        } else if (RomChecker.isVivo()) { //vivo
            return "com.bbk.appstore";
        } else if (RomChecker.isXiaomi()) { //小米
            return "com.xiaomi.market";
        } else if (RomChecker.isOppo()) { //oppo
            return "com.oppo.market";
        } else if (RomChecker.isSamsung()) { //三星
            return "com.sec.android.app.samsungapps";
        } else {
            return null;
        }
    }

    /**
     * 安装一个apk
     *
     * @param context 上下文
     * @param file    apk file 文件地址  App file 文件
     * @return 是否能够进入安装界面
     */
    public static boolean installApk(Context context, String file) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The authority must match a FileProvider declared for the app. A file outside its
            // configured paths makes getUriForFile throw, which is caught and reported as false.
            Uri data = FileProvider.getUriForFile(context, "cn.itheme.tech.fileprovider", new File(file));
            // Without this read grant, the installer activity could not open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(data, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            new StringBuilder().append("install error :").append(e.getMessage());
            e.printStackTrace();
            return false;
        }
        // True only means the installer activity was started, not that the install succeeded.
        return true;
    }


    /**
     * 判断是否安装某个应用
     *
     * @param context 上下文
     * @param pkgName 无效的包名不会抛出异常
     * @return 存在返回true 否则false
     */
    public static boolean isPackageInstalled(Context context, String pkgName) {
        try {
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo(pkgName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 在百度中搜索关键字
     */
    public static void searchInBaidu(Context context, String key) {
        try {
            // The keyword is URL-encoded as UTF-8, so "a b" becomes "a+b" in the wd parameter.
            Uri uri = Uri.parse("http://www.baidu.com/s?&ie=utf-8&oe=UTF-8" + "&wd=" + URLEncoder.encode(key, "UTF-8"));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开应用市场指定包名的应用详情界面
     *
     * @param context   上下文
     * @param pkgName   应用市场的包名
     * @param detailPkg 要搜索的应用包名
     */
    public static void openMarketDetail(Context context, String pkgName, String detailPkg) {
        // The installation check is repeated here, so a direct caller gets the toast instead of an
        // unmatched intent.
        if (isPackageInstalled(context, pkgName)) {
            Uri uri = Uri.parse("market://details?id=" + detailPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // setPackage restricts the intent to that one market, so no app chooser is shown.
            intent.setPackage(pkgName);
            // NEW_TASK is needed when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "您的设备没有安装该应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 启动指定包名应用
     *
     * @param context 上下文
     * @param pkgName 包名
     */
    public static boolean launchApp(Context context, String pkgName) {
        PackageManager pm = context.getPackageManager();
        // This is null when the package is not installed or has no launcher activity, and the
        // method then returns false.
        Intent intent = pm.getLaunchIntentForPackage(pkgName);
        if (intent != null) {
            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

}
