package com.lanvilor.net.client.sqm.bean.response;

/**
 * A weather forecast. Its fields are not read by the client.
 */
public class WeatherInfo {
}
