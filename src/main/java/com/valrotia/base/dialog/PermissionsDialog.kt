/*
 * Shows a permission explanation with cancel and confirm buttons, and reports the choice through a
 * boolean callback. newInstance supplies the text and the callback before the fragment is shown.
 * initView fills the text and wires both buttons. Each button dismisses the dialog first and then
 * calls the callback.
 */
package com.valrotia.base.dialog

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.valrotia.base.R
import com.valrotia.base.databinding.DialogPermissionBinding
import com.valrotia.base.view.BaseDialogFragment
import kotlin.jvm.JvmStatic

open class PermissionsDialog : BaseDialogFragment<DialogPermissionBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(detail: String, agreeClick: (agree: Boolean) -> Unit): PermissionsDialog {
            val dialog = PermissionsDialog()
            // These are stored as plain fields, not fragment arguments.
            dialog.agreeClick = agreeClick
            dialog.detail = detail
            return dialog
        }
    }

    private var agreeClick: ((agree: Boolean) -> Unit)? = null
    private var detail = ""

    override fun getLayoutId(): Int {
        return R.layout.dialog_permission
    }

    override fun initConfig(dialog: Dialog?) {
        setDialogSize(0.8f, 200f, true)
    }

    override fun initView(view: View) {
        // The detail text is shown as given, and it is empty if the dialog was created without
        // newInstance.
        binding.tvDetail.text = detail
        binding.tvButton.apply {
            findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                dismiss()
                // Cancel reports false. If no callback was set, nothing is invoked.
                agreeClick?.invoke(false)
            }
            findViewById<TextView>(R.id.tvSure).apply {
                // This replaces whatever label the layout gives the confirm button.
                text = "确认"
                setOnClickListener {
                    dismiss()
                    agreeClick?.invoke(true)
                }
            }
        }

    }
}
