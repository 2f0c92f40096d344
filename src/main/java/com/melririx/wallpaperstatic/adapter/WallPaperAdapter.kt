/*
 * Binds a list of PaperItemData into item bindings, using the layout resource passed to the
 * constructor. Each item loads its url with a corner radius of 20, and only the item at position 0
 * shows the VIP icon.
 */
package com.melririx.wallpaperstatic.adapter

import com.valrotia.base.baseadapter.BaseDataBindingAdapter
import com.valrotia.base.util.ImageLoader
import com.melririx.wallpaperstatic.bean.PaperItemData
import com.melririx.wallpaperstatic.databinding.ItemWallPaperBinding

class WallPaperAdapter(
    private val layoutResId: Int,
    val itemClickListener: (PaperItemData, Int) -> Unit
) : BaseDataBindingAdapter<PaperItemData, ItemWallPaperBinding>() {
    override fun getLayoutId(): Int {
        return layoutResId
    }

    override fun clickInit(binding: ItemWallPaperBinding, viewType: Int) {
        super.clickInit(binding, viewType)
        // The data is looked up by viewType, so viewType must be a valid index into getData() or
        // this throws.
        itemClickListener(getData()[viewType], viewType)
    }

    override fun onBindViewHolder(binding: ItemWallPaperBinding, data: PaperItemData, pos: Int) {
        ImageLoader.loadRounded(
            binding.wallPaper,
            data.url,
            20
        )
        binding.ivVipIcon.visibility = if (pos == 0) android.view.View.VISIBLE else android.view.View.INVISIBLE
    }
}
