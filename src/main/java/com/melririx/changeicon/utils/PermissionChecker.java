package com.melririx.changeicon.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

import com.blankj.utilcode.util.RomUtils;

import java.lang.reflect.Method;

/**
 * Checks the launcher's "create desktop shortcut" permission. Results: 0 granted, -1 denied,
 * 1 the launcher asks each time, 2 unknown (no such permission on this ROM, or it can't be read).
 */
public class PermissionChecker {

    public static final int GRANTED = 0;
    public static final int DENIED = -1;
    public static final int ASK = 1;
    public static final int UNKNOWN = 2;

    /** MIUI keeps the permission as its own app op. */
    private static final int OP_INSTALL_SHORTCUT_MIUI = 10017;

    public static int checkPermission(Context context) {
        if (RomUtils.isXiaomi()) {
            return checkOp(context, OP_INSTALL_SHORTCUT_MIUI);
        }
        return UNKNOWN;
    }

    private static int checkOp(Context context, int op) {
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method method = AppOpsManager.class.getDeclaredMethod("checkOpNoThrow", int.class, int.class, String.class);
            int mode = (Integer) method.invoke(manager, op, Process.myUid(), context.getPackageName());
            if (mode == AppOpsManager.MODE_ALLOWED) return GRANTED;
            if (mode == AppOpsManager.MODE_IGNORED || mode == AppOpsManager.MODE_ERRORED) return DENIED;
            return ASK;
        } catch (Exception e) {
            return UNKNOWN;
        }
    }
}
