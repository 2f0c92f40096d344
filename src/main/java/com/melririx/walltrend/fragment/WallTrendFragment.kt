/*
 * Fetches the list of categories and builds one tab and one PaperTrendFragment for each in a paged
 * view. loadTypes passes the category list to renderTabs, or shows the error message as a toast.
 * renderTabs fills titles and fragments in the same order and hands both to PaperPageTabTool. Each
 * tab's label, colour, weight and marker image follow whether that tab is selected.
 */
package com.melririx.walltrend.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.valrotia.base.databinding.ItemPaperTabBinding
import com.valrotia.base.util.BundleHelper
import com.valrotia.base.util.PaperPageTabTool
import com.valrotia.base.util.showToast
import com.valrotia.base.view.BaseNoNetFragment
import com.melririx.walltrend.R
import com.melririx.walltrend.bean.AllTypeBean
import com.melririx.walltrend.bean.TypeAllData
import com.melririx.walltrend.databinding.FragmentWalletTrendBinding
import network.ApiCallback
import network.ApiClient

class WallTrendFragment : BaseNoNetFragment<FragmentWalletTrendBinding>() {

    private var tabTool: PaperPageTabTool<ItemPaperTabBinding>? = null
    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()

    override fun getLayoutId(): Int = R.layout.fragment_wallet_trend

    private fun loadTypes() {
        ApiClient.instance.api().getAllTypes()
            .enqueue(ApiCallback(
                { bean: AllTypeBean ->
                    bean.DONG?.let { renderTabs(it) }
                },
                { showToast(it) }
            ))
    }

    private fun renderTabs(list: List<TypeAllData>) {
        // Returns early when the view binding is gone, leaving the lists and tabs untouched.
        val b = binding ?: return
        // Clearing first stops a repeated load from doubling the tabs.
        titles.clear()
        fragments.clear()

        for (d in list) {
            titles.add(d.name)
            fragments.add(PaperTrendFragment().apply {
                // Packs the category id and 0 in that order; PaperTrendFragment reads them back as
                // its category id and its type from positions 0 and 1.
                arguments = BundleHelper.instance.packBundle(d.cate_id, 0)
            })
        }

        tabTool = PaperPageTabTool(
            childFragmentManager,
            lifecycle,
            b.tabLayout,      // 使用绑定的 TabLayout
            b.viewPager,      // 使用绑定的 ViewPager2
            { ItemPaperTabBinding.inflate(layoutInflater) },
            { root, selected, position, _ ->
                val tabBinding = DataBindingUtil.bind<ItemPaperTabBinding>(root)

                tabBinding?.itemHomeImage?.visibility =
                    if (selected) View.VISIBLE else View.GONE

                // Depends on titles being filled in the same order as fragments, so that a
                // position matches its page.
                tabBinding?.itemHomeText?.text = titles[position]
                tabBinding?.itemHomeText?.setTextColor(
                    Color.parseColor(if (selected) "#0052FF" else "#333333")
                )
                tabBinding?.itemHomeText?.setTypeface(
                    null,
                    if (selected) Typeface.BOLD else Typeface.NORMAL
                )
            }
        )

        // Only runs after both lists are filled, so that every tab has a page.
        tabTool?.setContent(fragments, titles)
        tabTool?.setScrollableMode()
        b.viewPager.isUserInputEnabled = true
    }

    override fun onViewCreated() {
        loadTypes()
    }
}
