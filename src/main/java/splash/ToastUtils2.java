/*
 * Shows text through one softly cached Toast. A non-null context always builds a fresh Toast from
 * its application context and replaces the cache; a null context reuses the cached one, which may
 * be gone after garbage collection or clearCache, and then nothing is shown.
 */
package splash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import java.lang.ref.SoftReference;

public final class ToastUtils2 {

    public static SoftReference<Toast> cachedToast;

    @SuppressLint("ShowToast")
    public static Toast getToast(Context ctx) {
        if (ctx == null) {
            return cachedToast != null ? cachedToast.get() : null;
        }
        cachedToast = new SoftReference<>(Toast.makeText(ctx.getApplicationContext(), "", 0));

        return cachedToast.get();
    }

    public static void clearCache() {
        cachedToast = null;
    }

    public static void showToast(Context ctx, String msg) {
        showToastWithDuration(ctx, msg, Toast.LENGTH_SHORT);
    }

    public static void showToastWithDuration(Context ctx, String msg, int duration) {
        Toast toast = getToast(ctx);
        if (toast != null) {
            toast.setDuration(duration);
            // A null msg is shown as the text "null".
            toast.setText(String.valueOf(msg));
            toast.show();
        } else {
            new StringBuilder().append("toast msg: ").append(String.valueOf(msg));
        }
    }
}
