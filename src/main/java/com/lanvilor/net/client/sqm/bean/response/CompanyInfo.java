package com.lanvilor.net.client.sqm.bean.response;

/**
 * A courier company. Its fields are not read by the client.
 */
public class CompanyInfo {
}
