package com.lanvilor.net.client.sqm.bean.response;

/**
 * A holiday. Its fields are not read by the client.
 */
public class JIeRiEntity {
}
