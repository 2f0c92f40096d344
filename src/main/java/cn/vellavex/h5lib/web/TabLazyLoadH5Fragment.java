/*
 * Hosts an H5 page in a WebView inside a lazily loaded tab fragment. Factory methods pack a URL, a
 * JavaScript function name, a user id, a Referer site and a toolbar flag into fragment arguments.
 * initView then reads those arguments, binds the views and configures the WebView and its clients,
 * and loadData finally loads the URL. The WebViewClient drives the progress bar, sends payment
 * schemes to external apps behind a login check, and injects user info through JavaScript when a
 * page finishes. The WebView is shared state: onDestroyView destroys it and sets it to null, and
 * later lifecycle methods check it for null first.
 */
package cn.vellavex.h5lib.web;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.provider.Browser;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import cn.vellavex.h5lib.base.BaseLazyFragment;
import cn.vellavex.ttlib.R;
import cn.vellavex.util.JsInjectChecker;
import cn.vellavex.util.Logger;
import cn.vellavex.util.MessageUtils;

import java.util.HashMap;
import java.util.Map;

import app.config.AppConfig;
import download.ApkDownloader;

import permission.PermissionCallback;
import permission.PermissionHelper;

import login.LoginChecker;

/**
 * Desc:  tab  H5界面，懒加载
 */

public class TabLazyLoadH5Fragment extends BaseLazyFragment {

    /**
     * Argument keys shared by the factory methods and initBundleArguments; a value written under
     * one key and read under another would leave that field null.
     */
    public static final String URL_KEY = "url_web";
    public static final String ACTIONBAR_KEY = "actionbar";
    public static final String JS_METHOD_KEY = "jsmethod";
    public static final String USER_ID_KEY = "userid";
    public static final String TAG6 = "TabLazyLoadH5Fragment";
    public static final String WEBSITE_KEY = "website";
    public final int requestCode = 38183;

    /**
     * Filled from the arguments by initBundleArguments; jsMethod and userId feed the injected
     * JavaScript call.
     */
    public String url;
    public String jsMethod;
    public String userId;
    /**
     * Read with a default of false when the argument is missing; initChildrenView hides the
     * toolbar when it is true and shows it otherwise.
     */
    public boolean showActionBar = false;

    public RelativeLayout toolbar;
    public TextView titleView;
    public ImageView backView;
    public WebView webView;
    public ProgressBar progressBar;
    /**
     * Sent as the Referer header when a page navigates to the tenpay pay host; it stays null for
     * fragments created without a website argument.
     */
    public String website;

    public ValueCallback<Uri> filePathCallback;
    public ValueCallback<Uri[]> filePathCallbacks;
    public Uri uploadUri;


    /**
     * Same as newInstanceWithActionBar with the toolbar flag set to true.
     */
    public static TabLazyLoadH5Fragment newInstance(String url, String jsMethod, String userid) {
        return newInstanceWithActionBar(url, jsMethod, userid, true);
    }

    /**
     * Builds a TabLoadH5Fragment rather than this class, with the toolbar flag set to true and the
     * website stored in the arguments.
     */
    public static TabLoadH5Fragment newLoadInstance(String website, String url, String jsMethod, String userId) {
        return newLoadInstanceWithActionBar(website, url, jsMethod, userId, true);
    }

    /**
     * Sets the arguments before the fragment is attached, so initBundleArguments can read them in
     * initView; no website is stored, so getWebsite returns null for fragments made here.
     */
    public static TabLazyLoadH5Fragment newInstanceWithActionBar(String url, String jsMethod, String userid, boolean visible) {
        Bundle mUrlBundle = new Bundle();
        mUrlBundle.putString(URL_KEY, url);
        mUrlBundle.putString(JS_METHOD_KEY, jsMethod);
        mUrlBundle.putString(USER_ID_KEY, userid);
        mUrlBundle.putBoolean(ACTIONBAR_KEY, visible);
        TabLazyLoadH5Fragment fragment = new TabLazyLoadH5Fragment();
        fragment.setArguments(mUrlBundle);
        return fragment;
    }

    /**
     * Fills the arguments through buildBundleWithWebsite, so all five keys are present.
     */
    public static TabLoadH5Fragment newLoadInstanceWithActionBar(String website, String url, String jsMethod, String userId, boolean visible) {
        Bundle mUrlBundle = buildBundleWithWebsite(website, url, jsMethod, userId, visible);
        TabLoadH5Fragment fragment = new TabLoadH5Fragment();
        fragment.setArguments(mUrlBundle);
        return fragment;
    }

