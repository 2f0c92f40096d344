package com.lanvilor.net.client.sqm.bean.response;

/**
 * A sea port. Its fields are not read by the client.
 */
public class PortBean {
}
