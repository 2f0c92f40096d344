/*
 * Models a name-search reply: a code, an action id, a VIP flag, paging data in SearchInfoBean, and
 * a list of NameInfoListBean entries. SearchInfoBean also embeds one NameInfoListBean, so the same
 * entry type appears both in the list and in the paging block. Both nested types build JSON-style
 * text by hand in toString. NameInfoListBean derives a surname length from firstName rather than
 * storing one.
 */
package com.lanvilor.net.client.zhouyi.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * This class has no toString of its own, so printing it shows the default class@hash text rather
 * than the nested JSON-style strings.
 */
public class Res_name implements Serializable {

    /**
     * A plain int. Nothing checks it here, so callers decide what each value means.
     */
    private int code;
    private int actionId;
    /**
     * An int, not a boolean; callers decide which values count as VIP.
     */
    private int is_vip;
    private SearchInfoBean searchInfo;
    /**
     * May be null, since nothing sets a default. The getter returns the list itself, so changes
     * made through it alter this object.
     */
    private List<NameInfoListBean> nameInfoList;

    public int getCode() {
        return code;
    }

    public int getActionId() {
        return actionId;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public SearchInfoBean getSearchInfo() {
        return searchInfo;
    }

    public List<NameInfoListBean> getNameInfoList() {
        return nameInfoList;
    }

    //设置
    public void setCode(int code) {
        this.code = code;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setSearchInfo(SearchInfoBean searchInfo) {
        this.searchInfo = searchInfo;
    }

    public void setNameInfoList(List<NameInfoListBean> nameInfoList) {
        this.nameInfoList = nameInfoList;
    }

    /**
     * Paging counters are taken as given. Nothing here checks that currentPage lies within
     * totalPage, or that recordCount agrees with pageRowCount and limit.
     */
    public static class SearchInfoBean implements Serializable {
        private int level;
        private int sortId;
        private int totalPage;
        private int pageRowCount;
        private int currentPage;
        /**
         * Reuses the list entry type, so one name entry can travel along with the paging data.
         */
        private NameInfoListBean nameInfo;
        private int limit;
        private int recordCount;

        //get
        public int getLevel() {
            return level;
        }

        public int getSortId() {
            return sortId;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getPageRowCount() {
            return pageRowCount;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public NameInfoListBean getNameInfo() {
            return nameInfo;
        }

        public int getLimit() {
            return limit;
        }

        public int getRecordCount() {
            return recordCount;
        }

        //set

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public void setRecordCount(int recordCount) {
            this.recordCount = recordCount;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setSortId(int sortId) {
            this.sortId = sortId;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setPageRowCount(int pageRowCount) {
            this.pageRowCount = pageRowCount;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setNameInfo(NameInfoListBean nameInfo) {
            this.nameInfo = nameInfo;
        }

        @Override
        public String toString() {
            // Keys are written in alphabetical order with numbers unquoted. nameInfo is inserted
            // through its own toString, so a null prints as the bare word null.
            return "{" +
                    "\"currentPage\":" + currentPage +
                    ",\"level\":" + level +
                    ",\"limit\":" + limit +
                    ",\"nameInfo\":" + nameInfo +
                    ",\"pageRowCount\":" + pageRowCount +
                    ",\"recordCount\":" + recordCount +
                    ",\"sortId\":" + sortId +
                    ",\"totalPage\":" + totalPage +
                    '}';
        }
    }

    public static class NameInfoListBean implements Serializable {
        private int amount;
        private String appraise;
        private String birthday;
        /**
         * The field, its accessors and the toString key all use the spelling conifgId.
         */
        private int conifgId;
        private String firstName;
        private String introLight;
        private String lastName;
        private int nameId;
        private int nameLevel;
        private int sex;
        private String intro;
        private String fullName;
        private int star;
        /**
         * nameScore is text while star and nameLevel are ints, so scores are not compared as
         * numbers here.
         */
        private String nameScore;
        /**
         * Both list names keep the spelling Aarray, and toString writes them as keys with that
         * spelling.
         */
        private List<String> fullNameAarray;
        private List<String> pingyinAarray;

        public NameDetail.SearchInfoBean.NameInfoBeanX convert() {
            return null;
        }

        public int getAmount() {
            return amount;
        }

        public String getAppraise() {
            return appraise;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getConifgId() {
            return conifgId;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getIntroLight() {
            return introLight;
        }

        public String getLastName() {
            return lastName;
        }

        public int getNameId() {
            return nameId;
        }

        public int getNameLevel() {
            return nameLevel;
        }

        public int getSex() {
            return sex;
        }

        public String getIntro() {
            return intro;
        }

        public String getFullName() {
            return fullName;
        }

        public int getStar() {
            return star;
        }

        /**
         * 姓的字数
         */
        public int getSurnames() {
            // Computed on each call from firstName rather than stored, so setFirstName changes it
            // at once. A one-character surname gives 1, a two-character surname gives 2, and null
            // gives 0. length() counts UTF-16 units, so a character outside the Basic Multilingual
            // Plane counts as 2.
            return firstName != null ? firstName.length() : 0;
        }

        public String getNameScore() {
            return nameScore;
        }

        public List<String> getFullNameAarray() {
            // Returns the stored list itself, so changes made through it alter this entry.
            return fullNameAarray;
        }

        public List<String> getPingyinAarray() {
            return pingyinAarray;
        }

        //-----------set---------------
        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setAppraise(String appraise) {
            this.appraise = appraise;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setConifgId(int conifgId) {
            this.conifgId = conifgId;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setIntroLight(String introLight) {
            this.introLight = introLight;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setNameId(int nameId) {
            this.nameId = nameId;
        }

        public void setNameLevel(int nameLevel) {
            this.nameLevel = nameLevel;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public void setNameScore(String nameScore) {
            this.nameScore = nameScore;
        }

        public void setFullNameAarray(List<String> fullNameAarray) {
            this.fullNameAarray = fullNameAarray;
        }

        public void setPingyinAarray(List<String> pingyinAarray) {
            this.pingyinAarray = pingyinAarray;
        }

        @Override
        public String toString() {
            // Keys come out alphabetically, except that the two lists come last, and the derived
            // surname count is not printed. String values are wrapped in double quotes as they
            // are, so a null string prints as "null". Lists print through List.toString, for
            // example [a, b].
            return "{" +
                    "\"amount\":" + amount +
                    ",\"appraise\":\"" + appraise + '\"' +
                    ",\"birthday\":\"" + birthday + '\"' +
                    ",\"conifgId\":" + conifgId +
                    ",\"firstName\":\"" + firstName + '\"' +
                    ",\"fullName\":\"" + fullName + '\"' +
                    ",\"intro\":\"" + intro + '\"' +
                    ",\"introLight\":\"" + introLight + '\"' +
                    ",\"lastName\":\"" + lastName + '\"' +
                    ",\"nameId\":" + nameId +
                    ",\"nameLevel\":" + nameLevel +
                    ",\"nameScore\":\"" + nameScore + '\"' +
                    ",\"sex\":" + sex +
                    ",\"star\":" + star +
                    ",\"fullNameAarray\":" + fullNameAarray +
                    ",\"pingyinAarray\":" + pingyinAarray +
                    '}';
        }
    }
}
