/*
 * Serializable bean for an authorization result that carries a code, a state, an error code, a
 * type, locale fields and a url, with plain getters and setters and no logic of its own.
 */
package app.wechat.model;

import java.io.Serializable;

public class WxAuthResp implements Serializable {
    private String code;
    private String country;
    /**
     * The int fields start at 0 when never set, so an unset errCode or type reads the same as a
     * stored 0.
     */
    private int errCode;
    private String lang;
    private String state;
    private int type;
    private String url;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
