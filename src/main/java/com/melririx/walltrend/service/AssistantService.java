/*
 * Shows or hides the floating transparent-theme window as the foreground window changes. It acts
 * only while the setting that limits the theme to QQ and WeChat is on: the window is hidden while
 * either app is in front and shown elsewhere. messengerActive records that a messenger was in
 * front last, so switching from it to this app keeps the window hidden.
 */
package com.melririx.walltrend.service;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

import app.config3.FloatWindowController;
import app.config3.WallpaperSettings;

public class AssistantService extends AccessibilityService {

    public boolean messengerActive = false;

    public final boolean isMessengerPackage(String str) {
        return str.equals("com.tencent.mm")
                || str.equals("com.tencent.mobileqq");
    }

    public final boolean isOwnPackage(String str) {
        return str.equals(getPackageName());
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {

        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            // With the option off, the window is left in whatever state it already had.
            if (!WallpaperSettings.isOnlyQqWechatTransparentThemeAlpha()) {
                return;
            }

            String packageName = event.getPackageName().toString();
            if (isMessengerPackage(packageName)) {
                messengerActive = true;
                FloatWindowController.hideFloatWindow();
            } else if (messengerActive && isOwnPackage(packageName)) {
                // 如果切换到自己应用，不处理
            } else {
                // Any other package, or this app when no messenger was in front before, clears the
                // flag and shows the window.
                messengerActive = false;
                FloatWindowController.showFloatWindow();
            }
        }
    }

    @Override
    public void onInterrupt() {

    }

}
