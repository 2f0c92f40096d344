/*
 * Holds the current user's profile as returned by the API and serves it to the rest of the app
 * through IUserInfo. BaseContent reads the token, id and login flag from it for every request.
 * getVipDes and getVipExpireDate turn the vip flag and expiry date into display text, treating ten
 * or more years remaining as a permanent membership. The QQ and WeChat update methods overwrite
 * only the avatar and nickname after a third-party login.
 */
package com.lanvilor.net.client.sqm.bean.response;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lanvilor.net.model.IUserInfo;
import com.lanvilor.net.model.third.QQUserInfo;
import app.wechat.model.WxUserInfo;

import java.io.Serializable;

public class SQMUserInfo implements IUserInfo, Serializable {
    private int    id;
    private String openid;  // openid
    private String mobile;  // 手机号
    private String nickname;// 昵称
    private String avatar;  // 头像
    private String token;   // 令牌
    private int    userType;  // 用户类型
    private String deviceId;
    private int    deviceType;
    private String password;
    private String createTime;
    private String shareCode;
    private int    vip;               //是否VIP用户 1=是
    private String vipExpireDate;     //VIP到期时间
    private int    repairCountNormal; //修复次数-普通
    private int    repairCountVip;    //修复次数-VIP
    private boolean isLogin;

    public SQMUserInfo() {
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getId() {
        return id;
    }

    @Override
    public int getLoginType() {
        // The interface's login type is backed by userType; there is no separate field for it.
        return userType;
    }

    @Override
    public String getMobile() {
        return mobile;
    }

    @Override
    public String getNickName() {
        return nickname;
    }

    /**
     * Returns the same nickname field as getNickName from the interface.
     */
    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPassword() {
        return password;
    }

    public int getRepairCountNormal() {
        return repairCountNormal;
    }

    public int getRepairCountVip() {
        return repairCountVip;
    }

    public String getShareCode() {
        return shareCode;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String getUserID() {
        // The numeric id rendered as decimal text, which is "0" when id was never set.
        return String.valueOf(id);
    }

    public int getUserType() {
        return userType;
    }

    public int getVip() {
        return vip;
    }

    @Override
    public String getVipDes() {
        // The expiry text is shown only when the user is both logged in and has vip equal to 1. A
        // logged-out VIP user gets the plain-user label.
        return isLogin && isVip() ? getVipExpireDate() : "普通用户";
    }

    @Override
    public String getVipExpireDate() {
        // 剩余天数满十年视为永久会员
        try {
            // The unit 86400000 ms is one day, so iDays is the whole number of days from now until
            // the expiry date, positive when the date lies in the future.
            long iDays = TimeUtils.getTimeSpanByNow(vipExpireDate, TimeUtils.getSafeDateFormat("yyyy-MM-dd"), 86400000);
            LogUtils.d("剩余会员期限:" + iDays + "天");
            // Ten years are counted as 3650 days. For example, 4000 days gives 1.096 and reads as
            // permanent, 365 days gives 0.1 and shows the date, and a past date gives a negative
            // value and also shows the date.
            if (iDays * 1.0f / 3650.0f >= 1.0f) {
                return "会员有效期：永久会员";
            }
            return "会员有效期:" + this.vipExpireDate;
        } catch (Exception e) {
            e.printStackTrace();
            // When computing the span throws, a null or empty date yields the plain-user label and
            // any other text is shown as the raw date.
            return TextUtils.isEmpty(vipExpireDate) ? "普通用户" : "会员有效期:" + this.vipExpireDate;
        }
    }

    @Override
    public String getVipExpiredTime() {
        return vipExpireDate;
    }

    @Override
    public boolean isLogin() {
        return isLogin;
    }

    @Override
    public boolean isVip() {
        return this.vip == 1;
    }

    @Override
    public boolean isVipExpired() {
        // Returns false for every instance, whatever vipExpireDate holds.
        return false;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsVip(boolean vip) {
        // Stores true as 1 and false as 0, so isVip reads back the same value, for example
        // setIsVip(true) then isVip() returns true.
        this.vip = vip ? 1 : 0;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRepairCountNormal(int repairCountNormal) {
        this.repairCountNormal = repairCountNormal;
    }

    public void setRepairCountVip(int repairCountVip) {
        this.repairCountVip = repairCountVip;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setVipExpireDate(String vipExpireDate) {
        this.vipExpireDate = vipExpireDate;
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

    /**
     * 从QQ登录成功的用户信息更新Api返回的userInfo
     *
     * @param qqUserInfo QQUserInfo
     */
    public void updateUserInfoFromQQLogin(QQUserInfo qqUserInfo) {
        // Only the avatar and nickname are replaced; the token, id and VIP data from the API stay
        // as they were.
        setAvatar(qqUserInfo.getAvatar());
        setNickname(qqUserInfo.getNickname());
    }

    /**
     * 从微信登录成功的用户信息更新Api返回的userInfo
     *
     * @param wxUserInfo WxUserInfo
     */
    public void updateUserInfoFromWeChatLogin(WxUserInfo wxUserInfo) {
        // WeChat's head image URL becomes the avatar. All other fields keep their API values.
        setAvatar(wxUserInfo.getHeadimgurl());
        setNickname(wxUserInfo.getNickname());
    }
}
