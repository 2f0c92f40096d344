/*
 * Runs a login screen that signs the user in through WeChat or QQ and then binds that account with
 * the server. The consent state lives in the selected flag of tvRead, and both login buttons check
 * it through checkAgreementThen before calling PayClient2. Each successful SDK callback, or a
 * success event from LiveBusEvents, builds a BinderUserData and passes it to login. login runs the
 * bind on an IO coroutine, then shows a toast and closes the screen on the main thread. Failures
 * from either source only show a toast.
 */
package com.melririx.modelmain.activity

import android.content.Intent
import android.os.Bundle
import cn.vellavex.util.Logger
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.valrotia.base.util.UserPrefs
import com.valrotia.base.util.addClickableSpan
import com.valrotia.base.util.logE
import com.valrotia.base.util.showToast
import com.valrotia.base.view.BaseActivity
import com.melririx.modelmain.R
import com.melririx.modelmain.bean.login.BinderUserData
import com.melririx.modelmain.databinding.ActivityLoginBinding
import com.melririx.modelmain.util.ContactConfig
import com.melririx.modelmain.util.LiveBusEvents
import com.melririx.modelmain.util.UserHttpApiTool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.share.DefaultShareCallback
import app.model2.UserInfo2 as UserInfo
import payment.PayClient2
import callback.WxCallback
import app.wechat.model.WxUserInfo

