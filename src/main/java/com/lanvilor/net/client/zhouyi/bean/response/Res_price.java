/*
 * Holds three lists of GoodsInfo under the upper-case names DETAIL, LIST and VIP, with plain
 * accessors and no logic. Each list stays null until it is set.
 */
package com.lanvilor.net.client.zhouyi.bean.response;

import java.util.List;

public class Res_price {
    /**
     * The fields keep their upper-case names, and the accessors follow them exactly, as in
     * getDETAIL and setDETAIL.
     */
    private List<GoodsInfo> DETAIL;
    private List<GoodsInfo> LIST;
    private List<GoodsInfo> VIP;

    public List<GoodsInfo> getDETAIL() {
        return DETAIL;
    }

    public List<GoodsInfo> getLIST() {
        return LIST;
    }

    public List<GoodsInfo> getVIP() {
        return VIP;
    }

    public void setDETAIL(List<GoodsInfo> DETAIL) {
        this.DETAIL = DETAIL;
    }

    public void setLIST(List<GoodsInfo> LIST) {
        this.LIST = LIST;
    }

    public void setVIP(List<GoodsInfo> VIP) {
        this.VIP = VIP;
    }

}
