package com.melririx.modelmain.util;

import com.blankj.utilcode.util.RomUtils;

/**
 * Which maker's system the device runs, as utilcode's RomUtils tells it.
 */
public class RomChecker {

    public static boolean is360() {
        return RomUtils.is360();
    }

    public static boolean isHuawei() {
        return RomUtils.isHuawei();
    }

    public static boolean isVivo() {
        return RomUtils.isVivo();
    }

    public static boolean isXiaomi() {
        return RomUtils.isXiaomi();
    }

    public static boolean isOppo() {
        return RomUtils.isOppo();
    }

    public static boolean isSamsung() {
        return RomUtils.isSamsung();
    }
}
