/*
 * Holds one entry of an order history: order id, order and pay times, type, status, title, total
 * money and trade number. A nested ContentBean carries amount, birth, full name, sex and surnames.
 * There are plain accessors only and no logic, and unlike the request and name beans this class
 * does not implement Serializable.
 */
package com.lanvilor.net.client.zhouyi.bean.response;

public class HistoryOrderInfo {

    private ContentBean content;
    /**
     * order_id is an int while trade_no is a String. They are separate identifiers, and neither is
     * derived from the other here.
     */
    private int order_id;
    private String order_time;
    private String order_type;
    private String pay_time;
    /**
     * Status is free text; no set of allowed values is checked here.
     */
    private String status;
    private String title;
    /**
     * Money is kept as text, so any arithmetic needs the caller to parse it. Nothing here rounds
     * or validates it.
     */
    private String total_money;
    private String trade_no;

    public ContentBean getContent() {
        return content;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal_money() {
        return total_money;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    /**
     * Shares the names amount, birth and sex with QiMingReq, but nothing copies values between the
     * two classes.
     */
    public static class ContentBean {
        private int amount;
        private String birth;
        private String full_name;
        private int sex;
        /**
         * Stored exactly as given, whereas Res_name.NameInfoListBean works out its getSurnames
         * from the length of firstName.
         */
        private int surnames;

        public int getAmount() {
            return amount;
        }

        public String getBirth() {
            return birth;
        }

        public String getFull_name() {
            return full_name;
        }

        public int getSex() {
            return sex;
        }

        public int getSurnames() {
            return surnames;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSurnames(int surnames) {
            this.surnames = surnames;
        }
    }
}
