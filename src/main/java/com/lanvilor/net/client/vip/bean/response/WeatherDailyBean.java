package com.lanvilor.net.client.vip.bean.response;

/**
 * The daily weather forecast of a city. Its fields are not read by the client.
 */
public class WeatherDailyBean {
}
