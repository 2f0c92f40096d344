/*
 * Builds a tabbed pager of video categories. onViewCreated requests all types, and on success the
 * VIDEO list becomes one PaperTrendFragment per category, each given a bundle packed from its
 * cate_id. Titles and fragments are kept in two index-aligned lists that PaperPageTabTool binds to
 * the tab layout and view pager. Request failures are shown as a toast.
 */
package com.melririx.walltrend.fragment.call

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.valrotia.base.databinding.ItemPaperTabBinding
import com.valrotia.base.util.BundleHelper
import com.valrotia.base.util.PaperPageTabTool
import com.valrotia.base.util.UserPrefs
import com.valrotia.base.util.showToast
import com.valrotia.base.view.BaseNoNetFragment
import com.melririx.walltrend.R
import com.melririx.walltrend.bean.TypeAllData
import com.melririx.walltrend.databinding.FragmentCallBinding
import com.melririx.walltrend.fragment.PaperTrendFragment
import network.ApiCallback
import network.ApiClient

class CallFragment : BaseNoNetFragment<FragmentCallBinding>() {

    private var pageTabTool: PaperPageTabTool<ItemPaperTabBinding>? = null
    /**
     * Kept the same length as tabTitles, because the tab callback reads titles by position; entry
     * i is the page for tab i.
     */
    private val fragments = mutableListOf<androidx.fragment.app.Fragment>()
    private val tabTitles = mutableListOf<String>()

    /**
     * Failure callback for the request; shows the error message as a toast.
     */
    object ShowToastAction : (String) -> Unit {
        override fun invoke(it: String) {
            it.showToast()
        }
    }

    fun fetchVideoTypes() {
        ApiClient.instance().providerService().all().enqueue(ApiCallback({
            // A null VIDEO list leaves the tabs unbuilt.
            it.VIDEO?.let { videoList -> setupTabs(videoList) }
        },ShowToastAction))
    }

    private fun setupTabs(videoList: List<TypeAllData>) {
        // The response can arrive after the view is gone, so a null binding ends setup.
        val binding = this@CallFragment.binding ?: return
        // Cleared so a repeated fetch replaces the tabs instead of appending to them.
        tabTitles.clear()
        fragments.clear()

        videoList.forEachIndexed { index, typeAllData ->
            // The "huawei" flavor skips the first two categories
            if (index <= 1 && UserPrefs.getFlavorFrom() == "huawei"){
                // With five categories on that flavor, indices 0 and 1 are skipped, leaving three
                // tabs whose position 0 is category 2.
                return@forEachIndexed
            }
            tabTitles.add(typeAllData.name)
            val f = PaperTrendFragment()
            val bundle = BundleHelper.packBundle(typeAllData.cate_id, 1)
            f.arguments = bundle
            fragments.add(f)
        }

        val tool = PaperPageTabTool<ItemPaperTabBinding>(
            childFragmentManager,
            this@CallFragment.lifecycle,
            binding.tabLayout,
            binding.viewPager,
            { ItemPaperTabBinding.inflate(layoutInflater) },
            { view, isSelect, position, _ ->
                val tabViewBinding = DataBindingUtil.bind<ItemPaperTabBinding>(view)
                // Selected tabs show the image with bold text in the highlight color; other tabs
                // hide the image and use normal grey text.
                tabViewBinding?.itemHomeImage?.visibility =
                    if (isSelect) View.VISIBLE else View.GONE
                tabViewBinding?.itemHomeText?.text = tabTitles[position]
                tabViewBinding?.itemHomeText?.setTextColor(
                    Color.parseColor(if (isSelect) "#0052FF" else "#333333")
                )
                tabViewBinding?.itemHomeText?.setTypeface(
                    null,
                    if (isSelect) Typeface.BOLD else Typeface.NORMAL
                )
            }
        )
        tool.setContent(fragments, tabTitles)
        pageTabTool = tool
        pageTabTool?.setScrollableMode()
        binding.viewPager.isUserInputEnabled = true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_call
    }

    override fun onViewCreated() {
        fetchVideoTypes()
    }

}
