/*
 * Carries the login response and folds it into the user object from
 * ComplexVipUserInfoManagerHelper. convert2UserInfo starts from that helper's getUserInfo and
 * overwrites only the fields the response supplies, leaving mobile, old_user_id and the login flag
 * as cached. Nothing here writes the merged result back; persisting it is left to the caller.
 */
package com.lanvilor.net.client.vip.bean.response;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilor.net.client.vip.bean.user.ComplexVipUserInfoManagerHelper;

public class Res_login {
    private int available_times;
    private String avatar;
    private int everyday_limit;
    private String invite;
    private String login_type;
    private String nickname;
    private int status;
    private String token;
    private String user_account;
    private int user_id;
    private String vip_expire_date;

    /**
     * Merges this response onto the cached user object. An int field overwrites only when
     * positive (the two counts also when 0), and a String field only when not empty. So a status
     * of 0 cannot clear a cached status. invite is never copied.
     */
    public ComplexVipUserInfo convert2UserInfo() {
        // Every rule below edits this object, so its current values remain wherever a response
        // field is zero or empty.
        ComplexVipUserInfo cacheUserInfo = ComplexVipUserInfoManagerHelper.getInstance().getUserInfo();
        if (getUser_id() > 0) {
            cacheUserInfo.setUser_id(getUser_id());
        }
        // ObjectUtils.isNotEmpty rejects both null and "", so either keeps the cached token.
        if (ObjectUtils.isNotEmpty(getToken())) {
            cacheUserInfo.setToken(getToken());
        }
        if (ObjectUtils.isNotEmpty(getLogin_type())) {
            cacheUserInfo.setLogin_type(getLogin_type());
        }
        if (ObjectUtils.isNotEmpty(getAvatar())) {
            cacheUserInfo.setAvatar(getAvatar());
        }
        if (ObjectUtils.isNotEmpty(getNickname())) {
            cacheUserInfo.setNickname(getNickname());
        }
        // Status 2 or 3 replaces the cached status, while 0, the value Gson leaves when the key is
        // absent, keeps a cached 2.
        if (getStatus() > 0) {
            cacheUserInfo.setStatus(getStatus());
        }
        if (ObjectUtils.isNotEmpty(getVip_expire_date())) {
            // setVipExpireDate writes the same field as setVip_expire_date.
            cacheUserInfo.setVipExpireDate(getVip_expire_date());
        }
        // Unlike user_id and status, 0 passes here: a response without available_times holds 0 and
        // resets the cached count to 0; only a negative value keeps the cached one.
        if (getAvailable_times() >= 0) {
            cacheUserInfo.setAvailable_times(getAvailable_times());
        }
        if (ObjectUtils.isNotEmpty(getUser_account())) {
            cacheUserInfo.setUser_account(getUser_account());
        }
        // Same rule as available_times: 0 overwrites, only negatives are skipped.
        if (getEveryday_limit() >= 0) {
            cacheUserInfo.setEveryday_limit(getEveryday_limit());
        }
        return cacheUserInfo;
    }

    public int getAvailable_times() {
        return available_times;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getEveryday_limit() {
        return everyday_limit;
    }

    public String getInvite() {
        return invite;
    }

    public String getLogin_type() {
        return login_type;
    }

    public String getNickname() {
        return nickname;
    }

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getUser_account() {
        return user_account;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getVip_expire_date() {
        return vip_expire_date;
    }

    public void setAvailable_times(int available_times) {
        this.available_times = available_times;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setEveryday_limit(int everyday_limit) {
        this.everyday_limit = everyday_limit;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setVip_expire_date(String vip_expire_date) {
        this.vip_expire_date = vip_expire_date;
    }
}
