package app.config3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.valrotia.base.util.UserPrefs;
import com.melririx.walltrend.service.call.CallService;

import java.io.File;
import java.util.Locale;

/**
 * Applies a downloaded wallpaper file: as the call show, the video lock screen or the transparent
 * float window; plus the small helpers those screens share.
 */
public class WallpaperUtils {

    /** ".jpg", ".png", ".jpeg" or ".gif" by the URL's end (any case); anything else is ".mp4". */
    public static String getFileSuffix(String url) {
        String lower = url.toLowerCase(Locale.getDefault());
        if (lower.endsWith(".jpg")) return ".jpg";
        if (lower.endsWith(".png")) return ".png";
        if (lower.endsWith(".jpeg")) return ".jpeg";
        if (lower.endsWith(".gif")) return ".gif";
        return ".mp4";
    }

    /**
     * Makes the file the call show: switched on, with its path and whether it plays as video, and
     * starts CallService, which watches for incoming calls.
     */
    public static void applyVideoWallpaper(Activity activity, String path, FragmentManager fragmentManager) {
        WallpaperSettings.setCallShowMediaPath(path);
        WallpaperSettings.setPicOrVideo(!FileTypes.isImageFile(new File(path)));
        WallpaperSettings.setCallShowOpen(true);
        activity.startService(new Intent(activity, CallService.class));
    }

    /** Makes the video the lock screen that ScreenLockService shows on screen-on. */
    public static void setLockScreenWallpaper(Activity activity, String path) {
        UserPrefs.instance.setPathDongBiZhi(path);
        WallpaperSettings.setScreenLockerOn(true);
    }

    /**
     * Makes the file the transparent float window's media and starts the float window service;
     * without overlay permission, opens its settings page instead.
     */
    public static void requestOverlayPermission(Activity activity, String path, Class<?> serviceClass) {
        WallpaperSettings.setTransparentBgPath(path);
        WallpaperSettings.setTransparentThemeOn(true);
        if (OverlayPermissionUtil.hasOverlayPermission(activity)) {
            activity.startService(new Intent(activity, serviceClass));
        } else {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        }
    }

    /** The contact's display name for the number, or "" when none matches. */
    public static String getContactName(Context context, String number) {
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return "";
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
