/*
 * Shows one image from a uri extra with a title in the toolbar. startPreview builds the intent and
 * opens it without a transition animation. initView reads both extras and loads the uri with Glide
 * straight into the ImageView.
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
import com.selnovel.library.view.CToolBar;

public class ImagePreviewActivity extends MBaseActivity {

    public ImageView imageView;
    public CToolBar toolBar;

    public static void startPreview(Activity activity, String title, Uri uri) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("uri", uri);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_image_preview;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        toolBar = findViewById(R.id.cToolBar);
        imageView = findViewById(R.id.photoView);
        String title = getIntent().getStringExtra("title");
        Uri uri = getIntent().getParcelableExtra("uri");
        // A missing title becomes an empty string instead of null.
        toolBar.setCenterText(title==null?"":title);
        // Glide.with(imageView) ties the load to the lifecycle around the view. The uri is loaded
        // with Glide's default decoding and no custom target.
        Glide.with(imageView)
                .load(uri)
                .into(imageView);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle SavedInstanceState) {

    }


}
