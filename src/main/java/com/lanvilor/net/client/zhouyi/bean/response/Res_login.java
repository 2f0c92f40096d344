package com.lanvilor.net.client.zhouyi.bean.response;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilor.net.client.zhouyi.bean.user.ZhouYiUserInfoManagerHelper;

/**
 * The naming service's login and profile answer.
 */
public class Res_login {
    private String avatar;
    private String nickname;
    private int status;
    private String token;
    private int user_id;
    private String vip_expire_date;

    /**
     * Merges this answer onto the cached user: an int overwrites only when positive, a String only
     * when not empty. The merged object is returned, not saved.
     */
    public ZhouYiUserInfo convert2UserInfo() {
        ZhouYiUserInfo cacheUserInfo = ZhouYiUserInfoManagerHelper.getInstance().getUserInfo();
        if (user_id > 0) {
            cacheUserInfo.setId(user_id);
        }
        if (ObjectUtils.isNotEmpty(token)) {
            cacheUserInfo.setToken(token);
        }
        if (ObjectUtils.isNotEmpty(avatar)) {
            cacheUserInfo.setAvatar(avatar);
        }
        if (ObjectUtils.isNotEmpty(nickname)) {
            cacheUserInfo.setNickname(nickname);
        }
        if (status > 0) {
            cacheUserInfo.setStatus(status);
        }
        if (ObjectUtils.isNotEmpty(vip_expire_date)) {
            cacheUserInfo.setVipExpireDate(vip_expire_date);
        }
        return cacheUserInfo;
    }
}
