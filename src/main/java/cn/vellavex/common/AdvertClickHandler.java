/*
 * Routes a click on a banner or advert to one action chosen by an integer type code. The possible
 * actions are opening an in-app H5 page or pay page, opening the external browser, launching an
 * installed app or a market page for it, starting a permission-gated APK download, launching a
 * WeChat mini program, sending a deep link to another app's mini program, or handing the target
 * back to a BannerClickListener. handleBanner receives the raw fields, and handleAdvert reads the
 * same fields from an AdvertModel. Both run the same switch, so a change to one case usually has
 * to be made in both. The handler holds no instance state, so the shared singleton can be used
 * from any caller.
 */
package cn.vellavex.common;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import cn.vellavex.h5lib.web.H5WebActivity;
import cn.vellavex.ttlib.http.model.AdvertModel;
import cn.vellavex.util.Logger;
import cn.vellavex.util.ToastUtil;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import download.ApkDownloader;

import permission.PermissionCallback;
import permission.PermissionHelper;

import banner.BannerClickListener;

public class AdvertClickHandler {

    public static final String TAG = "ConfigClickUtil";

    // 广告点击事件type常用值
    public static final String KEY_GO_INNER_1 = "TYPE_GO_INNER_1";
    public static final String KEY_GO_INNER_2 = "TYPE_GO_INNER_2";
    public static final String KEY_GO_INNER_3 = "TYPE_GO_INNER_3";
    /**
     * This is the only key constant compared in this class. When param2 equals it, the H5,
     * other-link and mini-app cases pass param1 and param3 to listener.onGoInnerPage and open
     * nothing themselves.
     */
    public static final String KEY_GO_INNER_PAGE = "TYPE_GO_INNER_PAGE";
    public static final String VALUE_1 = "1";
    public static final String VALUE_2 = "2";
    public static final String VALUE_3 = "3";

    /**
     * These type codes are matched by both switches below. Any value not listed, such as 6,
     * reaches the empty default and the click does nothing apart from the log line.
     */
    public static final int TYPE_H5_PAGE = 0;
    public static final int TYPE_LAUNCH_APP = 1;
    public static final int TYPE_PERMISSION_DOWNLOAD = 2;
    public static final int TYPE_OTHER_LINK = 3;
    public static final int TYPE_DOUYIN_MINI_APP = 31;
    public static final int TYPE_NO_ACTION = 4;
    public static final int TYPE_CUTE_BROWSER = 5;
    public static final int TYPE_H5_WEB_ACTIVITY = 7;

    public static final int REQUEST_CODE_FIRST = 4097;
    public static final int REQUEST_CODE_SECOND = 4098;

    /**
     * INSTANCE is created when SingletonHolder is first initialized, which the JVM's class
     * initialization does exactly once, so concurrent callers of getInstance share one object
     * without locking.
     */
    public static class SingletonHolder {
        public static final AdvertClickHandler INSTANCE = new AdvertClickHandler();

        public static AdvertClickHandler getInstance() {
            return INSTANCE;
        }
    }

    public static AdvertClickHandler getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Uses the exception as the answer. getPackageInfo throws NameNotFoundException for a package
     * the package manager does not report, and that becomes false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openAppMarket(Context context, String appMarketPkg, String packageName) {
        if (isAppInstalled(context, appMarketPkg)) {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage(appMarketPkg);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "您的设备没有安装该应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 启动微信小程序
     */
    public static void launchWeChatMiniProgram(Context context, String miniProgramId, String path, String launchType) {
        // miniProgramId is used as the app id for the WeChat API object. Both switches pass
        // param3, param2 and param1 as miniProgramId, path and launchType.
        IWXAPI api = WXAPIFactory.createWXAPI(context, miniProgramId);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "请安装手机微信", Toast.LENGTH_LONG).show();
            return;
        }
        // The request is built only after the install check has passed. The argument named path
        // fills req.userName, and launchType fills req.path.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = path;
        req.path = launchType;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 0：正式版；1：开发版；2：体验版
        api.sendReq(req);
    }

