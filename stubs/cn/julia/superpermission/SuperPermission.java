package cn.julia.superpermission;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;

/**
 * Stand-in for the SuperPermission library (not served): request(group).withCallback(cb).start()
 * answers onGranted when the app already holds the group's permissions (utilcode's groups, such
 * as "STORAGE"), else onDenied. It shows no system prompt.
 */
public class SuperPermission {

    public interface PermissionCallback {
        void onDenied();

        void onGranted();
    }

    private final String group;
    private PermissionCallback callback;

    private SuperPermission(String group) {
        this.group = group;
    }

    public static SuperPermission request(String group) {
        return new SuperPermission(group);
    }

    public SuperPermission rationale(String rationale) {
        return this;
    }

    public SuperPermission withCallback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        if (callback == null) {
            return;
        }
        if (PermissionUtils.isGranted(PermissionConstants.getPermissions(group))) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }
}
