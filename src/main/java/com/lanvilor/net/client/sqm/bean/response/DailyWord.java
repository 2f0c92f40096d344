package com.lanvilor.net.client.sqm.bean.response;

/**
 * The daily saying. Its fields are not read by the client.
 */
public class DailyWord {
}
