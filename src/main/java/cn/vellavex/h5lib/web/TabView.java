/*
 * Hosts a web page inside a toolbar-and-progress-bar layout, with settings and links supplied by a
 * TabParams object. The 3-argument constructor or setParamsModel runs initView, which inflates the
 * views, then initParams copies the values into fields and shows or hides the toolbar, and finally
 * initWebView configures the WebView, attaches its clients and loads the URL. Page events drive
 * the progress bar and title, and each finished page may get a JavaScript call carrying the
 * package, user id and channel. Payment and unsupported-scheme links are passed to external apps
 * through startIntentSafely.
 */
package cn.vellavex.h5lib.web;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.provider.Browser;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import cn.vellavex.ttlib.R;
import cn.vellavex.util.JsInjectChecker;
import cn.vellavex.util.Logger;
import cn.vellavex.util.MessageUtils;
import cn.vellavex.util.PermissionUtils;
import cn.vellavex.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import app.config.AppConfig;

import download.ApkDownloader;

import login.LoginChecker;

public class TabView extends LinearLayout {

    public static final String TAG = "TabView";

    public WebView webView;
    public ProgressBar progressBar;
    public Context context;

    /**
     * Must be set before initView runs: initParams reads every field from it, and when it is null
     * the fields stay unset, so initWebView finds an empty url and loads nothing.
     */
    public TabParams paramsModel;

    //web界面title
    public TextView titleView;
    //web界面返回按钮
    public ImageView backButton;
    //web界面上方导航栏
    public RelativeLayout toolbar;

    /**
     * Copied from paramsModel in initParams. referer becomes the Referer header for tenpay pages,
     * and jsMethod names the page function called after each load.
     */
    public String userId;
    public String referer;
    public String jsMethod;
    public boolean toolbarHidden = false;
    public String url;

    /**
     * Both upload callbacks are only answered and cleared by UploadCancelListener, which hands
     * null to a waiting file chooser so the page gets a result.
     */
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * When null, downloads are skipped entirely and intents are started from context with
     * FLAG_ACTIVITY_NEW_TASK instead.
     */
    public Activity activity;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Only this constructor builds the UI. The other three only store the context, so
     * setParamsModel must follow them before the view shows anything.
     */
    public TabView(Context context, Activity activity, TabParams paramsModel) {
        this(context);
        this.paramsModel = paramsModel;
        this.activity = activity;
        initView(context);
    }

    /**
     * Shows the toast and returns early when there are no params, leaving the toolbar at its
     * layout default.
     */
    public final void initParams() {
        if (paramsModel == null) {
            ToastUtil.show(context.getApplicationContext(), "无参数传入，请使用setParamsModel方法设置参数");
            return;
        }
        if (paramsModel.isToolbarHidden()) {
            toolbar.setVisibility(GONE);
        } else {
            toolbar.setVisibility(VISIBLE);
        }
        jsMethod = paramsModel.getJsMethod();
        referer = paramsModel.getReferer();
        url = paramsModel.getUrl();
        userId = paramsModel.getUserId();
        toolbarHidden = paramsModel.isToolbarHidden();
    }

