package cn.vellavex.ttlib.http.model;

import org.litepal.crud.LitePalSupport;

/**
 * An ad slot from the ad server, stored with LitePal: where it shows (advert_location), its type
 * and the ad-network parameters.
 */
public class AdvertModel extends LitePalSupport {
    private String aid;
    private String advert_title;
    private String advert_location;
    private int advert_type;
    private int browser_open;
    private String advert_param_0;
    private String advert_param_1;
    private String advert_param_2;
    private String advert_param_3;
    private int width;
    private int height;

    public String getAid() {
        return aid;
    }

    public String getAdvert_title() {
        return advert_title;
    }

    public String getAdvert_location() {
        return advert_location;
    }

    public int getAdvert_type() {
        return advert_type;
    }

    public int getBrowser_open() {
        return browser_open;
    }

    public String getAdvert_param_0() {
        return advert_param_0;
    }

    public String getAdvert_param_1() {
        return advert_param_1;
    }

    public String getAdvert_param_2() {
        return advert_param_2;
    }

    public String getAdvert_param_3() {
        return advert_param_3;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return "AdvertModel{aid='" + aid + "', advert_title='" + advert_title + "', advert_location='" + advert_location
                + "', advert_type=" + advert_type + ", browser_open=" + browser_open + "}";
    }
}
