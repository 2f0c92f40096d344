/*
 * Lists VIP price options as cards, and the row whose index is held in count shows as selected. A
 * tap stores the row index, passes that row's PublicVipData to clickSelect, then rebinds every row
 * so the old selection clears and the new one is highlighted.
 */
package com.melririx.modelmain.adapter

import android.content.Context
import android.graphics.Paint
import android.view.View
import com.valrotia.base.baseadapter.BaseDataBindingAdapter
import com.melririx.modelmain.databinding.ItemVipMoneyBinding
import com.sollalor.network.beans.PublicVipData

class VipPriceAdapter(
    private val layoutId: Int,
    val context: Context,
    private val clickSelect: (PublicVipData) -> Unit
) : BaseDataBindingAdapter<PublicVipData, ItemVipMoneyBinding>() {
    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Starts at 0, so the first price shows as selected before any tap, though clickSelect is not
     * called for it until it is tapped.
     */
    private var count = 0
    override fun clickInit(binding: ItemVipMoneyBinding, position: Int) {
        super.clickInit(binding, position)
        count = position
        clickSelect(getData()[position])
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(binding: ItemVipMoneyBinding, item: PublicVipData, position: Int) {
        binding.conPrice.isSelected = position == count
        binding.tvVipName.text = item.title
        binding.tvVipPrice.text = item.disPrice.toString()
        binding.tvVipOriPrice.text = "原价￥${item.orgPrice}"

        val paint = binding.tvVipOriPrice.paint   //获取Paint
        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        // Assigning flags replaces whatever flags the paint had, leaving exactly strike-through
        // and anti-aliasing.
        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        if (item.recommend==1){
            binding.ivTeHui.visibility = View.VISIBLE
        }else{
            // INVISIBLE rather than GONE keeps the badge's space, so rows line up whether or not
            // they are recommended.
            binding.ivTeHui.visibility = View.INVISIBLE
        }
    }


}
