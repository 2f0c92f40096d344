/*
 * Models the logged-in member as a plain data object that is serialized to and from JSON, and
 * adapts it to IUserInfo. Membership comes from status alone: 2 means member and 3 means expired.
 * The text shown to the user comes from getVipDes, which uses getVipExpireDate only for a
 * logged-in member. getVipExpireDate turns the stored yyyy-MM-dd expiry into either a dated label
 * or a permanent label. The two login updaters copy avatar and nickname from a third-party profile
 * into this object without storing it.
 */
package com.lanvilor.net.client.zhouyi.bean.response;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lanvilor.net.model.IUserInfo;
import com.lanvilor.net.model.third.QQUserInfo;
import app.wechat.model.WxUserInfo;

public class ZhouYiUserInfo implements IUserInfo {
    private int     id;                  //会员ID
    private String  shareCode;           //会员邀请码
    private String  mobile;              //会员手机号
    /**
     * Any value other than 2 or 3 makes isVip and isVipExpired both false.
     */
    private int     status;              //2：会员 3：会员到期
    private int repairCountNormal;       //普通改名剩余次数
    private int repairCountVip;          //VIP改名剩余次数
    private String vipExpireDate;        //VIP到期时间
    private String deviceId;             //设备唯一识别ID
    private int     deviceType;          //设备类型
    private String  nickname;            //昵称
    private String  openid;              //第三方登录ID
    private String  avatar;              //头像
    private int     userType;            //用户类型
    private String  token;               //Token
    private String  password;            //密码

    private String  createTime;          //创建时间

    /**
     * 账户是否登录
     */
    private   boolean isLogin;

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

    /**
     * Reads the same userType field as getUserType; setLoginType and setUserType both write it, so
     * either pair can be used.
     */
    @Override
    public int getLoginType() {
        return userType;
    }

    @Override
    public String getMobile() {
        return mobile;
    }

    /**
     * Returns the same field as getNickname; this spelling is the one IUserInfo requires.
     */
    @Override
    public String getNickName() {
        return nickname;
    }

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

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    /**
     * An unset id of 0 yields the string "0", not null or empty.
     */
    @Override
    public String getUserID() {
        return String.valueOf(id);
    }

    public int getUserType() {
        return userType;
    }

    /**
     * Falls back to the plain-user label whenever the account is not logged in, even if status is
     * 2.
     */
    @Override
    public String getVipDes() {
        if(isLogin && isVip()){
            return getVipExpireDate();
        }
        return "普通用户";
    }

    @Override
    public String getVipExpireDate() {
        // The span is computed in milliseconds and divided by 86400000, so the count is in whole
        // days and is negative for an expiry in the past.
        try {
            // 剩余天数，单位为一天的毫秒数
            long day = TimeUtils.getTimeSpanByNow(vipExpireDate, TimeUtils.getSafeDateFormat("yyyy-MM-dd"), 86400000);
            LogUtils.d("剩余会员期限:" + day + "天");
            // Example: an expiry 3650 or more days away gives a ratio of at least 1 and the
            // permanent label. 3649 days gives about 0.9997 and the dated label, and a past date
            // also gets the dated label.
            if(day * 1f / 3650F >= 1){
                return "会员有效期：永久会员";
            }
            return "会员有效期:" + vipExpireDate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when parsing or the day count threw. An empty or null expiry then reads as
        // a plain user, and anything else is shown as stored.
        return TextUtils.isEmpty(vipExpireDate) ? "普通用户": "会员有效期:" + vipExpireDate;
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
        return status == 2;
    }

    @Override
    public boolean isVipExpired() {
        return status == 3;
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

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public void setLoginType(int userType) {
        this.userType = userType;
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

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVipExpireDate(String vipExpireDate) {
        this.vipExpireDate = vipExpireDate;
    }

    /**
     * Serializes every non-transient field with Gson, including the login flag, which matches the
     * form ZhouYiUserInfoManagerHelper stores.
     */
    @Override
    public String toString() {
       return GsonUtils.toJson(this);
    }

    /**
     * QQ登录
     */
    public void updateUserInfoFromQQLogin(QQUserInfo qqUserInfo){
        // Changes only this instance and saves nothing, unlike the manager's method of the same
        // name, which stores the result.
        setAvatar(qqUserInfo.getAvatar());
        setNickname(qqUserInfo.getNickname());
    }
    /**
     * 微信登录
     */
    public void updateUserInfoFromWeChatLogin(WxUserInfo weChatUserInfo){
        // Uses the WeChat profile's head image URL as the avatar; like the QQ variant, it changes
        // only this object.
        setAvatar(weChatUserInfo.getHeadimgurl());
        setNickname(weChatUserInfo.getNickname());
    }

}
