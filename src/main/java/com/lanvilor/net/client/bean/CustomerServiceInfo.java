package com.lanvilor.net.client.bean;

/**
 * The customer-service contacts; update() replaces the shared copy that getInstance() returns.
 */
public class CustomerServiceInfo {
    private static CustomerServiceInfo instance = new CustomerServiceInfo();

    private String email;
    private String mobile;
    private String qq;

    public static CustomerServiceInfo getInstance() {
        return instance;
    }

    public static void update(CustomerServiceInfo info) {
        instance = info;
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

    @Override
    public String toString() {
        return "CustomerServiceInfo{email='" + email + "', mobile='" + mobile + "', qq='" + qq + "'}";
    }
}
