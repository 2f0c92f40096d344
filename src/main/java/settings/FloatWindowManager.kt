package settings

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.config3.WallpaperSettings

/**
 * Starts and stops the float window service. Drawing over other apps needs the overlay
 * permission; without it the settings page for it opens instead.
 */
object FloatWindowManager {
    private const val FLOAT_WINDOW_SERVICE = "com.melririx.walltrend.service.FloatWindowService"

    /** Sets source as the window's media (when given) and starts the service that shows it. */
    @JvmStatic
    fun startFloatWindow(context: Context, source: String?, serviceClass: Class<out Service>) {
        if (!source.isNullOrEmpty()) {
            WallpaperSettings.setTransparentBgPath(source)
        }
        if (Settings.canDrawOverlays(context)) {
            context.startService(Intent(context, serviceClass))
        } else {
            context.startActivity(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    @JvmStatic
    fun stopFloatWindow(context: Context) {
        context.stopService(Intent().setClassName(context, FLOAT_WINDOW_SERVICE))
    }
}
