package com.lanvilor.net.model;

import com.lanvilor.net.model.third.QQUserInfo;
import app.wechat.model.WxUserInfo;

/**
 * <pre>
 *     desc   : 用户信息管理接口
 * </pre>
 */
public interface IUserInfoManager<T extends IUserInfo> {

    /**
     * 清除用户信息
     */
    void clearUserInfo();

    /**
     * qq端登录返回信息更新
     */
    void updateUserInfoFromQQLogin(QQUserInfo qqUserInfo);

    /**
     * 微信端登录返回信息更新
     */
    void updateUserInfoFromWeChatLogin(WxUserInfo weChatUserInfo);

    /**
     * 获取用户信息
     */
    T getUserInfo();

    /**
     * 保存用户信息
     */
    void saveUserInfo(T t,boolean isLogin);

    /**
     * 更新用户信息
     */
    void updateUserInfo(T t,boolean isLogin);


}
