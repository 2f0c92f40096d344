/*
 * Builds and drives the XBanner image carousels that show adverts, and sends a tap on an item to
 * the action that advert describes. Each setup method fetches the "banner" adverts from
 * AdvertRepository and wraps each one in AdvertBanner. When there are none, it either shows one
 * ResIdBannerItem as a fallback or hides the view. It then registers an image loader, a click
 * handler and a 2500 ms autoplay. Click handlers record the click with AdEventTracker and pass the
 * advert's type, browser flag and three params to dispatchBannerAction. That method switches on
 * the type to open a web page, another app, a store page, an APK download or a mini program, or to
 * hand off to an OnBannerActionListener. The class holds no state, and callers normally reach it
 * through getInstance.
 */
package cn.vellavex.banner;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.repository.AdvertRepository;
import banner.ResIdBannerItem;
import tracker.AdEventTracker;

import listener.OnBannerActionListener;
import download.ApkDownloader;
import cn.vellavex.h5lib.web.H5WebActivity;
import permission.PermissionCallback;
import permission.PermissionHelper;
import cn.vellavex.ttlib.http.model.AdvertModel;
import cn.vellavex.util.Logger;
import cn.vellavex.util.ToastUtil;

import com.bumptech.glide.Glide;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 横幅管理器。
 */
public class BannerManager {
    /**
     * Marker strings carried in advert params. GO_INNER_TYPE_PAGE in param2 makes
     * dispatchBannerAction pass param1 and param3 to the listener instead of opening anything, and
     * GO_INNER_TYPE_1 is the param1 given to the fallback image item.
     */
    public static final String GO_INNER_TYPE_1 = "TYPE_GO_INNER_1";
    public static final String GO_INNER_TYPE_2 = "TYPE_GO_INNER_2";
    public static final String GO_INNER_TYPE_3 = "TYPE_GO_INNER_3";
    public static final String GO_INNER_TYPE_PAGE = "TYPE_GO_INNER_PAGE";
    /**
     * PAYMENT_FLAG_1 is the param3 given to the fallback image item; in dispatchBannerAction any
     * non-empty param3 counts as a pay model.
     */
    public static final String PAYMENT_FLAG_1 = "1";
    public static final String PAYMENT_FLAG_2 = "2";
    public static final String PAYMENT_FLAG_3 = "3";

    /**
     * These values are matched against COMMON_TYPE in dispatchBannerAction; a type with no
     * matching case there makes a tap do nothing.
     */
    public static final int TYPE_WEB = 0;
    public static final int TYPE_APP = 1;
    public static final int TYPE_DOWNLOAD = 2;
    public static final int TYPE_WECHAT_MINI = 3;
    public static final int TYPE_DOUYIN = 31;
    public static final int TYPE_NO_OP = 4;
    public static final int TYPE_BROWSER = 5;
    public static final int TYPE_H5_VIEW = 7;
    public static final int REQUEST_CODE_1 = 4096 + 1;
    public static final int REQUEST_CODE_2 = 4096 + 2;

    /**
     * The class has no fields, so any instance built here behaves exactly like the shared one.
     */
    public BannerManager() {
    }

