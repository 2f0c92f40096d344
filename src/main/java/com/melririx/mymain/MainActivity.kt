/*
 * Hosts the main screen: a bottom navigation bar that switches among five fragments, plus ad
 * loading, a policy-alert check and background services that start once the view is created.
 * onCreateView wires the bar, then triggers the multi ad, the banner ad, the remote policy check,
 * a playback broadcast to VideoWallpaperService, an optional installed-app scan and CallService.
 * The policy check can reopen a SplashDialog through the companion helper, and declining that
 * dialog finishes the activity. A LockScreenReceiver for screen-on events is held in
 * lockScreenReceiver from the first onStart until onDestroy.
 */
package com.melririx.mymain

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.view.View
import app.ads2.AdLoadHelper
import app.policy.PolicyRequest
import app.store.PreferenceStore
import cn.vellavex.ttlib.http.base.BaseModel
import cn.vellavex.ttlib.http.model.PolicyModel
import cn.vellavex.online.http.retrofit.observer.OnlineObserver as RootObserver
import cn.vellavex.util.Logger
import com.alibaba.android.arouter.facade.annotation.Route
import com.valrotia.base.RootApp
import com.valrotia.base.util.EasyNavigationBar
import com.valrotia.base.util.UserPrefs
import com.valrotia.base.view.BaseActivity
import com.melririx.changeicon.fragment.IconFragment
import com.melririx.changeicon.utils.ClickIconBus
import com.melririx.changeicon.utils.loadInstallAppList
import com.melririx.clockz.fragment.TabDeskClockFragment
import com.melririx.mymain.databinding.ActivityMainBinding
import com.melririx.mymain.dialog.SplashDialog
import com.melririx.wallpaperstatic.fragment.WallStaticFragment
import com.melririx.walltrend.fragment.WallTrendFragment
import com.melririx.walltrend.fragment.call.CallFragment
import com.melririx.walltrend.myreceiver.LockScreenReceiver
import com.melririx.walltrend.service.VideoWallpaperService
import com.melririx.walltrend.service.call.CallService

@Route(path = "/main/MainActivity")
class MainActivity : BaseActivity<ActivityMainBinding>() {


    /**
     * The four tab lists are parallel: index i of titles, normal icons, selected icons and
     * fragments together describe tab i, so they must keep the same length and order.
     */
    val tabTitles = listOf(
            "",
            "",
            "",
            "",
            "",
    )

    val tabIconsNormal = listOf(
            R.mipmap.tab_ic_jtbz,
            R.mipmap.tab_ic_dtbz,
            R.mipmap.tab_ic_ldbz,
            R.mipmap.tab_ic_htb,
            R.mipmap.tab_ic_xzj
    )
    val tabIconsSelected = listOf(
            R.mipmap.tab_ic_jtbz_selected,
            R.mipmap.tab_ic_dtbz_selected,
            R.mipmap.tab_ic_ldbz_selected,
            R.mipmap.tab_ic_htb_selected,
            R.mipmap.tab_ic_xzj_selected
    )
    /**
     * The fragment instances are created once with the activity and handed to the navigation bar,
     * which shows them through supportFragmentManager.
     */
    val tabFragments = listOf(
            WallStaticFragment(),
            WallTrendFragment(),
            CallFragment(),
            IconFragment(),
            TabDeskClockFragment()
    )

    /**
     * This is non-null exactly while a receiver is registered; the null check in onStart and the
     * reset in onDestroy both rely on this.
     */
    var lockScreenReceiver: LockScreenReceiver? = null


    override fun layoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * Returns true only for a VIP user when RootApp does not force ads; both ad loaders return
     * without loading when this is true.
     */
    fun shouldLoadAds(): Boolean {
        return UserPrefs.instance.isVip2() && !RootApp.isAdForced()
    }


    /**
     * Loads the ad configured under key "mainadmulti" with this activity as host, unless
     * shouldLoadAds() is true.
     */
    fun showMultiAd() {
        if (shouldLoadAds()) {
            return
        }
        AdLoadHelper.getInstance().loadAdByKey("mainadmulti", this)
    }

