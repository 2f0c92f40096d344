/*
 * Holds an order reply that carries order identifiers and the fields a WxPayInfo is built from.
 * convert2WxPayInfo makes a WxPayInfo through a JSON round trip, and toString returns the same
 * Gson JSON.
 */
package com.lanvilor.net.client.zhouyi.bean.response;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.annotations.SerializedName;
import com.lanvilor.net.model.third.WxPayInfo;

public class OrderInfo {

    private String appid;
    private String link;
    private String noncestr;
    private int order_id;
    private String partnerid;
    private String prepayid;
    private String sign;
    /**
     * A long, so values beyond int range fit; it is carried as a JSON number.
     */
    private long timestamp;
    private String trade_no;
    /**
     * package is a Java keyword, so the field is named _package and the annotation maps it to the
     * JSON key "package" in both directions.
     */
    @SerializedName("package") private String _package;

    /**
     * Encodes this object with Gson and decodes the text as WxPayInfo. Values carry over only
     * where WxPayInfo's JSON keys match these, and keys it does not declare, such as link, are
     * dropped. Each call builds a new object.
     */
    public WxPayInfo convert2WxPayInfo() {
        return GsonUtils.fromJson(GsonUtils.toJson(this), WxPayInfo.class);
    }

    public String getAppid() {
        return appid;
    }

    public String getLink() {
        return link;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public String get_package() {
        return _package;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public void set_package(String _package) {
        this._package = _package;
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
