/*
 * Stores the single current pet-app user as a JSON string in shared preferences and hands out
 * freshly parsed copies. Each change is posted on an event bus under the tag "update_user_info".
 * Because every read parses the stored JSON again, callers get independent objects and must save
 * them back for changes to persist. When nothing is stored, a blank PetUserInfo with isLogin false
 * is returned. The QQ and WeChat updates read the user, patch avatar and nickname, and save it
 * again while keeping the stored login flag.
 */
package com.lanvilor.net.client.pet.bean.user;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilor.net.client.pet.bean.response.PetUserInfo;
import com.lanvilor.net.model.IUserInfoManager;
import com.lanvilor.net.model.third.QQUserInfo;
import app.wechat.model.WxUserInfo;

import ed.EventBusHelper;

public class PetUserInfoManagerHelper implements IUserInfoManager<PetUserInfo> {
  /**
   * 用户信息的SharePreference
   */
  private static final String USER_INFO_TAG = "user_info_pet";

  /**
   * The nested holder is initialized by the JVM only on first access, which gives one lazily
   * created instance without explicit locking.
   */
  public static class Holder {
    private static final PetUserInfoManagerHelper INSTANCE = new PetUserInfoManagerHelper();

    private Holder() {}
  }

  /**
   * PetUserInfoManagerHelper 单例
   *  需要使用时就调用方法 getInstance()
   */
  public static PetUserInfoManagerHelper getInstance() {
    return Holder.INSTANCE;
  }

  @Override
  public void clearUserInfo() {
    SPStaticUtils.remove(USER_INFO_TAG, true);
    // After the removal, getUserInfo falls back to a blank user, so subscribers receive a
    // logged-out object rather than null.
    EventBusHelper.getDefault().post(getUserInfo(), "update_user_info");
  }

  @Override
  public PetUserInfo getUserInfo() {
    // The default is the JSON of a new PetUserInfo, so a missing entry still parses into an object
    // with id 0 and isLogin false.
    String userInfo = SPStaticUtils.getString(USER_INFO_TAG, GsonUtils.toJson(new PetUserInfo()));
    return GsonUtils.fromJson(userInfo, PetUserInfo.class);
  }

  @Override
  public void saveUserInfo(PetUserInfo info, boolean isLogin) {
    // Mutates the caller's object as well, so its isLogin changes even though the stored copy is
    // separate.
    info.setLogin(isLogin);
    // The true argument makes the write commit synchronously, so the getUserInfo on the next line
    // reads the new value.
    SPStaticUtils.put(USER_INFO_TAG, GsonUtils.toJson(info), true);
    // Posts a freshly read copy, not the caller's instance, so subscribers see exactly what was
    // stored.
    EventBusHelper.getDefault().post(getUserInfo(), "update_user_info");
  }

  @Override
  public void updateUserInfo(PetUserInfo info, boolean isLogin) {
    // Must read before saving, because saveUserInfo overwrites the stored copy. The stored id and
    // token fill in only when the incoming ones are missing.
    PetUserInfo userInfo = getUserInfo();
    if (info.getId() <= 0 && userInfo.getId() > 0) {
      info.setId(userInfo.getId());
    }
    if (ObjectUtils.isEmpty(info.getToken()) && ObjectUtils.isNotEmpty(userInfo.getToken())) {
      info.setToken(userInfo.getToken());
    }
    saveUserInfo(info, isLogin);
  }

  @Override
  public void updateUserInfoFromQQLogin(QQUserInfo qqUserInfo) {
    LogUtils.d("QQ登录返回信息：" + GsonUtils.toJson(qqUserInfo));
    PetUserInfo userInfo = getUserInfo();
    userInfo.setAvatar(qqUserInfo.getAvatar());
    userInfo.setNickname(qqUserInfo.getNickname());
    // Passes the stored login flag back in, so a third-party profile update never changes whether
    // the user counts as logged in.
    saveUserInfo(userInfo, userInfo.isLogin());
  }

  @Override
  public void updateUserInfoFromWeChatLogin(WxUserInfo wxUserInfo) {
    LogUtils.d("微信登录返回信息：" + GsonUtils.toJson(wxUserInfo));
    PetUserInfo userInfo = getUserInfo();
    userInfo.setAvatar(wxUserInfo.getHeadimgurl());
    userInfo.setNickname(wxUserInfo.getNickname());
    saveUserInfo(userInfo, userInfo.isLogin());
  }
}
