package wallpaper

import app.config3.WallpaperSettings

/**
 * Writes the live wallpaper's video path; helper.WallpaperPaths reads it for VideoWallpaperService.
 */
class WallpaperStore private constructor() {

    fun save(path: String) {
        WallpaperSettings.setDynamicWallpaperPath(path)
    }

    companion object {
        @JvmField
        val instance = WallpaperStore()
    }
}
