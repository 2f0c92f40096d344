/*
 * Clips every child drawing of this frame layout to a rounded rectangle whose four corner radii
 * come from XML attributes. The constructor reads the radii once, and dispatchDraw rebuilds the
 * clip path at the view's current size on each draw. The children are drawn inside that path, and
 * the canvas state is restored afterwards. The layout's own background is drawn outside
 * dispatchDraw, so it is not clipped.
 */
package com.cylevel.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

class RoundedFrameLayout(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {
    private val path = Path()
    private val rect = RectF()
    /**
     * Corner radii are in pixels, since getDimension converts dp or sp values using the display
     * metrics.
     */
    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomLeftRadius = 0f
    private var bottomRightRadius = 0f

    init {
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.RoundedFrameLayout)
        // The shared radius is the fallback for any corner left unset. For example, radius 8dp
        // with only topLeftRadius 0 gives a square top-left corner and 8dp on the other three.
        val radius = typedArray.getDimension(R.styleable.RoundedFrameLayout_radius, 0f)
        topLeftRadius = typedArray.getDimension(R.styleable.RoundedFrameLayout_topLeftRadius, radius)
        topRightRadius = typedArray.getDimension(R.styleable.RoundedFrameLayout_topRightRadius, radius)
        bottomLeftRadius = typedArray.getDimension(R.styleable.RoundedFrameLayout_bottomLeftRadius, radius)
        bottomRightRadius = typedArray.getDimension(R.styleable.RoundedFrameLayout_bottomRightRadius, radius)
        typedArray.recycle()
    }

    override fun dispatchDraw(canvas: Canvas?) {
        canvas?.save()
        // The rect is rebuilt on every draw, so the clip follows size changes without needing an
        // onSizeChanged hook.
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        // The array holds x/y pairs clockwise from top-left, which is why bottom-right comes
        // before bottom-left.
        path.addRoundRect(
            rect, floatArrayOf(
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
            ), Path.Direction.CW
        )
        canvas?.clipPath(path)
        super.dispatchDraw(canvas)
        // Restoring pairs with the save above and removes the clip before the rest of the view
        // draws.
        canvas?.restore()
    }
}
