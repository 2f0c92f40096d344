/*
 * Declares a dialog fragment that inflates dialog_fankui1 and sizes itself through the base
 * class's setDialogSize, but its view setup binds no listeners.
 */
package com.melririx.modelmain.dialog.my

import android.app.Dialog
import android.view.View
import com.valrotia.base.view.BaseDialogFragment
import com.melririx.modelmain.R
import com.melririx.modelmain.databinding.DialogFankui1Binding

class FanKuiDialog : BaseDialogFragment<DialogFankui1Binding>() {

    private var agree: ((Boolean) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_fankui1
    }

    override fun initConfig(dialog: Dialog?) {
        setDialogSize(0.8f, 173f, true)

    }

    override fun initView(view: View) {
        binding.apply {
        }
    }

    companion object {

        /**
         * Builds the dialog and keeps agreeClick in agree; callers must show the returned fragment
         * themselves.
         */
        @JvmStatic
        fun newInstance(agreeClick: (Boolean) -> Unit): FanKuiDialog {
            val dialog = FanKuiDialog()

            dialog.agree = agreeClick
            return dialog
        }
    }
}
