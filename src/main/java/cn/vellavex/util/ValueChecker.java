package cn.vellavex.util;

/**
 * Reads a switch that the server sends as a string: "1" means on.
 */
public final class ValueChecker {

    private ValueChecker() {
    }

    public static boolean isEnabled(String value) {
        return "1".equals(value);
    }
}