    /**
     * The order matters: inflate before findViewById, and initParams before initWebView, because
     * initWebView loads whatever url initParams stored.
     */
    public final void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.tt_web_tabview_h5, this, true);
        toolbar = findViewById(R.id.rl_toolbar);
        titleView = findViewById(R.id.tv_title);
        backButton = findViewById(R.id.iv_back);
        webView = findViewById(R.id.it_webview);
        progressBar = findViewById(R.id.progress_bar);
        initParams();
        initWebView();
    }

    /**
     * Reuses the context stored by the constructor rather than taking a new one.
     */
    public void setParamsModel(Activity activty, TabParams paramsModel) {
        this.paramsModel = paramsModel;
        this.activity = activty;
        initView(this.context);
    }

    public class UploadCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }

            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
        }
    }

    /**
     * Does nothing when activity is null or either storage permission is missing (the user only
     * gets a toast). Otherwise ApkDownloader drives this view's progressBar, and any exception it
     * throws is logged, not rethrown.
     */
    private void download(String url, String userAgent, String contentDisposition, String mimeType, long l) {
        Logger.debug("download ,url :" + url + ", mimetype :" + mimeType + ", contentDisposition :" + contentDisposition);

        if (activity != null) {
            if (PermissionUtils.lacksPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
                ToastUtil.show(context.getApplicationContext(), "无存储权限，请前往设置中授权");
                return;
            }
            try {
                // 创建下载任务
                ApkDownloader apkDownloader = new ApkDownloader(activity);
                apkDownloader.setUrl(url).setMimeType(mimeType).setContentDisposition(contentDisposition).setShowProgress(true).start(progressBar);
            } catch (Exception e) {
                Logger.error("download,error:" + e.getMessage());
            }
        }
    }

    public final void initWebView() {
        Logger.debug("initWebview()");

        WebSettings websettings = webView.getSettings();
        // Compatibility mode lets an https page load some http subresources instead of blocking
        // all of them.
        websettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        websettings.setUseWideViewPort(true);
        websettings.setLoadWithOverviewMode(true);
        websettings.setSupportZoom(false);
        websettings.setBuiltInZoomControls(false);
        websettings.setDisplayZoomControls(false);
        websettings.setSupportMultipleWindows(false);

        websettings.setJavaScriptCanOpenWindowsAutomatically(true);

        websettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // With no cache, every load, including back navigation, goes to the network.
        websettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        websettings.setAllowContentAccess(false);
        websettings.setAllowFileAccess(true);
        websettings.setDomStorageEnabled(true);
        websettings.setJavaScriptEnabled(true);
        websettings.setJavaScriptCanOpenWindowsAutomatically(true);
        websettings.setLoadsImagesAutomatically(true);
        websettings.setDefaultTextEncodingName("utf-8");
        websettings.setBlockNetworkImage(false);
        websettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // This runs for every finished page, including redirect targets, so injection may
                // happen several times per visit; JsInjectChecker decides which URLs qualify.
                progressBar.setVisibility(GONE);
                Logger.debug("onPageFinished :---" + s);
                injectJavaScirptMethod(webView, s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                progressBar.setVisibility(VISIBLE);
                Logger.debug("onPageStarted :---" + s);

            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                progressBar.setVisibility(GONE);
                //WebView不支持的taobao协议，交给外部应用打开
                Logger.error("onReceivedError :---" + "code: " + errorCode + ", " + description);
                // Only the "taobao" scheme is handed to an external app; other unsupported schemes
                // just fall through to the default handling below.
                if (errorCode == ERROR_UNSUPPORTED_SCHEME) {
                    Uri uri = Uri.parse(failingUrl);
                    String scheme = uri.getScheme();
                    if (scheme.equalsIgnoreCase("taobao")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(failingUrl));
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
                            startIntentSafely(intent);
                        } catch (ActivityNotFoundException ex) {
                            // 未安装对应应用时忽略
                        }
                    }
                }
                super.onReceivedError(webView, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Logger.error("onReceivedSslError :---" + error.toString());
                websettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                progressBar.setVisibility(GONE);
                // 证书校验失败时不继续加载
                handler.cancel();
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.debug("shouldOverrideUrlLoading :---" + url);
                //拦截处理微信支付的请求
                if (url.startsWith("weixin://wap/pay?")) {
                    if (!LoginChecker.isLoggedIn(context)) {
                        MessageUtils.showMessage(context, "请先登录再操作！");
                        return true;
                    }
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startIntentSafely(intent);
                    return true;
                } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    if (!LoginChecker.isLoggedIn(context)) {
                        MessageUtils.showMessage(context, "请先登录再操作！");
                        return true;
                    }
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        startIntentSafely(intent);
                    } catch (Exception e) {
                        new AlertDialog.Builder(context)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", (dialog, which) -> {
                                            Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                            startIntentSafely(new Intent("android.intent.action.VIEW", alipayUrl));
                                        }
                                )
                                .setNegativeButton("取消", null).show();
                    }
                    return true;
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    //判断是否存在https://wx.tenpay.com，存在则带上Referer加载
                    if (url.contains("https://wx.tenpay.com")) {
                        String website = referer;
                        Logger.debug("shouldOverrideUrlLoading，tenpay,website :---" + website);
                        Map<String, String> extraHeaders = new HashMap<String, String>();
                        extraHeaders.put("Referer", website);
                        view.loadUrl(url, extraHeaders);
                        return true;
                    }
                    view.loadUrl(url);//设置不使用系统浏览器打开，直接显示在当前WebView
                    return true;
                }
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Titles that look like a web address are skipped, so the toolbar keeps the
                // previous title instead of showing a raw URL.
                if (Patterns.WEB_URL.matcher(title).matches()) {
                    return;
                }
                titleView.setText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // Hides the bar at 100 as well as in onPageFinished, whichever comes first.
                if (newProgress == 100) {
                    progressBar.setVisibility(GONE);
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);

                // The third invoke argument is true in both buttons, so the WebView remembers the
                // choice for that origin and does not ask again.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("位置信息");
                builder.setMessage(origin + "允许获取您的地理位置信息吗？").setCancelable(true).setPositiveButton("允许",
                        (dialog, which) -> {
                            callback.invoke(origin, true, true);
                        }).setNegativeButton("不允许", (dialog, which) -> {
                    callback.invoke(origin, false, true);
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }


            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

        });
        // Forwards to download, which uses only the URL, MIME type and content disposition.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> download(url, userAgent, contentDisposition, mimetype, contentLength));
        Logger.debug("TabView-->startLoad(),mUrl :" + url);
        Logger.debug("TabView-->startLoad(),itWebview :" + webView);
        // An empty or null url (for example when paramsModel was missing) means no initial load.
        if (webView != null && !TextUtils.isEmpty(url))
            webView.loadUrl(url);
    }

    /**
     * Injects only when JsInjectChecker approves the URL and both AppConfig.channel and userId are
     * non-empty; otherwise it just logs the values it would have sent.
     */
    public final void injectJavaScirptMethod(WebView webView, String url) {
        Logger.log("--- injectJavaScirpt---", "injectJavaScirptMethod()");
        if (!JsInjectChecker.getInstance().shouldInject(url)) {
            return;
        }
        if (!TextUtils.isEmpty(AppConfig.channel) && !TextUtils.isEmpty(userId)) {
            injectJsUserInfo4(webView, jsMethod, AppConfig.packageName, userId, AppConfig.channel);

        } else {
            Logger.log("--- injectJavaScirpt---", "injectJavaScirptMethod() : " + "jsMehtod = " + jsMethod + ",pkg = " + AppConfig.packageName + "', mUserId = " + userId + " ,channel = " + AppConfig.channel);
        }
    }

    /**
     * userId is inserted without quotes, so it reaches the page as a JavaScript literal. For
     * example, jsMethod "setUser", pkg "a.b", userId "42" and channel "c1" give
     * javascript:setUser('a.b',42,'c1'). The page function's return value is only logged.
     */
    public final void injectJsUserInfo4(WebView webView, String jsMethod, String pkg, String userId, String channel) {
        final String javaStr = "javascript:" + jsMethod + "('" + pkg + "'," + userId + ",'" + channel + "')";
        Logger.log("--- injectJavaScirpt---", "injectJsUserInfo(), javaStr = " + javaStr);
        webView.evaluateJavascript(javaStr, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Logger.error("onReceiveValue :---" + value);
            }
        });
    }

    /**
     * Starting from a non-activity context requires FLAG_ACTIVITY_NEW_TASK, so the flag is added
     * only on that path. Exceptions from startActivity reach the caller.
     */
    public final void startIntentSafely(Intent intent) {
        if (activity != null) {
            activity.startActivity(intent);
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
