package com.lanvilor.net.client.vip.bean.response;

/**
 * The current weather of a place.
 */
public class WeatherNowInfo {
    private NowBean now;

    public NowBean getNow() {
        return now;
    }

    public static class NowBean {
        private String temp;
        private String text;

        public String getTemp() {
            return temp;
        }

        public String getText() {
            return text;
        }
    }
}
