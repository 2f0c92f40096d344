/*
 * Reads the running app's own version code, version name and uid by looking up appContext's
 * package name in its PackageManager. Each lookup catches only NameNotFoundException, prints its
 * stack trace and returns a default instead of throwing.
 */
package com.valrotia.base.util

import android.content.pm.PackageManager

object AppInfoHelper {

    /**
     * 获取应用版本代码
     */
    fun getVersionCode(): Int {
        var versionCode = 0
        try {
            val manager = appContext.packageManager
            val info = manager.getPackageInfo(appContext.packageName, 0)
            // If getPackageInfo throws, this assignment is skipped and the method returns the
            // initial 0.
            versionCode = info.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }

    /**
     * 获取应用版本名称
     */
    fun getVersionName(): String {
        return try {
            val manager = appContext.packageManager
            val info = manager.getPackageInfo(appContext.packageName, 0)
            info.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 获取应用 uid
     */
    fun getUid(): String {
        return try {
            val pm = appContext.packageManager
            val info = pm.getApplicationInfo(appContext.packageName, 0)
            // The uid is returned as text, so a failed lookup gives an empty string rather than a
            // number.
            info.uid.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }
}
