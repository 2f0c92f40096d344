package com.melririx.changeicon.utils;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;

/**
 * Opens the app's details page in the system settings, where the user can allow this app to
 * create desktop shortcuts.
 */
public class ContextTask {

    private final Context context;

    public ContextTask(Context context) {
        this.context = context;
    }

    public void execute() {
        AppUtils.launchAppDetailsSettings(context.getPackageName());
    }
}
