package com.valrotia.base.util;

import com.blankj.utilcode.util.GsonUtils;

/**
 * Renders an object as JSON (utilcode's GsonUtils).
 */
public class JsonUtils {

    public static String toJson(Object object) {
        return GsonUtils.toJson(object);
    }
}
