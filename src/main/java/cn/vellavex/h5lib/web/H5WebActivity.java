package cn.vellavex.h5lib.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.valrotia.base.util.UserPrefs;

import cn.vellavex.h5lib.base.CommonActivity;
import cn.vellavex.ttlib.R;

/**
 * Shows one H5 page in a TabLoadH5Fragment. A pay page also gets the site it belongs to (sent as
 * Referer to the pay host) and the JS method that receives the user.
 */
public class H5WebActivity extends CommonActivity {

    public static final String KEY_URL = "url";
    public static final String KEY_WEBSITE = "website";
    public static final String KEY_JSMETHOD = "jsmethod";
    public static final String KEY_HIDE_TOOLBAR = "hide_toolbar";

    public String url;
    public String website;
    public String jsMethod;
    public boolean hideToolbar;

    public static void startPayPage(FragmentActivity activity, String website, String url, String jsMethod, String parentPage) {
        Intent intent = new Intent(activity, H5WebActivity.class);
        intent.putExtra(KEY_WEBSITE, website);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_JSMETHOD, jsMethod);
        activity.startActivity(intent);
    }

    public static void start(FragmentActivity activity, String url, boolean hideToolbar) {
        Intent intent = new Intent(activity, H5WebActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_HIDE_TOOLBAR, hideToolbar);
        activity.startActivity(intent);
    }

    /** Opens the page in the device's browser. */
    public static void openBrowser(FragmentActivity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            start(activity, url, false);
        }
    }

    @Override
    public void handleIntentExtras(Bundle extras) {
        url = extras.getString(KEY_URL);
        website = extras.getString(KEY_WEBSITE);
        jsMethod = extras.getString(KEY_JSMETHOD);
        hideToolbar = extras.getBoolean(KEY_HIDE_TOOLBAR, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tt_web_activity_h5;
    }

    @Override
    public void initView() {
        getSupportFragmentManager().beginTransaction()
                .replace(cn.itheme.tech.R.id.fl_h5_container,
                        TabLoadH5Fragment.newInstanceWithArgs(website, url, jsMethod, UserPrefs.INSTANCE.getUserid(), hideToolbar))
                .commit();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }
}
