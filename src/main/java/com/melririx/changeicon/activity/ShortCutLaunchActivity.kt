/*
 * Launches the app named by the "package" extra, then closes itself without any transition
 * animation. When the activity is created, it reads the extra and launches that app. If the extra
 * is empty or the package has no launch intent, it shows a "not installed" toast instead. It
 * finishes in every case. Separately, after a permission check, it can ask ShortCutUtils to create
 * a shortcut that opens this activity, and it reports each callback outcome as a toast.
 */
package com.melririx.changeicon.activity

import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrotia.base.view.BaseActivity
import com.melririx.changeicon.R
import com.melririx.changeicon.databinding.ActivityShortCutLaunchBinding
import com.melririx.changeicon.utils.PermissionChecker
import com.melririx.changeicon.utils.ShortCutUtils

class ShortCutLaunchActivity : BaseActivity<ActivityShortCutLaunchBinding>() {

    /**
     * Calling overridePendingTransition(0, 0) after super.finish() turns off the closing
     * animation, so this pass-through screen leaves without a visible transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun layoutId(): Int {
        return R.layout.activity_short_cut_launch
    }

    override fun onCreateView() {
        initData()
    }

    fun initData() {
        val packName = intent.getStringExtra("package")
        // TextUtils.isEmpty is true for both null and "", so a missing extra gets the same toast
        // and exit as an unknown package; the return skips the launch and the second finish.
        if (TextUtils.isEmpty(packName)) {
            ToastUtils.showShort("应用未安装")
            finish()
            return
        }
        // A null result from IntentUtils.getLaunchAppIntent is reported as not installed.
        if (IntentUtils.getLaunchAppIntent(packName) == null) {
            ToastUtils.showShort("应用未安装")
        } else {
            AppUtils.launchApp(packName)
        }
        // Reached on both branches, so the activity never stays open after a launch attempt.
        finish()
    }

  fun checkShortcutSupport() {
    // 检查授权
    val permissionGranted = PermissionChecker.checkPermission(this)
    // Only results 0 and 2 go on to createShortcut; any other value ends here silently.
    if (permissionGranted == 0 || permissionGranted == 2) {
      // 创建快捷方式
      createShortcut()
    }
  }

    /**
     * 创建快捷方式
     */
    fun createShortcut() {
        // Any exception while building the shortcut gets the same "not supported" toast as the
        // onFail callback.
        try {
            ShortCutUtils.createShortcut(
                this, "", ImageUtils.drawable2Bitmap(AppUtils.getAppIcon("")), "", ShortCutLaunchActivity::class.java,
                    object:ShortCutUtils.ShortCutCallback {
                        override fun onUpdateSucceed() {
                            ToastUtils.showShort("快捷键已更新")
                        }

                        override fun onFail() {
                            ToastUtils.showShort("抱歉，您的手机不支持！")
                        }

                        // A rejected permission shows no toast, unlike the other outcomes.
                        override fun onPermissionReject() {}

                        override fun onUpdateFailed() {
                            ToastUtils.showShort("快捷键更新失败")
                        }

                        override fun onSuccess() {
                            ToastUtils.showShort("快捷方式已创建")
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort("抱歉，您的手机不支持！")
        }
    }
}
