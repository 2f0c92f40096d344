package com.lanvilor.net.client.sqm.bean.response;

/**
 * A parcel's tracking record. Its fields are not read by the client.
 */
public class ExpressDetail {
}
