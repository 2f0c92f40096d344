/*
 * Exposes getter and setter pairs for wallpaper, lock screen, call show, charge and outage hint,
 * and theme settings. Most pairs go through PreferenceHelper. Those need PreferenceHelper.init to
 * have run, and they read false or null for a key never written. The transparent background,
 * transparent theme and dynamic wallpaper pairs instead open their own named files through
 * BaseExtKt.getAppContext, write with apply and supply their own defaults. So they work without
 * init, and PreferenceHelper.clear does not erase them unless init opened the same file name.
 */
package app.config3;

import com.valrotia.base.util.BaseExtKt;

public class WallpaperSettings {
    /**
     * Both values equal the literal keys in setTransparentBgPath and setVrPath. Those methods
     * repeat the string rather than use these fields, so renaming a key means changing both
     * places.
     */
    public static final String TRANSPARENT_BG_PATH_KEY = "transparent_bg_path";
    public static final String VR_PATH_KEY = "vr_path";

    /**
     * The boxed Boolean makes PreferenceHelper.put choose putBoolean and save with apply.
     */
    public static void setLiveAction(boolean isLiveAction) {
        PreferenceHelper.put("live_action", Boolean.valueOf(isLiveAction));
    }

    public static boolean isLiveAction() {
        // The result is never null to unbox, since PreferenceHelper.get returns Boolean.valueOf of
        // the stored flag, or false when the key is absent. Every boolean getter below that goes
        // through PreferenceHelper works the same way.
        return ((Boolean) PreferenceHelper.get("live_action", Boolean.class)).booleanValue();
    }

    public static void setScreenLockerOn(boolean isOpen) {
        PreferenceHelper.put("is_screen_locker_on", Boolean.valueOf(isOpen));
    }

    public static boolean isScreenLockerOn() {
        return ((Boolean) PreferenceHelper.get("is_screen_locker_on", Boolean.class)).booleanValue();
    }

    /**
     * true = the call show plays a video, false = it shows a picture (FullVideoView reads it so);
     * isPicOrVideo returns it unchanged, or false when unset.
     */
    public static void setPicOrVideo(boolean isVideo) {
        PreferenceHelper.put("is_pic_or_video", Boolean.valueOf(isVideo));
    }

    public static boolean isPicOrVideo() {
        return ((Boolean) PreferenceHelper.get("is_pic_or_video", Boolean.class)).booleanValue();
    }

    public static void setScreenLockerSoundOn(boolean isOpen) {
        PreferenceHelper.put("is_screen_locker_sound_on", Boolean.valueOf(isOpen));
    }

    public static boolean isScreenLockerSoundOn() {
        return ((Boolean) PreferenceHelper.get("is_screen_locker_sound_on", Boolean.class)).booleanValue();
    }

    public static void setVrPath(String vrPath) {
        // A null vrPath leaves the old path in place, because PreferenceHelper.put ignores null.
        // So this method cannot clear a stored path.
        PreferenceHelper.put("vr_path", vrPath);
    }

    public static String getVrPath() {
        // Returns null until a path has been stored.
        return (String) PreferenceHelper.get("vr_path", String.class);
    }

    public static void setVrWallpaper(boolean isOpen) {
        PreferenceHelper.put("vr_wallpaper", Boolean.valueOf(isOpen));
    }

    public static boolean isVrWallpaper() {
        return ((Boolean) PreferenceHelper.get("vr_wallpaper", Boolean.class)).booleanValue();
    }

    public static void setHelpHint(boolean open) {
        PreferenceHelper.put("help_hint", Boolean.valueOf(open));
    }

    public static boolean isHelpHint() {
        return ((Boolean) PreferenceHelper.get("help_hint", Boolean.class)).booleanValue();
    }

    public static void setScreenLockPath(String key) {
        // The parameter holds the path saved under "screen_lock_path". As with setVrPath, passing
        // null keeps the previous value.
        PreferenceHelper.put("screen_lock_path", key);
    }

    public static String getScreenLockPath() {
        return (String) PreferenceHelper.get("screen_lock_path", String.class);
    }

    public static void setChargeHintMusicPath(String chargeHintMusicPath) {
        PreferenceHelper.put("charge_hint_music_path", chargeHintMusicPath);
    }

    public static String getChargeHintMusicPath() {
        return (String) PreferenceHelper.get("charge_hint_music_path", String.class);
    }

