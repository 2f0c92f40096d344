/*
 * Binds its widget to layout_appwidget_8; everything else comes from BaseWidgetProvider.
 */
package com.melririx.clockz.provider

import com.melririx.clockz.R

class AppWidgetProvider8 : BaseWidgetProvider() {
    override fun getLayoutId(): Int {
        return R.layout.layout_appwidget_8
    }
}
