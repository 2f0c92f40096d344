package app.config3;

import android.content.Context;
import android.content.Intent;

import com.valrotia.base.util.BaseExtKt;
import com.melririx.walltrend.service.FloatWindowService;

/**
 * Hides and shows the transparent float window through FloatWindowService's "state" command
 * (1 shows and resumes it, 2 hides and pauses it).
 */
public class FloatWindowController {

    public static void hideFloatWindow() {
        sendState(2);
    }

    public static void showFloatWindow() {
        sendState(1);
    }

    private static void sendState(int state) {
        Context context = BaseExtKt.getAppContext();
        context.startService(new Intent(context, FloatWindowService.class).putExtra("state", state));
    }
}