    /**
     * Produces the same keys as newInstance, without the website, for callers that create the
     * fragment themselves; the toolbar flag is always true here.
     */
    public static Bundle buildBundle(String url, String jsMethod, String userid) {
        Bundle mUrlBundle = new Bundle();
        mUrlBundle.putString(URL_KEY, url);
        mUrlBundle.putString(JS_METHOD_KEY, jsMethod);
        mUrlBundle.putString(USER_ID_KEY, userid);
        mUrlBundle.putBoolean(ACTIONBAR_KEY, true);
        return mUrlBundle;
    }

    public static Bundle buildBundleWithWebsite(String website, String url, String jsMethod, String userid, boolean actionbar) {
        Bundle mUrlBundle = new Bundle();
        mUrlBundle.putString(WEBSITE_KEY, website);
        mUrlBundle.putString(URL_KEY, url);
        mUrlBundle.putString(JS_METHOD_KEY, jsMethod);
        mUrlBundle.putString(USER_ID_KEY, userid);
        mUrlBundle.putBoolean(ACTIONBAR_KEY, actionbar);
        return mUrlBundle;
    }

    /**
     * These static accessors give the anonymous clients below the inherited activity, views and
     * fields; each activity accessor returns the same mActivity field, so they differ only in the
     * call site that uses them.
     */
    public static FragmentActivity getLoginActivity(TabLazyLoadH5Fragment fragment) {
        return fragment.mActivity;
    }

    public static FragmentActivity getToastActivity(TabLazyLoadH5Fragment fragment) {
        return fragment.mActivity;
    }

    public static FragmentActivity getDialogActivity(TabLazyLoadH5Fragment fragment) {
        return fragment.mActivity;
    }

    public static String getWebsiteOf(TabLazyLoadH5Fragment fragment) {
        return fragment.getWebsite();
    }

    public static ProgressBar getProgressBarOf(TabLazyLoadH5Fragment fragment) {
        return fragment.progressBar;
    }

    public static void injectJavaScriptOf(TabLazyLoadH5Fragment fragment, WebView view, String url) {
        fragment.injectJavaScript(view, url);
    }

    public static FragmentActivity getPackageActivity(TabLazyLoadH5Fragment fragment) {
        return fragment.mActivity;
    }

    public static TextView getTitleViewOf(TabLazyLoadH5Fragment fragment) {
        return fragment.titleView;
    }

    public static FragmentActivity getWeixinActivity(TabLazyLoadH5Fragment fragment) {
        return fragment.mActivity;
    }

    public static FragmentActivity getWeixinToastActivity(TabLazyLoadH5Fragment fragment) {
        return fragment.mActivity;
    }

    public static FragmentActivity getGeoDialogActivity(TabLazyLoadH5Fragment fragment) {
        return fragment.mActivity;
    }

    public static FragmentActivity getDownloadActivity(TabLazyLoadH5Fragment fragment) {
        return fragment.mActivity;
    }


