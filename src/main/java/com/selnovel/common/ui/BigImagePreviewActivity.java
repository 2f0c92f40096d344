/*
 * Full-screen preview of one image, shown as a bitmap under a toolbar title. Three static starters
 * open it with a title plus a uri, a file path or a resource id, each without a transition
 * animation. initView reads whichever extra is present, loads it with Glide into a
 * ScaledBitmapTarget and sets the toolbar text.
 */
package com.selnovel.common.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.selnovel.common.R;
import com.selnovel.common.base.MBaseActivity;
import com.selnovel.common.utils.ScaledBitmapTarget;
import com.selnovel.library.view.CToolBar;

public class BigImagePreviewActivity extends MBaseActivity {

    public CToolBar toolBar;
    public ImageView imageView;

    /**
     * Each starter sets only one source extra. overridePendingTransition(0, 0) turns off the open
     * animation.
     */
    public static void startWithResourceId(Activity activity, String title, int resourceId) {
        Intent intent = new Intent(activity, BigImagePreviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("resourceId", resourceId);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    public static void startWithUri(Activity activity, String title, Uri uri) {
        Intent intent = new Intent(activity, BigImagePreviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("uri", uri);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
    public static void startWithPath(Activity activity, String title, String path) {
        Intent intent = new Intent(activity, BigImagePreviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("path", path);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_big_image_preview;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        toolBar = findViewById(R.id.cToolBar);
        imageView = findViewById(R.id.iv_img);
        Uri uri = getIntent().getParcelableExtra("uri");
        String path = getIntent().getStringExtra("path");
        // Defaults to 0 when there is no resourceId extra, so the last branch loads resource 0 if
        // neither a uri nor a path was given.
        int resourceId = getIntent().getIntExtra("resourceId", 0);

        // Source priority is uri, then path, then resource id. An intent carrying several sources
        // uses the first non-null one.
        if (uri != null) {
            Glide.with(activity)
                    .asBitmap()
                    .load(uri)
                    .into(new ScaledBitmapTarget(imageView));
        } else if (path != null) {
            Glide.with(activity)
                    .asBitmap()
                    .load(path)
                    .into(new ScaledBitmapTarget(imageView));
        } else {
            Glide.with(activity)
                    .asBitmap()
                    .load(resourceId)
                    .into(new ScaledBitmapTarget(imageView));
        }
        // The title extra is passed as is, so it is null when the extra is absent or null.
        toolBar.setCenterText(getIntent().getStringExtra("title"));
    }

    @Override
    public void initListener(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle SavedInstanceState) {

    }
}
