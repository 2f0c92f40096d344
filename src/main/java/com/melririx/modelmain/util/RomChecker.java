package com.melririx.modelmain.util;

import android.os.Build;

import java.util.Locale;

/**
 * Which maker's system the device runs, by its manufacturer and brand.
 */
public class RomChecker {

    private static boolean isMaker(String... names) {
        String maker = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase(Locale.ROOT);
        for (String name : names) {
            if (maker.contains(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean is360() {
        return isMaker("360", "qiku");
    }

    public static boolean isHuawei() {
        return isMaker("huawei", "honor");
    }

    public static boolean isVivo() {
        return isMaker("vivo");
    }

    public static boolean isXiaomi() {
        return isMaker("xiaomi", "redmi");
    }

    public static boolean isOppo() {
        return isMaker("oppo");
    }

    public static boolean isSamsung() {
        return isMaker("samsung");
    }
}
