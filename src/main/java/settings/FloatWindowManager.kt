package settings

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.config3.OverlayPermissionUtil
import app.config3.WallpaperSettings
import com.melririx.walltrend.service.FloatWindowService

/**
 * Starts and stops the float window service. Drawing over other apps needs the overlay
 * permission; without it the settings page for it opens instead.
 */
object FloatWindowManager {
    /** Sets source as the window's media (when given) and starts the service that shows it. */
    @JvmStatic
    fun startFloatWindow(context: Context, source: String?, serviceClass: Class<out Service>) {
        if (!source.isNullOrEmpty()) {
            WallpaperSettings.setTransparentBgPath(source)
        }
        if (OverlayPermissionUtil.hasOverlayPermission(context)) {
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
        context.stopService(Intent(context, FloatWindowService::class.java))
    }
}
