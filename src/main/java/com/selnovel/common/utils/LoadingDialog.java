/*
 * Wraps a LoadingProgressDialog for an activity. One flag controls both back-key cancel and
 * touch-outside cancel, and the one-argument constructor makes the dialog non-cancelable.
 */
package com.selnovel.common.utils;

import android.app.Activity;

public class LoadingDialog {

    public v4.LoadingProgressDialog dialog;

    public LoadingDialog(Activity activity) {
        this(activity, false);
    }

    public LoadingDialog(Activity activity, boolean cancelable) {
        dialog = new v4.LoadingProgressDialog(activity);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

}
