/*
 * Holds a birth time and an age as unparsed strings, set through the two-argument constructor or
 * setters; the no-argument constructor leaves both null.
 */
package com.lanvilor.net.client.vip.bean.response;

public class AgeInfo {
    private String birthTime;
    private String age;

    public String getAge() {
        return age;
    }

    public String getBirthTime() {
        return birthTime;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBirthTime(String birthTime) {
        this.birthTime = birthTime;
    }


    public AgeInfo(String birth, String age) {
        this.birthTime = birth;
        this.age = age;
    }

    public AgeInfo() {
    }
}
