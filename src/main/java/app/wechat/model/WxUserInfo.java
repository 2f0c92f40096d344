/*
 * Serializable bean for a user profile: text fields, an int sex value, an untyped privilege list
 * and an id pair, with getters and setters. Its toString is assembled by hand.
 */
package app.wechat.model;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

public class WxUserInfo implements Serializable {
    private String city;
    private String country;
    private String headimgurl;
    private String language;
    private String nickname;
    private String openid;
    /**
     * Declared as List<?>, so setPrivilege accepts a list of any element type and getPrivilege
     * returns its elements only as Object.
     */
    private List<?> privilege;
    private String province;
    /**
     * A primitive int, so it reads 0 both when never set and when set to 0.
     */
    private int sex;
    private String unionid;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public List<?> getPrivilege() {
        return privilege;
    }

    public void setPrivilege(List<?> privilege) {
        this.privilege = privilege;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    @NonNull
    @Override
    public String toString() {
        // Built by plain string concatenation instead of Gson, in a fixed order: openid, nickname,
        // sex, language, city, province, country, headimgurl, unionid. privilege is left out, and
        // a null field prints as null.
        return "{\"openid\":" + openid + "\"\"nickname\":" + nickname + "\",\"sex\":\"" + sex + "\",\"language\":" +
                language + "\",\"city\":" + city + "\",\"province\":" + province + "\",\"country\":" +
                country + "\",\"headimgurl\":" + headimgurl + "\",\"unionid\":" +
                unionid + "\"}";
    }
}
