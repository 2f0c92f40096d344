/*
 * Shows a pager of icon lists with styled tabs and, whenever ClickIconBus emits, loads the
 * installed-app list behind a progress dialog. onViewCreated wires one IconListFragment per title,
 * a TabLayoutMediator that gives each tab a TextView, and a page callback that resizes those
 * TextViews. onDestroy undoes the mediator and callback. On API 30 and above, loading may first
 * pass through a PermissionsDialog gated by UserPrefs.
 */
package com.melririx.changeicon.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valrotia.base.dialog.PermissionsDialog
import com.valrotia.base.util.UserPrefs
import com.valrotia.base.view.BaseNoNetFragment
import com.melririx.changeicon.R
import com.melririx.changeicon.databinding.FragmentIconBinding
import com.melririx.changeicon.utils.ClickIconBus
import com.melririx.changeicon.utils.DialogManagerIconTool
import com.melririx.changeicon.utils.loadInstallAppList

class IconFragment : BaseNoNetFragment<FragmentIconBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_icon
    }


    /**
     * On API 30 and above, a false isFirstAllAppList2 shows the dialog and returns, so loading
     * then happens only from the dialog callback. Below 30 no preference or dialog is involved.
     */
    private fun checkPermissionThenLoad() {
        if (Build.VERSION.SDK_INT >= 30) {
            if (!UserPrefs.instance.isFirstAllAppList2()) {
                PermissionsDialog.newInstance("本功能需要获取应用列表权限") {
                    // Only a positive result records the preference and loads; a negative one
                    // changes nothing.
                    if (it) {
                        UserPrefs.instance.setFirstAllAppList(true)
                        onPermissionGranted()
                    }
                }.show(childFragmentManager, "per_all")
                return
            }
            onPermissionGranted()
        } else {
            loadIcons()
        }
    }

    private fun onPermissionGranted() {
        loadIcons()
    }

    /**
     * The progress dialog stays up until loadInstallAppList invokes its callback.
     */
    private fun loadIcons() {
        DialogManagerIconTool.showProgressDialog(requireActivity(), "正在获取数据！请稍等。")
        loadInstallAppList(requireActivity()) {
            DialogManagerIconTool.dismissProgressDialog()
        }
    }

    private var mediator: TabLayoutMediator? = null

    /**
     * Its size sets the page count, and each index is passed on as the page's type, so five titles
     * give types 0 to 4.
     */
    private val titles = arrayListOf("免费", "熊猫花花", "Pink熊", "超萌手绘卡通风", "可爱猫咪")

    private val selectedColor = Color.parseColor("#FFFFFF")
    private val unselectedColor = Color.parseColor("#333333")

    private val selectedTextSize = 18
    private val unselectedTextSize = 18

    /**
     * ColorStateList takes the first matching state set, so state_selected must precede the empty
     * set, which matches every state; swapped, every tab would show unselectedColor.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val textView = TextView(requireActivity())

        val states = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf()
        )

        val colors = intArrayOf(
            selectedColor,
            unselectedColor
        )

        val colorStateList = ColorStateList(states, colors)

        textView.text = titles[position]
        textView.textSize = unselectedTextSize.toFloat()
        textView.setTextColor(colorStateList)
        tab.customView = textView
    }

    /**
     * Casts each tab's customView to TextView, so configureTab must already have run for every
     * tab; selecting page 2 gives tab 2 selectedTextSize and the other four unselectedTextSize.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val binding = binding
            if (binding != null) {
                for (i in 0 until binding.tabLayout.tabCount) {
                    val tab = binding.tabLayout.getTabAt(i)
                    val textView = tab!!.customView as TextView

                    if (tab.position == position) {
                        textView.textSize = selectedTextSize.toFloat()
                    } else {
                        textView.textSize = unselectedTextSize.toFloat()
                    }
                }
            }
        }
    }

    /**
     * Runs before super.onDestroy; if binding is already null, the callback is not unregistered.
     */
    override fun onDestroy() {
        mediator?.detach()
        binding?.viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)

        super.onDestroy()
    }

    override fun onViewCreated() {
        binding?.apply {

            viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

            viewPager.adapter = object :
                FragmentStateAdapter(childFragmentManager, this@IconFragment.lifecycle) {
                override fun createFragment(position: Int): Fragment {
                    return IconListFragment.newInstance(position)
                }

                override fun getItemCount(): Int {
                    return titles.size
                }
            }

            viewPager.registerOnPageChangeCallback(pageChangeCallback)

            mediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                configureTab(tab, position)
            }

            // attach builds the tabs from the adapter and calls configureTab per position, so the
            // adapter must be set first.
            mediator!!.attach()
        }

        // Every emission reruns the permission check and, when allowed, a full reload.
        ClickIconBus.clickIconBus.observe(this) { refreshIcons() }
    }

    private fun refreshIcons() {
        checkPermissionThenLoad()
    }

}
