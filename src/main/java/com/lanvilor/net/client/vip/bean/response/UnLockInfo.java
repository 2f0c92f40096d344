/*
 * Holds the available_times count from an unlock response, with a getter and setter.
 */
package com.lanvilor.net.client.vip.bean.response;

public class UnLockInfo {
    private int available_times;

    public int getAvailable_times() {
        return available_times;
    }

    public void setAvailable_times(int available_times) {
        this.available_times = available_times;
    }

    public ComplexVipUserInfo convert2UserInfo() {
        return null;
    }
}
