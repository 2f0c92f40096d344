package permission;

/** Told once every permission asked for is granted. */
public interface PermissionCallback {
    void onGranted();
}
