/*
 * Holds one payment record with order time, status, title and trade number, all as strings, so no
 * date parsing happens here.
 */
package com.lanvilor.net.client.vip.bean.response;

public class PayHistory {
    private String order_time;
    /**
     * status is free text, so any check on it must be a string comparison.
     */
    private String status;
    private String title;
    private String trade_no;

    public String getOrder_time() {
        return order_time;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }
}
