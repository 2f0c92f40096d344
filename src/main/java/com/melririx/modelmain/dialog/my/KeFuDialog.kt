/*
 * Shows a dialog from dialog_kefu whose single confirm button closes it and reports true through
 * the callback passed to newInstance.
 */
package com.melririx.modelmain.dialog.my

import android.app.Dialog
import android.view.View
import com.valrotia.base.view.BaseDialogFragment
import com.melririx.modelmain.R
import com.melririx.modelmain.databinding.DialogKefuBinding

class KeFuDialog : BaseDialogFragment<DialogKefuBinding>() {

    private var agree: ((Boolean) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_kefu
    }

    override fun initConfig(dialog: Dialog?) {
        setDialogSize(0.8f, 237f, true)

    }

    override fun initView(view: View) {


        // Dismisses before invoking agree, so the callback runs after close is requested; false is
        // never reported.
        binding.tvSure.setOnClickListener {
            dismiss()
            agree?.invoke(true)
        }



    }

    companion object {

        @JvmStatic
        fun newInstance(agreeClick: (Boolean) -> Unit): KeFuDialog {
            val dialog = KeFuDialog()

            dialog.agree = agreeClick
            return dialog
        }
    }
}
