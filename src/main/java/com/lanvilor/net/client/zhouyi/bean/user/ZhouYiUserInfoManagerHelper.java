package com.lanvilor.net.client.zhouyi.bean.user;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.l0_2;
import com.blankj.utilcode.util.v0_2;
import com.lanvilor.net.client.zhouyi.bean.response.ZhouYiUserInfo;
import com.lanvilor.net.model.IUserInfoManager;
import com.lanvilor.net.model.third.QQUserInfo;
import com.lanvilor.net.model.third.WXUserInfo;

import bus.LiveBus;

/**
 * Keeps a single user record in SharedPreferences. Each save or clear posts the result on
 * "update_user_info".
 */
public class ZhouYiUserInfoManagerHelper implements IUserInfoManager<ZhouYiUserInfo> {
     private static final String USER_INFO_TAG = "user_info_zhou_yi";

    /**
     * The holder class is loaded on first call, which gives one lazily created instance.
     */
    public static ZhouYiUserInfoManagerHelper getInstance(){
        return Holder.INSTANCE;
    }
    @Override
    public void clearUserInfo() {
        SPStaticUtils.remove(USER_INFO_TAG,true);
        // After removal, getUserInfo rebuilds an empty default (id 0, not logged in), and that is
        // what listeners receive.
        LiveBus.getInstance().post(getUserInfo(),"update_user_info");
    }

    @Override
    public void updateUserInfoFromQQLogin(QQUserInfo qqUserInfo) {
        l0_2.l("QQ登录返回信息：" +  GsonUtils.toJson(qqUserInfo));
        ZhouYiUserInfo userInfo = getUserInfo();
        userInfo.setAvatar(qqUserInfo.getAvatar());
        userInfo.setNickname(qqUserInfo.getNickname());
        // Keeps the stored login flag; only avatar and nickname change.
        saveUserInfo(userInfo,userInfo.isLogin());
    }

    @Override
    public void updateUserInfoFromWeChatLogin(WXUserInfo weChatUserInfo) {
        l0_2.l("微信登录返回信息：" +  GsonUtils.toJson(weChatUserInfo));
        ZhouYiUserInfo userInfo = getUserInfo();
        userInfo.setAvatar(weChatUserInfo.getHeadimgurl());
        userInfo.setNickname(weChatUserInfo.getNickname());
        saveUserInfo(userInfo,userInfo.isLogin());
    }

    @Override
    public ZhouYiUserInfo getUserInfo() {
        // Returns a new copy on every call, never a shared one. With nothing stored, it decodes an
        // empty default user, so changes must be passed to saveUserInfo to persist.
        return GsonUtils.fromJson(SPStaticUtils.getString(USER_INFO_TAG, GsonUtils.toJson(new ZhouYiUserInfo())),ZhouYiUserInfo.class);
    }

    @Override
    public void saveUserInfo(ZhouYiUserInfo userInfo,boolean isLogin) {
        userInfo.setLogin(isLogin);
        // true makes SPStaticUtils commit synchronously, so the re-read on the next line sees this
        // write.
        SPStaticUtils.put(USER_INFO_TAG, GsonUtils.toJson(userInfo), true);
        LiveBus.getInstance().post(getUserInfo(),"update_user_info");
    }

    @Override
    public void updateUserInfo(ZhouYiUserInfo userInfo, boolean isLogin) {
        ZhouYiUserInfo zhouYiUserInfo = getUserInfo();
        // A positive stored id replaces the incoming one, so a payload without an id (0) cannot
        // wipe it.
        if(zhouYiUserInfo.getId() > 0){
            userInfo.setId(zhouYiUserInfo.getId());
        }
        if(v0_2.x(zhouYiUserInfo.getToken())){
            userInfo.setToken(zhouYiUserInfo.getToken());
        }
        saveUserInfo(userInfo,isLogin);
    }

    public static class Holder{
        private static final ZhouYiUserInfoManagerHelper INSTANCE = new ZhouYiUserInfoManagerHelper();

        private Holder() {}
    }
}
