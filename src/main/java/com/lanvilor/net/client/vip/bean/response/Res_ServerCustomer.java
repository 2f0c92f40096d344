/*
 * Holds customer-service contacts and copies them into a CustomerServiceInfo through the getters,
 * so the qq clean-up in getQq applies to the copy.
 */
package com.lanvilor.net.client.vip.bean.response;

import androidx.annotation.NonNull;

import com.lanvilor.net.client.bean.CustomerServiceInfo;

public class Res_ServerCustomer {
    private String email;
    private String mobile;
    private String qq;

    public CustomerServiceInfo convertCustomerServerInfo() {
        CustomerServiceInfo serviceInfo = new CustomerServiceInfo();
        serviceInfo.setEmail(getEmail());
        serviceInfo.setMobile(getMobile());
        serviceInfo.setQq(getQq());
        return serviceInfo;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getQq() {
        // Maps the literal text "null" or "NULL" to an empty string; "Null" and a real null pass
        // through unchanged.
        return "null".equals(qq) || "NULL".equals(qq) ? "" : qq;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    @NonNull
    @Override
    public String toString() {
        // Reads the fields directly, so qq appears as stored, and email is written under the key
        // mail.
        return "{" +
                "\"qq\":" +
                "\"" + qq + "\"" +
                ",\"mail\":" +
                "\"" + email + "\"" +
                ",\"mobile\":" +
                "\"" + mobile + "\"" +
                '}';
    }
}
