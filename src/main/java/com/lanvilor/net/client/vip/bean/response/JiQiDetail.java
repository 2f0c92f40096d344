/*
 * Plain holder for one named entry: a date string, a list of time strings and four further text
 * fields, each with a getter and setter and no validation.
 */
package com.lanvilor.net.client.vip.bean.response;

import java.util.List;

public class JiQiDetail {
    private String date;
    private String jianjie;
    private String name;
    /**
     * getTime returns this list itself, so callers that modify it modify this object, and it stays
     * null when never set.
     */
    private List<String> time;
    private String xisu;
    private String yangsheng;
    private String youlai;

    public String getDate() {
        return date;
    }

    public String getJianjie() {
        return jianjie;
    }

    public String getName() {
        return name;
    }

    public List<String> getTime() {
        return time;
    }

    public String getXisu() {
        return xisu;
    }

    public String getYangsheng() {
        return yangsheng;
    }

    public String getYoulai() {
        return youlai;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setJianjie(String jianjie) {
        this.jianjie = jianjie;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(List<String> time) {
        this.time = time;
    }

    public void setXisu(String xisu) {
        this.xisu = xisu;
    }

    public void setYangsheng(String yangsheng) {
        this.yangsheng = yangsheng;
    }

    public void setYoulai(String youlai) {
        this.youlai = youlai;
    }
}
