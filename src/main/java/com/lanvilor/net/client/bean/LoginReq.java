/*
 * Carries the fields of a login request and builds one from a third-party profile. Each factory
 * combines the app's current user (id and mobile) with QQ or WeChat data and tags the result with
 * a userType of 3 or 2. The is...Login checks read that same userType back, with 1 marking a plain
 * login that neither factory produces.
 */
package com.lanvilor.net.client.bean;

import com.lanvilor.net.model.IUserInfo;
import com.lanvilor.net.model.third.QQUserInfo;
import app.wechat.model.WxUserInfo;

public class LoginReq {
  private String avatar;
  private String mobile;
  private String nickname;
  private String openid;
  private long userId;
  // 1-默认正常登录; 2-微信登录; 3-QQ登录
  private int userType;

  /**
   * Avatar and nickname come from the QQ profile, while id and mobile come from the app user. The
   * openid is passed in separately rather than read from the QQ profile. Long.parseLong throws
   * NumberFormatException when the app user's ID is not numeric text.
   */
  public static LoginReq createFromQQUserInfo(IUserInfo mUserInfo, QQUserInfo userInfo, String openId) {
    LoginReq loginReq = new LoginReq();
    loginReq.setUserId(Long.parseLong(mUserInfo.getUserID()));
    loginReq.setAvatar(userInfo.getAvatar());
    loginReq.setNickname(userInfo.getNickname());
    loginReq.setMobile(mUserInfo.getMobile());
    loginReq.setOpenid(openId);
    loginReq.setUserType(3);
    return loginReq;
  }

  /**
   * Unlike the QQ factory, avatar and nickname here come from the app user, not from the WeChat
   * profile; only the openid is taken from WeChat, and userType becomes 2.
   */
  public static LoginReq createFromWXUserInfo(IUserInfo mUserInfo, WxUserInfo wxUserInfo) {
    LoginReq loginReq = new LoginReq();
    loginReq.setUserId(Long.parseLong(mUserInfo.getUserID()));
    loginReq.setAvatar(mUserInfo.getAvatar());
    loginReq.setNickname(mUserInfo.getNickName());
    loginReq.setMobile(mUserInfo.getMobile());
    loginReq.setOpenid(wxUserInfo.getOpenid());
    loginReq.setUserType(2);
    return loginReq;
  }

  public String getAvatar() {
    return this.avatar;
  }

  public String getMobile() {
    return this.mobile;
  }

  public String getNickname() {
    return this.nickname;
  }

  public String getOpenid() {
    return this.openid;
  }

  public long getUserId() {
    return this.userId;
  }

  public int getUserType() {
    return this.userType;
  }

  /**
   * Value 1 is never set by either factory, so this is true only after setUserType(1) or when the
   * object was filled from elsewhere.
   */
  public boolean isMobileLogin() {
    return this.userType == 1;
  }

  public boolean isQQLogin() {
    return this.userType == 3;
  }

  public boolean isWeChatLogin() {
    return this.userType == 2;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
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

  public void setUserId(long userId) {
    this.userId = userId;
  }

  public void setUserType(int userType) {
    this.userType = userType;
  }
}
