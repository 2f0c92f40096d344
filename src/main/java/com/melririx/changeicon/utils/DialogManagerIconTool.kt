/*
 * Manages dialogs from one place. Two helpers show or hide any Dialog only when its current state
 * needs changing, and a single shared ProgressDialog slot is replaced on each show, so only the
 * newest one is tracked.
 */
package com.melririx.changeicon.utils

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context

object DialogManagerIconTool {
    /**
     * Never cleared after dismissal, so a later dismiss simply dismisses the same dialog again.
     */
    private var progressDialog: ProgressDialog? = null

    // 隐藏对话框
    fun dismissDialog(dialog: Dialog?) {
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    // 隐藏当前的等待对话框
    fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    // 显示对话框
    fun showDialog(dialog: Dialog?) {
        if (dialog != null && !dialog.isShowing) {
            dialog.show()
        }
    }

    // 展示一个正在等待的提示
    fun showProgressDialog(activity: Context, message: String) {
        // Without this, the old dialog would stay on screen with no reference left to close it.
        dismissProgressDialog()
        progressDialog = ProgressDialog(activity)
        progressDialog?.let {
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            it.setMessage(message.ifEmpty { "正在处理中，请稍后。。。" })
            it.show()
        }
    }

    // 展示一个正在等待的提示，可选择是否能点back或者外部关闭
    fun showCancelableProgressDialog(activity: Context, message: String, isOnClick: Boolean) {
        dismissProgressDialog()
        progressDialog = ProgressDialog(activity)
        progressDialog?.let {
            it.setCancelable(isOnClick) // 点击back是否可关闭
            it.setCanceledOnTouchOutside(isOnClick) // 点击外部是否可关闭
            it.setMessage(message.ifEmpty { "正在处理中，请稍后。。。" })
            it.show()
        }
    }
}
