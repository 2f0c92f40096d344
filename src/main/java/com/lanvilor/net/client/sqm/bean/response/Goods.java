/*
 * A serializable VIP product as sent by the server, with conversion into the VipInfoEntity used
 * elsewhere. convert2VipEntity carries the id, both prices as strings, title, subtitle, recommend
 * flag and sort. The type, ad type, expiry, mark and creation time stay only on this object.
 */
package com.lanvilor.net.client.sqm.bean.response;

import com.lanvilor.net.client.bean.VipInfoEntity;

import java.io.Serializable;

/**
 * Vip 产品信息实体类
 */
public class Goods implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized Goods readable across builds as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = -6567223360273679780L;

    private long    id;
    private String  title;
    private String  subTitle;
    private double  orgPrice;
    private double  disPrice;
    private int     sort;
    private int     recommend;
    private int     goodsType;
    private int     adType;
    private String  expDateStr;
    private String  expTimes;
    private String  signalMark;
    private String  createTime;

    public Goods() {
    }

    public VipInfoEntity convert2VipEntity() {
        VipInfoEntity vipInfoEntity = new VipInfoEntity();
        vipInfoEntity.setId(String.valueOf(id));
        // String.valueOf on a double gives text such as "9.9" or "10.0", not a currency-formatted
        // price.
        vipInfoEntity.setDisPrice(String.valueOf(disPrice));
        vipInfoEntity.setOrgPrice(String.valueOf(orgPrice));
        vipInfoEntity.setTitle(title);
        vipInfoEntity.setSubTitle(subTitle);
        // Only a recommend value of exactly 1 counts as recommended. Every other value, including
        // 2, maps to false.
        vipInfoEntity.setRecommend(recommend == 1);
        vipInfoEntity.setSort(sort);
        return vipInfoEntity;
    }

    public int getAdType() {
        return adType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getDisPrice() {
        return disPrice;
    }

    public String getExpDateStr() {
        return expDateStr;
    }

    public String getExpTimes() {
        return expTimes;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public long getId() {
        return id;
    }

    public double getOrgPrice() {
        return orgPrice;
    }

    public int getRecommend() {
        return recommend;
    }

    public String getSignalMark() {
        return signalMark;
    }

    public int getSort() {
        return sort;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRecommend() {
        return recommend == 1;
    }
}
