/*
 * Holds one VIP plan and maps it to a VipInfoEntity through convert2VipEntity; type and value stay
 * here and are not copied into the entity.
 */
package com.lanvilor.net.client.vip.bean.response;

import com.google.gson.annotations.SerializedName;
import com.lanvilor.net.client.bean.VipInfoEntity;

public class Res_vipConfig {
    private String config_id;
    /**
     * Gson reads this from either origin or origin_price, the last one seen winning if both
     * appear, and writes it back under origin.
     */
    @SerializedName(value = "origin", alternate = {"origin_price"})
    private String origin_price;
    private String price;
    private String sub_title;
    private String title;
    private String type;
    private String value;

    /**
     * config_id becomes the entity id, price the discounted price and origin_price the original
     * price. All stay strings, so nothing is parsed, and each call builds a new entity.
     */
    public VipInfoEntity convert2VipEntity() {
        VipInfoEntity entity = new VipInfoEntity();
        entity.setId(getConfig_id());
        entity.setDisPrice(getPrice());
        entity.setOrgPrice(getOrigin_price());
        entity.setTitle(getTitle());
        entity.setSubTitle(getSub_title());
        return entity;
    }

    public String getConfig_id() {
        return config_id;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public String getPrice() {
        return price;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setConfig_id(String config_id) {
        this.config_id = config_id;
    }

    public void setOrigin_price(String origin_price) {
        this.origin_price = origin_price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
