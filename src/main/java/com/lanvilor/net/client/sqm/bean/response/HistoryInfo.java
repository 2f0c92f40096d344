package com.lanvilor.net.client.sqm.bean.response;

/**
 * An event of this day in history. Its fields are not read by the client.
 */
public class HistoryInfo {
}
