package com.lanvilor.net.model.third;

/**
 * A QQ account profile; the avatar is its figureurl_qq picture.
 */
public class QQUserInfo {
    private String nickname;
    private String figureurl_qq;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return figureurl_qq;
    }
}
