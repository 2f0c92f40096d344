/*
 * Gives every RecyclerView item the same fixed spacing on each side, in pixels, copied into the
 * offset rectangle for each child.
 */
package com.valrotia.base.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

//recyclerview 的item装饰工具类
//用法 a.addItemDecoration(DecorationMyItem(left=10,top=20))
class DecorationMyItem(
    val top: Int = 0,
    val left: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Offsets apply per item, so adjacent items are separated by bottom plus top, e.g. 20 + 10
        // = 30.
        outRect.left = left
        outRect.right = right
        outRect.bottom = bottom
        outRect.top = top
    }
}