    /**
     * Takes every advert field as a separate argument. param4 is used only as the fourth argument
     * of the pay page, which is where this method differs from handleAdvert.
     */
    public void handleBanner(View parentView,
                             FragmentActivity context,
                             int advertType,
                             int browserOpen,
                             String videoPath,
                             String param1,
                             String param2,
                             String param3,
                             String param4,
                             BannerClickListener listener) {
        // A non-empty param3 marks the pay model. It changes behaviour only in the in-app branch
        // of TYPE_H5_PAGE. Elsewhere it is just logged.
        boolean payModel = !TextUtils.isEmpty(param3);
        Logger.info("banner, type = " + advertType + " , isPayModel = " + payModel + " , param1 = " + param1);
        switch (advertType) {
            case TYPE_H5_PAGE: {
                // 跳转逻辑一定以 param2 为准
                if (!TextUtils.isEmpty(param2) && param2.equals(KEY_GO_INNER_PAGE)) {
                    if (listener != null) {
                        listener.onGoInnerPage(param1, param3);
                    }
                    return;
                }
                // A browserOpen of 0 keeps the page in the app, and any other value opens the
                // external browser. Inside the app, the pay page receives param3, param1, param4
                // and videoPath in that order.
                if (browserOpen == 0) {
                    if (payModel) {
                        H5WebActivity.startPayPage(context, param3, param1, param4, videoPath);
                    } else {
                        H5WebActivity.start(context, param1, false);
                    }
                } else {
                    H5WebActivity.openBrowser(context, param1);
                }
                break;
            }
            case TYPE_LAUNCH_APP: {
                // param1 is the target package. If it is installed, its launch intent is started.
                // If not, param2 is read as a comma-separated list of market packages.
                if (isAppInstalled(context, param1)) {
                    // launch app
                    context.startActivity(context.getPackageManager().getLaunchIntentForPackage(param1));
                } else {
                    // open market
                    String[] packageNames = param2 == null ? null : param2.split(",");
                    if (packageNames != null) {
                        // The markets are tried in list order, and the first installed one wins.
                        // For example, param2 "m.a,m.b" with only m.b installed calls
                        // openAppMarket(context, "m.b", param1). If param2 is null or no listed
                        // market is installed, nothing happens.
                        for (String packageName : packageNames) {
                            if (isAppInstalled(context, packageName)) {
                                // open app market
                                openAppMarket(context, packageName, param1);
                                return;
                            }
                        }
                    }
                }
                break;
            }
            case TYPE_PERMISSION_DOWNLOAD: {
                // The request goes through the activity's fragment manager. The APK download of
                // param1 is created only in onGranted and is anchored to parentView. No denial
                // branch is given here, so a refusal leaves no visible result.
                PermissionHelper
                        .request(context.getSupportFragmentManager(), new PermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        new ApkDownloader(context)
                                                .setUrl(param1)
                                                .start(parentView);
                                    }
                                },
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                        );
                break;
            }
            case TYPE_NO_ACTION: {
                // Uses the application context so the toast does not depend on the activity still
                // being alive.
                ToastUtil.show(context.getApplicationContext(), "无操作，只展示");
                break;
            }
            case TYPE_OTHER_LINK: {
                // Same inner-page rule as TYPE_H5_PAGE, except the branch uses break instead of
                // return. Otherwise it launches a WeChat mini program with param3 as the app id.
                if (!TextUtils.isEmpty(param2) && param2.equals(KEY_GO_INNER_PAGE)) {
                    if (listener != null) {
                        listener.onGoInnerPage(param1, param3);
                    }
                } else {
                    launchWeChatMiniProgram(context, param3, param2, param1);
                }
                break;
            }
            case TYPE_CUTE_BROWSER: {
                // param2 is not checked here, so the listener is always called. It receives param1
                // together with a fixed string in place of param3.
                if (listener != null) {
                    listener.onGoInnerPage(param1, "可爱版浏览器");
                }
                break;
            }
            case TYPE_H5_WEB_ACTIVITY: {
                // Ignores browserOpen and always opens the external browser.
                H5WebActivity.openBrowser(context, param1);
                break;
            }
            case TYPE_DOUYIN_MINI_APP: {
                // 跳转逻辑一定以 param2 为准
                if (!TextUtils.isEmpty(param2) && param2.equals(KEY_GO_INNER_PAGE)) {
                    if (listener != null) {
                        listener.onGoInnerPage(param1, param3);
                    }
                    return;
                }
                // The app id comes from param3. param2 and param1 are passed on as path and uri.
                openDouyinMiniApp(context, param3, param2, param1);
                break;
            }
            default:
        }
    }

    /**
     * Reads the type, browserOpen and param1 to param3 from the model, so advertModel must not be
     * null. There is no fourth parameter, and the pay page instead gets a fixed string as its
     * fourth argument. The rest of the dispatch matches handleBanner case for case.
     */
    public void handleAdvert(View parentView,
                             FragmentActivity context,
                             AdvertModel advertModel,
                             String videoPath,
                             BannerClickListener listener) {
        int type = advertModel.getAdvert_type();
        int browserOpen = advertModel.getBrowser_open();
        String param1 = advertModel.getAdvert_param_1();
        String param2 = advertModel.getAdvert_param_2();
        String param3 = advertModel.getAdvert_param_3();
        boolean payModel = !TextUtils.isEmpty(param3);
        Logger.info("banner, type = " + type + " , isPayModel = " + payModel + " , param1 = " + param1);
        switch (type) {
            case TYPE_H5_PAGE: {
                if (!TextUtils.isEmpty(param2) && param2.equals(KEY_GO_INNER_PAGE)) {
                    if (listener != null) {
                        listener.onGoInnerPage(param1, param3);
                    }
                    return;
                }
                if (browserOpen == 0) {
                    if (payModel) {
                        // The fixed string takes the place that param4 fills in handleBanner.
                        H5WebActivity.startPayPage(context, param3, param1, "getUserInfoFromAndroid", videoPath);
                    } else {
                        H5WebActivity.start(context, param1, false);
                    }
                } else {
                    H5WebActivity.openBrowser(context, param1);
                }
                break;
            }
            case TYPE_LAUNCH_APP: {
                if (isAppInstalled(context, param1)) {
                    // launch app
                    context.startActivity(context.getPackageManager().getLaunchIntentForPackage(param1));
                } else {
                    // open market
                    String[] packageNames = param2 == null ? null : param2.split(",");
                    if (packageNames != null) {
                        for (String packageName : packageNames) {
                            if (isAppInstalled(context, packageName)) {
                                // open app market
                                openAppMarket(context, packageName, param1);
                                return;
                            }
                        }
                    }
                }
                break;
            }
            case TYPE_PERMISSION_DOWNLOAD: {
                PermissionHelper
                        .request(context.getSupportFragmentManager(), new PermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        new ApkDownloader(context)
                                                .setUrl(param1)
                                                .start(parentView);
                                    }
                                },
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                        );
                break;
            }
            case TYPE_NO_ACTION: {
                ToastUtil.show(context.getApplicationContext(), "无操作，只展示");
                break;
            }
            case TYPE_OTHER_LINK: {
                if (!TextUtils.isEmpty(param2) && param2.equals(KEY_GO_INNER_PAGE)) {
                    if (listener != null) {
                        listener.onGoInnerPage(param1, param3);
                    }
                } else {
                    launchWeChatMiniProgram(context, param3, param2, param1);
                }
                break;
            }
            case TYPE_CUTE_BROWSER: {
                if (listener != null) {
                    listener.onGoInnerPage(param1, "可爱版浏览器");
                }
                break;
            }
            case TYPE_H5_WEB_ACTIVITY: {
                H5WebActivity.openBrowser(context, param1);
                break;
            }
            case TYPE_DOUYIN_MINI_APP: {
                // 跳转逻辑一定以 param2 为准
                if (!TextUtils.isEmpty(param2) && param2.equals(KEY_GO_INNER_PAGE)) {
                    if (listener != null) {
                        listener.onGoInnerPage(param1, param3);
                    }
                    return;
                }
                openDouyinMiniApp(context, param3, param2, param1);
                break;
            }
            default:
        }
    }

    public final void openDouyinMiniApp(FragmentActivity context, String appId, String path, String uri) {
        ToastUtil.show(context, "加载中...");
        String productionEnvUri = "snssdk1128://microapp?app_id=" + appId;
        try {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            i.setData(Uri.parse(productionEnvUri));
            i.setPackage("com.ss.android.ugc.aweme");
            context.startActivity(i);
        } catch (Exception e) {
            ToastUtil.show(context, "抖音小程序需要先安装抖音，方可使用");
        }
    }
}