    /**
     * Returns the instance held by SingletonHolder.
     */
    public static BannerManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The uri argument is used as a package name. getPackageInfo throws NameNotFoundException when
     * no package of that name is installed, and that becomes false; any other exception
     * propagates.
     */
    public static boolean isAppInstalled(Context context, String uri) {
        try {
            context.getPackageManager().getPackageInfo(uri, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * packageName is the store app that must handle the link, and appPackageName is the app whose
     * details page is shown. When the store is not installed, only a short toast appears.
     */
    public static void openMarket(Context context, String packageName, String appPackageName) {
        if (isAppInstalled(context, packageName)) {
            Uri uri = Uri.parse("market://details?id=" + appPackageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Pinning the intent to the chosen store keeps any other handler of market links from
            // taking it.
            intent.setPackage(packageName);
            // NEW_TASK lets this start an activity even when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "您的设备没有安装该应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * appId registers the SDK client, while mUserName and mPath pick the mini program and the page
     * inside it. When the client is not installed, a long toast is shown and no request is sent.
     */
    public static void launchWeChatMiniProgram(Context context, String appId, String mUserName, String mPath) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        boolean appInstalled = api.isWXAppInstalled();
        if (!appInstalled) {
            Toast.makeText(context, "请安装手机微信", Toast.LENGTH_LONG).show();
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = mUserName;
        req.path = mPath;
        // The release build of the mini program is always requested.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /**
     * Only pageType goes into the debug log.
     */
    public static void logPageType(String pageType, String aid) {
        Logger.debug("banner", "pageType =" + pageType);
    }

    /**
     * Glide loads each item into the view. An AdvertBanner loads its advert's param 0, and a
     * ResIdBannerItem loads its drawable resource. Any other model type leaves the view as it was,
     * and a view that is not an ImageView makes the cast throw. setupAdvertBanner uses this
     * loader.
     */
    public static void loadIconImage(XBanner banner, Object model, View view, int position) {
        ImageView image = (ImageView) view;
        if (model instanceof AdvertBanner) {
            AdvertModel m = ((AdvertBanner) model).getAdvert();
            Glide.with(view.getContext())
                    .load(m.getAdvert_param_0())
                    .into(image);
        } else if (model instanceof ResIdBannerItem) {
            int resId = ((ResIdBannerItem) model).getResId();
            Glide.with(view.getContext())
                    .load(resId)
                    .into(image);
        }
    }

    /**
     * 通过Glide加载网络图片
     *
     * @param banner 轮播开源库
     * @param model  数据
     * @param view   展示的控件
     */
    public static void loadUrlImage(XBanner banner, Object model, View view, int position) {
        ImageView image = (ImageView) view;
        // The TextBanner text is treated as the image address, matching how setupUrlBanner wraps
        // its strings.
        if (model instanceof TextBanner) {
            String url = ((TextBanner) model).getText();
            Glide.with(view.getContext())
                    .load(url)
                    .into(image);
        } else if (model instanceof ResIdBannerItem) {
            int resId = ((ResIdBannerItem) model).getResId();
            Glide.with(view.getContext())
                    .load(resId)
                    .into(image);
        }
    }

    /**
     * 通过Glide加载图片
     *
     * @param banner 轮播开源库
     * @param model  数据
     * @param view   展示的控件
     */
    public static void loadBannerImage(XBanner banner, Object model, View view, int position) {
        ImageView image = (ImageView) view;
        // Same loading rules as loadIconImage; setupBannerOrHide uses this loader.
        if (model instanceof AdvertBanner) {
            AdvertModel m = ((AdvertBanner) model).getAdvert();
            Glide.with(view.getContext())
                    .load(m.getAdvert_param_0())
                    .into(image);
        } else if (model instanceof ResIdBannerItem) {
            int resId = ((ResIdBannerItem) model).getResId();
            Glide.with(view.getContext())
                    .load(resId)
                    .into(image);
        }
    }

    /**
     * Same loading rules as loadIconImage; setupAdvertBannerWithAction uses this loader.
     */
    public static void loadAdvertOrIcon(XBanner banner, Object model, View view, int position) {
        ImageView image = (ImageView) view;
        if (model instanceof AdvertBanner) {
            AdvertModel m = ((AdvertBanner) model).getAdvert();
            Glide.with(view.getContext())
                    .load(m.getAdvert_param_0())
                    .into(image);
        } else if (model instanceof ResIdBannerItem) {
            int resId = ((ResIdBannerItem) model).getResId();
            Glide.with(view.getContext())
                    .load(resId)
                    .into(image);
        }
    }

    /**
     * Same loading rules as loadIconImage; setupBannerWithCallback uses this loader.
     */
    public static void loadBannerPicture(XBanner banner, Object model, View view, int position) {
        ImageView image = (ImageView) view;
        if (model instanceof AdvertBanner) {
            AdvertModel m = ((AdvertBanner) model).getAdvert();
            Glide.with(view.getContext())
                    .load(m.getAdvert_param_0())
                    .into(image);
        } else if (model instanceof ResIdBannerItem) {
            int resId = ((ResIdBannerItem) model).getResId();
            Glide.with(view.getContext())
                    .load(resId)
                    .into(image);
        }
    }

    public void addBackgroundImage(Context context, RelativeLayout parent, String url) {
        ImageView image = new ImageView(context);
        // Index 0 places the image beneath every existing child, so it acts as a backdrop.
        parent.addView(image, 0);
        // addView has already given the child default layout params, so getLayoutParams is
        // non-null here; they are widened to fill the parent before Glide loads url.
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        image.setLayoutParams(layoutParams);
        Glide.with(context)
                .load(url)
                .into(image);
    }

    /**
     * setupAdvertBanner uses this click handler. Only AdvertBanner items react, so a tap on the
     * fallback ResIdBannerItem does nothing.
     */
    private void handleBannerItemClick(final FragmentActivity context, final XBanner rootView, final String parentPage,
                                       XBanner bannerView, Object itemObj, View itemView, int pos) {
        if (itemObj instanceof AdvertBanner) {
            AdvertModel item = ((AdvertBanner) itemObj).getAdvert();
            int advert_type = item.getAdvert_type();
            int browser_open = item.getBrowser_open();
            String param_1 = item.getAdvert_param_1();
            String param_2 = item.getAdvert_param_2();
            String param_3 = item.getAdvert_param_3();
            String aid = item.getAid();
            // The click is recorded before any navigation, so it is counted even when the action
            // fails or leaves the app.
            AdEventTracker.track(aid, "点击", context, null);
            this.dispatchBannerAction(rootView, context, advert_type, browser_open, parentPage,
                    param_1, param_2, param_3, "getUserInfoFromAndroid", (pageType, aid1) -> {
                        logPageType(pageType, aid1);
                    });
        }
    }

    /**
     * setupAdvertBannerWithAction uses this click handler. An AdvertBanner dispatches its own
     * fields after tracking the click. The fallback item is not tracked and dispatches fixed
     * values instead.
     */
    private void handleAdvertClick(final FragmentActivity context, final XBanner rootView, final String parentPage,
                                   OnBannerActionListener callback, XBanner bannerView, Object itemObj, View itemView, int pos) {
        if (itemObj instanceof AdvertBanner) {
            AdvertModel item = ((AdvertBanner) itemObj).getAdvert();
            int advert_type = item.getAdvert_type();
            int browser_open = item.getBrowser_open();
            String param_1 = item.getAdvert_param_1();
            String param_2 = item.getAdvert_param_2();
            String param_3 = item.getAdvert_param_3();
            String aid = item.getAid();
            AdEventTracker.track(aid, "点击", context, null);
            this.dispatchBannerAction(rootView, context, advert_type, browser_open, parentPage,
                    param_1, param_2, param_3, "getUserInfoFromAndroid", callback);
        } else if (itemObj instanceof ResIdBannerItem) {
            int browser_open = TYPE_BROWSER;
            String param_1 = GO_INNER_TYPE_1;
            String param_2 = GO_INNER_TYPE_PAGE;
            String param_3 = PAYMENT_FLAG_1;
            // TYPE_BROWSER is passed as the type and 0 as the browser flag. The tap therefore
            // reaches the TYPE_BROWSER case, and callback receives GO_INNER_TYPE_1 with a fixed
            // label.
            this.dispatchBannerAction(rootView, context, browser_open, 0, parentPage,
                    param_1, param_2, param_3, "getUserInfoFromAndroid", callback);
        }
    }

    /**
     * 广告图片点击事件处理。
     */
    private void handleInnerAdvertClick(final FragmentActivity context, final XBanner rootView, final String parentPage,
                                        OnBannerActionListener callback, XBanner bannerView, Object itemObj, View itemView, int pos) {
        // setupBannerOrHide uses this click handler, and it branches exactly like
        // handleAdvertClick. That setup hides the view instead of adding a fallback item, so the
        // ResIdBannerItem branch runs only if such an item is in the data.
        if (itemObj instanceof AdvertBanner) {
            AdvertModel item = ((AdvertBanner) itemObj).getAdvert();
            int advert_type = item.getAdvert_type();
            int browser_open = item.getBrowser_open();
            String param_1 = item.getAdvert_param_1();
            String param_2 = item.getAdvert_param_2();
            String param_3 = item.getAdvert_param_3();
            String aid = item.getAid();
            AdEventTracker.track(aid, "点击", context, null);
            this.dispatchBannerAction(rootView, context, advert_type, browser_open, parentPage,
                    param_1, param_2, param_3, "getUserInfoFromAndroid", callback);
        } else if (itemObj instanceof ResIdBannerItem) {
            int browser_open = TYPE_BROWSER;
            String param_1 = GO_INNER_TYPE_1;
            String param_2 = GO_INNER_TYPE_PAGE;
            String param_3 = PAYMENT_FLAG_1;
            this.dispatchBannerAction(rootView, context, browser_open, 0, parentPage,
                    param_1, param_2, param_3, "getUserInfoFromAndroid", callback);
        }
    }

    private void handleAdvertItemAction(final FragmentActivity context, final XBanner rootView,
                                        final String parentPage, OnBannerActionListener callback,
                                        XBanner bannerView, Object itemObj, View itemView, int pos) {
        // setupBannerWithCallback uses this click handler, and it branches exactly like
        // handleAdvertClick.
        if (itemObj instanceof AdvertBanner) {
            AdvertModel item = ((AdvertBanner) itemObj).getAdvert();
            int advert_type = item.getAdvert_type();
            int browser_open = item.getBrowser_open();
            String param_1 = item.getAdvert_param_1();
            String param_2 = item.getAdvert_param_2();
            String param_3 = item.getAdvert_param_3();
            String aid = item.getAid();
            AdEventTracker.track(aid, "点击", context, null);
            this.dispatchBannerAction(rootView, context, advert_type, browser_open, parentPage,
                    param_1, param_2, param_3, "getUserInfoFromAndroid", callback);
        } else if (itemObj instanceof ResIdBannerItem) {
            int browser_open = TYPE_BROWSER;
            String param_1 = GO_INNER_TYPE_1;
            String param_2 = GO_INNER_TYPE_PAGE;
            String param_3 = PAYMENT_FLAG_1;
            this.dispatchBannerAction(rootView, context, browser_open, 0, parentPage,
                    param_1, param_2, param_3, "getUserInfoFromAndroid", callback);
        }
    }

    /**
     * Single router for every tap. COMMON_TYPE picks the action and BROWSER_OPEN matters only for
     * TYPE_WEB. param4 goes only to the pay page, and rootView only to the APK downloader.
     * callback may be null, and then in-app targets are dropped without notice.
     */
    public void dispatchBannerAction(final View rootView, final FragmentActivity context,
                                     int COMMON_TYPE, int BROWSER_OPEN, String parentPage,
                                     String param1, String param2, String param3, String param4,
                                     OnBannerActionListener callback) {
        // For example, param3 "1" makes isPayModel true, while a null or empty param3 makes it
        // false.
        boolean isPayModel = !TextUtils.isEmpty(param3);
        Logger.debug("TestBanner", "banner, type = " + COMMON_TYPE + " , isPayModel = " + isPayModel + " , param2 = " + param2 +
                " , browser_open = " + BROWSER_OPEN + " , param1 = " + param1);

        switch (COMMON_TYPE) {
            case TYPE_WEB:
                // The page marker is checked before the browser flag, so an in-app target never
                // opens a page even when BROWSER_OPEN is set.
                if (!TextUtils.isEmpty(param2) && param2.equals(GO_INNER_TYPE_PAGE)) {
                    // 跳转应用内页面
                    if (callback != null) {
                        callback.onAction(param1, param3);
                    }
                } else {
                    // A value of 0 opens param1 inside H5WebActivity; any other value, such as 1,
                    // hands it to openBrowser.
                    switch (BROWSER_OPEN) {
                        case 0:
                            if (isPayModel) {
                                // param3 is the first argument, param1 the page address, param4
                                // the fixed string every caller passes, and parentPage identifies
                                // where the advert sits.
                                H5WebActivity.startPayPage(context, param3, param1, param4, parentPage);
                            } else {
                                H5WebActivity.start(context, param1, false);
                            }
                            break;
                        default:
                            H5WebActivity.openBrowser(context, param1);
                            break;
                    }
                }
                break;
            case TYPE_APP:
                // param1 is the package to launch directly when it is installed; otherwise param2
                // lists store packages separated by commas.
                if (isAppInstalled(context, param1)) {
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage(param1);
                    context.startActivity(intent);
                } else {
                    // For example, with param2 "a,b" and only b installed, a is skipped and b
                    // opens the details page for param1. If neither store is installed, nothing
                    // happens, and a null param2 returns at once.
                    String[] splits = param2 == null ? null : param2.split(",");
                    if (splits == null) {
                        return;
                    }
                    for (String packageName : splits) {
                        if (isAppInstalled(context, packageName)) {
                            openMarket(context, packageName, param1);
                            break;
                        }
                    }
                }
                break;
            case TYPE_DOWNLOAD: {
                FragmentActivity ctx = context;
                // The download starts only in onGranted, after both storage permissions are
                // granted; on denial this code starts nothing and shows nothing. ctx is an
                // effectively final copy for the anonymous class.
                PermissionHelper.request(ctx.getSupportFragmentManager(), new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        new ApkDownloader(ctx)
                                .setUrl(param1)
                                .start(rootView);
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            }
            case TYPE_WECHAT_MINI:
                // Same page-marker check as TYPE_WEB, so an in-app target never reaches the mini
                // program launch.
                if (!TextUtils.isEmpty(param2) && param2.equals(GO_INNER_TYPE_PAGE)) {
                    // 跳转应用内页面
                    if (callback != null) {
                        callback.onAction(param1, param3);
                    }
                } else {
                    // The arguments are reordered here: param3 becomes the app id, param2 the mini
                    // program user name and param1 the path.
                    launchWeChatMiniProgram(context, param3, param2, param1);
                }
                break;
            case TYPE_NO_OP:
                // The toast is the whole action; the application context is used so the toast does
                // not hold the activity.
                ToastUtil.show(context.getApplicationContext(), "无操作，只展示");
                break;
            case TYPE_BROWSER:
                if (callback != null) {
                    // callback receives a fixed second argument in place of param3.
                    callback.onAction(param1, "可爱版浏览器");
                }
                break;
            case TYPE_H5_VIEW:
                // Always opens an external browser, whatever BROWSER_OPEN says.
                H5WebActivity.openBrowser(context, param1);
                break;
            case TYPE_DOUYIN:
                if (!TextUtils.isEmpty(param2) && param2.equals(GO_INNER_TYPE_PAGE)) {
                    // 跳转应用内页面
                    if (callback != null) {
                        callback.onAction(param1, param3);
                    }
                } else {
                    // param3 is the mini app id, and param2 and param1 are passed as path and
                    // query.
                    openDouyinMiniApp(context, param3, param2, param1);
                }
                break;
        }
    }

    /**
     * Shows a loading toast, then fires an ACTION_VIEW intent whose scheme URI carries miniAppId
     * and which is pinned to one package. When no activity matches, startActivity throws
     * ActivityNotFoundException, and the catch turns it into a toast asking the user to install
     * the app.
     */
    public final void openDouyinMiniApp(FragmentActivity context, String miniAppId, String path, String query) {
        ToastUtil.show(context, "加载中...");
        String URI = "snssdk1128://microapp?app_id=" + miniAppId;
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(URI));
            intent.setPackage("com.ss.android.ugc.aweme");
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.show(context, "抖音小程序需要先安装抖音，方可使用");
        }
    }

    /**
     * advert is a drawable resource id, shown as the only item when the repository returns a null
     * or empty list.
     */
    public void setupAdvertBanner(XBanner bannerView, int advert, final FragmentActivity activity, final String parentPage) {
        if (bannerView != null) {
            List<AdvertModel> list = AdvertRepository.getAdverts("banner");
            if (list != null && list.size() > 0) {
                Logger.info("xxxxx", "list.size " + list.size());

                List<AdvertBanner> data = new ArrayList<>();
                for (AdvertModel item : list) {
                    data.add(new AdvertBanner(item));
                }
                bannerView.setBannerData(data);
            } else {
                List<ResIdBannerItem> data = new ArrayList<>();
                data.add(new ResIdBannerItem(advert));
                bannerView.setBannerData(data);
            }
            // The listener closes over bannerView, which becomes the rootView that
            // dispatchBannerAction gives to the APK downloader.
            bannerView.setOnItemClickListener((bannerView1, bannerModel, itemView, pos) -> {
                this.handleBannerItemClick(activity, bannerView, parentPage, bannerView1, bannerModel, itemView, pos);
            });
            bannerView.p((bannerView1, bannerModel, itemView, pos) -> {
                loadIconImage(bannerView1, bannerModel, itemView, pos);
            });
            // Items advance every 2500 ms; every setup method uses this same interval.
            bannerView.setAutoPalyTime(2500);
            bannerView.y();
        }
    }

    /**
     * Shows image addresses from list rather than repository adverts. A null or empty list leaves
     * the advert drawable as the only item. No click listener is set here.
     */
    public void setupUrlBanner(XBanner bannerView, int advert, List<String> list) {
        if (bannerView != null) {
            if (list != null && list.size() > 0) {
                Logger.info("xxxxx", "list.size " + list.size());

                List<TextBanner> data = new ArrayList<>();
                for (String item : list) {
                    data.add(new TextBanner(item));
                }
                bannerView.setBannerData(data);
            } else {
                List<ResIdBannerItem> data = new ArrayList<>();
                data.add(new ResIdBannerItem(advert));
                bannerView.setBannerData(data);
            }
            bannerView.p((bannerView1, bannerModel, itemView, pos) -> {
                loadUrlImage(bannerView1, bannerModel, itemView, pos);
            });
            bannerView.setAutoPalyTime(2500);
            bannerView.y();
        }
    }

    /**
     * Same data rules as setupAdvertBanner, but taps go through handleAdvertItemAction, so in-app
     * targets reach callback.
     */
    public void setupBannerWithCallback(XBanner bannerView, int advert, final FragmentActivity activity, final String parentPage,
                                        final OnBannerActionListener callback) {
        if (bannerView != null) {
            List<AdvertModel> list = AdvertRepository.getAdverts("banner");
            if (list != null && list.size() > 0) {
                Logger.info("xxxxx", "list.size " + list.size());

                List<AdvertBanner> data = new ArrayList<>();
                for (AdvertModel item : list) {
                    data.add(new AdvertBanner(item));
                }
                bannerView.setBannerData(data);
            } else {
                List<ResIdBannerItem> data = new ArrayList<>();
                data.add(new ResIdBannerItem(advert));
                bannerView.setBannerData(data);
            }
            bannerView.setOnItemClickListener((banner, model, view, pos) -> {
                this.handleAdvertItemAction(activity, bannerView, parentPage, callback, banner, model, view, pos);
            });
            bannerView.p((banner, model, view, pos) -> {
                loadBannerPicture(banner, model, view, pos);
            });
            bannerView.setAutoPalyTime(2500);
            bannerView.y();
        }
    }

    /**
     * 设置广告轮播，点击跳转处理。
     *
     * @param banner     轮播对象
     * @param advert     无广告数据时显示的图片资源
     * @param activity   当前页面上下文
     * @param parentPage 父页面，即配置广告的父页面
     * @param callback   广告点击之后的回调
     */
    public void setupAdvertBannerWithAction(XBanner banner, int advert, final FragmentActivity activity, final String parentPage,
                                            final OnBannerActionListener callback) {
        // Taps go through handleAdvertClick, so a tap on the fallback image also reaches callback
        // through the TYPE_BROWSER case.
        if (banner != null) {
            List<AdvertModel> list = AdvertRepository.getAdverts("banner");
            if (list != null && list.size() > 0) {
                Logger.info("xxxxx", "list.size " + list.size());

                List<AdvertBanner> data = new ArrayList<>();
                for (AdvertModel item : list) {
                    data.add(new AdvertBanner(item));
                }
                banner.setBannerData(data);
            } else {
                List<ResIdBannerItem> data = new ArrayList<>();
                data.add(new ResIdBannerItem(advert));
                banner.setBannerData(data);
            }
            banner.setOnItemClickListener((bannerView, bannerModel, itemView, pos) -> {
                this.handleAdvertClick(activity, banner, parentPage, callback, bannerView, bannerModel, itemView, pos);
            });
            banner.p((bannerView, bannerModel, itemView, pos) -> {
                loadAdvertOrIcon(bannerView, bannerModel, itemView, pos);
            });
            banner.setAutoPalyTime(2500);
            banner.y();
        }
    }

    /**
     * There is no fallback image: with no adverts the view is set to GONE, but the click handler,
     * loader and autoplay are still configured on it.
     */
    public void setupBannerOrHide(XBanner bannerView, final FragmentActivity activity, final String parentPage,
                                  final OnBannerActionListener callback) {
        if (bannerView != null) {
            List<AdvertModel> list = AdvertRepository.getAdverts("banner");
            if (list != null && list.size() > 0) {
                Logger.info("xxxxx", "list.size " + list.size());

                List<AdvertBanner> data = new ArrayList<>();
                for (AdvertModel item : list) {
                    data.add(new AdvertBanner(item));
                }
                bannerView.setBannerData(data);
            } else {
                bannerView.setVisibility(View.GONE);
            }
            bannerView.setOnItemClickListener((banner, model, view, pos) -> {
                this.handleInnerAdvertClick(activity, bannerView, parentPage, callback, banner, model, view, pos);
            });
            bannerView.p((banner, model, view, pos) -> {
                loadBannerImage(banner, model, view, pos);
            });
            bannerView.setAutoPalyTime(2500);
            bannerView.y();
        }
    }

    /**
     * 静态内部类单例模式(线程安全)
     */
    public static class SingletonHolder {
        /**
         * Built once, when SingletonHolder is first initialized, which happens on the first access
         * to this class.
         */
        public static final BannerManager INSTANCE = new BannerManager();

        public static BannerManager getInstance() {
            return INSTANCE;
        }
    }
}