    public static void setChargeHintRadio(boolean is) {
        // Charge and outage hints each pair a music path with a boolean switch under separate
        // keys. Turning a switch off keeps the stored path.
        PreferenceHelper.put("charge_hint_radio", Boolean.valueOf(is));
    }

    public static boolean isChargeHintRadio() {
        return ((Boolean) PreferenceHelper.get("charge_hint_radio", Boolean.class)).booleanValue();
    }

    public static void setOutageHintMusicPath(String outageHintMusicPath) {
        PreferenceHelper.put("outage_hint_music_path", outageHintMusicPath);
    }

    public static String getOutageHintMusicPath() {
        return (String) PreferenceHelper.get("outage_hint_music_path", String.class);
    }

    public static void setOutageHintRadio(boolean is) {
        PreferenceHelper.put("outage_hint_radio", Boolean.valueOf(is));
    }

    public static boolean isOutageHintRadio() {
        return ((Boolean) PreferenceHelper.get("outage_hint_radio", Boolean.class)).booleanValue();
    }

    public static void setCallShowOpen(boolean isOpen) {
        PreferenceHelper.put("is_call_show_open", Boolean.valueOf(isOpen));
    }

    public static boolean isCallShowOpen() {
        return ((Boolean) PreferenceHelper.get("is_call_show_open", Boolean.class)).booleanValue();
    }

    public static void setCallShowMediaPath(String path) {
        // getCallShowMediaPath returns null until this runs with a non-null path.
        PreferenceHelper.put("call_show_media_path", path);
    }

    public static String getCallShowMediaPath() {
        return (String) PreferenceHelper.get("call_show_media_path", String.class);
    }

    public static void setCallShowVoiceSilence(boolean is) {
        PreferenceHelper.put("call_show_voice_silence", Boolean.valueOf(is));
    }

    public static boolean isCallShowVoiceSilence() {
        return ((Boolean) PreferenceHelper.get("call_show_voice_silence", Boolean.class)).booleanValue();
    }

    public static void setHotStaticWallpaperList(String hotStaticWallpaperList) {
        // The list arrives already serialised as one String and is stored whole.
        // getHotStaticWallpaperList returns null until the first save.
        PreferenceHelper.put("hot_static_wallpaper_list_idfalse", hotStaticWallpaperList);
    }

    public static String getHotStaticWallpaperList() {
        return (String) PreferenceHelper.get("hot_static_wallpaper_list_idfalse", String.class);
    }

    public static void setNewStaticWallpaperList(String newStaticWallpaperList) {
        // Hot and new, static and dynamic lists each use their own key, so saving one list never
        // overwrites another.
        PreferenceHelper.put("new_static_wallpaper_list_idfalse", newStaticWallpaperList);
    }

    public static String getNewStaticWallpaperList() {
        return (String) PreferenceHelper.get("new_static_wallpaper_list_idfalse", String.class);
    }

    public static void setHotDynamicWallpaperList(String hotDynamicWallpaperList) {
        PreferenceHelper.put("hot_dynamic_wallpaper_list_idfalse", hotDynamicWallpaperList);
    }

    public static String getHotDynamicWallpaperList() {
        return (String) PreferenceHelper.get("hot_dynamic_wallpaper_list_idfalse", String.class);
    }

    public static void setNewDynamicWallpaperList(String newDynamicWallpaperList) {
        PreferenceHelper.put("new_dynamic_wallpaper_list_idfalse", newDynamicWallpaperList);
    }

    public static String getNewDynamicWallpaperList() {
        return (String) PreferenceHelper.get("new_dynamic_wallpaper_list_idfalse", String.class);
    }

    public static void setTransparentBgPath(String transparentBgPath) {
        // Unlike setVrPath, a null path here removes the stored value, because putString with null
        // acts as remove.
        BaseExtKt.getAppContext().getSharedPreferences("transparent_bg", 4).edit().putString("transparent_bg_path", transparentBgPath).apply();
    }

    public static String getTransparentBgPath() {
        return BaseExtKt.getAppContext().getSharedPreferences("transparent_bg", 4).getString("transparent_bg_path", null);
    }

    public static void setTransparentThemeOn(boolean isOpen) {
        // The theme on flag, alpha, volume and the only-alpha flag below all live in the
        // "transparent_theme" file.
        BaseExtKt.getAppContext().getSharedPreferences("transparent_theme", 4).edit().putBoolean("is_transparent_theme_on", isOpen).apply();
    }

    public static boolean isTransparentThemeOn() {
        return BaseExtKt.getAppContext().getSharedPreferences("transparent_theme", 4).getBoolean("is_transparent_theme_on", false);
    }

