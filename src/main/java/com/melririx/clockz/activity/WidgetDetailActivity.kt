/*
 * Shows a live preview of one app widget, chosen by the provider class name passed in the Intent,
 * and lets the user add that widget to the home screen. initData loads the provider's layout by
 * reflection, inflates it into flContainer, and picks a preview mode from the layout id. Weather
 * layouts fetch current conditions for a stored or searched city. Memo layouts mirror four text
 * inputs into the preview and into ZuJianData's memo bean. The add button is gated by isVip, which
 * depends on the type extra.
 */
package com.melririx.clockz.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.valrotia.base.view.BaseActivity
import com.valrotia.base.util.UserPrefs
import com.valrotia.base.util.showToast
import com.lanvilor.net.client.vip.bean.response.GeoBean
import com.lanvilor.net.client.vip.bean.response.WeatherNowInfo
import com.melririx.clockz.R
import com.melririx.clockz.databinding.ActivityWidgetDetailBinding
import com.melririx.clockz.dialog.SearchCityDialog
import com.melririx.clockz.util.WidgetUtil
import com.melririx.clockz.util.ZuJianData

import app.common.BaseObserver
import app.vip.ComplexApiServiceHelper

/**
 * 小部件详细信息
 */
class WidgetDetailActivity : BaseActivity<ActivityWidgetDetailBinding>() {
    /**
     * Fully qualified name of the widget provider class, read from the Intent in initData; both
     * the layout lookup and the add button load this class by name.
     */
    @JvmField
    var providerName: String? = null

    /**
     * Access flag from the Intent: 0 (the default) means adding the widget requires isVip2, and
     * any other value skips that check.
     */
    private var type = 0

