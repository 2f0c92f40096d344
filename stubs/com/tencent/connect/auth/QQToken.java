// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect, not served here): a sign-in
// service is not rebuilt; login completes at once with an openid and token made for that call.
package com.tencent.connect.auth;

/** A signed-in session: the app, the user's openid and the access token. */
public class QQToken {
    private final String openId;

    public QQToken(String appId, String openId, String accessToken) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }
}
