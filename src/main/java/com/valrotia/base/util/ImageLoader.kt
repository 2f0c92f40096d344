/*
 * Loads images into an ImageView through Glide, bound to the view's context. An image is loaded
 * as-is, with rounded corners, or at a given size. Every method returns without starting a request
 * when model is null, so the view keeps whatever it showed before.
 */
package com.valrotia.base.util

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * 简单的图片加载工具类
 */
object ImageLoader {

    /**
     * 加载图片
     */
    fun load(imageview: ImageView, model: Any?) {
        if (model == null) return
        Glide.with(imageview.context)
            .load(model)
            .into(imageview)
    }

    /**
     * 加载图片（带圆角裁剪）
     */
    fun loadRounded(imageview: ImageView, model: Any?, radius: Int) {
        if (model == null) return
        Glide.with(imageview.context)
            .load(model)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(if (radius > 0) radius else 15)))
            .into(imageview)
    }

    /**
     * 加载图片（圆角，不设占位图）
     */
    fun loadCornerWithoutPlaceholder(imageview: ImageView, model: Any?) = loadRounded(imageview, model, 0)

    /**
     * 加载图片（带尺寸限制）
     */
    fun loadWithSize(imageview: ImageView, model: Any?, width: Int, height: Int) {
        if (model == null) return
        Glide.with(imageview.context)
            .load(model)
            .apply(RequestOptions().override(width, height))
            .into(imageview)
    }
}
