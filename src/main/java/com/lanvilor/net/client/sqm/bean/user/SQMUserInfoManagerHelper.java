/*
 * Keeps one SQMUserInfo as a JSON string in SharedPreferences under user_info_sqm, behind a lazily
 * created singleton. getUserInfo parses a new object on each call, so changes take effect only
 * once saveUserInfo writes them back. The QQ, WeChat and updateUserInfo paths all read, modify,
 * then save. Each save or clear posts the re-read stored user with the tag update_user_info.
 */
package com.lanvilor.net.client.sqm.bean.user;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilor.net.client.sqm.bean.response.SQMUserInfo;
import com.lanvilor.net.model.IUserInfoManager;
import com.lanvilor.net.model.third.QQUserInfo;
import app.wechat.model.WxUserInfo;

import ed.EventBusHelper;

public class SQMUserInfoManagerHelper implements IUserInfoManager<SQMUserInfo> {
    private static final String USER_INFO_TAG = "user_info_sqm";

    public static SQMUserInfoManagerHelper getInstance() {
        return SQMUserInfoManagerHelper.Holder.INSTANCE;
    }

    public static class Holder {
        private static final SQMUserInfoManagerHelper INSTANCE = new SQMUserInfoManagerHelper();

        private Holder() {
        }
    }

    @Override
    public void clearUserInfo() {
        // The true flag commits at once, so the getUserInfo below finds the key gone and posts a
        // default SQMUserInfo.
        SPStaticUtils.remove(USER_INFO_TAG, true);
        EventBusHelper.getDefault().post(getUserInfo(), "update_user_info");
    }

    @Override
    public void updateUserInfoFromQQLogin(QQUserInfo qqUserInfo) {
        LogUtils.d("QQ登录返回信息：" + GsonUtils.toJson(qqUserInfo));
        SQMUserInfo userInfo = getUserInfo();
        userInfo.setAvatar(qqUserInfo.getAvatar());
        userInfo.setNickname(qqUserInfo.getNickname());
        // Passing back the stored login flag leaves login state unchanged; only avatar and
        // nickname change.
        saveUserInfo(userInfo, userInfo.isLogin());
    }

    @Override
    public void updateUserInfoFromWeChatLogin(WxUserInfo wxUserInfo) {
        LogUtils.d("微信登录返回信息：" + GsonUtils.toJson(wxUserInfo));
        SQMUserInfo userInfo = getUserInfo();
        userInfo.setAvatar(wxUserInfo.getHeadimgurl());
        userInfo.setNickname(wxUserInfo.getNickname());
        saveUserInfo(userInfo, userInfo.isLogin());
    }

    @Override
    public SQMUserInfo getUserInfo() {

        // The fallback given to SPStaticUtils.B is built from a new SQMUserInfo. Callers here mutate the
        // result and then pass it to saveUserInfo.
        return GsonUtils.fromJson(
                SPStaticUtils.getString(
                        USER_INFO_TAG,
                        GsonUtils.toJson(new SQMUserInfo())
                ), SQMUserInfo.class
        );
    }

    @Override
    public void saveUserInfo(SQMUserInfo iUserInfo, boolean isLogin) {
        iUserInfo.setLogin(isLogin);
        SPStaticUtils.put(
                USER_INFO_TAG, GsonUtils.toJson(iUserInfo), true
        );
        // Posts a freshly parsed copy, not iUserInfo itself, so subscribers see exactly the stored
        // form.
        EventBusHelper.getDefault().post(getUserInfo(), "update_user_info");
    }

    @Override
    public void updateUserInfo(SQMUserInfo info, boolean isLogin) {
        SQMUserInfo userInfo = getUserInfo();
        // Keeps the stored id and token where the incoming ones are missing: id 0 and an empty
        // token over a stored id 42 and token t saves 42 and t.
        if (info.getId() <= 0) {
            info.setId(userInfo.getId());
        }
        if (ObjectUtils.isEmpty(info.getToken())) {
            info.setToken(userInfo.getToken());
        }
        saveUserInfo(info, isLogin);
    }
}
