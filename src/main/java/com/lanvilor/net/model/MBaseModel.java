package com.lanvilor.net.model;

/**
 * Envelope of the common platform's answers: {status, msg, data}; status 200 is success.
 */
public class MBaseModel<T> implements IBaseModel<T> {
    private int status;
    private String msg;
    private T data;
    private String apiUrl;

    @Override
    public String getApiUrl() {
        return apiUrl;
    }

    @Override
    public int getCode() {
        return status;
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
        return status == 200;
    }
}
