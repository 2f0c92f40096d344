/*
 * Builds GradientDrawable backgrounds for views: solid, transparent, stroked and left-to-right
 * gradient fills, with either one radius or per-corner radii. It also renders a view into a
 * bitmap. Each setter creates a new drawable and assigns it as the view's background, replacing
 * any earlier one.
 */
package com.selnovel.common.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt

/**
 * View 内容转bitmap
 */
fun View.toBitmap(): Bitmap {
    // 根据布局填充宽高
    measure(
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    // Measuring with UNSPECIFIED lets the view take its own wanted size, and the layout at the
    // origin gives it bounds before drawing. That size must be nonzero, as createBitmap rejects a
    // zero width or height.
    layout(0, 0, measuredWidth, measuredHeight)
    // 存储
    val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888).apply {
        Canvas(this).apply {
            // Inside the Canvas block, draw resolves to View.draw, which paints the view onto the
            // canvas backed by the new bitmap.
            draw(this)
            save()
        }
    }
    return bitmap
}

//View 设置圆角背景color
fun View.setBackgroundRadius(@ColorInt color: Int, radius: Float) {
    GradientDrawable().apply {
        setColor(color)
        cornerRadius = radius
    }.also {
        background = it
    }
}

/**
 * View 设置圆角背景 color : 背景填充颜色 cornerRadii: 各个角的度
 */
fun View.setBackgroundRadii(@ColorInt color: Int, cornerRadii: FloatArray) {
    GradientDrawable().apply {
        setColor(color)
        // cornerRadii takes eight values, an x and a y radius for each corner, in the order
        // top-left, top-right, bottom-right, bottom-left.
        this.cornerRadii = cornerRadii
    }.also {
        background = it
    }
}

/**
 * View 设置圆角背景 colors : 背景填充颜色 radius: 四个角的度数
 */
fun View.setGradientBackground(@ColorInt colors: IntArray, radius: Float) {
    GradientDrawable().apply {
        // LEFT_RIGHT puts colors[0] at the left edge and the last colour at the right edge.
        orientation = GradientDrawable.Orientation.LEFT_RIGHT
        this.setColors(colors)
        this.cornerRadius = radius
    }.also {
        background = it
    }
}

/**
 * View 设置圆角背景 colors : 背景填充颜色 cornerRadii: 各个角的度数
 */
fun View.setGradientBackgroundRadii(@ColorInt colors: IntArray, cornerRadii: FloatArray) {
    GradientDrawable().apply {
        orientation = GradientDrawable.Orientation.LEFT_RIGHT
        this.setColors(colors)
        this.cornerRadii = cornerRadii
    }.also {
        background = it
    }
}

/**
 * View 圆角背景 radius : 圆角角度
 */
fun View.setCornerBackground(radius: Float) {
    GradientDrawable().apply {
        // A transparent fill keeps only the rounded shape, so whatever lies beneath the view shows
        // through.
        setColor(Color.TRANSPARENT)
        cornerRadius = radius
    }.also {
        background = it
    }
}

/**
 * View 圆角背景 cornerRadii : 四个角度
 */
fun View.setCornerRadiiBackground(cornerRadii: FloatArray) {
    GradientDrawable().apply {
        setColor(Color.TRANSPARENT)
        this.cornerRadii = cornerRadii
    }.also {
        background = it
    }
}

/**
 * View 圆角背景带边框 radius : 圆角角度
 */
fun View.setStrokeBackgroundRadius(
    strokeWidth: Int,
    @ColorInt strokeColor: Int,
    radius: Float, @ColorInt bgColor: Int = Color.TRANSPARENT
) {
    GradientDrawable().apply {
        setColor(bgColor)
        cornerRadius = radius
        // The stroke width is in pixels and follows the rounded outline over the bgColor fill.
        setStroke(strokeWidth, strokeColor)
    }.also {
        background = it
    }
}


/**
 * View 带边框background
 */
fun View.setStrokeBackground(
    strokeWidth: Int, @ColorInt strokeColor: Int,
    @ColorInt bgColor: Int = Color.TRANSPARENT
) {
    GradientDrawable().apply {
        setColor(bgColor)
        // With no radius set, the stroke outlines a plain rectangle.
        setStroke(strokeWidth, strokeColor)
    }.also {
        background = it
    }
}

/**
 * View ：圆角 边框背景 corner : 四个角度圆角
 */
fun View.setStrokeBackgroundRadii(
    strokeWidth: Int,
    @ColorInt strokeColor: Int,
    corner: FloatArray, @ColorInt bgColor: Int = Color.TRANSPARENT
) {
    GradientDrawable().apply {
        setColor(bgColor)
        this.cornerRadii = corner
        setStroke(strokeWidth, strokeColor)
    }.also {
        background = it
    }
}
