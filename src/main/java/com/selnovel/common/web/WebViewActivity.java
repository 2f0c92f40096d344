/*
 * Shows either a remote page or a supplied HTML fragment in a WebView, with a title in the toolbar
 * above it. Callers launch it through the two static starters, which put the title and either a
 * URL or content into the intent extras. initData reads those extras back, configures the WebView,
 * and loads the URL if it is non-empty, otherwise the content wrapped into a full HTML document.
 * After each page finishes loading, a script caps image widths at the screen width. Back steps
 * through the WebView's history before closing the activity.
 */
package com.selnovel.common.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.selnovel.common.R;
import com.selnovel.common.base.MBaseActivity;
import com.selnovel.library.view.CToolBar;

public class WebViewActivity extends MBaseActivity {


    /**
     * Keys shared by the starters and initData, so both sides must keep using the same constants.
     */
    public static String EXTRA_TITLE = "title";
    public static String EXTRA_URL = "url";
    public static String EXTRA_CONTENT = "content";

    public CToolBar toolBar;
    public WebView webView;

    public static void startWithContent(Context context, String title, String content) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, title);
        bundle.putString(EXTRA_CONTENT, content);
        intent.putExtras(bundle);
        // NEW_TASK lets a non-activity Context start this screen; CLEAR_TOP closes any activities
        // above an existing instance in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void startWithUrl(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, title);
        bundle.putString(EXTRA_URL, url);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_web_view;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both fields stay null until this method runs, and onBackPressed and scaleImages read
        // webView.
        toolBar = (CToolBar) findViewById(R.id.cToolBar);
        webView = (WebView) findViewById(R.id.webView);

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        String url = getIntent().getStringExtra(EXTRA_URL);
        String content = getIntent().getStringExtra(EXTRA_CONTENT);

        toolBar.setCenterText(title);

        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        //如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webView.getSettings().setJavaScriptEnabled(true);// 设置支持javascript脚本
         // 设置可以支持缩放
        webView.getSettings().setSupportZoom(true);

        webView.getSettings().setBuiltInZoomControls(false);//  设置内置的缩放控件。
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//  使页面自适应屏幕大小
        webView.getSettings().setDefaultFontSize(18);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load clicked links itself, so they land in its
                // own history and onBackPressed can step back through them.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Fires after every finished page, including links followed inside the WebView, so
                // images are resized on each one.
                onPageLoaded(WebViewActivity.this);
            }
        });

        // The URL wins when both extras are set; when both are empty, nothing is loaded and the
        // WebView stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else {
            if (!TextUtils.isEmpty(content)) {
                webView.loadDataWithBaseURL(null, wrapHtml(content),
                        "text/html", "UTF-8", null);
            }
        }

        toolBar.setOnCToolBarClickListener(new CToolBar.OnCToolBarClickListener() {
            @Override
            public void onClick() {
                super.onClick();

            }
        });

    }

    @Override
    public void onBackPressed() {
        // Pages visited inside the WebView are popped first; only when its history is empty does
        // the activity handle Back normally.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public static void onPageLoaded(WebViewActivity webViewActivity){
        webViewActivity.scaleImages();
    }

    /**
     * Loads a javascript: URL that sets max-width 100% and height auto on every img element; it
     * depends on JavaScript being enabled in initData.
     */
    public final void scaleImages() {
        //使Webview中的图片自适应屏幕宽度
        webView.loadUrl("javascript:(function(){var objs = " +
                "document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                "{var img = objs[i];  " +
                "img.style.maxWidth = '100%'; " +
                "img.style.height = 'auto'; " +
                "}" +
                "})()");
    }

    public static String wrapHtml(String content) {
        // Content starting with "<head>" passes through unchanged. Anything else, such as
        // "<p>Hi</p>", becomes "<html><head>…</head><body><p>Hi</p></body></html>" with a
        // device-width viewport and a style that stretches images to full width. initData only
        // calls this after checking that content is non-empty.
        if (content.startsWith("<head>")) return content;
        return "<html><head> <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=0.5, maximum-scale=2.0, user-scalable=yes\" /><style>img{max-width: 100%; width:100%; height:auto;}</style></head><body>" + content + "</body></html>";
    }

}
