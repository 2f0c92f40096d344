/*
 * Pairs a year string with a zodiac string, each with a getter and setter and no conversion.
 */
package com.lanvilor.net.client.vip.bean.response;

public class ZodiacResult {
    private String year;
    private String zodiac;

    public String getYear() {
        return year;
    }

    public String getZodiac() {
        return zodiac;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setZodiac(String zodiac) {
        this.zodiac = zodiac;
    }
}