    /**
     * Goes back through the WebView history first, and closes the hosting activity only when there
     * is no earlier page or the WebView is gone.
     */
    private void onBackClick(View v) {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            mActivity.finish();
        }
    }

    /**
     * Must run before initChildrenView, which reads showActionBar; without arguments every field
     * keeps its default, and the null url then makes loadData do nothing.
     */
    public final void initBundleArguments() {
        Bundle arguments = getArguments();
        Logger.debug("initBundleArguments()");
        if (arguments != null) {
            website = arguments.getString(WEBSITE_KEY);
            url = arguments.getString(URL_KEY);
            jsMethod = arguments.getString(JS_METHOD_KEY);
            userId = arguments.getString(USER_ID_KEY);
            showActionBar = arguments.getBoolean(ACTIONBAR_KEY, false);
        }
    }

    public final void initChildrenView(View view) {
        Logger.debug("initChildrenView()");
        toolbar = view.findViewById(R.id.rl_toolbar);
        titleView = view.findViewById(R.id.tv_title);
        backView = view.findViewById(R.id.iv_back);
        webView = view.findViewById(R.id.it_webview);
        progressBar = view.findViewById(R.id.progress_bar);
        if (showActionBar) {
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        // Needs backView, so it must run after initChildrenView has bound the views.
        backView.setOnClickListener(this::onBackClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tt_web_fragment_h5;
    }

    @Override
    public void initView(View view) {
        // Order matters: arguments first, then the views that depend on showActionBar, then the
        // WebView settings, which need the bound webView.
        initBundleArguments();
        initChildrenView(view);
        initWebview();
    }

    public final void initWebview() {
        Logger.debug("initWebview()");
        WebSettings settings = webView.getSettings();
        // Compatibility mode lets an HTTPS page load some HTTP subresources such as images instead
        // of blocking them all.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        settings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        settings.setTextZoom(100);// 设置文本的显示比率

        settings.setSupportZoom(false);  // 不支持缩放
        settings.setBuiltInZoomControls(false);// 设置内置的缩放控件。
        settings.setDisplayZoomControls(false);// 隐藏原生的缩放控件
        settings.setSupportMultipleWindows(false);// 新窗口的事件

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Uses cached resources whenever they are present, even if stale, and goes to the network
        // only on a cache miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowContentAccess(false);// 禁止访问 content 资源
        settings.setAllowFileAccess(true); // 设置可以访问文件


        settings.setDomStorageEnabled(true);//开启localStorage缓存

        settings.setJavaScriptEnabled(true); // 设置支持javaScript
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//打开js弹窗
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setBlockNetworkImage(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // All page events go through this client; the progress bar is shown on start and hidden on
        // finish, on error and on an SSL failure, so it does not stay visible after a failed load.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                getProgressBarOf(TabLazyLoadH5Fragment.this).setVisibility(View.GONE);
                Logger.debug("onPageFinished :---" + url);
                // Injection runs after every finished page, including redirects and back
                // navigation; the call only has an effect if the loaded page defines the named
                // function.
                injectJavaScript(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                getProgressBarOf(TabLazyLoadH5Fragment.this).setVisibility(View.VISIBLE);
                Logger.debug("onPageStarted :---" + url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                getProgressBarOf(TabLazyLoadH5Fragment.this).setVisibility(View.GONE);
                Logger.warn("onReceivedError :---" + "code: " + errorCode + ", " + description);
                if (errorCode == ERROR_UNSUPPORTED_SCHEME) {
                    Uri uri = Uri.parse(failingUrl);
                    String scheme = uri.getScheme();
                    //判断失败的是否为淘宝，打开其他app跳转；失败的URL类型：【ERROR_UNSUPPORTED_SCHEME】
                    if (scheme.equalsIgnoreCase("taobao")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(failingUrl));
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageActivity(TabLazyLoadH5Fragment.this).getPackageName());
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            //can't handle condition
                        }
                    }
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Logger.warn("onReceivedSslError :---" + error.toString());
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                getProgressBarOf(TabLazyLoadH5Fragment.this).setVisibility(View.GONE);
                handler.cancel(); // 证书错误时不继续加载
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.debug("shouldOverrideUrlLoading :---" + url);
                // 优先处理微信支付  ： 【微信支付起支付链接，必须在 webView.loadUrl(url,header),url 包含referer的地址网站】
                if (url.startsWith("weixin://wap/pay?")) {
                    // Payment links are consumed even when the user is not logged in, so the
                    // WebView never tries to open the scheme itself; only a toast is shown.
                    if (!LoginChecker.isLoggedIn(getWeixinActivity(TabLazyLoadH5Fragment.this))) {
                        MessageUtils.showMessage(getWeixinToastActivity(TabLazyLoadH5Fragment.this), "请先登录再操作！");
                        return true;
                    }
                    final Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                // 优先处理支付宝支付
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    if (!LoginChecker.isLoggedIn(getLoginActivity(TabLazyLoadH5Fragment.this))) {
                        MessageUtils.showMessage(getToastActivity(TabLazyLoadH5Fragment.this), "请先登录再操作！");
                        return true;
                    }
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        new AlertDialog.Builder(getDialogActivity(TabLazyLoadH5Fragment.this))
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                        startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                                    }
                                }).setNegativeButton("取消", null).show();
                    }
                    return true;
                }
                // 与微信支付配合使用，微信支付start
                if (url.startsWith("http") || url.startsWith("https")) {
                    // 主要用于微信支付
                    if (url.contains("https://wx.tenpay.com")) {
                        // The tenpay pay page is loaded with a Referer taken from the arguments,
                        // as the comment above the WeChat branch requires; all other web links
                        // load without extra headers.
                        String website = getWebsiteOf(TabLazyLoadH5Fragment.this);
                        Logger.debug("shouldOverrideUrlLoading，tecent,website :---" + website);
                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put("Referer", website);
                        view.loadUrl(url, extraHeaders);
                    } else {
                        view.loadUrl(url);
                    }
                    return true;
                }

                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                getProgressBarOf(TabLazyLoadH5Fragment.this).setProgress(newProgress);
                // Hides the bar at 100 as well as in onPageFinished, whichever comes first.
                if (newProgress == 100) {
                    getProgressBarOf(TabLazyLoadH5Fragment.this).setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A title that is itself a web address, as WebView reports for pages without a
                // title, is skipped so the toolbar keeps its previous text.
                if (Patterns.WEB_URL.matcher(title).matches()) {
                    return;
                }
                getTitleViewOf(TabLazyLoadH5Fragment.this).setText(title);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // The user's answer reaches WebView only through callback.invoke, whose third
                // argument true makes WebView remember the decision for that origin.
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                AlertDialog.Builder builder = new AlertDialog.Builder(getGeoDialogActivity(TabLazyLoadH5Fragment.this));
                builder.setTitle("位置信息");
                // setCancelable(true) lets the dialog be dismissed without pressing either button,
                // in which case the callback is never invoked.
                builder.setMessage(origin + "允许获取您的地理位置信息吗？").setCancelable(true)
                        .setPositiveButton("允许", (dialog, which) -> allowGeolocation(callback, origin, dialog, which))
                        .setNegativeButton("不允许", (dialog, which) -> denyGeolocation(callback, origin, dialog, which));
                AlertDialog dialog = builder.create();
                dialog.show();
            }

            private void allowGeolocation(GeolocationPermissions.Callback callback, String origin, DialogInterface dialog1, int which) {
                callback.invoke(origin, true, true);
            }

            private void denyGeolocation(GeolocationPermissions.Callback callback, String origin, DialogInterface dialog, int which) {
                callback.invoke(origin, false, true);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

        });
        // Every download the page triggers goes through startDownload, which first asks for
        // storage permissions.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            startDownload(url, userAgent, contentDisposition, mimetype, contentLength);
        });

    }

    /**
     * The download starts only inside onGranted; the progress bar is passed to start along with
     * setShowProgress(true), and any exception thrown while building or starting the download is
     * logged and dropped.
     */
    private void startDownload(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Logger.debug("download ,url :" + url + ", mimetype :" + mimetype + ", contentDisposition :" + contentDisposition);
        PermissionHelper.request(mActivity.getSupportFragmentManager(), new PermissionCallback() {
            @Override
            public void onGranted() {
                try {
                    new ApkDownloader(getDownloadActivity(TabLazyLoadH5Fragment.this))
                            .setUrl(url)
                            .setMimeType(mimetype)
                            .setContentDisposition(contentDisposition)
                            .setShowProgress(true)
                            .start(getProgressBarOf(TabLazyLoadH5Fragment.this));
                } catch (Exception e) {
                    Logger.warn("download,error:" + e.getMessage());
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }


    public final void injectJavaScript(WebView view, String url) {
        Logger.log("--- injectJavaScirpt---", "injectJavaScirptMethod()");
        // Called from onPageFinished; the checker decides for each URL, and the call is made only
        // when both channel and userId are non-empty, otherwise all values are logged so the
        // missing one can be seen.
        if (JsInjectChecker.getInstance().shouldInject(url)) {
            if (!TextUtils.isEmpty(AppConfig.channel) && !TextUtils.isEmpty(userId)) {
                injectJsUserInfo(view, jsMethod, AppConfig.packageName, userId, AppConfig.channel);
            } else {
                Logger.log("--- injectJavaScirpt---", "injectJavaScirptMethod() : jsMehtod = " + jsMethod + ",pkg = " + AppConfig.packageName + "', mUserId = " + userId + " ,channel = " + AppConfig.channel);
            }
        }
    }

    /**
     * 注入JS方法
     */
    public final void injectJsUserInfo(WebView view, String jsMehtod, String pkg, String mUserId, String channel) {
        // Builds a call such as javascript:setInfo('a.b',42,'c') for jsMethod setInfo, package
        // a.b, user 42 and channel c; package and channel are quoted, while the user id is
        // inserted as written.
        String javaStr = "javascript:" + jsMehtod + "('" + pkg + "'," + mUserId + ",'" + channel + "')";
        Logger.log("--- injectJavaScirpt---", "injectJsUserInfo(), javaStr = " + javaStr);
        // The callback only logs the value the script returned.
        view.evaluateJavascript(javaStr, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Logger.warn("onReceiveValue :---" + value);
            }
        });
    }


    @Override
    public void onDestroyView() {
        // Clients are detached before destroy so that no late page event reaches a fragment whose
        // view is gone; webView is then set to null, which the null checks in onPause, onResume,
        // onBackClick and loadData rely on.
        try {
            if (webView != null) {
                webView.stopLoading();
                webView.removeAllViews();
                webView.setWebChromeClient(null);
                webView.setWebViewClient(null);
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            // A failure during teardown is printed but does not stop super.onDestroyView from
            // running.
            e.printStackTrace();
        }
        super.onDestroyView();

    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // Passing pause and resume on lets the WebView suspend and restart its own processing
            // along with the tab.
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    public final String getUrl() {
        return url;
    }

    public final String getWebsite() {
        return website;
    }

    @Override
    public void loadData() {
        Logger.warn("TabLazyLoadH5Fragment-->startLazyLoad()");
        Logger.debug("TabLazyLoadH5Fragment-->startLazyLoad(),mUrl :" + url);
        Logger.debug("TabLazyLoadH5Fragment-->startLazyLoad(),itWebview :" + webView);
        // Returns without loading when the view was never bound or has been destroyed, or when no
        // URL came in the arguments; otherwise the URL is loaded without extra headers.
        if (webView == null || TextUtils.isEmpty(url)) {
            return;
        }
        webView.loadUrl(url);
    }


}
