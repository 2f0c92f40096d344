/*
 * Shows geo lookup results as a list, one row per location. Each row's holder keeps its view
 * binding, so convert writes the label text directly, and onCreateDefViewHolder inflates a fresh
 * binding for every row.
 */
package com.melririx.clockz.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvilor.net.client.vip.bean.response.GeoBean
import com.melririx.clockz.R
import com.melririx.clockz.databinding.ItemSearchCityBinding

class SearchCityAdapter(val items: MutableList<GeoBean.LocationDTO> = ArrayList()) :
    BaseQuickAdapter<GeoBean.LocationDTO, SearchCityAdapter.Holder>(
        R.layout.item_search_city
    ) {
    init {
        // Placeholder listener; the dialog sets its own click handling
        this.setOnItemClickListener { adapter, view, position ->
        }
    }

    override fun convert(holder: Holder, item: GeoBean.LocationDTO) {
        // The label joins adm1, adm2 and name with single spaces; for example, adm1 A, adm2 B and
        // name C show as "A B C".
        holder.binding.tvName.text = "${item.adm1} ${item.adm2} ${item.name}"
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Passing attachToRoot false leaves it to the RecyclerView to add the row to its parent.
        val binding = ItemSearchCityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    class Holder(val binding: ItemSearchCityBinding) : BaseViewHolder(binding.root)
}
