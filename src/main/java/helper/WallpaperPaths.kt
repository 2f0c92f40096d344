package helper

import app.config3.WallpaperSettings

/**
 * Reads the live wallpaper's video path that wallpaper.WallpaperStore saved; "" when none.
 */
class WallpaperPaths private constructor() {

    fun getVideoPath(): String = WallpaperSettings.getDynamicWallpaperPath() ?: ""

    companion object {
        @JvmField
        val instance = WallpaperPaths()
    }
}
