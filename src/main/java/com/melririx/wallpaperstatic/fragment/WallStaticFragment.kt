/*
 * Fetches the wallpaper categories and turns each one into a tab backed by its own PaperFragment
 * page. onViewCreated wires the "my" button to a routed screen and starts loadTypes. setupTabs
 * runs on success, while a failure only shows the error message. tabTitles and pageFragments are
 * filled in the same order, so position n in the tab binder names the page for the nth category.
 */
package com.melririx.wallpaperstatic.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import network.ApiCallback
import network.RetrofitManager

import com.alibaba.android.arouter.launcher.ARouter
import com.valrotia.base.databinding.ItemPaperTabBinding
import com.valrotia.base.util.BundleHelper
import com.valrotia.base.util.PaperPageTabTool
import com.valrotia.base.util.showMessage
import com.valrotia.base.view.BaseNoNetFragment
import com.melririx.wallpaperstatic.R
import com.melririx.wallpaperstatic.bean.TypeData
import com.melririx.wallpaperstatic.databinding.FragmentWalletStaticBinding

class WallStaticFragment : BaseNoNetFragment<FragmentWalletStaticBinding>() {

    /**
     * Created in setupTabs, so it stays null until the category list arrives.
     */
    private var pageTabTool: PaperPageTabTool<ItemPaperTabBinding>? = null
    private val pageFragments = ArrayList<Fragment>()
    private val tabTitles = ArrayList<String>()

    override fun getLayoutId() = R.layout.fragment_wallet_static

    private fun loadTypes() {
        RetrofitManager.get()
            .paperTypes()
            .enqueue(ApiCallback({ res -> setupTabs(res) }, { err -> showMessage(err) }))
    }

    private fun setupTabs(list: List<TypeData>) {
        binding?.apply {
            // Both lists are cleared first, so a repeated response does not duplicate tabs or
            // pages.
            tabTitles.clear()
            pageFragments.clear()
            list.forEach { item ->
                tabTitles.add(item.name)
                val paperFragment = PaperFragment()
                // The category id becomes the fragment's arguments, which PaperFragment reads as
                // an Int with getBundleData(0).
                paperFragment.arguments = BundleHelper.packBundle(item.cate_id)
                pageFragments.add(paperFragment)
            }

            // generateBinding inflates a fresh tab view, and bindView styles a given tab view by
            // whether it is selected.
            pageTabTool = PaperPageTabTool(childFragmentManager, lifecycle, tabLayout, viewPager, generateBinding = {
                ItemPaperTabBinding.inflate(layoutInflater)
            }, bindView = { view, isSelected, position, _ ->
                val myBinding = DataBindingUtil.bind<ItemPaperTabBinding>(view)
                with(myBinding) {
                    // Selected tab: icon shown, blue bold text. Other tabs: icon gone, grey normal
                    // text.
                    this?.itemHomeImage?.visibility = if (isSelected) View.VISIBLE else View.GONE
                    this?.itemHomeText?.text = tabTitles[position]
                    this?.itemHomeText?.setTextColor(Color.parseColor(if (isSelected) "#0052FF" else "#333333"))
                    this?.itemHomeText?.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
                }
            })
            // Titles and fragments are passed together, in matching order.
            pageTabTool?.setContent(pageFragments, tabTitles)
            pageTabTool?.setScrollableMode()
            // Lets the user swipe between categories as well as tap the tabs.
            viewPager.isUserInputEnabled = true
        }
    }

    override fun onViewCreated() {
        binding?.apply {
            // 将 "我的" 按钮点击跳转到 MyActivity
            ivMy?.setOnClickListener {
                ARouter.getInstance()
                    .build("/vip/MyActivity")
                    .navigation()
            }
        }
        loadTypes()
    }
}
