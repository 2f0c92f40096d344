/*
 * Carries a request made of an amount, a birth date, a surname, a fixed character with its
 * position, a sex and a page number. The caller walks result pages by changing page in place:
 * start at 0, call nexPage for each further page, and call resetPage to begin again. toString
 * returns the Gson JSON of all fields.
 */
package com.lanvilor.net.client.zhouyi.bean.request;

import com.blankj.utilcode.util.GsonUtils;

import java.io.Serializable;

public class QiMingReq implements Serializable {

    private int amount;
    /**
     * 公历阳历
     */
    private String birth;
    /**
     * 姓
     */
    private String first_name;
    /**
     * 需要固定的字
     */
    private String fix_name;
    /**
     * 固定字的位置
     */
    private int fix_pos;
    /**
     * 第一次访问传0；后面获取名字分页
     */
    private int page;
    /**
     * 性别
     */
    private int sex;

    public int getAmount() {
        return amount;
    }

    public String getBirth() {
        return birth;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getFix_name() {
        return fix_name;
    }

    public int getFix_pos() {
        return fix_pos;
    }

    public int getPage() {
        return page;
    }

    public int getSex() {
        return sex;
    }

    public boolean isFirstPage() {
        return page == 0;
    }

    /**
     * Increments with no upper bound. Page 0 becomes 1, so isFirstPage stays false until resetPage
     * is called.
     */
    public void nexPage() {
        page++;
    }

    public void resetPage() {
        page = 0;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setFix_name(String fix_name) {
        this.fix_name = fix_name;
    }

    public void setFix_pos(int fix_pos) {
        this.fix_pos = fix_pos;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    @Override
    public String toString() {
        // Gson uses the field names as JSON keys, so renaming a field such as first_name changes
        // the text produced.
        return GsonUtils.toJson(this);
    }
}
