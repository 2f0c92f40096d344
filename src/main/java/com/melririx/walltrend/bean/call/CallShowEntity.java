/*
 * Holds one call-show video item, either parsed from server JSON by Gson or built in code for list
 * display, and can be persisted through the LitePal base class. Gson maps the JSON "id" key to
 * serverId and "myId" to the numeric id, so the server identifier and the local identifier stay
 * separate. Three constructors cover the cases: an ad slot carrying a TTNativeExpressAd, a light
 * item with name and preview and play URLs, and a full record with song, pricing, size and
 * alternate renditions. toString goes through JsonUtils instead of the base class's fastjson
 * rendering.
 */
package com.melririx.walltrend.bean.call;

import androidx.room.Entity;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.annotations.SerializedName;
import com.valrotia.base.util.JsonUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述: 来电秀实体类
 */
@Entity
public class CallShowEntity extends BaseLitePalSupport {

    /**
     * Values for itemType: a normal video, an ad slot and a course item. itemType has no setter,
     * so it is fixed by whichever constructor built the object.
     */
    public static final int VIDEO_NORMAL  = 0 ;
    public static final int VIDEO_ADV  = 1 ;
    public static final int VIDEO_COURSE  = 2 ;
    private static final long serialVersionUID = 246847189492538747L;
    /**
     * Native express ad shown when this item is an ad slot; it is public and is also reachable
     * through getAd and setAd.
     */
    public TTNativeExpressAd ad;
    private int itemType;
    /**
     * Starts at 0 and changes only through setSaveSate.
     */
    private int saveSate = 0;
    private SongBean song;
    private String charge;
    private String seton;
    private String pvurl;
    private String url;
    private String duration;
    private String size;
    private String price;
    private String width;
    /**
     * The server's "id" key is read into this string, which is kept apart from the numeric local
     * id below.
     */
    @SerializedName("id")
    private String serverId;
    /**
     * Numeric id read from a "myId" key when Gson parses the object; it stays 0 unless parsed or
     * set.
     */
    @SerializedName("myId")
    private long id;
    private String tp;
    private String nm ;
    private String localUrl;
    private String height;
    private String sortName;
    private boolean collected;
    /**
     * Alternate renditions of the video; each has its own url and its dimensions and size kept as
     * strings.
     */
    private List<VideosBean> videos;

    public CallShowEntity() {
    }

    /**
     * Song credited to the video, holding a singer and a name.
     */
    public static class SongBean implements Serializable {
        private static final long serialVersionUID = 7454384439552123294L;

        public void setName(String name) {
            this.name = name;
        }

        private String singer;
        private String name;

        public String getSinger() {
            return singer;
        }

        public void setSinger(String singer) {
            this.singer = singer;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One rendition of the video; height, size and width keep the string form they were received
     * in and are never parsed to numbers here.
     */
    public static class VideosBean implements Serializable {
        private static final long serialVersionUID = -3907544674660036843L;
        private String height;
        private String size;
        private String url;
        private String width;

        public String getHeight() {
            return height;
        }

        public String getSize() {
            return size;
        }

        public String getUrl() {
            return url;
        }

        public String getWidth() {
            return width;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }

    public TTNativeExpressAd getAd() {
        return ad;
    }

    public int getSaveSate() {
        return saveSate;
    }

    public void setSaveSate(int saveSate) {
        this.saveSate = saveSate;
    }

    public SongBean getSong() {
        return song;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    public void setVideos(List<VideosBean> videos) {
        this.videos = videos;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }


    public void setPvurl(String pvurl) {
        this.pvurl = pvurl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }


    public void setHeight(String height) {
        this.height = height;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public void setSong(SongBean song) {
        this.song = song;
    }

    public void setAd(TTNativeExpressAd ad) {
        this.ad = ad;
    }

    public String getPvurl() {
        return pvurl;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }

    public void setSeton(String seton) {
        this.seton = seton;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public String getNm() {
        return nm;
    }

    public String getUrl() {
        return url;
    }

    public String getDuration() {
        return duration;
    }

    public String getSize() {
        return size;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public boolean getCollected() {
        return collected;
    }

    public String getSeton() {
        return seton;
    }

    public String getSortName() {
        return sortName;
    }

    public String getCharge() {
        return charge;
    }

    public String getHeight() {
        return height;
    }

    public String getServerId() {
        return serverId;
    }

    public String getPrice() {
        return price;
    }

    public String getTp() {
        return tp;
    }

    public String getWidth() {
        return width;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Replaces the base class's fastjson output with JsonUtils serialization of the same object.
     */
    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }

    /**
     * Builds an ad slot. Only itemType and the ad are set, so every content field stays null. For
     * example, new CallShowEntity(VIDEO_ADV, ad) gives itemType 1 with nm and url null.
     */
    public CallShowEntity(int itemType, TTNativeExpressAd ad) {
        this.itemType = itemType;
        this.ad = ad;
    }

    /**
     * Builds a light list item with only type, server id, name, preview URL and playback URL;
     * song, videos and localUrl stay null and collected stays false.
     */
    public CallShowEntity(int itemType, String serverId, String nm, String pvurl, String url) {
        this.itemType = itemType;
        this.nm = nm;
        this.serverId = serverId;
        this.pvurl = pvurl;
        this.url = url;

    }

    /**
     * Full record constructor. It never assigns itemType, so itemType keeps its default of 0,
     * which is VIDEO_NORMAL; id stays 0 and ad stays null.
     */
    public CallShowEntity(SongBean song, String charge, String seton, String pvurl, String url, String duration,
                          String size, String price, String width, String serverId, String tp, String nm, String height,
                          String sortName, List<VideosBean> videos, boolean collected, String localUrl) {
        this.song = song;
        this.charge = charge;
        this.seton = seton;
        this.pvurl = pvurl;
        this.url = url;
        this.duration = duration;
        this.size = size;
        this.price = price;
        this.width = width;
        this.serverId = serverId;
        this.tp = tp;
        this.nm = nm;
        this.height = height;
        this.sortName = sortName;
        this.videos = videos;
        this.collected = collected;
        this.localUrl = localUrl;
    }

}
