/*
 * Shows toasts and a message dialog, keeping the last toast in a shared field so each new toast
 * cancels the one still on screen.
 */
package com.selnovel.common.ext

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import v4.MessageDialog

private var currentToast: Toast? = null

fun Context.showToast(charSequence: CharSequence, duration: Int = Toast.LENGTH_SHORT, gravity: Int = Gravity.CENTER) {
    currentToast?.cancel()
    val toast = Toast.makeText(this, charSequence, duration)
    toast.setGravity(gravity, 0, 0)
    currentToast = toast
    toast.show()
}

fun Context.showIconToast(icon: Int, charSequence: CharSequence, duration: Int = Toast.LENGTH_SHORT, gravity: Int = Gravity.CENTER) {
    currentToast?.cancel()
    val textView = TextView(this).apply{
        text = charSequence
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, icon, 0, 0)
    }
    val toast = Toast.makeText(this, charSequence, duration)
    toast.setGravity(gravity, 0, 0)
    // The custom TextView replaces the default toast layout, drawing the icon above the text on a
    // black background with rounded corners.
    toast.view = textView
    textView.setBackgroundRadius(Color.parseColor("#000000"), 20.0f)
    currentToast = toast
    toast.show()
}

fun Activity.showDialog(msg: String? = null, cancelable: Boolean = false): MessageDialog {
    val dialog = MessageDialog(this).apply {
        apply{
            // setMessage is called only when msg is neither null nor empty.
            if (!msg.isNullOrEmpty()) setMessage(msg)
        }
    }
    // One flag controls both back-key cancelling and cancelling on a touch outside the dialog.
    dialog.setCancelable(cancelable)
    dialog.setCanceledOnTouchOutside(cancelable)
    dialog.show()
    return dialog
}