    public static void setTransparentThemeAlpha(int transparentThemeAlpha) {
        BaseExtKt.getAppContext()
                .getSharedPreferences("transparent_theme", 4)
                .edit()
                .putInt("transparent_theme_alpha", transparentThemeAlpha)
                .apply();

    }

    public static int getTransparentThemeAlpha() {
        // Reads 30 when never set, while the volume reads 0. The setter stores any int without a
        // range check.
        return BaseExtKt.getAppContext().getSharedPreferences("transparent_theme", 4).getInt("transparent_theme_alpha", 30);
    }

    public static void setOnlyQqWechatTransparentThemeAlpha(boolean isOpen) {
        BaseExtKt.getAppContext().getSharedPreferences("transparent_theme", 4).edit().putBoolean("is_only_QQ_Wechat_transparent_theme_alpha", isOpen).apply();
    }

    public static boolean isOnlyQqWechatTransparentThemeAlpha() {
        return BaseExtKt.getAppContext().getSharedPreferences("transparent_theme", 4).getBoolean("is_only_QQ_Wechat_transparent_theme_alpha", false);
    }

    public static void setWhiteTransparentThemeAlpha(boolean isOpen) {
        // This white-alpha flag goes through PreferenceHelper rather than the "transparent_theme"
        // file. So it needs init and is erased by PreferenceHelper.clear, unlike the neighbouring
        // theme settings.
        PreferenceHelper.put( "is_white_transparent_theme_alpha", Boolean.valueOf(isOpen));
    }

    public static boolean isWhiteTransparentThemeAlpha() {
        return ((Boolean) PreferenceHelper.get("is_white_transparent_theme_alpha", Boolean.class)).booleanValue();
    }

    public static void setTransparentThemeVolume(int transparentThemeVolume) {
        BaseExtKt.getAppContext()
                .getSharedPreferences("transparent_theme", 4)
                .edit()
                .putInt("transparent_theme_volume", transparentThemeVolume)
                .apply();
    }

    public static int getTransparentThemeVolume() {
        return  BaseExtKt.getAppContext().getSharedPreferences("transparent_theme", 4).getInt("transparent_theme_volume", 0);
    }

    public static void setPowerSavedOn(boolean isOpen) {
        // Reads false until first set. Like the other PreferenceHelper flags, it is lost on
        // PreferenceHelper.clear.
        PreferenceHelper.put( "is_power_saved_on", Boolean.valueOf(isOpen));
    }

    public static boolean isPowerSavedOn() {
        return ((Boolean) PreferenceHelper.get("is_power_saved_on", Boolean.class)).booleanValue();
    }

    public static void setDynamicWallpaperPath(String dynamicWallpaperPath) {
        // The wallpaper path and the desktop sound flag share the "dynamic_wallpaper" file. When
        // unset, the path reads null and the sound flag reads false.
        BaseExtKt.getAppContext().getSharedPreferences("dynamic_wallpaper", 4).edit().putString("dynamic_wallpaper_path",dynamicWallpaperPath).apply();
    }

    public static String getDynamicWallpaperPath() {
        return BaseExtKt.getAppContext().getSharedPreferences("dynamic_wallpaper", 4).getString("dynamic_wallpaper_path",null);
    }

    public static void setDesktopSoundOn(boolean isOpen) {
        BaseExtKt.getAppContext().getSharedPreferences("dynamic_wallpaper", 4).edit().putBoolean("is_desktop_sound_on",isOpen).apply();
    }

    public static boolean isDesktopSoundOn() {
        return BaseExtKt.getAppContext().getSharedPreferences("dynamic_wallpaper", 4).getBoolean("is_desktop_sound_on",false);
    }

    public static void setCloseVideoOn(boolean isOpen) {
        // The last two flags return to PreferenceHelper, so they need init and read false until
        // set.
        PreferenceHelper.put( "is_close_video_on", Boolean.valueOf(isOpen));
    }

    public static boolean isCloseVideoOn() {
        return ((Boolean) PreferenceHelper.get("is_close_video_on", Boolean.class)).booleanValue();
    }

    public static void setHintCharge(boolean isOpen) {
        // Saved with apply, so isHintCharge sees the new value at once in this process, even
        // before the disk write finishes.
        PreferenceHelper.put( "hint_charge", Boolean.valueOf(isOpen));
    }

    public static boolean isHintCharge() {
        return ((Boolean) PreferenceHelper.get("hint_charge", Boolean.class)).booleanValue();
    }
}
