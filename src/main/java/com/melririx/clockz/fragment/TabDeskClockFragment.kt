/*
 * Turns a layout of widget preview images into launchers for a detail screen: each image view in
 * the binding gets a click listener that opens WidgetDetailActivity for one widget provider. The
 * provider is passed by its fully qualified class name together with a category label string, and
 * some entries also pass a trailing 1. All listeners are attached once, from the base fragment's
 * view-created hook, so the layout must already be bound by then.
 */
package com.melririx.clockz.fragment

import com.valrotia.base.view.BaseNoNetFragment
import com.melririx.clockz.R
import com.melririx.clockz.activity.WidgetDetailActivity
import com.melririx.clockz.databinding.FragmentTabDeskclockBinding
import com.melririx.clockz.provider.AppWidgetProvider1
import com.melririx.clockz.provider.AppWidgetProvider10
import com.melririx.clockz.provider.AppWidgetProvider12
import com.melririx.clockz.provider.AppWidgetProvider13
import com.melririx.clockz.provider.AppWidgetProvider14
import com.melririx.clockz.provider.AppWidgetProvider15
import com.melririx.clockz.provider.AppWidgetProvider16
import com.melririx.clockz.provider.AppWidgetProvider17
import com.melririx.clockz.provider.AppWidgetProvider2
import com.melririx.clockz.provider.AppWidgetProvider21
import com.melririx.clockz.provider.AppWidgetProvider22
import com.melririx.clockz.provider.AppWidgetProvider23
import com.melririx.clockz.provider.AppWidgetProvider3
import com.melririx.clockz.provider.AppWidgetProvider4
import com.melririx.clockz.provider.AppWidgetProvider7
import com.melririx.clockz.provider.AppWidgetProvider8
import com.melririx.clockz.provider.AppWidgetProvider9

class TabDeskClockFragment: BaseNoNetFragment<FragmentTabDeskclockBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_tab_deskclock

    /**
     * This parameterless override is the base class's hook, and it holds all setup, so no listener
     * exists before the view does.
     */
    override fun onViewCreated() {
        initView()
    }

    private fun initView() {
        // If binding is null here, the whole block is skipped and no image responds to taps, and
        // nothing attaches the listeners later.
        binding?.apply {
            ivWidget1.setOnClickListener {
                // requireActivity() runs at tap time, not when the listener is set, so a tap after
                // the fragment detaches throws IllegalStateException.
                WidgetDetailActivity.start(requireActivity(), AppWidgetProvider1::class.java.name, "时钟", 1)
            }
            ivWidget2.setOnClickListener {
                // Entries 2, 4, 6, 11, 13, 15 and 17 omit the fourth argument and take whatever
                // start supplies when it is left out.
                WidgetDetailActivity.start(requireActivity(), AppWidgetProvider2::class.java.name, "时钟")
            }
            ivWidget3.setOnClickListener {
                WidgetDetailActivity.start(requireActivity(), AppWidgetProvider3::class.java.name, "时钟", 1)
            }
            ivWidget4.setOnClickListener {
                WidgetDetailActivity.start(requireActivity(), AppWidgetProvider4::class.java.name, "时钟")
            }
            ivWidget5.setOnClickListener {
                // View numbers do not follow provider numbers: ivWidget5 opens AppWidgetProvider9,
                // ivWidget7 to ivWidget9 open 21 to 23, and ivWidget10 and ivWidget12 open 7 and
                // 8, so check this mapping rather than the suffixes when reordering.
                WidgetDetailActivity.start(requireActivity(), AppWidgetProvider9::class.java.name, "时钟", 1)
            }
            ivWidget6.setOnClickListener {
                WidgetDetailActivity.start(requireActivity(), AppWidgetProvider10::class.java.name, "时钟")
            }
            ivWidget7.setOnClickListener {
                // The label "天气" is shared by three entries and "备忘录" by three more, so only the
                // provider class name tells entries apart.
                WidgetDetailActivity.start(requireActivity(), AppWidgetProvider21::class.java.name, "天气", 1)
            }
            ivWidget8.setOnClickListener {
                WidgetDetailActivity.start(requireActivity(), AppWidgetProvider22::class.java.name, "天气", 1)
            }
            ivWidget9.setOnClickListener {
                WidgetDetailActivity.start(requireActivity(), AppWidgetProvider23::class.java.name, "天气", 1)
            }
            ivWidget10.setOnClickListener {
                WidgetDetailActivity.start(requireActivity(), AppWidgetProvider7::class.java.name, "日历", 1)
            }
            ivWidget11.setOnClickListener {
                WidgetDetailActivity.start(requireActivity(), AppWidgetProvider12::class.java.name, "备忘录")
            }
            ivWidget12.setOnClickListener {
                WidgetDetailActivity.start(requireActivity(), AppWidgetProvider8::class.java.name, "日历", 1)
            }
            ivWidget13.setOnClickListener {
                WidgetDetailActivity.start(requireActivity(), AppWidgetProvider13::class.java.name, "备忘录")
            }
            ivWidget14.setOnClickListener {
                WidgetDetailActivity.start(requireActivity(), AppWidgetProvider15::class.java.name, "电量", 1)
            }
            ivWidget15.setOnClickListener {
                // ivWidget14 opens AppWidgetProvider15 while this entry opens AppWidgetProvider14.
                WidgetDetailActivity.start(requireActivity(), AppWidgetProvider14::class.java.name, "备忘录")
            }
            ivWidget16.setOnClickListener {
                WidgetDetailActivity.start(requireActivity(), AppWidgetProvider16::class.java.name, "相册", 1)
            }
            ivWidget17.setOnClickListener {
                // A new entry needs a matching view id in the layout, so that the binding field
                // exists, plus its provider import here.
                WidgetDetailActivity.start(requireActivity(), AppWidgetProvider17::class.java.name, "相册")
            }
        }
    }
}
