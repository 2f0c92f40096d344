/*
 * Links a TabLayout to a ViewPager2 of fragments. Each tab shows a custom view from
 * generateBinding, and the caller's bindView draws the selected look instead of the indicator. The
 * constructor installs the tab click listener. setContent sets the adapter, registers the page
 * callback and attaches the mediator, so it must succeed before detachMediator uses the lateinit
 * mediator. On each page change, bindView receives each tab view, whether that tab is selected,
 * its index and the selected position.
 */
package com.valrotia.base.util

import android.content.res.ColorStateList
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valrotia.base.R
import com.valrotia.base.databinding.ItemPaperTabBinding

/**
* 配合 androidX 使用 viewbinding
*/
class PaperPageTabTool<V: ViewBinding> (
        private val fragmentManager: FragmentManager,
        private val lifecycle:Lifecycle,
        private val tabLayout: TabLayout,
        private val viewPager:ViewPager2,
        private val generateBinding:()-> ItemPaperTabBinding,
        private val bindView: (View, Boolean,Int,Int)-> Unit
) {

    init {
        tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab clicks jump to the page without smooth scrolling.
                viewPager.setCurrentItem(tab.position, false)
                viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        }) //设置tab条目的监听

    }

    //页面切换时刷新各 tab 的自定义视图
    private val pageChangeCallback = object :ViewPager2.OnPageChangeCallback(){
        // Tabs without a custom view are skipped. Position equals i, so the Boolean is true for
        // exactly one tab.
        override fun onPageSelected(position: Int) {
            for (i in 0 until tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(i)?: continue
                val customView =tab.customView?:continue
                bindView(customView,position==tab.position,i,position)
            }
        }

    }
    /**
     * Assigned only by setContent, so it stays uninitialized if lists differ in size.
     */
    private  lateinit var mediator:TabLayoutMediator


    //fragments 与 titles 长度一致时才设置内容
    fun setContent(fragments:List<Fragment>, titles:List<String>){
        // titles is only compared by size and never shown, since tab content comes from
        // generateBinding.
        if (fragments.size!=titles.size)return
        // A zero-height indicator is hidden, so selection shows only through bindView.
        tabLayout.setSelectedTabIndicatorHeight(0)
        tabLayout.tabRippleColor = ColorStateList.valueOf(
                appContext.resources.getColor(R.color.nocolor)
        )
        viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        viewPager.adapter= object :FragmentStateAdapter(fragmentManager,lifecycle){
            // The same instances from the list are returned, not new fragments.
            override fun createFragment(position: Int)= fragments[position]
            override fun getItemCount()= fragments.size
        }
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // autoRefresh true rebuilds tabs when the adapter changes. smoothScroll false matches the
        // click listener.
        mediator=
                TabLayoutMediator(
                        tabLayout, viewPager,true,false
                ) { tab: TabLayout.Tab, i: Int ->
                    tab.customView= generateBinding().root
                }
        // Attaching creates one tab per page and runs the callback above for each.
        mediator.attach()
        // Keeps every page alive after attaching. An empty list keeps the default limit.
        viewPager.offscreenPageLimit =
                if (fragments.isEmpty()) ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT else fragments.size
    }

    //解除动态样式绑定
    fun detachMediator(){
        // Throws if setContent never assigned the mediator.
        mediator.detach()
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    //设置带涟漪的样式选区颜色
    fun setRippleColorRes(res:Int){
        // res is a color resource id, resolved once and applied to every state.
        tabLayout.tabRippleColor = ColorStateList.valueOf(
                appContext.resources.getColor(res)
        )
    }
    //设置滑动模式 默认就是fixed
    fun setScrollableMode(){
        tabLayout.tabMode=TabLayout.MODE_SCROLLABLE}


}
