package cn.vellavex.ttlib.http.base;

import com.lanvilor.net.client.bean.BaseEntity;

/**
 * The ad and content servers' envelope {code, msg, data}, the same as the VIP platform's; code 200
 * is success.
 */
public class BaseModel<T> extends BaseEntity<T> {

    public static boolean isOk(BaseModel<?> model) {
        return model != null && model.isSuccess();
    }
}
