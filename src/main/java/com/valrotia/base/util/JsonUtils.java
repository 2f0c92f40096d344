package com.valrotia.base.util;

import com.google.gson.Gson;

/**
 * Renders an object as JSON (Gson).
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
