package com.lanvilor.net.model;

/**
 * <pre>
 *     desc   : 用户信息
 * </pre>
 */
public interface IUserInfo {
    String getAvatar();
    /**
     * 登录类型
     */
    int getLoginType();
    /**
     * 手机号
     */
    String getMobile();
    /**
     * 用户昵称
     */
    String getNickName();

    /**
     * 用户ID
     */
    String getUserID();
    /**
     * VIP信息说明
     */
    String getVipDes();

    /**
     * 获取Vip过期时间
     */
    String getVipExpireDate();

    /**
     * In ZhouYiUserInfo this is the raw expiry date, while getVipExpireDate returns display text.
     */
    String getVipExpiredTime();

    /**
     * 是否登录
     */
    boolean isLogin();

    /**
     * 是否是会员
     */
    boolean isVip();

    /**
     * 是否是会员过期
     */
    boolean isVipExpired();

}
