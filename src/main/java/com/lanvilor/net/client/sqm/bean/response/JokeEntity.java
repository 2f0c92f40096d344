package com.lanvilor.net.client.sqm.bean.response;

/**
 * A joke. Its fields are not read by the client.
 */
public class JokeEntity {
}
