/*
 * Hosts an online H5 page in a WebView, built from launch extras and SDK state. A caller starts it
 * through start or startWithChannel, and the base onCreate hands the extras to handleIntentExtras,
 * which initializes AdSdkStarter and fetches OnlineData. initView then configures the WebView, and
 * initData builds the query-string URL and loads it. Page upload requests are parked in the
 * callback fields, served by gallery or camera intents through startActivityForResult, and
 * answered in onActivityResult after each picked image is recompressed to a JPEG copy. Each
 * pending callback is reset to null once answered.
 */
package cn.vellavex.online.ui;

import starter.AdSdkStarter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Browser;
import android.provider.MediaStore;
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
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import cn.vellavex.h5lib.download.DownloadProvider;
import cn.vellavex.ttlib.R;
import cn.vellavex.ttlib.http.model.OnlineData;
import cn.vellavex.util.Logger;
import cn.vellavex.util.MessageUtils;
import cn.julia.superpermission.SuperPermission;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.net.AdTimings;

/**
 * 功能：集成在线H5页面
 *
 */
public class OnlineActivity extends AbsActivity {

    /**
     * Extra keys written by startWithChannel and read back in handleIntentExtras; both sides must
     * use the same strings.
     */
    public final static String KEY_USER_AVATAR = "user_avatar";
    /**app用户id*/
    public final static String KEY_USER_ID = "user_id";
    public final static String KEY_USER_NICKNAME = "user_nickname";
    public final static String KEY_APP_CHANNEL = "app_channel";


    public static final String LOG_TAG2 = "OnlineActivity";

    /**
     * Pending single-URI upload callback; answered in onActivityResult or on chooser cancel, then
     * cleared.
     */
    public ValueCallback<Uri> filePathCallback;
    /**
     * Pending multi-URI callback stored by onShowFileChooser; onActivityResult serves it before
     * filePathCallback, and it is set back to null after every answer.
     */
    public ValueCallback<Uri[]> filePathCallbacks;
    /**
     * Shared request code for the camera and gallery intents; onActivityResult ignores results
     * that carry any other code.
     */
    public final int requestCode = 1;

    public StringBuilder mUrlBuilder;
    public String mUrl;
    public WebView webView;
    public ProgressBar progressBar;

    public OnlineData mOnlineData;
    public String mChannel;
    /**启动【在线页面】
     * @param userId 用户唯一ID
     * @param userNickname 用户昵称
     * @param userAvatar  用户头像
     */
    public static void start(Activity activity, String userAvatar, String userNickname,
                             String userId){
        // Passes a null channel, which handleIntentExtras replaces with its fallback because
        // Bundle.getString returns the default for a null value.
        startWithChannel(activity,  userAvatar,  userNickname,
                userId, null);
    }

