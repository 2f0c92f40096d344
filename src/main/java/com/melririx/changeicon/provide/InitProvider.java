package com.melririx.changeicon.provide;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Holds the application context for the icon changer's helpers.
 */
public class InitProvider {

    public static Context getApplicationContext() {
        return Utils.getApp().getApplicationContext();
    }
}
