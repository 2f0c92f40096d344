/*
 * Holds the pet-app user account and implements the shared user-info interface on top of it.
 * Several interface methods read differently named fields: the login type reads userType, the user
 * ID turns the int id into text, and VIP state comes from status, where 2 means active and 3 means
 * expired. getVipDes and getVipExpireDate build the membership display text by turning the expiry
 * date string into remaining days. The isLogin flag is set by the manager when the object is
 * saved.
 */
package com.lanvilor.net.client.pet.bean.response;

import android.text.TextUtils;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lanvilor.net.model.IUserInfo;
import com.lanvilor.net.model.third.QQUserInfo;
import app.wechat.model.WxUserInfo;

public class PetUserInfo implements IUserInfo {
  private String avatar;
  private String createTime;
  private String deviceId;
  private int deviceType;
  private int id;
  private boolean isLogin;
  private String mobile;
  private String nickname;
  private String openid;
  private String password;
  private int repairCountNormal;
  private int repairCountVip;
  private String shareCode;
  private int status;
  private String token;
  private int userType;
  private String vipExpireDate;

  @Override
  public String getAvatar() {
    return this.avatar;
  }

  public String getCreateTime() {
    return this.createTime;
  }

  public String getDeviceId() {
    return this.deviceId;
  }

  public int getDeviceType() {
    return this.deviceType;
  }

  public int getId() {
    return this.id;
  }

  /**
   * Returns userType, so setLoginType and setUserType write the same field.
   */
  @Override
  public int getLoginType() {
    return this.userType;
  }

  @Override
  public String getMobile() {
    return this.mobile;
  }

  @Override
  public String getNickName() {
    return this.nickname;
  }

  public String getNickname() {
    return this.nickname;
  }

  public String getOpenid() {
    return this.openid;
  }

  public String getPassword() {
    return this.password;
  }

  public int getRepairCountNormal() {
    return this.repairCountNormal;
  }

  public int getRepairCountVip() {
    return this.repairCountVip;
  }

  public String getShareCode() {
    return this.shareCode;
  }

  public int getStatus() {
    return this.status;
  }

  public String getToken() {
    return this.token;
  }

  /**
   * The int id becomes decimal text, for example 0 becomes "0"; LoginReq parses it back with
   * Long.parseLong.
   */
  @Override
  public String getUserID() {
    return String.valueOf(this.id);
  }

  public int getUserType() {
    return this.userType;
  }

  /**
   * Shows expiry text only when the user is logged in and status is 2; a logged-out user, or any
   * other status including 3, gets the plain-user label.
   */
  @Override
  public String getVipDes() {
    if (this.isLogin) {
      if (isVip()) {
        return getVipExpireDate();
      }
    }
    return "普通用户";
  }

  @Override
  public String getVipExpireDate() {
    try {
      // getTimeSpanByNow gives the expiry minus the current time in whole days, so a past date
      // yields a negative count.
      long days = TimeUtils.getTimeSpanByNow(this.vipExpireDate, TimeUtils.getSafeDateFormat("yyyy-MM-dd"), TimeConstants.DAY);
      LogUtils.d("剩余会员期限:" + days + "天");
      // Treats 3650 days or more as permanent. For example, 4000 days ahead gives 4000 / 3650 ≈
      // 1.1, so the permanent text is shown, while 30 days ahead gives about 0.008 and the raw
      // date is shown instead.
      if (((float) days) * 1.0f / 3650.0f >= 1.0f) {
        return "会员有效期：永久会员";
      }
      return "会员有效期:" + this.vipExpireDate;
    } catch (Exception e) {
      e.printStackTrace();
      return TextUtils.isEmpty(this.vipExpireDate) ? "普通用户" : "会员有效期:" + this.vipExpireDate;
    }
  }

  @Override
  public String getVipExpiredTime() {
    return this.vipExpireDate;
  }

  @Override
  public boolean isLogin() {
    return this.isLogin;
  }

  @Override
  public boolean isVip() {
    return this.status == 2;
  }

  @Override
  public boolean isVipExpired() {
    return this.status == 3;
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
    this.isLogin = login;
  }

  public void setLoginType(int loginType) {
    this.userType = loginType;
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
   * Gson serializes every non-transient field, so the output includes token and password together
   * with the rest.
   */
  @Override
  public String toString() {
    return GsonUtils.toJson(this);
  }

  /**
   * Only avatar and nickname change; this modifies this instance in memory and does not persist
   * it.
   */
  public void updateUserInfoFromQQLogin(QQUserInfo qqUserInfo) {
    setAvatar(qqUserInfo.getAvatar());
    setNickname(qqUserInfo.getNickname());
  }

  public void updateUserInfoFromWeChatLogin(WxUserInfo wxUserInfo) {
    setAvatar(wxUserInfo.getHeadimgurl());
    setNickname(wxUserInfo.getNickname());
  }
}
