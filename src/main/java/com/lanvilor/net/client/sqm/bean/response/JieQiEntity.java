package com.lanvilor.net.client.sqm.bean.response;

/**
 * A solar term. Its fields are not read by the client.
 */
public class JieQiEntity {
}
