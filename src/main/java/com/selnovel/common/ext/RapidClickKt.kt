/*
 * Debounces clicks by keeping each call's time in a view tag; the Activity and Fragment variants
 * use their root view's tag.
 */
package com.selnovel.common.ext

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.selnovel.common.R

/**
 * Activity 全局防抖
 */
fun Activity.isActivityRapidClick() = window.decorView.isViewRapidClick()

/**
 * Fragment 全局防抖
 */
fun Fragment.isFragmentRapidClick() = requireView().isViewRapidClick()

/**
 * View 点击防抖动
 */
fun View.isViewRapidClick(): Boolean {
    val lastClickTime = getTag(R.id.view_click_tag) as? Long ?: 0L
    System.currentTimeMillis().also {
        setTag(R.id.view_click_tag, it)
        // Every call stores its time, so calls at 1000 and 1300 ms give 300, under 500, and return
        // true.
        return it - lastClickTime < 500L
    }
}
