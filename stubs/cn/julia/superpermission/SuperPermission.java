package cn.julia.superpermission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/**
 * Stand-in for the SuperPermission library (not served): request(group).withCallback(cb).start()
 * answers onGranted when the app already holds the group's permissions, else onDenied. It shows
 * no system prompt.
 */
public class SuperPermission {

    public interface PermissionCallback {
        void onDenied();

        void onGranted();
    }

    private final String[] permissions;
    private PermissionCallback callback;

    private SuperPermission(String[] permissions) {
        this.permissions = permissions;
    }

    /** group: "STORAGE", "CAMERA", or one permission name. */
    public static SuperPermission request(String group) {
        switch (group) {
            case "STORAGE":
                return new SuperPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
            case "CAMERA":
                return new SuperPermission(new String[]{Manifest.permission.CAMERA});
            default:
                return new SuperPermission(new String[]{group});
        }
    }

    public SuperPermission rationale(String rationale) {
        return this;
    }

    public SuperPermission withCallback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        Context context = Utils.getApp();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                if (callback != null) {
                    callback.onDenied();
                }
                return;
            }
        }
        if (callback != null) {
            callback.onGranted();
        }
    }
}
