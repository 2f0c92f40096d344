/*
 * Shows and dismisses dialogs, and keeps the current progress dialog in the shared progressDialog
 * field. Each progress-show call first dismisses the dialog stored there, then creates, stores and
 * shows a new ProgressDialog. This lets dismissProgressDialog reach the one shown most recently
 * through these calls.
 */
package com.valrotia.base.util

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context

object DialogManagerTool {
    val instance get() = this

    // 进度框
    var progressDialog: ProgressDialog? = null

    fun dismissDialog(dialog: Dialog?) {
        // Both this guard and the one in showDialog skip the call when the dialog is null or
        // already in the requested state.
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    fun showDialog(dialog: Dialog?) {
        if (dialog != null && !dialog.isShowing) {
            dialog.show()
        }
    }

    fun showProgressDialog(activity: Context, message: String) {
        dismissProgressDialog()
        val dialog = ProgressDialog(activity)
        progressDialog = dialog
        dialog.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // An empty message is replaced by a built-in Chinese wait message.
            setMessage(if (message.isEmpty()) "正在处理中，请稍后。。。" else message)
            show()
        }
    }

    fun showProgressDialogCancelable(activity: Context, message: String, cancelable: Boolean) {
        dismissProgressDialog()
        val dialog = ProgressDialog(activity)
        progressDialog = dialog
        dialog.apply {
            // The single flag controls both back-button cancel and touch-outside cancel;
            // showProgressDialog is the case where both are false.
            setCancelable(cancelable)
            setCanceledOnTouchOutside(cancelable)
            setMessage(if (message.isEmpty()) "正在处理中，请稍后。。。" else message)
            show()
        }
    }
}
