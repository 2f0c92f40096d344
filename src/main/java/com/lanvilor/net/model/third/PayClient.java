package com.lanvilor.net.model.third;

/**
 * The payment channels an order can be paid through.
 */
public enum PayClient {
    WeChat, AliPay
}
