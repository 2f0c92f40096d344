/*
 * Holds a payment order's fields as public strings, with getters and a toString that prints the
 * whole object as JSON through Gson.
 */
package app.wechat.model;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class PayOrderInfo {
    public String channel;
    public String nonce;
    /**
     * package is a Java keyword, so this field carries the JSON key "package" for Gson in both
     * directions.
     */
    @SerializedName("package")
    public String packageName;
    public String timestamp;
    public String prepayId;
    public String signType;
    public String token;
    public String tradeNo;
    public String appName;
    public String appVersion;
    public String secret;
    public String appId;

    public String getTimestamp() {
        return timestamp;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getNonce() {
        return nonce;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getSecret() {
        return secret;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getToken() {
        return token;
    }

    public String getChannel() {
        return channel;
    }

    public String getSignType() {
        return signType;
    }

    public String getPackageName() {
        return packageName;
    }

    @NonNull
    @Override
    public String toString() {
        // Because this goes through Gson, the output uses "package" for packageName and leaves out
        // null fields, which is Gson's default.
        return new Gson().toJson(this);
    }
}