    companion object {

        // Intent extra keys
        const val PROVIDER_NAME = "provider_name"
        const val TITLE = "title"
        const val TYPE = "type"
        // Start method
        fun start(context: Context, clazzName: String, title: String, type: Int = 0) {
            // Callers choose type; leaving it at 0 makes the add button a members-only action.
            val intent = Intent(context, WidgetDetailActivity::class.java)
            intent.putExtra(PROVIDER_NAME, clazzName)
            intent.putExtra(TITLE, title)
            intent.putExtra(TYPE, type)
            context.startActivity(intent)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_widget_detail
    }

    /**
     * Listeners are attached first, but the add click reads providerName only when it fires, so it
     * still sees the value initData sets next.
     */
    override fun onCreateView() {
        initListener()
        initData()
    }


    private fun initData() {
        providerName = intent.getStringExtra(PROVIDER_NAME)
        type = intent.getIntExtra(TYPE, 0)
        val title = intent.getStringExtra(TITLE)
        title?.let {
            getBinding()?.tvTitle?.text = it
        }

        // The provider class needs a public no-arg constructor. getDeclaredMethod only finds
        // getLayoutId if it is declared on that exact class, not inherited. Any failure here
        // throws out of onCreateView.
        providerName?.let { name ->
            val clazz = Class.forName(name)
            val instance = clazz.newInstance()
            val method = clazz.getDeclaredMethod("getLayoutId")
            val layoutId = method.invoke(instance) as Int
            // The view is inflated with flContainer as parent only for its layout params, then
            // added explicitly, so it is attached exactly once.
            val view = LayoutInflater.from(this).inflate(layoutId, getBinding()?.flContainer, false)
            getBinding()?.flContainer?.addView(view)
            previewWidget(layoutId)
        }

    }

    private fun initListener() {
        getBinding()?.apply {
            ivBack.setOnClickListener {
                finish()
            }
            btAdd.setOnClickListener {
                isVip {
                    providerName?.let {
                        // WidgetUtil.addOne is only called on API 26 (O) and above; on older
                        // devices the click does nothing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            WidgetUtil.addOne(
                                this@WidgetDetailActivity, Class.forName(it), supportFragmentManager
                            )
                        }
                    }
                }
            }

        }
    }

    private fun isVip(onVip: () -> Unit) {
        // Example: type 0 with isVip2 false shows a toast and opens the VIP screen; type 0 with
        // isVip2 true, or type 1 with any status, runs onVip.
        if (type == 0 && UserPrefs.instance.isVip2.not()) {
            showToast("会员专享")
            ARouter.getInstance().build("/vip/VipActivity").navigation()
        } else {
            onVip()
        }
    }

    /**
     * 备忘录小部件预览
     */
    private fun beiWang() {

        // text1–text4 are looked up inside the inflated preview, while tv1–tv4 are the editable
        // inputs in this screen's own layout.
        getBinding()?.apply {
            llBei.visibility = View.VISIBLE
            val text1 = flContainer.findViewById<TextView>(R.id.text1)
            val text2 = flContainer.findViewById<TextView>(R.id.text2)
            val text3 = flContainer.findViewById<TextView>(R.id.text3)
            val text4 = flContainer.findViewById<TextView>(R.id.text4)
            // Seeds the memo bean with the inputs' current text before any edit happens.
            setBeiZhu()
            tv1.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Each edit copies the text into the matching preview line, then rewrites all four
                // bean fields, so the bean always matches the four inputs.
                override fun afterTextChanged(s: Editable?) {
                    text1.text = s.toString()
                    setBeiZhu()
                }

            })
            tv2.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    text2.text = s.toString()
                    setBeiZhu()
                }

            })
            tv3.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    text3.text = s.toString()
                    setBeiZhu()
                }

            })
            tv4.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    text4.text = s.toString()
                    setBeiZhu()
                }

            })
        }
    }

    /**
     * Layouts 21, 22 and 23 get the weather preview, and 12, 13 and 14 get the memo editor. Any
     * other layout shows the static inflated view with no extra controls.
     */
    private fun previewWidget(layoutId: Int) {
        when (layoutId) {
            R.layout.layout_appwidget_22 -> {
                weather()
            }
            R.layout.layout_appwidget_21 -> {
                weather()
            }

            R.layout.layout_appwidget_23 -> {
                weather()
            }

            R.layout.layout_appwidget_12 -> {
                beiWang()
            }
            R.layout.layout_appwidget_13 -> {
                beiWang()
            }

            R.layout.layout_appwidget_14 -> {
                beiWang()
            }
        }
    }

    /**
     * 更新备忘数据
     */
    fun setBeiZhu() {
        // Overwrites all four memo fields every time, so the saved order always follows tv1 to
        // tv4.
        getBinding()?.apply {
            ZuJianData.getBeiWangBean().text1 = tv1.text.toString()
            ZuJianData.getBeiWangBean().text2 = tv2.text.toString()
            ZuJianData.getBeiWangBean().text3 = tv3.text.toString()
            ZuJianData.getBeiWangBean().text4 = tv4.text.toString()
        }


    }

    /**
     * The initial preview uses lon2, lat2 and cityName2. A city picked in the dialog is written to
     * lat, lon and cityName and shown straight away.
     */
    private fun weather() {
        val lon = UserPrefs.instance.lon2
        val lat = UserPrefs.instance.lat2
        val cityName = UserPrefs.instance.cityName2
        getBinding()?.apply {
            llSearchCity.visibility = View.VISIBLE
            tvLocationNow.text = cityName.toString()
        }
        getBinding()?.llSearchCity?.setOnClickListener {
            // 搜索城市
            SearchCityDialog(this, object : SearchCityDialog.AddCityListener {
                override fun onCityAdd(city: GeoBean.LocationDTO) {
                    //更新本地保存的城市
                    UserPrefs.instance.apply {
                        this.lat = city.lat
                        this.lon = city.lon
                        this.cityName = city.name
                    }
                    // Any exception while updating the label or starting the request is caught and
                    // ignored.
                    kotlin.runCatching {
                        getBinding()?.tvLocationNow?.text = city.name
                        showPreviewTemp(city.lon + "," + city.lat, city.name)
                    }
                }
            }).show()
        }
        // The location string is "lon,lat"; for example, lon 116.40 and lat 39.90 give
        // "116.40,39.90".
        showPreviewTemp("$lon,$lat", cityName)

    }

    /**
     * The TextViews are found before the request starts. A preview without these ids gives nulls,
     * and the null-safe assignments then just skip them.
     */
    fun showPreviewTemp(loc: String, cityName: String) {
        val tvLocation = getBinding()?.flContainer?.findViewById<TextView>(R.id.tv_location)
        val tvTempNow = getBinding()?.flContainer?.findViewById<TextView>(R.id.tv_temp_now)
        val tvWeather = getBinding()?.flContainer?.findViewById<TextView>(R.id.tv_weather)
        // 获取城市天气信息
        ComplexApiServiceHelper.getInstance()
            .getWeatherNow(loc)
            .subscribe(object : BaseObserver<WeatherNowInfo>(this, false) {
                // Errors thrown while filling the views are swallowed by runCatching. Example:
                // temp "23" is shown as "23°C".
                override fun onSuccess(datas: WeatherNowInfo) {
                    runCatching {
                        tvLocation?.text = cityName
                        tvTempNow?.text = datas.now.temp + "°C"
                        tvWeather?.text = datas.now.text.toString()
                    }
                }
            })
    }
}
