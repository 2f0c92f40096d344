package app.model2;

import java.io.Serializable;

/**
 * The QQ profile that QQ login reports (get_user_info fields).
 */
public class UserInfo2 implements Serializable {
    private String city;
    private String province;
    private String gender;
    private String nickname;
    private int isLost;
    private String figureurl;
    private String figureurl1;
    private String figureurl2;
    private String figureurlQq1;
    private String figureurlQq2;
    private String level;
    private String msg;
    private String vip;
    private int ret;
    private String isYellowYearVip;
    private String yellowVipLevel;
    private String isYellowVip;

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setIsLost(int isLost) {
        this.isLost = isLost;
    }

    public void setFigureurl(String figureurl) {
        this.figureurl = figureurl;
    }

    public void setFigureurl1(String figureurl1) {
        this.figureurl1 = figureurl1;
    }

    public void setFigureurl2(String figureurl2) {
        this.figureurl2 = figureurl2;
    }

    public String getFigureurlQq1() {
        return figureurlQq1;
    }

    public void setFigureurlQq1(String figureurlQq1) {
        this.figureurlQq1 = figureurlQq1;
    }

    public String getFigureurlQq2() {
        return figureurlQq2;
    }

    public void setFigureurlQq2(String figureurlQq2) {
        this.figureurlQq2 = figureurlQq2;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setIsYellowYearVip(String isYellowYearVip) {
        this.isYellowYearVip = isYellowYearVip;
    }

    public void setYellowVipLevel(String yellowVipLevel) {
        this.yellowVipLevel = yellowVipLevel;
    }

    public void setIsYellowVip(String isYellowVip) {
        this.isYellowVip = isYellowVip;
    }

    @Override
    public String toString() {
        return "UserInfo2{nickname='" + nickname + "', gender='" + gender + "', figureurlQq2='" + figureurlQq2 + "'}";
    }
}
