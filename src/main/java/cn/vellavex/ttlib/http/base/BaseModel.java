package cn.vellavex.ttlib.http.base;

import com.lanvilor.net.model.IBaseModel;

/**
 * The ad and content servers' envelope {code, msg, data}; code 200 is success.
 */
public class BaseModel<T> implements IBaseModel<T> {
    private int code;
    private String msg;
    private T data;
    private String apiUrl;

    public BaseModel() {
    }

    public BaseModel(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static boolean isOk(BaseModel<?> model) {
        return model != null && model.isSuccess();
    }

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

    @Override
    public String toString() {
        return "BaseModel{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
