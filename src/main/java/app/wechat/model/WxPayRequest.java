/*
 * Serializable bean for the parameters of a payment request. It is filled through setters and
 * printed by toString as Gson JSON.
 */
package app.wechat.model;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WxPayRequest implements Serializable {
    private String appid;
    private String noncestr;
    /**
     * Java cannot name a field package, so Gson reads and writes this one under the key "package".
     * Every other key equals its field name, such as partnerid or prepayid.
     */
    @SerializedName("package")
    private String packageName;
    private String partnerid;
    private String prepayid;
    private String sign;
    private String timestamp;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @NonNull
    @Override
    public String toString() {
        // Creates a new Gson on each call; by Gson's default settings, null fields are left out of
        // the output.
        return new Gson().toJson(this);
    }

}
