/*
 * Shows a startup policy dialog. Its content text is formatted from a string resource with the app
 * name, and two phrases in it get red click handlers that open the privacy and agreement pages.
 * The agree and disagree buttons both dismiss the dialog and pass true or false to the callback
 * from newInstance.
 */
package com.melririx.mymain.dialog

import android.app.Dialog
import android.view.View
import com.valrotia.base.util.addClickableSpan
import com.valrotia.base.util.appContext
import com.valrotia.base.util.openUrl
import com.valrotia.base.view.BaseDialogFragment
import com.melririx.modelmain.util.ContactConfig
import com.melririx.mymain.R
import com.melririx.mymain.databinding.DialogSplashBinding

/**
 *  启动弹窗
 */
class SplashDialog : BaseDialogFragment<DialogSplashBinding>() {

    var agreeClick: ((Boolean) -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(agreeClick: (Boolean) -> Unit): SplashDialog {
            val fragment = SplashDialog()
            fragment.agreeClick = agreeClick
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_splash
    }

    override fun initConfig(dialog: Dialog?) {
        setDialogSize(0.80f, 290f, true, 30)
    }

    override fun initView(view: View) {

        binding.apply {

            // The common_policy_desc resource is formatted with the app name, so it needs a
            // placeholder for that argument.
            tvContent.text = String.format(appContext.getString(R.string.common_policy_desc), appContext.resources.getString(R.string.app_name))

            //隐私政策点击
            tvContent.addClickableSpan("隐私政策", "#E02020") {
                // The privacy URL is read from ContactConfig when the link is tapped, not when the
                // dialog is built.
                openUrl(ContactConfig.instance.getChannelUrl(), requireContext())
            }
            //用户协议点击
            tvContent.addClickableSpan("用户协议", "#E02020") {
                openUrl("http://agreement.example/b15c8575-cd2c-4780-b595-daa6958277ca.html", requireContext())
            }

            tvDisAgree.setOnClickListener(this@SplashDialog::onDisAgreeClick)
            tvAgree.setOnClickListener(this@SplashDialog::onAgreeClick)

            // With isCancelable false, back presses and outside taps do not close the dialog. The
            // two buttons are the only exits, and each one reports a result.
            isCancelable = false
        }
    }

    private fun onDisAgreeClick(view: View) {
        // Here the dialog is dismissed before the callback runs, the reverse of
        // MainVipOpenDialog's order.
        dismiss()
        agreeClick?.invoke(false)
    }

    private fun onAgreeClick(view: View) {
        dismiss()
        agreeClick?.invoke(true)
    }


}
