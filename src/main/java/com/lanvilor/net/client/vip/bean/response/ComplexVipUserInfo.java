/*
 * Holds one user's account, login and VIP state, with extra accessors that satisfy IUserInfo.
 * Several interface methods derive values from raw fields: getLoginType maps login_type text to a
 * number, isVip and isVipExpired test status, and getVipDes picks between the expire date and a
 * fixed label. The two third-party update methods only change the object in memory.
 */
package com.lanvilor.net.client.vip.bean.response;

import com.blankj.utilcode.util.GsonUtils;
import com.lanvilor.net.model.IUserInfo;
import com.lanvilor.net.model.third.QQUserInfo;
import app.wechat.model.WxUserInfo;

public class ComplexVipUserInfo implements IUserInfo {

    /**
     * Changed only through setLogin in this class; getVipDes needs it to be true to show the date.
     */
    private boolean isLogin;
    private int available_times;
    private String avatar;
    private int everyday_limit;
    private String invite;
    private String login_type;
    private String nickname;
    private int old_user_id;
    private int status;
    private String token;
    private String user_account;
    private int user_id;
    private String vip_expire_date;
    private String mobile;

    public int getAvailable_times() {
        return available_times;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    public int getEveryday_limit() {
        return everyday_limit;
    }

    public String getInvite() {
        return invite;
    }

    /**
     * 0:跳过 1:手机 2:微信 3:QQ，其他为 -1
     */
    @Override
    public int getLoginType() {
        // A null login_type returns -1 here, since switching on a null String would throw.
        if (login_type == null) {
            return -1;
        }
        // Matching is exact and case-sensitive, so "WX" or "phone" fall to default and give -1.
        switch (login_type) {
            case "skip":
                return 0;
            case "mobile":
                return 1;
            case "wx":
                return 2;
            case "qq":
                return 3;
            default:
                return -1;
        }
    }

    public String getLogin_type() {
        return login_type;
    }

    @Override
    public String getMobile() {
        return mobile;
    }

    @Override
    public String getNickName() {
        return getNickname();
    }

    public String getNickname() {
        return nickname;
    }

    public int getOld_user_id() {
        return old_user_id;
    }

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String getUserID() {
        // An unset user_id yields the string "0", not null or empty.
        return String.valueOf(getUser_id());
    }

    public String getUser_account() {
        return user_account;
    }

    public int getUser_id() {
        return user_id;
    }

    @Override
    public String getVipDes() {
        // Both must hold: a logged-in user with status 3, or a logged-out user with status 2, gets
        // the fixed label instead of the date.
        return isLogin() && isVip() ? getVipExpireDate() : "普通用户";
    }

    @Override
    public String getVipExpireDate() {
        return vip_expire_date;
    }

    /**
     * Reads the same field as getVipExpireDate and getVip_expire_date; setVipExpireDate and
     * setVip_expire_date both write it.
     */
    @Override
    public String getVipExpiredTime() {
        return vip_expire_date;
    }

    public String getVip_expire_date() {
        return vip_expire_date;
    }


    @Override
    public boolean isLogin() {
        return isLogin;
    }

    /**
     * 是否是VIP
     *
     * @return true:是vip
     * 2.vip有效 3.vip过期
     */
    @Override
    public boolean isVip() {
        // Any status other than 2 or 3, including the default 0, makes both isVip and isVipExpired
        // false.
        return status == 2;
    }

    @Override
    public boolean isVipExpired() {
        return status == 3;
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

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOld_user_id(int old_user_id) {
        this.old_user_id = old_user_id;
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

    public void setVipExpireDate(String vipExpireDate) {
        vip_expire_date = vipExpireDate;
    }

    public void setVip_expire_date(String vip_expire_date) {
        this.vip_expire_date = vip_expire_date;
    }

    @Override
    public String toString() {
        // Gson output includes isLogin and every other field under its Java field name.
        return GsonUtils.toJson(this);
    }

    /**
     * Copies only avatar and nickname; nothing is stored.
     */
    public void updateUserInfoFromQQLogin(QQUserInfo info) {
        setAvatar(info.getAvatar());
        setNickname(info.getNickname());
    }

    public void updateUserInfoFromWeChatLogin(WxUserInfo info) {
        setAvatar(info.getHeadimgurl());
        setNickname(info.getNickname());
    }
}
