/*
 * Holds one earthquake record as plain fields: identifiers, place names, coordinates as doubles,
 * magnitude, depth, a ring flag, two long timestamps and a url, each with a getter and setter and
 * no checks.
 */
package com.lanvilor.net.client.vip.bean.response;

import java.io.Serializable;

/**
 * Every field is a primitive or String, so Java serialization needs nothing else to be
 * Serializable. With no explicit serialVersionUID, adding or removing a field changes the computed
 * one and earlier serialized data no longer reads back.
 */
public class EarthQuake implements Serializable {
    private int depth;
    private String eq_type;
    private String eqid;
    private double latitude;
    private String loc_name;
    private String loc_province;
    private double longitude;
    private double mag;
    private boolean ring;
    /**
     * time and updateTime are independent longs; nothing here relates or validates them.
     */
    private long time;
    private long updateTime;
    private String url;

    public int getDepth() {
        return depth;
    }

    public String getEq_type() {
        return eq_type;
    }

    public String getEqid() {
        return eqid;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLoc_name() {
        return loc_name;
    }

    public String getLoc_province() {
        return loc_province;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getMag() {
        return mag;
    }

    public long getTime() {
        return time;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    public boolean isRing() {
        return ring;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setEq_type(String eq_type) {
        this.eq_type = eq_type;
    }

    public void setEqid(String eqid) {
        this.eqid = eqid;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLoc_name(String loc_name) {
        this.loc_name = loc_name;
    }

    public void setLoc_province(String loc_province) {
        this.loc_province = loc_province;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMag(double mag) {
        this.mag = mag;
    }

    public void setRing(boolean ring) {
        this.ring = ring;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
