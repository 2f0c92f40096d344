/*
 * Widget provider whose only override gives BaseWidgetProvider its layout id.
 */
package com.melririx.clockz.provider

import com.melririx.clockz.R

class AppWidgetProvider10 : BaseWidgetProvider() {
    override fun getLayoutId(): Int {
        return R.layout.layout_appwidget_10
    }
}
