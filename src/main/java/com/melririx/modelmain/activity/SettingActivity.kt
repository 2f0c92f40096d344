/*
 * Builds the settings screen, which shows or hides the account buttons by login state, opens fixed
 * or configured web pages, and confirms risky actions through dialogs. Each page opener starts
 * MyWebActivity with the target address in the "url" extra. Clearing data shows a non-cancelable
 * progress dialog, then a Timer thread dismisses it one second later and erases the app's user
 * data. Cancelling the account and logging out both show DialogManagerTool's progress indicator
 * and call UserHttpApiTool on the IO dispatcher. The result callback then switches to Main to
 * toast and dismiss that indicator.
 */
package com.melririx.modelmain.activity

import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valrotia.base.util.UserPrefs
import com.valrotia.base.util.getAppContext
import com.valrotia.base.util.showToast
import com.valrotia.base.view.BaseActivity
import com.melririx.modelmain.R
import com.melririx.modelmain.databinding.ActivitySettingBinding
import com.melririx.modelmain.dialog.my.CheHuiDialog
import com.melririx.modelmain.dialog.my.ZhuXiaoDialog
import com.melririx.modelmain.util.ContactConfig
import com.melririx.modelmain.util.DialogManagerTool
import com.melririx.modelmain.util.UserHttpApiTool
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    override fun layoutId(): Int {
        return R.layout.activity_setting
    }

    override fun onCreateView() {
        binding?.apply {

            toolbar.setNavigationOnClickListener {

                goBack(it)

            }

            // 设置退出按钮状态
            if (UserPrefs.instance.isLogin2) {
                // When isLogin2 is true, both the cancel-account and logout buttons are visible.
                tvLogOut.visibility = View.VISIBLE
                tvTuiLogin.visibility = View.VISIBLE
            } else {
                // When logged out, the cancel button is GONE and takes no space, while the logout
                // button is INVISIBLE and keeps its slot in the layout.
                tvLogOut.visibility = View.GONE
                tvTuiLogin.visibility = View.INVISIBLE
            }

            // 设置点击监听器
            tvUserAgreement.setOnClickListener { openUserAgreement(it) }
            tvPrivacy.setOnClickListener { openPrivacyPolicy(it) }
            tvUserInfo.setOnClickListener { openUserInfo(it) }
            tvThree.setOnClickListener { openThirdParty(it) }
            tvCheHui.setOnClickListener(View.OnClickListener { v: View? ->
                showCheHuiDialog(
                    v
                )
            })
            tvLogOut.setOnClickListener(View.OnClickListener { v: View? ->
                showCancelAccountDialog(
                    v
                )
            })
            tvTuiLogin.setOnClickListener(View.OnClickListener { v: View? ->
                showExitAccountDialog(
                    v
                )
            })

        }

    }



    private fun goBack(view: View) {
        // 处理返回逻辑
        finish()
    }

    private fun showCheHuiDialog(view: View?) {
        // The dialog reports a Boolean, and only true starts the clearing sequence; false does
        // nothing.
        CheHuiDialog.newInstance { success: Boolean ->
            if (success) {
                // This is the only assignment of the lateinit progressDialog field, and it happens
                // before the timer task reads it, so dismiss() never meets an uninitialized field.
                progressDialog = AlertDialog.Builder(this@SettingActivity).create()
                progressDialog.setMessage("清除中，请稍后。。。")

                progressDialog.setCancelable(false) // 不能被用户取消
                progressDialog.setCanceledOnTouchOutside(false) // 不能触摸是取消

                // The dialog is shown through DialogManagerTool rather than by calling show() on
                // it directly.
                DialogManagerTool.instance.showDialog(progressDialog)

                // 一秒后关闭提示并清除应用数据
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        progressDialog.dismiss()
                        val am =
                            getAppContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                        // clearApplicationUserData erases this app's data from disk, as clearing
                        // data in system settings does, and the system then kills the app's
                        // process.
                        am.clearApplicationUserData()
                    }
                }, 1000)
            }
        }.show(supportFragmentManager, "che_hui")
    }

    /**
     * Holds the clearing-progress dialog between showCheHuiDialog and its timer task.
     */
    private lateinit var progressDialog: AlertDialog

    private fun showCancelAccountDialog(view: View?) {
        // The same dialog class also serves logout, with its own message, button label and
        // fragment tag.
        ZhuXiaoDialog.newInstance("是否注销账号？", "注销") { success: Boolean ->
            if (success) {
                cancelLogin()
            }
        }.show(supportFragmentManager, "zhu_xiao")
    }

    private fun showExitAccountDialog(view: View?) {
        ZhuXiaoDialog.newInstance("是否退出账号？", "退出") { success: Boolean ->
            if (success) {
                exitLogin()
            }
        }.show(supportFragmentManager, "tui")
    }

    private fun openUserAgreement(view: View) {
        // 打开用户协议页面
        val intent = Intent(
            this@SettingActivity,
            MyWebActivity::class.java
        )
        // Each web page opener passes its target address under the "url" key.
        val bundle = Bundle()
        bundle.putString(
            "url", "http://www.pages.example/b15c8575-cd2c-4780-b595-daa6958277ca.html"
        )
        intent.putExtras(bundle)
        this@SettingActivity.startActivity(intent)
    }

    private fun openPrivacyPolicy(view: View) {
        // 打开隐私政策页面
        val intent = Intent(this@SettingActivity, MyWebActivity::class.java)
        val bundle = Bundle()
        // Unlike the other pages, the privacy address comes from ContactConfig at click time.
        bundle.putString("url", ContactConfig.instance.channelUrl)
        intent.putExtras(bundle)
        this@SettingActivity.startActivity(intent)
    }

    private fun openUserInfo(view: View) {
        // 打开个人信息页面
        val intent = Intent(
            this@SettingActivity,
            MyWebActivity::class.java
        )
        val bundle = Bundle()
        bundle.putString(
            "url",
            "http://www.pages.example/466f0b1e-730f-40b9-ac31-bdf28de77089.html"
        )
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun openThirdParty(view: View) {
        // 打开第三方共享信息页面
        val intent = Intent(
            this@SettingActivity,
            MyWebActivity::class.java
        )
        val bundle = Bundle()
        bundle.putString(
            "url",
            "http://www.pages.example/2b5e9dba-7f38-4d6c-9dfd-831a40f23a57.html"
        )
        intent.putExtras(bundle)
        this@SettingActivity.startActivity(intent)
    }


    fun cancelLogin() {
        // The indicator is shown before the request starts and is dismissed only inside the result
        // callback.
        DialogManagerTool.instance.showProgress(
            this@SettingActivity, "正在为您处理中！请稍等。"
        )
        // The request runs on the IO dispatcher, and the callback hops to Main because toasts and
        // dialogs must run on the UI thread.
        CoroutineScope(Dispatchers.IO).launch {
            UserHttpApiTool.cancelAccountWithCallback { success: Boolean ->
                CoroutineScope(Dispatchers.Main).launch {
                    // With success = true the message reads "注销账号成功!", and with false it reads
                    // "注销账号失败!".
                    showToast("注销账号" + (if (success) "成功" else "失败") + "!")
                    DialogManagerTool.instance.dismissProgressDialog()
                }
            }
        }
    }

    /**
     * Follows the same flow as cancelLogin, but calls quitWithCallback instead.
     */
    fun exitLogin() {
        DialogManagerTool.instance.showProgress(
            this@SettingActivity, "正在为您处理中！请稍等。"
        )

        CoroutineScope(Dispatchers.IO).launch {
            // 退出登录回调
            UserHttpApiTool.quitWithCallback { success: Boolean ->
                CoroutineScope(Dispatchers.Main).launch {
                    // The same success/failure message pattern as account cancellation, with the
                    // prefix "退出账号".
                    showToast("退出账号" + (if (success) "成功" else "失败") + "!")
                    DialogManagerTool.instance.dismissProgressDialog()
                }
            }
        }
    }
}
