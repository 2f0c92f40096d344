package com.lanvilor.net.client.vip.bean.response;

/**
 * VIP platform Alipay order: the payment link.
 */
public class Res_ali {
    private String link;

    public String getLink() {
        return link;
    }
}
