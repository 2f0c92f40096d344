/*
 * Keeps one ComplexVipUserInfo record as a JSON string in the SPStaticUtils key-value store under
 * a fixed key. The record is decoded afresh on every read and re-encoded on every write. Saving,
 * merging and clearing all end by posting a newly reloaded copy on the EventBusHelper default bus
 * with the tag "update_user_info", so listeners see what was actually stored. The QQ and WeChat
 * paths change only the avatar and nickname and keep the stored login flag.
 */
package com.lanvilor.net.client.vip.bean.user;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilor.net.client.vip.bean.response.ComplexVipUserInfo;
import com.lanvilor.net.model.IUserInfoManager;
import com.lanvilor.net.model.third.QQUserInfo;
import app.wechat.model.WxUserInfo;

import ed.EventBusHelper;

/**
 * 复合，包含会员的信息
 */
public class ComplexVipUserInfoManagerHelper implements IUserInfoManager<ComplexVipUserInfo> {

    /*******************************************************************************
     * 功能：存储key
     *******************************************************************************/
    private final static String USER_INFO_TAG = "user_info_complex_vip";

    /***
     * 获取实例对象
     *
     * @return 返回实例对象
     */
    public static ComplexVipUserInfoManagerHelper getInstance() {
        // Holder is initialised only when this line first runs, so the JVM's class-initialisation
        // rules create the instance lazily and once.
        return Holder.INSTANCE;
    }

    public static class Holder {
        private static final ComplexVipUserInfoManagerHelper INSTANCE = new ComplexVipUserInfoManagerHelper();

        private Holder() {}
    }

    @Override
    public void clearUserInfo() {
        // Passing true commits synchronously, so the getUserInfo call on the next line already
        // sees the key gone and posts a default object rather than null.
        SPStaticUtils.remove(USER_INFO_TAG, true);
        EventBusHelper.getDefault().post(getUserInfo(), "update_user_info");
    }

    @Override
    public void updateUserInfoFromQQLogin(QQUserInfo infoResponse) {
        LogUtils.d("QQ登录返回信息：" +
            GsonUtils.toJson(infoResponse)
        );

        ComplexVipUserInfo userInfo = getUserInfo();
        userInfo.setAvatar(infoResponse.getAvatar());
        userInfo.setNickname(infoResponse.getNickname());

        saveUserInfo(userInfo, userInfo.isLogin());
    }

    @Override
    public void updateUserInfoFromWeChatLogin(WxUserInfo infoResponse) {
        LogUtils.d("微信登录返回信息：" +
            GsonUtils.toJson(infoResponse)
        );

        ComplexVipUserInfo userInfo = getUserInfo();
        userInfo.setAvatar(infoResponse.getHeadimgurl());
        userInfo.setNickname(infoResponse.getNickname());

        saveUserInfo(userInfo, userInfo.isLogin());
    }

    @Override
    public ComplexVipUserInfo getUserInfo() {
        // When nothing is stored, the JSON of a fresh ComplexVipUserInfo is parsed instead, so
        // callers get a default object. Each call returns a new instance, so edits to it stay
        // local until saved.
        return GsonUtils.fromJson(
            SPStaticUtils.getString(USER_INFO_TAG, GsonUtils.toJson(new ComplexVipUserInfo())), ComplexVipUserInfo.class
        );
    }

    @Override
    public void saveUserInfo(ComplexVipUserInfo userInfo, boolean isLogin) {
        // This changes the caller's own object and overrides whatever login flag it carried.
        userInfo.setLogin(isLogin);
        // The commit is synchronous, so the reload on the next line reads exactly what was just
        // written.
        SPStaticUtils.put(USER_INFO_TAG, GsonUtils.toJson(userInfo), true);
        EventBusHelper.getDefault().post(getUserInfo(), "update_user_info");
    }

    @Override
    public void updateUserInfo(ComplexVipUserInfo newUserInfo, boolean isLogin) {
        ComplexVipUserInfo userInfo = getUserInfo();
        // The stored id and token fill in only when the new object lacks them; a new account's
        // id and token from the server are kept.
        if (newUserInfo.getUser_id() <= 0 && userInfo.getUser_id() > 0) {
            // Example: the stored record has id 42 and token "t", and the new object has id 0 and
            // an empty token, so it is saved with 42 and "t". A new id of 7 stays 7.
            newUserInfo.setUser_id(userInfo.getUser_id());
        }

        // ObjectUtils.isEmpty treats both null and "" as missing.
        if (ObjectUtils.isEmpty(newUserInfo.getToken()) && ObjectUtils.isNotEmpty(userInfo.getToken())) {
            newUserInfo.setToken(userInfo.getToken());
        }

        saveUserInfo(newUserInfo, isLogin);
    }
}
