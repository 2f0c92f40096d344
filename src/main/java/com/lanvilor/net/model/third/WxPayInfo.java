package com.lanvilor.net.model.third;

import com.google.gson.annotations.SerializedName;

/**
 * The fields a WeChat Pay request is made from, as the pay servers send them.
 */
public class WxPayInfo {
    private String appid;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String _package;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackage() {
        return _package;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
