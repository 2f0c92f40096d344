package com.lanvilor.net.client.zhouyi.bean.response;

/**
 * The feature switches of the naming service. Its fields are not read by the client.
 */
public class OffState {
}
