/*
 * Shows a confirmation dialog that cannot be cancelled. Its disagree and agree buttons each
 * dismiss it and then pass false or true to the callback given to newInstance. It follows
 * SplashDialog's pattern without the policy text or links, and passes a smaller height argument.
 */
package com.melririx.mymain.dialog

import android.app.Dialog
import android.view.View
import com.valrotia.base.view.BaseDialogFragment
import com.melririx.mymain.R
import com.melririx.mymain.databinding.DialogDisagreeBinding

/**
 *  查看协议弹窗
 */
class ViewAgreementDialog : BaseDialogFragment<DialogDisagreeBinding>() {

    var agreeClick: ((Boolean) -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(agreeClick: (Boolean) -> Unit): ViewAgreementDialog {
            val fragment = ViewAgreementDialog()
            fragment.agreeClick = agreeClick
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_disagree
    }

    override fun initConfig(dialog: Dialog?) {
        setDialogSize(0.80f, 226f, true, 30)
    }

    override fun initView(view: View) {

        binding.apply {
            tvDisAgree.setOnClickListener(this@ViewAgreementDialog::onDisAgreeClick)
            tvAgree.setOnClickListener(this@ViewAgreementDialog::onAgreeClick)

            // Turning off cancel makes the two buttons the only way to close the dialog, so a back
            // press cannot skip the result.
            isCancelable = false
        }
    }

    private fun onDisAgreeClick(view: View) {
        dismiss()
        // False marks refusal. Callers can tell the two outcomes apart only by this flag.
        agreeClick?.invoke(false)
    }

    private fun onAgreeClick(view: View) {
        dismiss()
        agreeClick?.invoke(true)
    }


}
