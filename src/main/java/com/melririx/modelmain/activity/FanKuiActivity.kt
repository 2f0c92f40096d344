/*
 * Collects a feedback message and contact details, checks them, shows a progress dialog and
 * submits them through ComplexApiServiceHelper. The outcome is reported on the main thread by
 * either dismissing the progress and showing FanKuiDialog, or showing a failure toast. The field
 * lastSuggestion links the steps: the click handler checks new text against it, stores the
 * accepted text in it, and submitFeedback then reads it as the message to send. sendOpinion is a
 * separate coroutine path that posts a parameter map through PublicApiRequest and maps each
 * NetworkResponse case to the same two outcomes.
 */
package com.melririx.modelmain.activity

import android.text.TextUtils
import android.view.View
import app.vip.ComplexApiServiceHelper
import com.valrotia.base.util.doNothing
import com.valrotia.base.util.showToast
import com.valrotia.base.view.BaseActivity
import com.lanvilor.net.model.Optional
import com.melririx.modelmain.R
import com.melririx.modelmain.databinding.ActivityFanKuiBinding
import com.melririx.modelmain.dialog.my.FanKuiDialog
import com.melririx.modelmain.publicapi.PublicApiConst
import com.melririx.modelmain.publicapi.PublicApiRequest
import com.melririx.modelmain.util.DialogManagerTool
import com.sollalor.network.NetWork
import com.sollalor.network.apiresponse.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FanKuiActivity : BaseActivity<ActivityFanKuiBinding>() {

    /**
     * Holds the last accepted message text, starting empty. It is set before the request finishes,
     * so text that is identical to a failed submission is still rejected as a repeat.
     */
    var lastSuggestion: String = ""

    /**
     * Subscriber callback that moves to the main thread before touching dialogs, so it works
     * whichever thread the subscription delivers on.
     */
    private fun onSubmitSuccess(result: Optional<*>) {
        CoroutineScope(Dispatchers.Main).launch {
            DialogManagerTool.instance.dismissProgressDialog()
            FanKuiDialog.newInstance {}.show(supportFragmentManager, "fankui_dialog")
        }
    }

    private fun onSubmitError(throwable: Throwable) {
        CoroutineScope(Dispatchers.Main).launch {
            DialogManagerTool.instance.dismissProgressDialog()
            showToast("反馈失败，发生未知错误")
        }
    }

    /**
     * Both fields must be non-empty, and the content must differ from lastSuggestion. For example,
     * sending "abc" twice shows the repeat toast the second time and makes no request.
     */
    private fun onSubmitClick(binding: ActivityFanKuiBinding, view: View) {
        val content = binding.etContent.text.toString()
        val lianxi = binding.etLianxi.text.toString()
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(lianxi)) {
            showToast("请输入完整信息！")
        } else if (content == lastSuggestion) {
            showToast("请输入不同的建议哦！")
        } else {
            DialogManagerTool.instance.showProgress(this@FanKuiActivity, "正在为您反馈信息中！请稍等。")
            // Must come before submitFeedback, which reads lastSuggestion as the message body
            // instead of taking it as a parameter.
            lastSuggestion = content
            submitFeedback(lianxi)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun layoutId(): Int {
        return R.layout.activity_fan_kui
    }

    fun submitFeedback(contactInfo: String) {
        // Sends the contact info, then the stored message, then null. The success and error
        // callbacks both clear the progress dialog shown by the caller.
        ComplexApiServiceHelper.getInstance()
            .submitFeedback(contactInfo, lastSuggestion, null)
            .subscribe(this::onSubmitSuccess, this::onSubmitError)
    }

    override fun onCreateView() {
        val binding = this.getBinding()
        // Listeners are attached only when the binding exists; if it is null, the screen has no
        // working buttons.
        binding?.let {
            binding.tvFanKui.setOnClickListener {
                onSubmitClick(binding, it)
            }

            binding.toolbar.setNavigationOnClickListener {
                onBackClick(it)
            }
        }
    }

    fun sendOpinion(opinion: String) {
        // Starts from the shared base map and adds fixed user fields. The contact slot is filled
        // from lastSuggestion and the message slot from the argument.
        val params = PublicApiConst.getBaseHaMap()
        params["userId"]=0
        params["userName"] =""
        params["contact"] = lastSuggestion
        params["message"] = opinion
        params["token"] = "1"
        params["withoutToken"] = "1"
        // The request runs on IO, and every result branch launches back onto Main to update the
        // UI.
        CoroutineScope(Dispatchers.IO).launch {
            val apiService = NetWork.getService(PublicApiRequest::class.java)
            val requestBody = PublicApiConst.getRequestBody(params)
            val result = apiService.postOpinion(requestBody)
            when (result) {
                is NetworkResponse.Success -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        DialogManagerTool.instance.dismissProgressDialog()
                        FanKuiDialog.newInstance { }
                            .show(supportFragmentManager, "fankui_dialog")
                    }
                }

                is NetworkResponse.ApiError -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        DialogManagerTool.instance.dismissProgressDialog()
                        doNothing("error:${result.body}")
                        showToast("反馈失败，发生未知错误")
                    }
                }

                is NetworkResponse.NetworkError -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        DialogManagerTool.instance.dismissProgressDialog()
                        doNothing("error:${result.message}")
                        showToast("反馈失败，发生未知错误")
                    }
                }

                is NetworkResponse.UnknownError -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        DialogManagerTool.instance.dismissProgressDialog()
                        doNothing("error:${result.error}")
                        showToast("反馈失败，发生未知错误")
                    }
                }

                else ->{
                    CoroutineScope(Dispatchers.Main).launch {
                        DialogManagerTool.instance.dismissProgressDialog()
                        showToast("反馈失败，发生未知错误")
                    }
                }
            }
        }
    }
}
