package com.lanvilor.net.client.vip.bean.response;

import com.lanvilor.net.model.third.WxPayInfo;

/**
 * VIP platform WeChat order: the WxPayInfo fields.
 */
public class WxPayBean extends WxPayInfo {
}