    public static void startWithChannel(Activity activity, String userAvatar, String userNickname,
                             String userId, String channel){
        Intent intent = new Intent(activity, OnlineActivity.class);
        intent.putExtra(KEY_USER_AVATAR, userAvatar);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_USER_NICKNAME, userNickname);
        intent.putExtra(KEY_APP_CHANNEL, channel);
        activity.startActivity(intent);
    }

    @Override
    public void handleIntentExtras(Bundle bundle) {
        // Each fallback applies when its key is missing or was put with a null value.
        String mUserAvatar = bundle.getString(KEY_USER_AVATAR, "https://resource.example/chat/imgs/ic_yonghu.png");
        String mUserId = bundle.getString(KEY_USER_ID, "");
        String mUserNickname = bundle.getString(KEY_USER_NICKNAME,"default_user");
        mChannel = bundle.getString(KEY_APP_CHANNEL,"huawei");
        new StringBuilder().append("getBundleExtras(), avatar = ").append(mUserAvatar)
                .append("; user_id = ").append(mUserId)
                .append("; nickname = ").append(mUserNickname);

        // Must run before initUrl, which reads the user, package and app fields of AdSdkStarter
        // and loads nothing while any of those three is empty.
        AdSdkStarter.init(activity.getApplicationContext(), mUserAvatar, mUserNickname, mUserId);
        // initUrl dereferences mOnlineData when building the query, so it depends on this value
        // being non-null.
        mOnlineData = AdTimings.getOnlineData();
        new StringBuilder().append("getBundleExtras(), OnlineData ; ").append(mOnlineData.toString());
    }

    @Override
    public void initData() {
        // Runs after initView in the base onCreate, so webView is already bound when initUrl calls
        // loadUrl.
        initUrl();
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.tt_web_activity_online;
    }

    @Override
    public void initView() {
        // 全屏显示，状态栏浅色模式
        getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN );
        getWindow().setStatusBarColor(getColor(android.R.color.transparent));
        webView = findViewById(R.id.it_webview);
        progressBar = findViewById(R.id.progress_bar);
        // Settings and clients are installed here, before initData triggers the first load.
        initWebView();
    }



    /**
     * Index 0 is the first item in showChooser's list, the camera; every other index opens the
     * gallery.
     */
    private void onChooseItem(DialogInterface dialogInterface, int i) {
        if (i == 0) {
            openCamera();
        } else {
            openGallery();
        }
    }

    /**
     * Content URI of the file the camera writes to, kept so handleFileChooserResult can return it
     * when the camera reply has no data Intent.
     */
    public Uri cameraImageUri;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results from requests not started with this.requestCode get only the base-class
        // handling.
        if (requestCode != this.requestCode) {
            return;
        }

        // Nothing to answer when no page request is pending.
        if (filePathCallback == null && filePathCallbacks == null) {
            return;
        }

        Uri result = null;

        if (data != null && resultCode == RESULT_OK) {
            result = data.getData();
        }


        // The multi-URI path gets the whole Intent because it may read clip data or fall back to
        // cameraImageUri; the single-URI path gets only the data URI, or null when the result was
        // not OK or had no data.
        if (filePathCallbacks != null) {
            handleFileChooserResult(requestCode, resultCode, data);
        } else if (filePathCallback != null) {
            filePathCallback.onReceiveValue(result);
            filePathCallback = null;
        }
    }

    /**
     * 选取上传图片用，SDK 21以上版本才可使用
     */
    @TargetApi(21)
    public final void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        // The literal 1 matches the requestCode field, so direct callers are filtered the same way
        // as onActivityResult.
        if (requestCode != 1 || filePathCallbacks == null) {
            return;
        }

        Uri[] results = null;

        // Any result other than RESULT_OK leaves results null, which compressImages turns into an
        // empty array, so the page is still answered.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                // A null Intent on success means the camera wrote straight to the file behind
                // cameraImageUri.
                results = new Uri[]{cameraImageUri};
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();

                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        results[i] = clipData.getItemAt(i).getUri();
                    }
                }

                // When both a data string and clip data exist, the single data URI replaces the
                // clip list, so only one file is returned.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        //开始压缩图片
        results = compressImages(results);

        // Answer once and clear, so a later chooser request is not matched to this one.
        filePathCallbacks.onReceiveValue(results);
        filePathCallbacks = null;
    }

    /**
     * Returns new content URIs of recompressed JPEG copies and never null: a null input gives an
     * empty array, and any URI whose open, decode, compress or write throws is skipped, so the
     * output can be shorter than the input.
     */
    public Uri[] compressImages(Uri[] results) {
        List<Uri> images = new ArrayList<>();
        if (results != null) {
            //将image转化为bitmap
            ContentResolver resolver = getApplication().getContentResolver();
            for (Uri uri : results) {
                try {
                    //uri转inputstream,bitmap转ByteArrayOutputStream
                    InputStream stream = resolver.openInputStream(uri);
                    Bitmap bitmap = BitmapFactory.decodeStream(stream);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    //质量压缩
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    //容量控制在248kb
                    int quality = 100;
                    // 253952 bytes is 248 × 1024, the 248 KB target.
                    long upperSize = 253952L;
                    // Re-encodes at quality 90, 80 and so on down to 0, at most ten extra passes;
                    // a photo still over the limit at 60 but under it at 50 stops at 50, and at
                    // quality 0 the loop ends whatever the size.
                    while (baos.toByteArray().length > upperSize && quality > 0) {
                        baos.reset(); // 重置baos即清空baos
                        quality -= 10;   // 每次都减少10
                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                    }
                    //获取ByteArrayOutputStream中的字节数组
                    byte[] bytes = baos.toByteArray();

                    //字节数组转文件
                    File fileImg = new File(getExternalFilesDir(Environment.DIRECTORY_DCIM), System.currentTimeMillis() + ".JPEG");
                    // The copy is written to the app's external DCIM files directory, named after
                    // the current time in milliseconds.
                    FileOutputStream fileOutputStream = new FileOutputStream(fileImg);
                    fileOutputStream.write(bytes);
                    fileOutputStream.flush();
                    fileOutputStream.close();

                    //文件生成uri
                    Uri imageUri = FileProvider.getUriForFile(activity, DownloadProvider.getAuthority(activity), fileImg);
                    // The URI comes from the FileProvider authority given by DownloadProvider, so
                    // the page receives a content URI instead of a file path.
                    images.add(imageUri);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        results = images.toArray(new Uri[0]);
        return results;
    }

    /**
     * Builds the output file, passes its FileProvider URI as EXTRA_OUTPUT and keeps it in
     * cameraImageUri, which must hold before the camera returns because a reply without data is
     * answered with that URI.
     */
    public final void openCamera() {
        //拍照缓存image文件に保存
        File fileImg = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + "/" +
                SystemClock.currentThreadTimeMillis() + ".jpg");
        cameraImageUri = Uri.fromFile(fileImg);
        //利用FileProvider做页面跳转
        cameraImageUri = FileProvider.getUriForFile(activity, DownloadProvider.getAuthority(activity), fileImg);

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);

        startActivityForResult(cameraIntent, requestCode);
    }

    /**
     * 打开相册
     */
    public final void openGallery() {
        // The chooser result comes back through onActivityResult with the shared requestCode.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent,"File Browser"),requestCode );
    }

    /**
     * Lets the user pick camera or gallery; cancelling the dialog answers any pending callback
     * with null through ChooserCancelListener.
     */
    public final void showChooser() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("选择");
        builder.setOnCancelListener(new ChooserCancelListener());
        builder.setItems(new CharSequence[]{"相机", "相册"}, OnlineActivity.this::onChooseItem);
        builder.show();
    }


    public final void initUrl() {
        // If any of these SDK values is empty, returns without setting mUrl or loading the
        // WebView.
        if (TextUtils.isEmpty(AdSdkStarter.userId)
                || TextUtils.isEmpty(AdSdkStarter.packageName)
                || TextUtils.isEmpty(AdSdkStarter.appId)) {
            Logger.warn(LOG_TAG2, "initUrlBuilder(),"
                    + "参数未初始化");
            return;
        }

        // Values are percent-encoded before they are appended to the query string.
        mUrlBuilder = new StringBuilder(AdSdkStarter.baseUrl)
                .append("?").append("user_id=").append(enc(AdSdkStarter.userId)).append("&")
                .append("device_id=").append(enc(AdSdkStarter.deviceId)).append("&")
                .append("nickname=").append(enc(AdSdkStarter.nickname)).append("&")
                .append("package_name=").append(enc(AdSdkStarter.packageName)).append("&")
                .append("app_name=").append(enc(AdSdkStarter.appName)).append("&")
                .append("app_version=").append(enc(AdSdkStarter.appVersion)).append("&")
                .append("avatar=").append(enc(AdSdkStarter.avatar)).append("&")
                .append("channel=").append(enc(mChannel)).append("&")
                .append("custom_id=").append(enc(mOnlineData.getCustom_id())).append("&")
                .append("custom_nickname=").append(enc(mOnlineData.getCustom_nickname())).append("&")
                .append("android_req_permission=").append("1").append("&")
                .append("custom_img=").append(enc(mOnlineData.getCustom_img())).append("&")
                .append("custom_avatar=").append(enc(mOnlineData.getCustom_avatar()));

        new StringBuilder().append("initUrlBuilder(), data = ").append(mUrlBuilder.toString());
        // mUrl keeps the final address; the fixed android_req_permission=1 is the only value
        // appended without encoding.
        mUrl = mUrlBuilder.toString();
        new StringBuilder().append("getOnlineDatas(), mUrl = ").append(mUrl);
        webView.loadUrl(mUrl);
    }

    /**
     * Runs the value through String.valueOf before Uri.encode, so null becomes the text null; for
     * example "a b&c" becomes a%20b%26c, which stops spaces and & from splitting the query.
     */
    private static String enc(Object value) {
        return Uri.encode(String.valueOf(value));
    }

    /**
     * 功能：初始化 WebView 及其监听回调
     */
    public final void initWebView() {

        // webSettings is also captured by the WebViewClient below, which sets the mixed-content
        // mode again when an SSL error arrives.
        WebSettings webSettings = webView.getSettings();
        //以兼容模式加载混合内容（HTTPS 页面中的 HTTP 图片等被动资源，不加载 HTTP 脚本）
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        //视口适配
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //关闭缩放
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        // 关闭多窗口
        webSettings.setSupportMultipleWindows(false);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置渲染优先级 高
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // 不缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 禁止访问 ContentProvider
        webSettings.setAllowContentAccess(false);
        // 允许文件访问
        webSettings.setAllowFileAccess(true);

        // Gives the page's scripts DOM storage such as localStorage.
        webSettings.setDomStorageEnabled(true);

        //支持js，进行js交互
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置编码为utf-8
        webSettings.setDefaultTextEncodingName("utf-8");
        //不阻止网络图片加载
        webSettings.setBlockNetworkImage(false);
        //针对页面元素做自适应调整
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //不显示水平滚动条
        webView.setHorizontalScrollBarEnabled(false);
        //滚动条覆盖在内容区域内
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        //设置WebViewClient，监听WebView的加载
        webView.setWebViewClient(new WebViewClient() {

            // Hides the progress bar that onPageStarted shows; onProgressChanged also hides it at
            // 100.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                Logger.debug("onPageFinished ;---" + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
                Logger.debug("onPageStarted ;---" + url);
            }

            // Uses the older four-argument error callback; an unsupported-scheme failure for the
            // one custom scheme compared below is handed to another app through ACTION_VIEW, and
            // ActivityNotFoundException is ignored when no app can open it.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                progressBar.setVisibility(View.GONE);

                Logger.error("onReceivedError ;---"
                        + "code; " + errorCode + ", " + description);
                if (errorCode == WebViewClient.ERROR_UNSUPPORTED_SCHEME) {
                    final Uri uri = Uri.parse(failingUrl);
                    if (uri.getScheme().equalsIgnoreCase("taobao")) {
                        try {

                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(failingUrl));
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());
                            startActivity(intent);
                        } catch (ActivityNotFoundException ignore) {

                        }
                    }
                }

                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            // Calls cancel rather than proceed, so a page whose certificate check fails is not
            // loaded.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Logger.error("onReceivedSslError ;---" + error.toString());
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                progressBar.setVisibility(View.GONE);
                // 证书校验失败时中止加载
                handler.cancel();
            }

            // Keeps every navigation inside this WebView by loading it here and returning true; a
            // URL whose scheme the WebView cannot load then fails into onReceivedError, where the
            // custom-scheme hand-off happens.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.debug("shouldOverrideUrlLoading ;---" + url);
                view.loadUrl(url);
                return true;
            }
        });


        webView.setWebChromeClient(new WebChromeClient() {

            // Andorid 5.0+    onShowFileChooser
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                filePathCallbacks = filePathCallback;
                SuperPermission.request("STORAGE")
                        .rationale("存储权限：获取手机图片供用户选择图片发送给客服人员。")
                        .withCallback(new SuperPermission.PermissionCallback() {
                            @Override
                            public void onDenied() {
                                MessageUtils.showMessage(activity, "您已拒绝权限授权，该功能无法正常使用，请手动设置开启权限再使用。");
                                if (filePathCallbacks != null) {
                                    filePathCallbacks.onReceiveValue(null);
                                    filePathCallbacks = null;
                                }
                            }

                            @Override
                            public void onGranted() {
                                openGallery();
                            }
                        })
                        .start();
                return true;
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                progressBar.setProgress(i);
                // 100 marks a finished load.
                if (i == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                Patterns.WEB_URL.matcher(s).matches();
            }

            /**
             * 展示 获取地理位置弹窗
             * @param origin 当前页域名
             * @param callback 回调，必须执行。允许/拒绝 获取
             */
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // The super call runs first; the dialog's two buttons then answer the same
                // callback through onAllowLocation or onDenyLocation.
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                AlertDialog.Builder builder = new AlertDialog.Builder(OnlineActivity.this);
                builder.setTitle("位置信息");
                builder.setMessage(origin + "允许获取您的地理位置信息吗？")
                        .setCancelable(true).setPositiveButton("允许", (dialog, which) -> onAllowLocation(callback, origin, dialog, which))
                        .setNegativeButton("不允许", (dialog, which) -> onDenyLocation(callback, origin, dialog, which));
                AlertDialog alert = builder.create();
                alert.show();
            }

            /**
             * 允许 位置信息访问
             */
            private void onAllowLocation(GeolocationPermissions.Callback callback, String origin, DialogInterface dialog, int which) {
                // The third argument true asks the WebView to remember this decision for the
                // origin.
                callback.invoke(origin, true, true);
            }

            /**
             * 拒绝 位置信息访问
             */
            private void onDenyLocation(GeolocationPermissions.Callback callback, String origin, DialogInterface dialog, int which) {
                // Denies and likewise remembers the decision for this origin.
                callback.invoke(origin, false, true);
            }
        });
    }

    /**
     * Answers whichever upload callbacks are pending with null when the camera/gallery dialog is
     * cancelled, so the page gets a reply and the fields are cleared for the next request.
     */
    public class ChooserCancelListener implements DialogInterface.OnCancelListener {
        public ChooserCancelListener() {
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
            if (filePathCallbacks != null) {
                filePathCallbacks.onReceiveValue(null);
                filePathCallbacks = null;
            }
        }
    }
}
