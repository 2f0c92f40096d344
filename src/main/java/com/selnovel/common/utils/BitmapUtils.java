package com.selnovel.common.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ImageUtils;

/**
 * Bitmap and Drawable conversion for saving and restoring tab icons.
 */
public class BitmapUtils {

    public static Drawable bitmapToDrawable(Bitmap bitmap) {
        return ImageUtils.bitmap2Drawable(bitmap);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        return ImageUtils.drawable2Bitmap(drawable);
    }
}
