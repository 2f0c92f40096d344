/*
 * Multi-select list adapter. A click flips the name view's selected flag, adds the item to
 * selectedItems or removes it, then calls clickItem. Binding reads selectedItems by name, so
 * recycled rows show the right state.
 */
package com.melririx.changeicon.adapter

import com.bumptech.glide.Glide
import com.valrotia.base.baseadapter.BaseDataBindingAdapter
import com.melririx.changeicon.bean.IconBean
import com.melririx.changeicon.databinding.ItemDialogSelectBinding

class IconDialogSelectAdapter(private val layoutId: Int, val clickItem: () -> Unit) :
  BaseDataBindingAdapter<IconBean, ItemDialogSelectBinding>() {

  init {
    setHasStableIds(true)
  }

  /**
   * Ids equal the position, so an id stays tied to an item only while data keeps its order.
   */
  override fun getItemId(position: Int): Long {
    return position.toLong()
  }

  override fun getLayoutId(): Int {
    return layoutId
  }

  val selectedItems = mutableListOf<IconBean>()

  override fun clickInit(binding: ItemDialogSelectBinding, i: Int) {
    super.clickInit(binding, i)
    // The flag is flipped first, and its new value decides below whether the item is added or
    // removed.
    binding.tvAppName.isSelected = binding.tvAppName.isSelected.not()

    if (binding.tvAppName.isSelected) {
      selectedItems.add(data[i])
    } else {
      // By name, as onBindViewHolder matches: data holds copies whose isInstallApp may differ
      selectedItems.removeAll { it.name == data[i].name }
    }
    clickItem.invoke()
  }

  override fun onBindViewHolder(binding: ItemDialogSelectBinding, item: IconBean, i: Int) {
    // Matched by name, so every item sharing a selected name also shows as selected.
    binding.tvAppName.isSelected = selectedItems.filter { it.name == item.name }.isNotEmpty()
    Glide.with(binding.root).load(item.icon).into(binding.ivIcon)
    binding.tvAppName.text = "${item.name} ${if (item.isInstallApp) "（已安装）" else ""}"
  }
}
