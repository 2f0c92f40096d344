package cn.vellavex.h5lib.web;

import java.io.Serializable;

/**
 * What a TabView shows: the page, the JS method that receives the user, the user id, the Referer
 * for pay pages, and whether the toolbar is hidden.
 */
public class TabParams implements Serializable {
    private String url;
    private String jsMethod;
    private String userId;
    private String referer;
    private boolean toolbarHidden;

    public TabParams(String url, String jsMethod, String userId, String referer, boolean toolbarHidden) {
        this.url = url;
        this.jsMethod = jsMethod;
        this.userId = userId;
        this.referer = referer;
        this.toolbarHidden = toolbarHidden;
    }

    public String getUrl() {
        return url;
    }

    public String getJsMethod() {
        return jsMethod;
    }

    public String getUserId() {
        return userId;
    }

    public String getReferer() {
        return referer;
    }

    public boolean isToolbarHidden() {
        return toolbarHidden;
    }
}
