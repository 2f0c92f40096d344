/*
 * Shows a dialog with a go button and two cancel controls. Go passes true to the callback given to
 * newInstance and then closes the dialog. Both the close icon and the cancel text only dismiss, so
 * the callback never hears a refusal.
 */
package com.melririx.mymain.dialog

import android.app.Dialog
import android.view.View
import com.valrotia.base.view.BaseDialogFragment
import com.melririx.mymain.R
import com.melririx.mymain.databinding.DialogMainVipOpenBinding

class MainVipOpenDialog : BaseDialogFragment<DialogMainVipOpenBinding>() {

    var agreeClick: ((Boolean) -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(agreeClick: (Boolean) -> Unit): MainVipOpenDialog {
            val fragment = MainVipOpenDialog()
            fragment.agreeClick = agreeClick
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_main_vip_open
    }

    override fun initConfig(dialog: Dialog?) {
        // Passes 0.80f and 460f to BaseDialogFragment's setDialogSize, which decides how these map
        // onto the dialog's dimensions.
        setDialogSize(0.80f, 460f)
    }

    override fun initView(view: View) {
        binding.apply {
            ivCancel.setOnClickListener(this@MainVipOpenDialog::onCloseClick)
            tvCancel.setOnClickListener(this@MainVipOpenDialog::onCancelClick)
            tvGo.setOnClickListener(this@MainVipOpenDialog::onGoClick)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onGoClick(view: View) {
        // The callback runs before dismiss. The null-safe call means a dialog built without
        // newInstance simply closes.
        agreeClick?.invoke(true)
        dismiss()
    }


}