    override fun onCreateView() {
        binding?.apply {
            navBar
                .titleItems(tabTitles)
                .normalIconItems(tabIconsNormal)
                .selectIconItems(tabIconsSelected)
                .fragmentList(tabFragments)
                .fragmentManager(supportFragmentManager)
                .canScroll(true)
                .normalTextColor(Color.parseColor("#333333"))
                .selectTextColor(Color.parseColor("#0052FF"))
                .build()
            // Both handlers return false. Position 3 is the IconFragment tab, and selecting it
            // posts to ClickIconBus so observers of that bus learn the tab was opened.
            navBar.setOnTabClickListener(object : EasyNavigationBar.OnTabClickListener {
                override fun onTabReSelectEvent(view: View?, position: Int): Boolean {
                    return false
                }

                override fun onTabSelectEvent(view: View?, position: Int): Boolean {
                    if (position == 3) {
                        ClickIconBus.instance.clickIconBus.postValue("")
                    }
                    return false
                }
            })
        }
        showMultiAd()
        loadBannerAd()
        checkPolicyUpdate()
        VideoWallpaperService.sendPlayBroadcast(this)
        // The installed-app list is loaded only while this UserPrefs flag is set; the empty
        // callback means nothing here waits for the result.
        if (UserPrefs.instance.isFirstAllAppList2()) {
            loadInstallAppList(this) {}
        }
        // 开启来电秀
        val intent1 = Intent(this, CallService::class.java)
        startService(intent1)
    }

    /**
     * Fetches the policy config and shows the splash dialog again only when the alert type is 1,
     * the stored first-use time is earlier than the alert time, and the app has been started more
     * than once.
     */
    fun checkPolicyUpdate() {
        PolicyRequest.getPolicyConfig(object : RootObserver<BaseModel<PolicyModel>>(this) {
                override fun onNext(modelBaseModel: BaseModel<PolicyModel>) {
                    if (BaseModel.isOk(modelBaseModel)) {
                        val model = modelBaseModel.data ?: return
                        if (model.f_AlertType == 1) {
                            // f_AlertTime is multiplied by 1000 so it is compared with
                            // firstUseTime in the same unit. For example, an alert time of 5 gives
                            // 5000, so a stored first-use time of 4000 with 2 starts shows the
                            // dialog.
                            val timStamp = model.f_AlertTime * 1000L
                            val firstUseTime = PreferenceStore.getFirstUseTime(this@MainActivity)
                            val times = PreferenceStore.getAppStartTimes2(this@MainActivity)
                            Logger.log("main", "checkPolicyUpdate()     timStamp = $timStamp")
                            Logger.log("main", "checkPolicyUpdate() firstUseTime = $firstUseTime")
                            Logger.log("main", "checkPolicyUpdate()        times = $times")
                            if (firstUseTime < timStamp && times > 1) {
                                showSplashFor(this@MainActivity)
                                // Storing the alert time as the first-use time makes the condition
                                // false on later checks for the same alert (5000 < 5000 fails), so
                                // the dialog appears once per new alert time.
                                PreferenceStore.setFirstUseTime(this@MainActivity, timStamp)
                            }
                        }
                    }
                }

                // This only delegates to RootObserver, so a failed request shows nothing to the
                // user here.
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }

    fun showSplashDialog() {
        // The callback receives whether the user agreed; agreeing triggers nothing further in this
        // activity.
        SplashDialog.newInstance {
            when (it) {
                true -> {

                }
                // 未同意时关闭页面
                false -> {
                    finish()
                }
            }
        }.show(supportFragmentManager, "splash_dialog")
    }


    /**
     * Unregisters and clears the receiver so it is not kept registered after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        lockScreenReceiver?.let {
            unregisterReceiver(it)
            lockScreenReceiver = null
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, and this null check prevents registering
        // a second receiver.
        if (lockScreenReceiver == null) {
            registerLockScreenReceiver()
        }
    }

    fun registerLockScreenReceiver() {
        lockScreenReceiver = LockScreenReceiver()
        val filter = IntentFilter()
        // Screen-on broadcasts reach only receivers registered at runtime, which is why
        // registration happens in code.
        filter.addAction(Intent.ACTION_SCREEN_ON)
        registerReceiver(lockScreenReceiver, filter)
    }

    fun loadBannerAd() {
        if (shouldLoadAds()) {
            return
        }
        // The banner is placed in binding's frameBanner; if binding is null, null is passed.
        AdLoadHelper.getInstance().loadBannerAdv(this, binding?.frameBanner, null)
    }

    companion object {
        @JvmStatic
        fun showSplashFor(activity: MainActivity) {
            activity.showSplashDialog()
        }
    }

}
