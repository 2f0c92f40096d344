package com.valrotia.base.util

import a3.i_2
import android.widget.ImageView
import com.bumptech.glide.b_2
import s2.k0_2

/**
 * 简单的图片加载工具类
 */
object ImageLoader {

    /**
     * 加载图片
     */
    fun load(imageview: ImageView, model: Any?) {
        // A null model returns early and leaves whatever image the view already shows.
        if (model == null) return
        b_2.F(imageview.context)
            .o(model)
            .q1(imageview)
    }

    /**
     * 加载图片（带圆角裁剪）
     */
    fun loadRounded(imageview: ImageView, model: Any?, radius: Int) {
        if (model == null) return
        // A radius of zero or less falls back to 15 before the Glide request is built.
        b_2.F(imageview.context)
            .o(model)
            .a(i_2.V0(k0_2(if (radius > 0) radius else 15)))
            .q1(imageview)
    }

    /**
     * 加载图片（带尺寸限制）
     */
    fun loadWithSize(imageview: ImageView, model: Any?, width: Int, height: Int) {
        if (model == null) return
        // Width and height go to the request unchanged, with no range check.
        b_2.F(imageview.context)
            .o(model)
            .a(i_2().y0(width).y(height))
            .q1(imageview)
    }
}
