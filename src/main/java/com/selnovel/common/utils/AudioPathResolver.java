package com.selnovel.common.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Turns the path given to MediaUtils into one the player can open: absolute paths and URIs stay as
 * they are, a relative name is taken inside the app's files directory.
 */
public class AudioPathResolver {

    public static String resolve(String path) {
        if (path.startsWith("/") || path.contains("://")) {
            return path;
        }
        return new File(Utils.getApp().getFilesDir(), path).getAbsolutePath();
    }
}
