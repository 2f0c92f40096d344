/*
 * Holds the goods id and numeric pay type for a VIP order request. The PayClient overloads map
 * WeChat to 1 and AliPay to 2 and throw InvalidParameterException for any other client. The long
 * overloads store any number unchecked.
 */
package com.lanvilor.net.client.sqm.bean.request;

import com.lanvilor.net.model.third.PayClient;

import java.security.InvalidParameterException;

/**
 * VIP 订单下单 参数
 */
public class CreateOrderReq {
    private long goodsId;
    private long payType;

    public CreateOrderReq() {}

    public long getGoodsId() {
        return goodsId;
    }

    public long getPayType() {
        return payType;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setPayType(long payType) {
        this.payType = payType;
    }

    public CreateOrderReq(long goodsId, long payType) {
        this.goodsId = goodsId;
        this.payType = payType;
    }

    public void setPayType(PayClient payClient) {
        if (payClient == PayClient.WeChat) {
            this.payType = 1;
        } else if (payClient == PayClient.AliPay) {
            this.payType = 2;
        } else {
            throw new InvalidParameterException("不支持的支付类型");
        }
    }

    /**
     * Delegates to setPayType, so constructing the request with an unsupported client throws
     * before the object is returned.
     */
    public CreateOrderReq(long goodsId, PayClient payClient) {
        this.goodsId = goodsId;
        this.setPayType(payClient);
    }
}
