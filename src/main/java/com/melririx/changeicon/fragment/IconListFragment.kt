/*
 * Lists the icons for one type and opens an IconDialog for that type when tvChange is clicked.
 * newInstance stores the type in the arguments, initParameters reads it back, and onViewCreated
 * fills the adapter from getIconsByType.
 */
package com.melririx.changeicon.fragment

import android.os.Bundle
import android.view.View
import com.valrotia.base.util.DecorationMyItem
import com.valrotia.base.view.BaseNoNetFragment
import com.melririx.changeicon.R
import com.melririx.changeicon.adapter.IconAdapter
import com.melririx.changeicon.bean.IconBean
import com.melririx.changeicon.databinding.FragmentIconListBinding
import com.melririx.changeicon.dialog.IconDialog
import com.melririx.changeicon.utils.getIconsByType
import kotlin.jvm.JvmStatic

class IconListFragment : BaseNoNetFragment<FragmentIconListBinding>() {

    companion object {
        /**
         * The "type" key must match the one read in initParameters.
         */
        @JvmStatic
        fun newInstance(type: Int): IconListFragment {
            val fragment = IconListFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_icon_list
    }

    /**
     * Stays 0 when there are no arguments; Bundle.getInt also returns 0 when the key is absent.
     */
    private var type: Int = 0

    private lateinit var adapter: IconAdapter

    private val items = mutableListOf<IconBean>()


    override fun initParameters() {
        super.initParameters()

        arguments?.apply {
            type = getInt("type")
        }
    }

    override fun onViewCreated() {
        adapter = IconAdapter(R.layout.item_icon)
        // Clearing first keeps a recreated view from holding this type's icons twice.
        items.clear()
        items.addAll(getIconsByType(type))

        binding?.apply {
            recyclerView.adapter = adapter

            recyclerView.addItemDecoration(DecorationMyItem(10,10,10,10))

            adapter.setData(items)

            tvChange.setOnClickListener { onChangeClicked(it) }
        }
    }

    private fun onChangeClicked(it: View) {
        showIconDialog()
    }

    /**
     * The dialog gets the same type as this page, so it works on the same icon set.
     */
    private fun showIconDialog() {
        IconDialog.newInstance(type) {

        }.show(childFragmentManager, "icon_dialog")
    }

}
