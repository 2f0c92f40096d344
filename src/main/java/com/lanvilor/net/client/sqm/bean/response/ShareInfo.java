package com.lanvilor.net.client.sqm.bean.response;

import com.blankj.utilcode.util.GsonUtils;

/**
 * The app's share settings from the server; update() replaces the shared copy that getInstance()
 * returns.
 */
public class ShareInfo {
    private static ShareInfo instance = new ShareInfo();

    public static ShareInfo getInstance() {
        return instance;
    }

    public static void update(ShareInfo info) {
        instance = info;
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
