package com.lanvilor.net.model;

/**
 * <pre>
 *     desc   : 网络请求接口
 * </pre>
 */
public interface IBaseModel<T> {
    /**
     * 接口地址
     */
    public String getApiUrl();

    /**
     * 返回码
     */
    int getCode();

    /**
     * 返回内容
     */
    T getData();

    /**
     * 消息
     */
    String getMsg();

    /**
     * 是否数据获取成功
     */
    boolean isSuccess();

    /**
     * Wraps getData() even when it is null, so check isNull() before get(), which throws in that
     * case.
     */
    default Optional<T> transform() {
        return new Optional<>(getData());
    }
}
