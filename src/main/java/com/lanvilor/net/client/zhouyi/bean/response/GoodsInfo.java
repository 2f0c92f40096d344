package com.lanvilor.net.client.zhouyi.bean.response;

/**
 * A priced item of the naming service. Its fields are not read by the client.
 */
public class GoodsInfo {
}
