/*
 * Glide target that shows a bitmap and then sets the ImageView's height so the image keeps its
 * aspect ratio at the view's current width.
 */
package com.selnovel.common.utils;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class ScaledBitmapTarget extends ImageViewTarget<Bitmap> {
    public ImageView imageView;

    public ScaledBitmapTarget(ImageView view) {
        super(view);
        this.imageView = view;
    }

    @Override
    public void setResource(Bitmap resource) {
        if (resource == null || resource.isRecycled()) {
            return;
        }
        // 设置图片到 ImageView
        view.setImageBitmap(resource);

        // 获取原始图片的宽高
        int originalWidth = resource.getWidth();
        int originalHeight = resource.getHeight();

        // 计算图片在 ImageView 中的放大比例
        float scale = (float) (imageView.getWidth() * 0.1) / (float) (originalWidth * 0.1);
        // 根据比例调整 ImageView 的高度
        int newHeight = (int) (originalHeight * scale);

        // 获取当前 LayoutParams 并设置新的高度
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = newHeight;  // 设置新的高度
        imageView.setLayoutParams(layoutParams);
    }

}
