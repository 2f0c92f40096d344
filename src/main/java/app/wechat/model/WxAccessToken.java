/*
 * Serializable bean for an access-token result: six private fields with camelCase getters and
 * setters and no logic of its own, so an instance can go into a Bundle or Intent extra.
 */
package app.wechat.model;

import java.io.Serializable;

public class WxAccessToken implements Serializable {
    /**
     * The fields keep their snake_case names, so a field-based serializer such as Gson uses keys
     * like access_token and refresh_token, while the accessors use camelCase names.
     */
    private String access_token;
    private int expires_in;
    private String openid;
    private String refresh_token;
    private String scope;
    private String unionid;

    public String getAccessToken() {
        return access_token;
    }

    public void setAccessToken(String accessToken) {
        this.access_token = accessToken;
    }

    public int getExpiresIn() {
        return expires_in;
    }

    public void setExpiresIn(int expiresIn) {
        this.expires_in = expiresIn;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getRefreshToken() {
        return refresh_token;
    }

    public void setRefreshToken(String refreshToken) {
        this.refresh_token = refreshToken;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
