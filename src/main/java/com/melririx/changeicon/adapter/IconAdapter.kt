/*
 * Binds IconBean items into rows by loading each icon with Glide into the row's image view and
 * showing the item's name. The caller supplies the row layout id.
 */
package com.melririx.changeicon.adapter

import com.bumptech.glide.Glide
import com.valrotia.base.baseadapter.BaseDataBindingAdapter
import com.melririx.changeicon.bean.IconBean
import com.melririx.changeicon.databinding.ItemIconBinding

class IconAdapter(private val layoutId: Int) : BaseDataBindingAdapter<IconBean, ItemIconBinding>() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBindViewHolder(binding: ItemIconBinding, item: IconBean, i: Int) {
        Glide.with(binding.root).load(item.icon).into(binding.ivIcon)
        binding.tvName.text = item.name
    }
}
