/*
 * Glide target that shows a bitmap and resizes its ImageView to keep the bitmap's aspect ratio,
 * fixing either the view's width or its height.
 */
package com.selnovel.common.utils;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class AspectRatioBitmapTarget extends ImageViewTarget<Bitmap> {
    public final boolean adjustHeight;
    public ImageView imageView;

    public AspectRatioBitmapTarget(ImageView target, boolean adjustHeight) {
        super(target);
        this.imageView = target;
        this.adjustHeight = adjustHeight;
    }

    @Override
    public void setResource(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        if (bitmap.isRecycled()) {
            return;
        }
        view.setImageBitmap(bitmap);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Example with a 400x200 bitmap: with adjustHeight true and a view width of 600, the
        // height becomes 0.5*600=300. With false and a view height of 300, the width becomes
        // 2*300=600. Both cases use the view's current laid-out size.
        if (adjustHeight) {
            layoutParams.height = (int) ((1f * height / width) * imageView.getWidth());
        } else {
            layoutParams.width = (int) ((1F * width / height) * imageView.getHeight());
        }
        imageView.setLayoutParams(layoutParams);
    }
}
