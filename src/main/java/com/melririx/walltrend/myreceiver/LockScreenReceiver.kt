/*
 * Starts ScreenLockService each time the screen turns on; other actions and a null intent do
 * nothing.
 */
package com.melririx.walltrend.myreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.melririx.walltrend.service.ScreenLockService

class LockScreenReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
			// A null context skips the start through the safe call.
			Intent.ACTION_SCREEN_ON -> {
				// 启动服务
				context?.startService(Intent(context, ScreenLockService::class.java))
			}
		}
	}
}
