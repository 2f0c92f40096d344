package com.valrotia.base.util

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valrotia.base.R

/**
 * The main screen's bottom tab bar: a row of tabs (icon over title) under a pager of the tab
 * fragments. A tap on a tab shows its fragment unless the listener takes the tap; swiping between
 * the fragments works only with canScroll.
 */
class EasyNavigationBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var titleItems: List<String> = emptyList()
    private var normalIconItems: List<Int> = emptyList()
    private var selectIconItems: List<Int> = emptyList()
    private var fragmentList: List<Fragment> = emptyList()
    private var fragmentManager: FragmentManager? = null
    private var canScroll = false
    private var normalTextColor = Color.GRAY
    private var selectTextColor = Color.BLACK
    private var onTabClickListener: OnTabClickListener? = null
    private val tabs = mutableListOf<View>()
    private var viewPager: ViewPager2? = null

    interface OnTabClickListener {
        /** Returns true when it takes the tap, so the tab is not switched. */
        fun onTabSelectEvent(view: View?, position: Int): Boolean

        fun onTabReSelectEvent(view: View?, position: Int): Boolean
    }

    fun titleItems(items: List<String>) = apply { titleItems = items }
    fun normalIconItems(items: List<Int>) = apply { normalIconItems = items }
    fun selectIconItems(items: List<Int>) = apply { selectIconItems = items }
    fun fragmentList(items: List<Fragment>) = apply { fragmentList = items }
    fun fragmentManager(manager: FragmentManager) = apply { fragmentManager = manager }
    fun canScroll(scroll: Boolean) = apply { canScroll = scroll }
    fun normalTextColor(color: Int) = apply { normalTextColor = color }
    fun selectTextColor(color: Int) = apply { selectTextColor = color }

    fun setOnTabClickListener(listener: OnTabClickListener) {
        onTabClickListener = listener
    }

    fun build(): EasyNavigationBar {
        removeAllViews()
        tabs.clear()
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.container_layout, this, true)
        val pager = findViewById<ViewPager2>(R.id.vp_layout)
        pager.adapter = object : FragmentStateAdapter(fragmentManager!!, (context as LifecycleOwner).lifecycle) {
            override fun getItemCount() = fragmentList.size
            override fun createFragment(position: Int) = fragmentList[position]
        }
        // Every page is kept, so each tab's fragment observes its bus values from the start.
        pager.offscreenPageLimit = fragmentList.size
        pager.isUserInputEnabled = canScroll
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showSelected(position)
        })
        viewPager = pager
        val bar = findViewById<LinearLayout>(R.id.navigation_ll)
        titleItems.forEachIndexed { position, title ->
            val tab = LayoutInflater.from(context).inflate(R.layout.navigation_tab_layout, bar, false)
            tab.findViewById<TextView>(R.id.tab_text_tv).text = title
            tab.setOnClickListener { onTabClick(it, position) }
            bar.addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            tabs += tab
        }
        showSelected(0)
        return this
    }

    private fun onTabClick(view: View, position: Int) {
        val pager = viewPager ?: return
        if (position == pager.currentItem) {
            onTabClickListener?.onTabReSelectEvent(view, position)
        } else if (onTabClickListener?.onTabSelectEvent(view, position) != true) {
            pager.setCurrentItem(position, canScroll)
        }
    }

    private fun showSelected(position: Int) {
        tabs.forEachIndexed { i, tab ->
            val selected = i == position
            (if (selected) selectIconItems else normalIconItems).getOrNull(i)?.let {
                tab.findViewById<ImageView>(R.id.tab_icon_iv).setImageResource(it)
            }
            tab.findViewById<TextView>(R.id.tab_text_tv).setTextColor(if (selected) selectTextColor else normalTextColor)
            tab.isSelected = selected
        }
    }
}
