/*
 * Fills a weather widget once the base update has run. BaseWidgetProvider builds the RemoteViews
 * and then calls updateDefaultWidget, which starts getWeather. getWeather reads the saved second
 * coordinates and city name from UserPrefs and asks for the current weather. On success it writes
 * the city, temperature and description into the shared RemoteViews and pushes them to the given
 * widget ids.
 */
package com.melririx.clockz.provider

import android.appwidget.AppWidgetManager
import android.content.Context
import com.valrotia.base.util.UserPrefs
import com.lanvilor.net.client.vip.bean.response.WeatherNowInfo
import com.melririx.clockz.R
import app.vip.ComplexApiServiceHelper
import app.common.BaseObserver

/**
 * Widget that shows the current weather for the saved location.
 */
class AppWidgetProvider21 : BaseWidgetProvider() {
    override fun getLayoutId(): Int {
        return R.layout.layout_appwidget_21
    }

    override fun updateDefaultWidget(
        ctx: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.updateDefaultWidget(ctx, appWidgetManager, appWidgetIds)
        getWeather(ctx, appWidgetManager, appWidgetIds)
    }

    private fun getWeather(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        val tos = UserPrefs
        val longitude = tos.getLon2()
        val latitude = tos.getLat2()
        val cityName = tos.getCityName2()
        // Longitude comes first, so lon 116.4 and lat 39.9 give "116.4,39.9".
        val location = "${longitude},${latitude}"

        ComplexApiServiceHelper.getInstance().getWeatherNow(location)
            .subscribe(object : BaseObserver<WeatherNowInfo>(context, false) {
                override fun onSuccess(t: WeatherNowInfo) {
                    val city = cityName
                    // Any exception thrown while setting the text, such as one from reading t.now,
                    // is caught and dropped, so updateAppWidget below still runs with whatever
                    // text was set.
                    this@AppWidgetProvider21.runCatching {
                        this@AppWidgetProvider21.getRemoteViews()
                            ?.setTextViewText(R.id.tv_location, city.toString())
                        this@AppWidgetProvider21.getRemoteViews()
                            ?.setTextViewText(R.id.tv_temp_now, "${t.now.temp}°C")

                        this@AppWidgetProvider21.getRemoteViews()
                            ?.setTextViewText(R.id.tv_weather, t.now.text.toString())
                    }

                    // This is the only call in this file that pushes views, and it runs only
                    // inside onSuccess.
                    appWidgetManager.updateAppWidget(
                        appWidgetIds,
                        this@AppWidgetProvider21.getRemoteViews()
                    )
                }
            })
    }
}
