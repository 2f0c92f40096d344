package com.lanvilor.net.client.sqm.bean.response;

/**
 * The result of a rebar count from a photo. Its fields are not read by the client.
 */
public class RebarInfo {
}
