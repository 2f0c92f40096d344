package settings

import app.config3.WallpaperSettings

/**
 * The my page's toggles, kept where the services read them: the float window is the transparent
 * theme FloatWindowService shows, the sound is the live wallpaper's desktop sound, the call flag is
 * the call show CallService checks.
 */
object AppSettings {
    @JvmStatic
    fun isFloatWindowOn(): Boolean = WallpaperSettings.isTransparentThemeOn()

    @JvmStatic
    fun setFloatWindowOn(on: Boolean) = WallpaperSettings.setTransparentThemeOn(on)

    @JvmStatic
    fun isSoundOn(): Boolean = WallpaperSettings.isDesktopSoundOn()

    @JvmStatic
    fun setSoundOn(on: Boolean) = WallpaperSettings.setDesktopSoundOn(on)

    @JvmStatic
    fun isCallOn(): Boolean = WallpaperSettings.isCallShowOpen()

    @JvmStatic
    fun setCallOn(on: Boolean) = WallpaperSettings.setCallShowOpen(on)

    /** The media the float window plays: the transparent background chosen last. */
    @JvmStatic
    fun getFloatWindowSource(): String? = WallpaperSettings.getTransparentBgPath()
}
