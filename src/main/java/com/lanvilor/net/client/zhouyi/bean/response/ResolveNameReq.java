/*
 * Holds the five values of a name-resolving request and builds them from either a history order's
 * content or a name-list entry, copying each field one to one into a new object.
 */
package com.lanvilor.net.client.zhouyi.bean.response;

/**
 * 解名请求
 */
public class ResolveNameReq {

    private String full_name;
    private int surnames;
    private String birth;
    private int amount;
    private int sex;

    /**
     * Calls getContent() once per field, so historyOrderInfo and its content must both be
     * non-null, or a NullPointerException is thrown before any object is returned.
     */
    public static ResolveNameReq getFromHistoryOrderInfo(HistoryOrderInfo historyOrderInfo) {
        ResolveNameReq resolveNameReq = new ResolveNameReq();
        resolveNameReq.setFull_name(historyOrderInfo.getContent().getFull_name());
        resolveNameReq.setSurnames(historyOrderInfo.getContent().getSurnames());
        resolveNameReq.setBirth(historyOrderInfo.getContent().getBirth());
        resolveNameReq.setAmount(historyOrderInfo.getContent().getAmount());
        resolveNameReq.setSex(historyOrderInfo.getContent().getSex());
        return resolveNameReq;
    }

    /**
     * Maps from the list bean's differently named getters: getFullName fills full_name and
     * getBirthday fills birth, while the other three keep their names. A null infoListBean throws
     * NullPointerException.
     */
    public static ResolveNameReq getFromNameInfoListBean(Res_name.NameInfoListBean infoListBean) {
        ResolveNameReq resolveNameReq = new ResolveNameReq();
        resolveNameReq.setFull_name(infoListBean.getFullName());
        resolveNameReq.setSurnames(infoListBean.getSurnames());
        resolveNameReq.setBirth(infoListBean.getBirthday());
        resolveNameReq.setAmount(infoListBean.getAmount());
        resolveNameReq.setSex(infoListBean.getSex());
        return resolveNameReq;
    }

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
