/*
 * Persists the single current ZhouYiUserInfo as one JSON string in shared preferences and
 * announces each change on the event bus under the tag update_user_info. Every read deserializes a
 * fresh copy, so edits to a returned object take effect only after saveUserInfo or updateUserInfo
 * writes them back. The object posted is always a re-read copy, not the caller's instance.
 */
package com.lanvilor.net.client.zhouyi.bean.user;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilor.net.client.zhouyi.bean.response.ZhouYiUserInfo;
import com.lanvilor.net.model.IUserInfoManager;
import com.lanvilor.net.model.third.QQUserInfo;
import app.wechat.model.WxUserInfo;

import ed.EventBusHelper;

public class ZhouYiUserInfoManagerHelper implements IUserInfoManager<ZhouYiUserInfo> {
     private static final String USER_INFO_TAG = "user_info_zhou_yi";

    /**
     * Holder's static field is created when Holder is first loaded, which the JVM does once and
     * thread-safely on the first call here.
     */
    public static ZhouYiUserInfoManagerHelper getInstance(){
        return Holder.INSTANCE;
    }
    @Override
    public void clearUserInfo() {
        // Commits synchronously before posting, so the following getUserInfo finds the key gone
        // and subscribers receive a blank user with id 0 and isLogin false.
        SPStaticUtils.remove(USER_INFO_TAG,true);
        EventBusHelper.getDefault().post(getUserInfo(),"update_user_info");
    }

    @Override
    public void updateUserInfoFromQQLogin(QQUserInfo qqUserInfo) {
        LogUtils.d("QQ登录返回信息：" +  GsonUtils.toJson(qqUserInfo));
        ZhouYiUserInfo userInfo = getUserInfo();
        userInfo.setAvatar(qqUserInfo.getAvatar());
        userInfo.setNickname(qqUserInfo.getNickname());
        // Passes the stored login flag back in, so only avatar and nickname change.
        saveUserInfo(userInfo,userInfo.isLogin());
    }

    @Override
    public void updateUserInfoFromWeChatLogin(WxUserInfo weChatUserInfo) {
        LogUtils.d("微信登录返回信息：" +  GsonUtils.toJson(weChatUserInfo));
        ZhouYiUserInfo userInfo = getUserInfo();
        userInfo.setAvatar(weChatUserInfo.getHeadimgurl());
        userInfo.setNickname(weChatUserInfo.getNickname());
        saveUserInfo(userInfo,userInfo.isLogin());
    }

    @Override
    public ZhouYiUserInfo getUserInfo() {
        // When nothing is stored, the fallback is the JSON of a new ZhouYiUserInfo, so the result
        // is a blank user rather than null.
        return GsonUtils.fromJson(SPStaticUtils.getString(USER_INFO_TAG, GsonUtils.toJson(new ZhouYiUserInfo())),ZhouYiUserInfo.class);
    }

    @Override
    public void saveUserInfo(ZhouYiUserInfo userInfo,boolean isLogin) {
        // Sets the flag on the caller's object, so the saved JSON carries it.
        userInfo.setLogin(isLogin);
        SPStaticUtils.put(USER_INFO_TAG, GsonUtils.toJson(userInfo), true);
        EventBusHelper.getDefault().post(getUserInfo(),"update_user_info");
    }

    @Override
    public void updateUserInfo(ZhouYiUserInfo userInfo, boolean isLogin) {
        ZhouYiUserInfo zhouYiUserInfo = getUserInfo();
        // The stored id and token fill in only when the incoming ones are missing, so a payload
        // without an id (0) cannot wipe it, and a new account's id and token are kept.
        if(userInfo.getId() <= 0 && zhouYiUserInfo.getId() > 0){
            userInfo.setId(zhouYiUserInfo.getId());
        }
        if(ObjectUtils.isEmpty(userInfo.getToken()) && ObjectUtils.isNotEmpty(zhouYiUserInfo.getToken())){
            userInfo.setToken(zhouYiUserInfo.getToken());
        }
        // Every other field comes from the incoming object and replaces the stored one. Example:
        // stored id 42 with token t and an incoming id 0 with an empty token saves id 42 and token
        // t alongside the incoming nickname.
        saveUserInfo(userInfo,isLogin);
    }

    public static class Holder{
        private static final ZhouYiUserInfoManagerHelper INSTANCE = new ZhouYiUserInfoManagerHelper();

        private Holder() {}
    }
}
