/*
 * Shows a single H5 page in a WebView and, after each page finishes loading, calls a page-defined
 * JavaScript function with the package name, user id and channel. The static factories pack the
 * website, url, JS function name, user id and action-bar flag into a Bundle. onAfterInflate copies
 * them into fields, which initChildViews and initWebView then read, so the arguments must be read
 * before the views are set up. Navigation, payment links, SSL errors, titles, geolocation prompts
 * and downloads are all handled by the clients and listener installed in initWebView, which loads
 * the url last.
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

import cn.vellavex.h5lib.base.BaseFragment;
import cn.vellavex.ttlib.R;
import cn.vellavex.util.JsInjectChecker;
import cn.vellavex.util.Logger;

import java.util.HashMap;
import java.util.Map;

import download.ApkDownloader;

import permission.PermissionCallback;
import permission.PermissionHelper;

import login.LoginChecker;

import app.config.AppConfig;

// 加载H5页面,并注入js方法供html获取用户信息
public class TabLoadH5Fragment extends BaseFragment {
    /**
     * Used as a prefix in the start-of-load log lines.
     */
    public static final String TAG7 = "TabLoadH5Fragment";

    /**
     * These keys are shared by the factories and onAfterInflate; changing one on only one side
     * leaves the matching field null or false.
     */
    public static final String KEY_USERID = "userid";
    public static final String KEY_JSMETHOD = "jsmethod";
    public static final String KEY_URL = "url_web";
    public static final String KEY_ACTIONBAR = "actionbar";
    public static final String KEY_WEBSITE = "website";
    public WebView webView;
    public String userId;
    public String jsMethod;
    public String url;
    public String website;
    public final int requestCode = 38183;
    public ValueCallback<Uri> filePathCallback;
    public ValueCallback<Uri[]> filePathCallbackArray;
    public Uri mediaUri;

    public RelativeLayout toolbar;
    public TextView titleView;
    public ProgressBar progressBar;
    public ImageView backView;
    /**
     * Stays false unless the arguments say otherwise; initChildViews hides the toolbar when this
     * is true and shows it when false.
     */
    public boolean actionBarVisible = false;

    /**
     * Only factory that stores every argument, including the website used as the Referer for
     * tenpay pages.
     */
    public static TabLoadH5Fragment newInstanceWithArgs(String website, String url, String jsMethod, String userId, boolean hasActionBar) {
        Bundle args = createArgsWithWebsite(website, url, jsMethod, userId, hasActionBar);
        TabLoadH5Fragment tabLoadH5Fragment = new TabLoadH5Fragment();
        tabLoadH5Fragment.setArguments(args);
        return tabLoadH5Fragment;
    }

    /**
     * Always passes true for the action-bar flag.
     */
    public static TabLoadH5Fragment newInstanceWithWebsite(String website, String url, String jsMethod, String userId) {
        return newInstanceWithArgs(website, url, jsMethod, userId, true);
    }

    @Deprecated
    public static TabLoadH5Fragment newInstanceWithDefaultBar(String url, String jsMethod, String userId) {
        return newInstanceLegacy(url, jsMethod, userId, true);
    }

    /**
     * Stores no website, so getWebsite returns null for fragments built this way.
     */
    @Deprecated
    public static TabLoadH5Fragment newInstanceLegacy(String url, String jsMethod, String userId, boolean hasActionBar) {
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        args.putString(KEY_JSMETHOD, jsMethod);
        args.putString(KEY_USERID, userId);
        args.putBoolean(KEY_ACTIONBAR, hasActionBar);
        TabLoadH5Fragment tabLoadH5Fragment = new TabLoadH5Fragment();
        tabLoadH5Fragment.setArguments(args);
        return tabLoadH5Fragment;
    }

    /**
     * Builds arguments without a website and with the action-bar flag fixed at true; the caller
     * attaches the Bundle itself.
     */
    public static Bundle createArgs(String url, String jsMethod, String userId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        bundle.putString(KEY_JSMETHOD, jsMethod);
        bundle.putString(KEY_USERID, userId);
        bundle.putBoolean(KEY_ACTIONBAR, true);
        return bundle;
    }

    public static Bundle createArgsWithWebsite(String website, String url, String jsMethod, String userId, boolean hasActionBar) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_WEBSITE, website);
        bundle.putString(KEY_URL, url);
        bundle.putString(KEY_JSMETHOD, jsMethod);
        bundle.putString(KEY_USERID, userId);
        bundle.putBoolean(KEY_ACTIONBAR, hasActionBar);
        return bundle;
    }

    /**
     * Child views must be found first, because initWebView uses webView, progressBar and titleView
     * and ends by loading the url.
     */
    @Override
    public void initView(View view) {
        initChildViews(view);
        //init webview
        initWebView();
    }

    /**
     * Reads actionBarVisible, so onAfterInflate must already have filled it from the arguments.
     */
    public final void initChildViews(View view) {
        Logger.debug("initChildrenView()");
        toolbar = view.findViewById(R.id.rl_toolbar);
        titleView = view.findViewById(R.id.tv_title);
        backView = view.findViewById(R.id.iv_back);
        webView = view.findViewById(R.id.it_webview);
        progressBar = view.findViewById(R.id.progress_bar);
        if (actionBarVisible) {
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Settings and clients are all installed before the final loadUrl call, so the first
     * navigation already goes through the overrides below.
     */
    public final void initWebView() {
        Logger.debug("initWebview()");
        WebSettings webSettings = webView.getSettings();
        // Compatibility mode lets an https page load some http content instead of blocking all of
        // it.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        //设置webview支持屏幕自适应
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextZoom(100);
        //设置是否使用缩放功能
        webSettings.setSupportZoom(false);
        //设置是否使用内置缩放机制
        webSettings.setBuiltInZoomControls(false);
        //设置是否显示缩放控件
        webSettings.setDisplayZoomControls(false);
        //设置是否支持多窗口
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置是否允许contentprovider访问
        webSettings.setAllowContentAccess(false);
        //设置是否允许webview使用fs,默认允许
        webSettings.setAllowFileAccess(true);
        //设置是否开启 DOM storage API.默认false
        webSettings.setDomStorageEnabled(true);
        //设置是否开启js支持
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置是否屏蔽网络图片，false为不屏蔽
        webSettings.setBlockNetworkImage(false);
        //设置双栏模式:WebSettings.LayoutAlgorithm.NARROW_COLUMNS  单栏模式:WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //隐藏webview滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                Logger.debug("onPageFinished :---" + url);
                injectJavaScriptMethod(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
                Logger.debug("onPageStarted :---" + url);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                progressBar.setVisibility(View.GONE);
                Logger.error("onReceivedError :---" + "code: " + errorCode + ", " + description);
                if (errorCode == -10) {
                    Uri uri = Uri.parse(failingUrl);
                    String scheme = uri.getScheme();
                    if (scheme.equalsIgnoreCase("taobao")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(failingUrl));
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            String pkg = mActivity.getPackageName();
                            // Tags the intent with this app's package id as
                            // Browser.EXTRA_APPLICATION_ID.
                            intent.putExtra(Browser.EXTRA_APPLICATION_ID, pkg);
                            // If no installed app handles the url, the ActivityNotFoundException
                            // is swallowed and the user sees only the failed page.
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // empty
                        }
                    }
                }
                super.onReceivedError(webView, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                Logger.error("onReceivedSslError :---" + error.toString());
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                progressBar.setVisibility(View.GONE);
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.debug("shouldOverrideUrlLoading :---" + url);
                if (url.startsWith("weixin://wap/pay?")) {
                    // Payment hand-off needs a logged-in user; otherwise a dialog asks the user to
                    // log in.
                    boolean logined = LoginChecker.isLoggedIn(mActivity);
                    if (logined) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } else {
                        // Both dialog buttons call loadUrl, which returns the WebView to the url
                        // from the arguments rather than staying on the current page.
                        AlertDialog.Builder b = new AlertDialog.Builder(mActivity)
                                .setMessage("请先登录再操作。")
                                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        loadUrl();
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        loadUrl();
                                    }
                                });
                        b.show();
                    }
                    return true;
                } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    boolean logined = LoginChecker.isLoggedIn(mActivity);
                    if (logined) {
                        try {
                            Intent intent = new Intent(
                                    "android.intent.action.VIEW", Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception e) {
                            new AlertDialog.Builder(mActivity)
                                    .setMessage("未检测到支付宝客户端，请安装后重试。")
                                    .setPositiveButton("立即安装",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {
                                                    Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                                    startActivity(new Intent(
                                                            "android.intent.action.VIEW",
                                                            alipayUrl));
                                                }
                                            })
                                    .setNegativeButton("取消", null).show();
                        }
                    } else {
                        AlertDialog.Builder b = new AlertDialog.Builder(mActivity)
                                .setMessage("请先登录再操作。")
                                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        loadUrl();
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        loadUrl();
                                    }
                                });
                        b.show();
                    }
                    return true;
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    if (url.contains("https://wx.tenpay.com")) {
                        String website = getWebsite();
                        Logger.debug("shouldOverrideUrlLoading，tenpay,website :---" + website);
                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put("Referer", website);
                        view.loadUrl(url, extraHeaders);
                    } else {
                        view.loadUrl(url);
                    }
                    return true;
                }
                // Reached for any scheme not matched above; returning true consumes the url
                // without loading it.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle("位置信息");
                builder.setMessage(origin + "允许获取您的地理位置信息吗？")
                        .setCancelable(true).setPositiveButton("允许",
                                (dialog, which) -> {
                                    callback.invoke(origin, true, true);
                                })
                        .setNegativeButton("不允许",
                                (dialog, which) -> {
                                    callback.invoke(origin, false, true);
                                });
                AlertDialog alert = builder.create();
                alert.show();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (Patterns.WEB_URL.matcher(title).matches()) {
                    return;
                }
                titleView.setText(title);
            }
        });

        // Every download the page starts is routed through startDownload, which asks for storage
        // permission first.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            startDownload(url, userAgent, contentDisposition, mimetype, contentLength);
        });
        Logger.debug(TAG7 + "-->startLoad(),mUrl :" + url);
        Logger.debug(TAG7 + "-->startLoad(),itWebview :" + webView);
        //加载网页
        loadUrl();
    }

    /**
     * @param view webview
     * @param url  url
     */
    public final void injectJavaScriptMethod(WebView view, String url) {
        Logger.debug("--- injectJavaScirpt---", "injectJavaScirptMethod()");
        boolean checkJsInject = JsInjectChecker.getInstance().shouldInject(url);
        if (!checkJsInject) {
            return;
        }
        if (TextUtils.isEmpty(AppConfig.channel) || TextUtils.isEmpty(userId)) {
            String checkParamsStr = "jsMehtod = " + jsMethod + ",pkg = " +
                    AppConfig.packageName + "\', mUserId = " + userId + " ,channel = " + AppConfig.channel;
            Logger.debug("--- injectJavaScirpt---", "injectJavaScirptMethod() : " + checkParamsStr);
        } else {
            injectJsUserInfo3(view, jsMethod, AppConfig.packageName, userId, AppConfig.channel);
        }
    }

    /**
     * @param view   webview
     * @param method method
     * @param aPkg   pkg
     * @param aUid   uid
     * @param aUd    channel
     */
    public final void injectJsUserInfo3(WebView view, String method, String aPkg, String aUid, String aUd) {
        String javaStr = "javascript:" + method + "('" + aPkg + "'," + aUid + ",'" + aUd + "')";
        Logger.debug("--- injectJavaScirpt---", "injectJsUserInfo(), javaStr = " + javaStr);
        // The script's return value is only logged, at error level, and is not passed anywhere
        // else.
        view.evaluateJavascript(javaStr, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Logger.error("onReceiveValue :---" + value);
            }
        });
    }

    @Override
    public void initData() {
        // The back arrow steps through WebView history before leaving, through onBackClick.
        backView.setOnClickListener(v -> {
            onBackClick(v);
        });
    }

    @Override
    public void initListener() {
        // empty
    }

    @Override
    public int getLayoutId() {
        return R.layout.tt_web_fragment_h5;
    }

    @Override
    public void onAfterInflate() {
        Logger.debug("initArguments()");
        Bundle extras = getArguments();
        if (extras != null) {
            website = extras.getString(KEY_WEBSITE);
            url = extras.getString(KEY_URL);
            jsMethod = extras.getString(KEY_JSMETHOD);
            userId = extras.getString(KEY_USERID);
            actionBarVisible = extras.getBoolean(KEY_ACTIONBAR, false);
        }
    }

    /**
     * Goes back one page while history allows, otherwise finishes the whole host activity, not
     * just this fragment.
     */
    private void onBackClick(View backView) {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            mActivity.finish();
        }
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Read only when building the Referer header for tenpay pages.
     */
    public final String getWebsite() {
        return this.website;
    }

    // 开始下载
    private void startDownload(String url, String ua, String contentDisposition, String
            mimetype, long len) {
        // 申请存储权限后下载
        String logstr = "download ,url :" + url + ", mimetype :" + mimetype + ", contentDisposition :" + contentDisposition;
        Logger.debug(logstr);
        PermissionHelper.request((mActivity).getSupportFragmentManager(), new PermissionCallback() {
            @Override
            public void onGranted() {
                try {
                    // The downloader is given the progress bar and set to install automatically;
                    // any exception it throws is logged and swallowed.
                    new ApkDownloader(mActivity)
                            .setUrl(url)
                            .setMimeType(mimetype)
                            .setContentDisposition(contentDisposition)
                            .autoInstall(true)
                            .start(progressBar);
                } catch (Exception e) {
                    Logger.error("download,error:" + e.getMessage());
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 加载url
     */
    public final void loadUrl() {
        if (webView != null) {
            String url = getUrl();
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            }
        }
    }

    /**
     * Unlike the back arrow, this does nothing at the start of history instead of finishing the
     * activity.
     */
    public final void goBackIfPossible() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack(); // 返回到WebView的浏览历史中的上一个网页
        }
    }


}
