/*
 * Binds wallpaper items to data-bound list rows, using a caller-supplied layout id. Each row loads
 * the item's cover as a rounded image, and the click hook passes the row's item and position to
 * the constructor callback.
 */
package com.melririx.walltrend.adapter

import android.view.View
import com.valrotia.base.baseadapter.BaseDataBindingAdapter
import com.valrotia.base.util.ImageLoader
import com.melririx.walltrend.bean.PaperTrendItemData
import com.melririx.walltrend.databinding.ItemWallPaperTrendBinding

class WallPaperTrendAdapter(
    private val layoutId: Int,
    val itemDataOnClick: (PaperTrendItemData, Int) -> Unit
) : BaseDataBindingAdapter<PaperTrendItemData, ItemWallPaperTrendBinding>() {
    override fun getLayoutId(): Int = layoutId

    override fun clickInit(binding: ItemWallPaperTrendBinding, position: Int) {
        super.clickInit(binding, position)
        itemDataOnClick.invoke(data[position],position)
    }

    override fun onBindViewHolder(
        binding: ItemWallPaperTrendBinding,
        item: PaperTrendItemData,
        position: Int
    ) {
        ImageLoader.loadRounded(binding.wallPaper, item.cover, 20)
        // Only the first row shows the VIP badge; INVISIBLE rather than GONE keeps its space
        // reserved in every other row.
        binding.ivVipIcon.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
    }

}
