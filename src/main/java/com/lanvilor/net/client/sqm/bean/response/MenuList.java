package com.lanvilor.net.client.sqm.bean.response;

/**
 * The app's menu entries. Its fields are not read by the client.
 */
public class MenuList {
}
