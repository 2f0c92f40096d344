package com.lanvilor.net.client.bean;

import com.lanvilor.net.model.IBaseModel;

/**
 * Envelope of the VIP platform's answers: {code, msg, data}; code 200 is success.
 */
public class BaseEntity<T> implements IBaseModel<T> {
    private int code;
    private String msg;
    private T data;
    private String apiUrl;

    @Override
    public String getApiUrl() {
        return apiUrl;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public T getData() {
        return data;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public boolean isSuccess() {
        return code == 200;
    }
}
