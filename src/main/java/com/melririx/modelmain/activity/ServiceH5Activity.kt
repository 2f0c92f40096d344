/*
 * Hosts the online customer-service page in a WebView and routes file-upload results back to the
 * page. onCreateView builds the address from ContactConfig, hands it to WebViewHelper along with
 * the progress bar, and wires the back button. When a chooser result returns, onActivityResult
 * passes the parsed URIs to the callback held in the companion object, or null for any other
 * request or a cancel. JavaScript is disabled in onPause, re-enabled in onResume, and the WebView
 * is destroyed with the activity.
 */
package com.melririx.modelmain.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.webkit.ValueCallback
import com.valrotia.base.util.doNothing
import com.valrotia.base.util.showToast
import com.valrotia.base.view.BaseActivity
import com.melririx.modelmain.R
import com.melririx.modelmain.databinding.ActivityServiceQqBinding
import com.melririx.modelmain.util.ContactConfig
import web.FileChooserHelper
import app.web.WebViewHelper

/** H5在线客服页 */
class ServiceH5Activity : BaseActivity<ActivityServiceQqBinding>() {

    override fun layoutId(): Int = R.layout.activity_service_qq

    /** 上传回调 */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 with RESULT_OK delivers the parsed file. Every other result answers null,
        // so the waiting callback still receives a value.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            filePathCallback?.onReceiveValue(FileChooserHelper().parseResult(data, fileUri))
        } else {
            filePathCallback?.onReceiveValue(null)
        }
    }

    override fun onCreateView() {
        val url = ContactConfig.instance.buildContactUrl()
        "url:$url".doNothing()
        // The toast does not stop the WebView setup below.
        if (url == "") {
            "未获取到数据，断开连接".showToast()
        }
        binding?.let { b->
            WebViewHelper().configure(url).setProgressBar(b.pbNumber).loadAgreement(url, b.wvAgreement, "", supportFragmentManager)
        }
        // 设置状态栏透明化
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // 点击事件
        binding?.ivBreak?.setOnClickListener { onBreakClick(this, it) }
    }

    companion object {
        private fun onBreakClick(ctx: ServiceH5Activity, view: View) {
            ctx.finish()
        }

        var fileUri: Uri? = null
        var filePathCallback: ValueCallback<Array<Uri>>? = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.wvAgreement?.destroy()
    }

    override fun onPause() {
        super.onPause()
        binding?.wvAgreement?.settings?.javaScriptEnabled = false
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onResume() {
        super.onResume()
        binding?.wvAgreement?.settings?.javaScriptEnabled = true
    }
}
