package com.lanvilor.net.client.sqm.bean.response;

/**
 * A created order. Its fields are not read by the client.
 */
public class OrderInfo {
}
