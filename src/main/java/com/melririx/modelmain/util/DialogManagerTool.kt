/*
 * Keeps one shared progress dialog and offers null-safe show and dismiss helpers for any other
 * Dialog. Each progress call first dismisses the current progress dialog and then replaces it, so
 * at most one is left showing through this object.
 */
package com.melririx.modelmain.util

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context

object DialogManagerTool {
    /** The handle callers take. */
    @JvmField
    val instance = this

    /**
     * Holds the last progress dialog created. Dismissing it does not clear this reference.
     */
    private var progressDialog: ProgressDialog? = null

    fun showProgress(activity: Context, message: String) {
        dismissProgressDialog()
        progressDialog = ProgressDialog(activity)
        progressDialog!!.setCancelable(false)
        progressDialog!!.setCanceledOnTouchOutside(false)
        // An empty message falls back to the default "processing, please wait" text.
        progressDialog!!.setMessage(if (message.isEmpty()) "正在处理中，请稍后。。。" else message)
        progressDialog!!.show()
    }


    fun showProgressCancelable(activity: Context, message: String, isCancelable: Boolean) {
        dismissProgressDialog()
        progressDialog = ProgressDialog(activity)
        // One flag controls both back-button cancel and outside-touch cancel.
        progressDialog!!.setCancelable(isCancelable)
        progressDialog!!.setCanceledOnTouchOutside(isCancelable)
        progressDialog!!.setMessage(if (message.length == 0) "正在处理中，请稍后。。。" else message)
        progressDialog!!.show()
    }


    fun dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }


    /**
     * Does nothing for null, or for a dialog that is already showing, so repeated calls are
     * harmless.
     */
    fun showDialog(alertDialog: Dialog?) {
        if (alertDialog != null && !alertDialog.isShowing) {
            alertDialog.show()
        }
    }


    fun dismissDialog(alertDialog: Dialog?) {
        if (alertDialog != null && alertDialog.isShowing) {
            alertDialog.dismiss()
        }
    }
}
