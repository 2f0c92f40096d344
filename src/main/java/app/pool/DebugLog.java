/*
 * Logging facade whose methods all do nothing; getLevel always returns -1 and COUNTER is null, so
 * only truncate has an effect.
 */
package app.pool;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 调试日志工具类，日志输出已关闭，各方法均为空实现
 */
public final class DebugLog {
    public static final boolean ENABLED = false;
    
    public static final AtomicInteger COUNTER = null;
    
    public static final int MAX_LENGTH = 127;
    
    public static String truncate(final String str) {
        // Strings longer than 127 characters are cut to 126, MAX_LENGTH minus one; a 200-character
        // string returns its first 126.
        return str.length() > MAX_LENGTH ? str.substring(0, MAX_LENGTH - 1) : str;
    }

    public static void debug(final String s, final Object o) {
    }
    
    public static void flush() {
    }
    
    public static int getLevel(final String s) {
        return -1;
    }
    
    public static void info(final String s, Object objectA, Object objectB) {
    }
    
    public static void log(String a, int cycle) {
    }
    
    public static void verbose(final String s) {
    }
    
    public static void warn(final String s, Object objectA, Object objectB, Object objectC) {
    }
}