class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    override fun layoutId(): Int {
        return R.layout.activity_login
    }

    /**
     * setupContent runs first, so the logo is loaded and the LiveBusEvents observers are
     * registered before any click listener can start a login.
     */
    override fun onCreateView() {
        setupContent()
        bindClicks()
    }

    fun bindClicks() {
        binding?.run {
            toolbar.setOnClickListener {
                finish()
            }
            // Each span is matched against a phrase already in tvRead's text. Tapping this one
            // opens MyWebActivity with the page address in the "url" extra, which that activity is
            // expected to read.
            tvRead.addClickableSpan(
                "《用户协议》",
                "#0E67D9"
            ) {
                val intent = Intent(this@LoginActivity, MyWebActivity::class.java)
                val bundle = Bundle()
                bundle.putString("url", "http://www.company.example/b15c8575-cd2c-4780-b595-daa6958277ca.html")
                intent.putExtras(bundle)
                this@LoginActivity.startActivity(intent)
            }
            tvRead.addClickableSpan(
                "《隐私协议》",
                "#0E67D9"
            ) {
                val intent = Intent(this@LoginActivity, MyWebActivity::class.java)
                val bundle = Bundle()
                bundle.putString("url", ContactConfig.channelUrl)
                intent.putExtras(bundle)
                this@LoginActivity.startActivity(intent)
            }
            // Tapping this phrase flips the selected flag and nothing else. The flag starts false
            // unless the layout sets it, so both login buttons refuse to proceed until the user
            // taps here once.
            tvRead.addClickableSpan(
                "我已阅读并同意",
                "#333333"
            ) {
                tvRead.isSelected = !tvRead.isSelected
            }
            tvWXLogin.setOnClickListener {
                checkAgreementThen {
                    // Both callback methods switch to the main thread with runOnUiThread before
                    // they show a toast or call login.
                    PayClient2.getInstance().loginWechat(this@LoginActivity.supportFragmentManager, object : WxCallback() {
                        override fun onFailed(exception: Exception) {
                            // the failure text is composed but not logged
                            "wechat login,onFailed :${exception.message}"
                            runOnUiThread {
                                showToast("微信:${exception.message}")
                            }
                        }

                        override fun onLoginSuccess(wxUserInfo: WxUserInfo) {
                            Logger.log("TAG", "wechat onLoginSuccess :$wxUserInfo")
                            runOnUiThread {
                                // The WeChat bind sends the WeChat openid, avatar and nickname
                                // with the device id from UserPrefs. It passes true as isWeixin,
                                // and userToken and userId are null at this point.
                                login(
                                    BinderUserData(
                                        type = "wx",
                                        openId = wxUserInfo.openid,
                                        iconUrl = wxUserInfo.headimgurl,
                                        nickName = wxUserInfo.nickname,
                                        userToken = null,
                                        userId = null,
                                        deviceId = UserPrefs.userDeviceId
                                    ),
                                    true
                                )
                            }
                        }
                    })
                }
            }
            tvQQLogin.setOnClickListener {
                checkAgreementThen {
                    PayClient2.getInstance().loginQq(this@LoginActivity, object : DefaultShareCallback() {
                        override fun onSuccess(userInfo: UserInfo, loginToken: String) {
                            Logger.info("qq onLoginSuccess, user: $userInfo")
                            runOnUiThread {
                                // The QQ bind uses the login token as openId and replaces a null
                                // avatar or nickname with an empty string. It sends an empty
                                // deviceId and passes false as isWeixin.
                                login(
                                    BinderUserData(
                                        type = "qq",
                                        openId = loginToken,
                                        iconUrl = userInfo.figureurlQq2 ?: "",
                                        nickName = userInfo.nickname ?: "",
                                        userToken = null,
                                        userId = null,
                                        deviceId = ""
                                    ),
                                    false
                                )
                            }
                        }

                        override fun onFailure(e: Exception) {
                            runOnUiThread {
                                showToast("QQ:${e.message}")
                            }
                        }
                    })
                }
            }
        }
    }

    fun setupContent() {
        // Only the "huawei" flavor gets ic_logo1; every other value, including an unset one, falls
        // through to ic_logo.
        if (UserPrefs.flavorFrom == "huawei") {
            binding?.ivLogo?.let {
                Glide.with(this)
                    .load(com.valrotia.base.R.mipmap.ic_logo1).placeholder(com.valrotia.base.R.mipmap.ic_logo1)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
                    .into(it)
            }
        } else {
            binding?.ivLogo?.let {
                Glide.with(this)
                    .load(com.valrotia.base.R.mipmap.ic_logo).placeholder(com.valrotia.base.R.mipmap.ic_logo)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
                    .into(it)
            }
        }
        // These observers are bound to this activity's lifecycle, so events are delivered only
        // while it is started. The success events reuse login with the same isWeixin flag as the
        // matching button path.
        LiveBusEvents.run {
            loginQqFail.observe(this@LoginActivity) {
                showToast(it)
            }
            loginQqSuccess.observe(this@LoginActivity) {
                "loginQQSuccessLiveData".logE()
                login(it, false)
            }
            loginWxFail.observe(this@LoginActivity) {
                showToast(it)
            }
            loginWxSuccess.observe(this@LoginActivity) {
                "loginWxSuccessLiveData".logE()
                login(it, true)
            }
        }
    }

    /**
     * The Boolean passed to the bind callback only chooses which toast to show. finish() runs in
     * both cases, so a failed bind also closes the screen rather than letting the user retry here.
     */
    private fun login(loginBean: BinderUserData, isWeixin: Boolean) {
        kotlin.runCatching {
            CoroutineScope(Dispatchers.IO).launch {
                UserHttpApiTool.bindUserWithCallback(loginBean, isWeixin) {
                    CoroutineScope(Dispatchers.Main).launch {
                        if (it) {
                            showToast("登录成功！")
                        } else {
                            showToast("登录失败！请稍后重试。")
                        }
                        finish()
                    }
                }
            }
        }
    }

    /**
     * A null binding makes the comparison with true fail. In that case the warning toast is shown
     * and block is not run.
     */
    fun checkAgreementThen(block: () -> Unit) {
        if (binding?.tvRead?.isSelected != true) {
            showToast("请阅读并同意用户协议及隐私协议")
        } else {
            block()
        }
    }

    /**
     * Only request codes 11101 and 10102 reach the superclass handler. Results for any other
     * request code are not passed on and are ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            11101, 10102 -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
