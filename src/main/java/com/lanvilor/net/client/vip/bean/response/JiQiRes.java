/*
 * Groups a list of JiQiEntity items, one Now record and a song string into a single response
 * object. Both nested types are static, so they are created without an outer instance. Every class
 * here implements Serializable, so the whole graph serializes provided the lists put into it are
 * serializable too.
 */
package com.lanvilor.net.client.vip.bean.response;

import java.io.Serializable;
import java.util.List;

public class JiQiRes implements Serializable {
    private List<JiQiEntity> list;
    private Now now;
    private String song;

    public List<JiQiEntity> getList() {
        return list;
    }

    public Now getNow() {
        return now;
    }

    public String getSong() {
        return song;
    }

    public void setList(List<JiQiEntity> list) {
        this.list = list;
    }

    public void setNow(Now now) {
        this.now = now;
    }

    public void setSong(String song) {
        this.song = song;
    }

    /**
     * Ints default to 0 when never set, so a jieqiid or localImg of 0 cannot be told apart from a
     * missing value.
     */
    public static class JiQiEntity implements Serializable {
        private int jieqiid;
        private int localImg;
        private String name;
        private String pic;
        private String time;

        public int getJieqiid() {
            return jieqiid;
        }

        public int getLocalImg() {
            return localImg;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getTime() {
            return time;
        }

        public void setJieqiid(int jieqiid) {
            this.jieqiid = jieqiid;
        }

        public void setLocalImg(int localImg) {
            this.localImg = localImg;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    public static class Now implements Serializable {
        /**
         * Returned as stored, not copied, so changes through getLunar alter this record.
         */
        private List<String> lunar;
        private String name;
        private String time;

        public List<String> getLunar() {
            return lunar;
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public void setLunar(List<String> lunar) {
            this.lunar = lunar;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
