package cn.vellavex.util;

import android.net.Uri;

/**
 * Decides whether a finished page gets the user-info JavaScript: only web pages (http or https)
 * do, not local, data or blank pages.
 */
public final class JsInjectChecker {

    private static final JsInjectChecker INSTANCE = new JsInjectChecker();

    private JsInjectChecker() {
    }

    public static JsInjectChecker getInstance() {
        return INSTANCE;
    }

    public boolean shouldInject(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
