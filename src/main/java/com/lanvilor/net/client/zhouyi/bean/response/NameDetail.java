/*
 * Holds a nested, mutable tree of values: a NameDetail root with a few int and String fields and
 * two subtrees, one reached through getNameInfo() and one through getSearchInfo().getNameInfo().
 * The first subtree goes deeper. NameInfoBean leads to DetailsBean, which owns a NamedetailsBean
 * with five sibling map beans, an AnimalsBean, and lists of LiunianzgBean, NamesBean, DayunBean
 * and String. Every class only stores and returns what its setters receive; none computes,
 * validates, copies or cross-checks a value, so any agreement between fields is up to whoever
 * fills the tree. Every type implements Serializable, so the whole graph can pass through Java
 * object serialization in one piece.
 */
package com.lanvilor.net.client.zhouyi.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree. No constructor is declared, so the compiler supplies a public no-argument one,
 * and a fresh instance has every int at 0 and every reference at null until a setter runs. No
 * equals or hashCode is overridden, so two instances holding identical values compare unequal and
 * a HashSet keeps both. No serialVersionUID is declared here or in any nested class, so the JVM
 * derives one from each class's shape. Adding, removing or retyping a field makes bytes serialized
 * earlier fail with InvalidClassException on read.
 */
public class NameDetail implements Serializable {

    /**
     * Points to the richer of the two name subtrees and is the only path down to DetailsBean. It
     * is null until setNameInfo is called, so a chain like getNameInfo().getDetails().getNames()
     * throws NullPointerException at the first unset step unless each step is checked.
     */
    private NameInfoBean nameInfo;

    /**
     * Wraps a NameInfoBeanX, which is a distinct type from nameInfo's NameInfoBean even though
     * most field names match. Nothing copies values between the two, so a name set through one is
     * not seen through the other.
     */
    private SearchInfoBean searchInfo;
    /**
     * Plain int that reads 0 when never set; this object alone cannot tell an unset value from one
     * explicitly set to 0.
     */
    private int showInform;
    /**
     * Stored exactly as passed; nothing in this class interprets or range-checks it, and any int,
     * including a negative one, is accepted.
     */
    private int code;
    private int actionId;
    /**
     * Kept as raw text with no parsing to a date type here, so a malformed value is stored without
     * complaint and only fails where a caller parses it.
     */
    private String systemDate;
    /**
     * Top-level flag that lives apart from NameInfoBeanX.isVip under searchInfo. The two are
     * independent fields and can hold different values; setting one leaves the other as it was.
     */
    private int is_vip;

    public int getActionId() {
        return this.actionId;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * From the accessor name getIs_vip, java.beans.Introspector derives a property called is_vip,
     * matching the field name, whereas NameInfoBeanX exposes its flag as isVip.
     */
    public int getIs_vip() {
        return this.is_vip;
    }

    /**
     * Returns the stored reference, not a copy, so a change made through the returned object is a
     * change to this tree.
     */
    public NameInfoBean getNameInfo() {
        return this.nameInfo;
    }

    /**
     * Returns null on a fresh instance, in which case getSearchInfo().getNameInfo() throws
     * NullPointerException.
     */
    public SearchInfoBean getSearchInfo() {
        return this.searchInfo;
    }

    public int getShowInform() {
        return this.showInform;
    }

    public String getSystemDate() {
        return this.systemDate;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * The parameter is named i_vip but is written to is_vip; only the field matters to anything
     * reading back through getIs_vip.
     */
    public void setIs_vip(int i_vip) {
        this.is_vip = i_vip;
    }

    /**
     * Replaces the whole subtree reference. The previous NameInfoBean is not modified and stays
     * usable by anyone still holding it.
     */
    public void setNameInfo(NameInfoBean nameInfoBean) {
        this.nameInfo = nameInfoBean;
    }

    public void setSearchInfo(SearchInfoBean searchInfoBean) {
        this.searchInfo = searchInfoBean;
    }

    public void setShowInform(int showInform) {
        this.showInform = showInform;
    }

    public void setSystemDate(String systemDate) {
        this.systemDate = systemDate;
    }

    /**
     * Name-level record with thirteen scalar fields and one DetailsBean. NameInfoBeanX declares
     * the same thirteen scalar fields with the same types, plus isVip and redScore, but the two
     * classes share no supertype. One cannot be assigned to the other, and converting means
     * copying the thirteen values by hand.
     */
    public static class NameInfoBean implements Serializable{

        /**
         * int that defaults to 0; nothing here bounds it, so negative values are stored as given.
         */
        private int amount;
        private String appraise;
        private String birthday;
        private String fullName;
        private String intro;
        private String introLight;
        /**
         * nameLevel is an int here, while NamedetailsBean.name_level deeper in the tree is a
         * String. They are separate storage, and comparing them needs a conversion first, for
         * example Integer.parseInt("3") == 3 is true.
         */
        private int nameLevel;
        /**
         * A String even though it reads like a number, so a caller doing arithmetic must parse it.
         * For example, Double.parseDouble("87.5") gives 87.5, while Integer.parseInt("87.5")
         * throws NumberFormatException, and a null value makes both calls throw.
         */
        private String nameScore;
        /**
         * Independent of birthday. Nothing keeps the two strings in agreement, so updating one
         * leaves the other unchanged.
         */
        private String pBirthday;
        private String pTime;
        /**
         * An int here but a String in DetailsBean.sex. This class has no mapping between the two
         * forms, so code reading both must convert one of them itself.
         */
        private int sex;
        private int star;
        private int surnames;
        /**
         * The only reference from this class into the DetailsBean subtree; null until setDetails
         * runs.
         */
        private DetailsBean details;

        public int getAmount() {
            return this.amount;
        }

        public String getAppraise() {
            return this.appraise;
        }

        public String getBirthday() {
            return this.birthday;
        }

        public String getFullName() {
            return this.fullName;
        }

        public String getIntro() {
            return this.intro;
        }

        public String getIntroLight() {
            return this.introLight;
        }

        public int getNameLevel() {
            return this.nameLevel;
        }

        public String getNameScore() {
            return this.nameScore;
        }

        /**
         * For the accessor getPBirthday, java.beans.Introspector keeps the two leading capitals
         * and reports a property named PBirthday, while the field is pBirthday. Tools that bind
         * through accessors and tools that bind through fields therefore see different names for
         * this one value.
         */
        public String getPBirthday() {
            return this.pBirthday;
        }

        /**
         * The same Introspector rule applies here: getPTime yields a property named PTime, not the
         * field's pTime.
         */
        public String getPTime() {
            return this.pTime;
        }

        public int getSex() {
            return this.sex;
        }

        public int getStar() {
            return this.star;
        }

        public int getSurnames() {
            return this.surnames;
        }

        /**
         * Returns the live DetailsBean, whose lists are also live, so edits made through this
         * chain change the tree in place.
         */
        public DetailsBean getDetails() {
            return this.details;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setAppraise(String appraise) {
            this.appraise = appraise;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setIntroLight(String introLight) {
            this.introLight = introLight;
        }

        public void setNameLevel(int nameLevel) {
            this.nameLevel = nameLevel;
        }

        public void setNameScore(String nameScore) {
            this.nameScore = nameScore;
        }

        public void setPBirthday(String pBirthday) {
            this.pBirthday = pBirthday;
        }

        public void setPTime(String pTime) {
            this.pTime = pTime;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public void setSurnames(int surnames) {
            this.surnames = surnames;
        }

        /**
         * Stores the reference without copying; passing null detaches the subtree, and later
         * getDetails calls then return null.
         */
        public void setDetails(DetailsBean details) {
            this.details = details;
        }

        /**
         * Largest node, with 22 fields: ten scalars, two nested beans and ten lists. Three lists
         * hold beans (LiunianzgBean, NamesBean, DayunBean) and seven hold String. The lists are
         * declared as the List interface, which is not itself Serializable, so whether this bean
         * serializes depends on the runtime list class. An ArrayList serializes, but the view
         * returned by ArrayList.subList does not, and serializing with it in place throws
         * NotSerializableException.
         */
        public static class DetailsBean implements Serializable {

            /**
             * animalsYear and animalsYearPy are two separate strings; nothing derives one from the
             * other or checks that they correspond.
             */
            private String animalsYear;
            private String animalsYearPy;
            /**
             * dytime is the only int among this class's scalar fields, and it reads 0 when never
             * set.
             */
            private int dytime;
            /**
             * Separate from the nameLevel and nameScore held one level up in NameInfoBean; the
             * values under it are not synchronized with those. Null until setNamedetails runs.
             */
            private NamedetailsBean namedetails;
            /**
             * Single AnimalsBean reference, null until set; its own text fields are not linked to
             * animalsYear above.
             */
            private AnimalsBean animals;
            private String chinaHour;
            /**
             * lunar and lunarCalendar are two separate strings, and nothing converts between or
             * compares them.
             */
            private String lunar;
            private String lunarCalendar;
            /**
             * Independent of NameInfoBean.fullName above it. Both may be set, and nothing keeps
             * them equal.
             */
            private String name;
            /**
             * A String, unlike the int sex in NameInfoBean; the two are set separately.
             */
            private String sex;
            /**
             * Independent of pTime in NameInfoBean; both are stored as given text.
             */
            private String time;
            private String title;
            /**
             * Holds LiunianzgBean entries in whatever order the list had when setLiunianzg stored
             * it; this class adds no sorting or de-duplication, so a repeated entry stays
             * repeated.
             */
            private List<LiunianzgBean> liunianzg;
            /**
             * One NamesBean per list element, in stored order; nothing ties the size of this list
             * to the length of name or of any other field.
             */
            private List<NamesBean> names;
            /**
             * ssList, wxnyList, zgList and bzList are four String lists with no enforced link
             * between them. Their sizes may differ, so code pairing element i across them must
             * check each list's size before indexing, or get IndexOutOfBoundsException.
             */
            private List<String> ssList;
            private List<String> wxnyList;
            private List<String> zgList;
            private List<String> bzList;
            /**
             * Each DayunBean element carries its own dayunhengsi, dayunshisheng and dayunyshengsha
             * strings, which share names with the three String lists declared below.
             */
            private List<DayunBean> dayun;
            /**
             * These three lists are stored apart from the DayunBean fields of the same names.
             * Changing an element here does not change any DayunBean, and the length of each list
             * is not tied to the length of dayun.
             */
            private List<String> dayunhengsi;
            private List<String> dayunshisheng;
            private List<String> dayunyshengsha;

            public String getAnimalsYear() {
                return this.animalsYear;
            }

            public String getAnimalsYearPy() {
                return this.animalsYearPy;
            }

            public int getDytime() {
                return this.dytime;
            }

            public NamedetailsBean getNamedetails() {
                return this.namedetails;
            }

            public AnimalsBean getAnimals() {
                return this.animals;
            }

            public String getChinaHour() {
                return this.chinaHour;
            }

            public String getLunar() {
                return this.lunar;
            }

            public String getLunarCalendar() {
                return this.lunarCalendar;
            }

            public String getName() {
                return this.name;
            }

            public String getSex() {
                return this.sex;
            }

            public String getTime() {
                return this.time;
            }

            public String getTitle() {
                return this.title;
            }

            /**
             * Returns the stored list itself, or null if it was never set. Adding to or clearing
             * the returned list changes this bean's contents directly.
             */
            public List<LiunianzgBean> getLiunianzg() {
                return this.liunianzg;
            }

            /**
             * Same live list as stored; sorting the returned list, for example with
             * Collections.sort, reorders the bean's own names.
             */
            public List<NamesBean> getNames() {
                return this.names;
            }

            public List<String> getSsList() {
                return this.ssList;
            }

            public List<String> getWxnyList() {
                return this.wxnyList;
            }

            public List<String> getZgList() {
                return this.zgList;
            }

            public List<String> getBzList() {
                return this.bzList;
            }

            /**
             * Null-check before looping: for (DayunBean d : getDayun()) throws
             * NullPointerException on a bean whose dayun was never set.
             */
            public List<DayunBean> getDayun() {
                return this.dayun;
            }

            public List<String> getDayunhengsi() {
                return this.dayunhengsi;
            }

            public List<String> getDayunshisheng() {
                return this.dayunshisheng;
            }

            public List<String> getDayunyshengsha() {
                return this.dayunyshengsha;
            }

            public void setAnimalsYear(String animalsYear) {
                this.animalsYear = animalsYear;
            }

            public void setAnimalsYearPy(String animalsYearPy) {
                this.animalsYearPy = animalsYearPy;
            }

            public void setDytime(int dytime) {
                this.dytime = dytime;
            }

            public void setNamedetails(NamedetailsBean namedetails) {
                this.namedetails = namedetails;
            }

            public void setAnimals(AnimalsBean animals) {
                this.animals = animals;
            }

            public void setChinaHour(String chinaHour) {
                this.chinaHour = chinaHour;
            }

            public void setLunar(String lunar) {
                this.lunar = lunar;
            }

            public void setLunarCalendar(String lunarCalendar) {
                this.lunarCalendar = lunarCalendar;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Keeps the caller's list without copying, so later changes the caller makes to that
             * list show up here; passing null returns the field to its unset state.
             */
            public void setLiunianzg(List<LiunianzgBean> liunianzg) {
                this.liunianzg = liunianzg;
            }

            public void setNames(List<NamesBean> names) {
                this.names = names;
            }

            public void setSsList(List<String> ssList) {
                this.ssList = ssList;
            }

            public void setWxnyList(List<String> wxnyList) {
                this.wxnyList = wxnyList;
            }

            public void setZgList(List<String> zgList) {
                this.zgList = zgList;
            }

            public void setBzList(List<String> bzList) {
                this.bzList = bzList;
            }

            /**
             * Because the reference is shared, the same list passed to two DetailsBean instances
             * is a single list, and an add through either is seen by both.
             */
            public void setDayun(List<DayunBean> dayun) {
                this.dayun = dayun;
            }

            /**
             * Replaces only this String list; the dayunhengsi string inside each DayunBean of
             * dayun is left as it was.
             */
            public void setDayunhengsi(List<String> dayunhengsi) {
                this.dayunhengsi = dayunhengsi;
            }

            public void setDayunshisheng(List<String> dayunshisheng) {
                this.dayunshisheng = dayunshisheng;
            }

            public void setDayunyshengsha(List<String> dayunyshengsha) {
                this.dayunyshengsha = dayunyshengsha;
            }

            /**
             * Holds three sancai strings, a level and score that are both text, and five map-bean
             * references, each of a different class. Every field starts null, and every accessor
             * reads or writes one field with no side effect.
             */
            public static class NamedetailsBean implements Serializable {

                /**
                 * A String here, whereas NameInfoBean.nameLevel is an int; the two are never
                 * reconciled by this code.
                 */
                private String name_level;
                /**
                 * Three separately named fields indexed 0, 1 and 2 rather than one list. Code that
                 * walks them must call the three getters in turn, and a fourth value would need a
                 * new field and accessor pair.
                 */
                private String name_sancai_0;
                private String name_sancai_1;
                private String name_sancai_2;
                /**
                 * Text, not a number; comparing two scores as strings orders them by character, so
                 * "9".compareTo("10") is positive even though 9 is less than 10.
                 */
                private String name_score;
                /**
                 * Five references of five distinct classes. Those classes declare identical field
                 * sets, but the compiler still rejects, for example, passing a NameWugeRenMapBean
                 * to setName_wuge_di_map, so moving data between slots means copying the nine
                 * strings one by one.
                 */
                private NameWugeDiMapBean name_wuge_di_map;
                private NameWugeRenMapBean name_wuge_ren_map;
                private NameWugeTianMapBean name_wuge_tian_map;
                private NameWugeWaiMapBean name_wuge_wai_map;
                private NameWugeZongMapBean name_wuge_zong_map;

                public String getName_level() {
                    return this.name_level;
                }

                public String getName_sancai_0() {
                    return this.name_sancai_0;
                }

                public String getName_sancai_1() {
                    return this.name_sancai_1;
                }

                public String getName_sancai_2() {
                    return this.name_sancai_2;
                }

                public String getName_score() {
                    return this.name_score;
                }

                /**
                 * Returns null until setName_wuge_di_map has stored a bean; the other four map
                 * getters behave the same way for their own fields.
                 */
                public NameWugeDiMapBean getName_wuge_di_map() {
                    return this.name_wuge_di_map;
                }

                public NameWugeRenMapBean getName_wuge_ren_map() {
                    return this.name_wuge_ren_map;
                }

                public NameWugeTianMapBean getName_wuge_tian_map() {
                    return this.name_wuge_tian_map;
                }

                public NameWugeWaiMapBean getName_wuge_wai_map() {
                    return this.name_wuge_wai_map;
                }

                public NameWugeZongMapBean getName_wuge_zong_map() {
                    return this.name_wuge_zong_map;
                }

                public void setName_level(String name_level) {
                    this.name_level = name_level;
                }

                public void setName_sancai_0(String name_sancai_0) {
                    this.name_sancai_0 = name_sancai_0;
                }

                public void setName_sancai_1(String name_sancai_1) {
                    this.name_sancai_1 = name_sancai_1;
                }

                public void setName_sancai_2(String name_sancai_2) {
                    this.name_sancai_2 = name_sancai_2;
                }

                public void setName_score(String name_score) {
                    this.name_score = name_score;
                }

                public void setName_wuge_di_map(NameWugeDiMapBean name_wuge_di_map) {
                    this.name_wuge_di_map = name_wuge_di_map;
                }

                public void setName_wuge_ren_map(NameWugeRenMapBean name_wuge_ren_map) {
                    this.name_wuge_ren_map = name_wuge_ren_map;
                }

                public void setName_wuge_tian_map(NameWugeTianMapBean name_wuge_tian_map) {
                    this.name_wuge_tian_map = name_wuge_tian_map;
                }

                public void setName_wuge_wai_map(NameWugeWaiMapBean name_wuge_wai_map) {
                    this.name_wuge_wai_map = name_wuge_wai_map;
                }

                public void setName_wuge_zong_map(NameWugeZongMapBean name_wuge_zong_map) {
                    this.name_wuge_zong_map = name_wuge_zong_map;
                }

                /**
                 * Nine String fields, all text even where the names suggest an id or a timestamp.
                 * The other four map classes have the same shape, but a field added here is not
                 * added to them.
                 */
                public static class NameWugeDiMapBean implements Serializable {

                    /**
                     * wuge_create_time and wuge_update_time are both kept as text, so any time
                     * comparison needs parsing first. Raw string order is by character, for
                     * example "9" sorts after "10".
                     */
                    private String wuge_create_time;
                    private String wuge_explain;
                    /**
                     * A String id, so two ids must be compared with equals, not ==; "7" and "07"
                     * count as different values here.
                     */
                    private String wuge_id;
                    private String wuge_meaning;
                    private String wuge_remark;
                    /**
                     * Stored as given text; nothing here constrains which values it may take.
                     */
                    private String wuge_result;
                    private String wuge_subtitle;
                    private String wuge_title;
                    private String wuge_update_time;

                    public String getWuge_create_time() {
                        return this.wuge_create_time;
                    }

                    public String getWuge_explain() {
                        return this.wuge_explain;
                    }

                    public String getWuge_id() {
                        return this.wuge_id;
                    }

                    public String getWuge_meaning() {
                        return this.wuge_meaning;
                    }

                    public String getWuge_remark() {
                        return this.wuge_remark;
                    }

                    public String getWuge_result() {
                        return this.wuge_result;
                    }

                    public String getWuge_subtitle() {
                        return this.wuge_subtitle;
                    }

                    public String getWuge_title() {
                        return this.wuge_title;
                    }

                    public String getWuge_update_time() {
                        return this.wuge_update_time;
                    }

                    public void setWuge_create_time(String wuge_create_time) {
                        this.wuge_create_time = wuge_create_time;
                    }

                    public void setWuge_explain(String wuge_explain) {
                        this.wuge_explain = wuge_explain;
                    }

                    public void setWuge_id(String wuge_id) {
                        this.wuge_id = wuge_id;
                    }

                    public void setWuge_meaning(String wuge_meaning) {
                        this.wuge_meaning = wuge_meaning;
                    }

                    public void setWuge_remark(String wuge_remark) {
                        this.wuge_remark = wuge_remark;
                    }

                    public void setWuge_result(String wuge_result) {
                        this.wuge_result = wuge_result;
                    }

                    public void setWuge_subtitle(String wuge_subtitle) {
                        this.wuge_subtitle = wuge_subtitle;
                    }

                    public void setWuge_title(String wuge_title) {
                        this.wuge_title = wuge_title;
                    }

                    public void setWuge_update_time(String wuge_update_time) {
                        this.wuge_update_time = wuge_update_time;
                    }
                }

                /**
                 * Same nine-field shape as NameWugeDiMapBean but a separate class with its own
                 * computed serialVersionUID, so editing either one leaves the other's shape and
                 * stream identity unchanged.
                 */
                public static class NameWugeRenMapBean implements Serializable {

                    private String wuge_create_time;
                    private String wuge_explain;
                    /**
                     * Text id compared by equals; it is not linked to the wuge_id of any sibling
                     * map bean.
                     */
                    private String wuge_id;
                    private String wuge_meaning;
                    private String wuge_remark;
                    private String wuge_result;
                    private String wuge_subtitle;
                    private String wuge_title;
                    private String wuge_update_time;

                    public String getWuge_create_time() {
                        return this.wuge_create_time;
                    }

                    public String getWuge_explain() {
                        return this.wuge_explain;
                    }

                    public String getWuge_id() {
                        return this.wuge_id;
                    }

                    public String getWuge_meaning() {
                        return this.wuge_meaning;
                    }

                    public String getWuge_remark() {
                        return this.wuge_remark;
                    }

                    public String getWuge_result() {
                        return this.wuge_result;
                    }

                    public String getWuge_subtitle() {
                        return this.wuge_subtitle;
                    }

                    public String getWuge_title() {
                        return this.wuge_title;
                    }

                    public String getWuge_update_time() {
                        return this.wuge_update_time;
                    }

                    public void setWuge_create_time(String wuge_create_time) {
                        this.wuge_create_time = wuge_create_time;
                    }

                    public void setWuge_explain(String wuge_explain) {
                        this.wuge_explain = wuge_explain;
                    }

                    public void setWuge_id(String wuge_id) {
                        this.wuge_id = wuge_id;
                    }

                    public void setWuge_meaning(String wuge_meaning) {
                        this.wuge_meaning = wuge_meaning;
                    }

                    public void setWuge_remark(String wuge_remark) {
                        this.wuge_remark = wuge_remark;
                    }

                    public void setWuge_result(String wuge_result) {
                        this.wuge_result = wuge_result;
                    }

                    public void setWuge_subtitle(String wuge_subtitle) {
                        this.wuge_subtitle = wuge_subtitle;
                    }

                    public void setWuge_title(String wuge_title) {
                        this.wuge_title = wuge_title;
                    }

                    public void setWuge_update_time(String wuge_update_time) {
                        this.wuge_update_time = wuge_update_time;
                    }
                }

                /**
                 * Third of the five same-shaped map classes; its values are set only through its
                 * own setters and are never shared with the other four.
                 */
                public static class NameWugeTianMapBean implements Serializable {

                    private String wuge_create_time;
                    private String wuge_explain;
                    /**
                     * Independent of the ids in the other map beans; equal strings in two of them
                     * are not merged or checked.
                     */
                    private String wuge_id;
                    private String wuge_meaning;
                    private String wuge_remark;
                    private String wuge_result;
                    private String wuge_subtitle;
                    private String wuge_title;
                    private String wuge_update_time;

                    public String getWuge_create_time() {
                        return this.wuge_create_time;
                    }

                    public String getWuge_explain() {
                        return this.wuge_explain;
                    }

                    public String getWuge_id() {
                        return this.wuge_id;
                    }

                    public String getWuge_meaning() {
                        return this.wuge_meaning;
                    }

                    public String getWuge_remark() {
                        return this.wuge_remark;
                    }

                    public String getWuge_result() {
                        return this.wuge_result;
                    }

                    public String getWuge_subtitle() {
                        return this.wuge_subtitle;
                    }

                    public String getWuge_title() {
                        return this.wuge_title;
                    }

                    public String getWuge_update_time() {
                        return this.wuge_update_time;
                    }

                    public void setWuge_create_time(String wuge_create_time) {
                        this.wuge_create_time = wuge_create_time;
                    }

                    public void setWuge_explain(String wuge_explain) {
                        this.wuge_explain = wuge_explain;
                    }

                    public void setWuge_id(String wuge_id) {
                        this.wuge_id = wuge_id;
                    }

                    public void setWuge_meaning(String wuge_meaning) {
                        this.wuge_meaning = wuge_meaning;
                    }

                    public void setWuge_remark(String wuge_remark) {
                        this.wuge_remark = wuge_remark;
                    }

                    public void setWuge_result(String wuge_result) {
                        this.wuge_result = wuge_result;
                    }

                    public void setWuge_subtitle(String wuge_subtitle) {
                        this.wuge_subtitle = wuge_subtitle;
                    }

                    public void setWuge_title(String wuge_title) {
                        this.wuge_title = wuge_title;
                    }

                    public void setWuge_update_time(String wuge_update_time) {
                        this.wuge_update_time = wuge_update_time;
                    }
                }

                /**
                 * Fourth same-shaped map class; like the others, it holds only text and performs
                 * no conversion on read or write.
                 */
                public static class NameWugeWaiMapBean implements Serializable {

                    /**
                     * Create and update times are plain strings here as well; no order between
                     * them is enforced.
                     */
                    private String wuge_create_time;
                    private String wuge_explain;
                    private String wuge_id;
                    private String wuge_meaning;
                    private String wuge_remark;
                    private String wuge_result;
                    private String wuge_subtitle;
                    private String wuge_title;
                    private String wuge_update_time;

                    public String getWuge_create_time() {
                        return this.wuge_create_time;
                    }

                    public String getWuge_explain() {
                        return this.wuge_explain;
                    }

                    public String getWuge_id() {
                        return this.wuge_id;
                    }

                    public String getWuge_meaning() {
                        return this.wuge_meaning;
                    }

                    public String getWuge_remark() {
                        return this.wuge_remark;
                    }

                    public String getWuge_result() {
                        return this.wuge_result;
                    }

                    public String getWuge_subtitle() {
                        return this.wuge_subtitle;
                    }

                    public String getWuge_title() {
                        return this.wuge_title;
                    }

                    public String getWuge_update_time() {
                        return this.wuge_update_time;
                    }

                    public void setWuge_create_time(String wuge_create_time) {
                        this.wuge_create_time = wuge_create_time;
                    }

                    public void setWuge_explain(String wuge_explain) {
                        this.wuge_explain = wuge_explain;
                    }

                    public void setWuge_id(String wuge_id) {
                        this.wuge_id = wuge_id;
                    }

                    public void setWuge_meaning(String wuge_meaning) {
                        this.wuge_meaning = wuge_meaning;
                    }

                    public void setWuge_remark(String wuge_remark) {
                        this.wuge_remark = wuge_remark;
                    }

                    public void setWuge_result(String wuge_result) {
                        this.wuge_result = wuge_result;
                    }

                    public void setWuge_subtitle(String wuge_subtitle) {
                        this.wuge_subtitle = wuge_subtitle;
                    }

                    public void setWuge_title(String wuge_title) {
                        this.wuge_title = wuge_title;
                    }

                    public void setWuge_update_time(String wuge_update_time) {
                        this.wuge_update_time = wuge_update_time;
                    }
                }

                /**
                 * Fifth same-shaped map class, reached through getName_wuge_zong_map(); it is null
                 * until setName_wuge_zong_map stores an instance.
                 */
                public static class NameWugeZongMapBean implements Serializable {

                    private String wuge_create_time;
                    private String wuge_explain;
                    private String wuge_id;
                    private String wuge_meaning;
                    private String wuge_remark;
                    /**
                     * Text result with no constraint; an unset field reads null, not an empty
                     * value.
                     */
                    private String wuge_result;
                    private String wuge_subtitle;
                    private String wuge_title;
                    private String wuge_update_time;

                    public String getWuge_create_time() {
                        return this.wuge_create_time;
                    }

                    public String getWuge_explain() {
                        return this.wuge_explain;
                    }

                    public String getWuge_id() {
                        return this.wuge_id;
                    }

                    public String getWuge_meaning() {
                        return this.wuge_meaning;
                    }

                    public String getWuge_remark() {
                        return this.wuge_remark;
                    }

                    public String getWuge_result() {
                        return this.wuge_result;
                    }

                    public String getWuge_subtitle() {
                        return this.wuge_subtitle;
                    }

                    public String getWuge_title() {
                        return this.wuge_title;
                    }

                    public String getWuge_update_time() {
                        return this.wuge_update_time;
                    }

                    public void setWuge_create_time(String wuge_create_time) {
                        this.wuge_create_time = wuge_create_time;
                    }

                    public void setWuge_explain(String wuge_explain) {
                        this.wuge_explain = wuge_explain;
                    }

                    public void setWuge_id(String wuge_id) {
                        this.wuge_id = wuge_id;
                    }

                    public void setWuge_meaning(String wuge_meaning) {
                        this.wuge_meaning = wuge_meaning;
                    }

                    public void setWuge_remark(String wuge_remark) {
                        this.wuge_remark = wuge_remark;
                    }

                    public void setWuge_result(String wuge_result) {
                        this.wuge_result = wuge_result;
                    }

                    public void setWuge_subtitle(String wuge_subtitle) {
                        this.wuge_subtitle = wuge_subtitle;
                    }

                    public void setWuge_title(String wuge_title) {
                        this.wuge_title = wuge_title;
                    }

                    public void setWuge_update_time(String wuge_update_time) {
                        this.wuge_update_time = wuge_update_time;
                    }
                }
            }

            /**
             * Nine String fields, each with a plain getter and setter. Nothing links them to
             * animalsYear or animalsYearPy on the enclosing DetailsBean.
             */
            public static class AnimalsBean implements Serializable {

                /**
                 * animals_avoid_shen and animals_xiyong_shen are two separate strings; nothing
                 * compares them or requires them to differ.
                 */
                private String animals_avoid_shen;
                private String animals_create_time;
                private String animals_full_name;
                /**
                 * Text id; like the other ids in this tree, it must be compared with equals.
                 */
                private String animals_id;
                private String animals_name;
                /**
                 * Independent of DetailsBean.animalsYearPy; the two are set separately.
                 */
                private String animals_py;
                private String animals_trait;
                /**
                 * Update time kept as text alongside animals_create_time; no ordering between them
                 * is checked.
                 */
                private String animals_update_time;
                private String animals_xiyong_shen;

                public String getAnimals_avoid_shen() {
                    return this.animals_avoid_shen;
                }

                public String getAnimals_create_time() {
                    return this.animals_create_time;
                }

                public String getAnimals_full_name() {
                    return this.animals_full_name;
                }

                public String getAnimals_id() {
                    return this.animals_id;
                }

                public String getAnimals_name() {
                    return this.animals_name;
                }

                public String getAnimals_py() {
                    return this.animals_py;
                }

                public String getAnimals_trait() {
                    return this.animals_trait;
                }

                public String getAnimals_update_time() {
                    return this.animals_update_time;
                }

                public String getAnimals_xiyong_shen() {
                    return this.animals_xiyong_shen;
                }

                public void setAnimals_avoid_shen(String animals_avoid_shen) {
                    this.animals_avoid_shen = animals_avoid_shen;
                }

                public void setAnimals_create_time(String animals_create_time) {
                    this.animals_create_time = animals_create_time;
                }

                public void setAnimals_full_name(String animals_full_name) {
                    this.animals_full_name = animals_full_name;
                }

                public void setAnimals_id(String animals_id) {
                    this.animals_id = animals_id;
                }

                public void setAnimals_name(String animals_name) {
                    this.animals_name = animals_name;
                }

                public void setAnimals_py(String animals_py) {
                    this.animals_py = animals_py;
                }

                public void setAnimals_trait(String animals_trait) {
                    this.animals_trait = animals_trait;
                }

                public void setAnimals_update_time(String animals_update_time) {
                    this.animals_update_time = animals_update_time;
                }

                public void setAnimals_xiyong_shen(String animals_xiyong_shen) {
                    this.animals_xiyong_shen = animals_xiyong_shen;
                }
            }

            /**
             * Four String fields; each list element is a separate instance, so editing one entry
             * of liunianzg does not affect the others.
             */
            public static class LiunianzgBean implements Serializable {

                /**
                 * age is text here but an int in DayunBean. Sorting these entries by the raw
                 * string puts "10" before "9", so numeric ordering needs Integer.parseInt on each
                 * value first.
                 */
                private String age;
                private String shensha;
                /**
                 * year and year2 are two separate strings; nothing derives one from the other.
                 */
                private String year;
                private String year2;

                public String getAge() {
                    return this.age;
                }

                public String getShensha() {
                    return this.shensha;
                }

                public String getYear() {
                    return this.year;
                }

                public String getYear2() {
                    return this.year2;
                }

                public void setAge(String age) {
                    this.age = age;
                }

                public void setShensha(String shensha) {
                    this.shensha = shensha;
                }

                public void setYear(String year) {
                    this.year = year;
                }

                public void setYear2(String year2) {
                    this.year2 = year2;
                }
            }

            /**
             * Twenty-nine String fields and nothing else. Every count-like or code-like value is
             * text, so numeric use always needs parsing, and nothing checks one field against
             * another.
             */
            public static class NamesBean implements Serializable {

                private String az;
                private String basic_explanation;
                private String detailed_explanation;
                /**
                 * five_elements, five_elements_css and five_elements_int are three independent
                 * strings. Despite its suffix, five_elements_int is a String, so Integer.parseInt
                 * is needed and throws NumberFormatException on non-digit text.
                 */
                private String five_elements;
                private String five_elements_css;
                private String five_elements_int;
                private String full_pinyin;
                /**
                 * Text id for this entry, separate from any id elsewhere in the tree.
                 */
                private String id;
                private String kangxi_dictionary;
                /**
                 * The kangxi stroke counts are strings, so concatenation is not addition: "3" +
                 * "9" gives "39", not 12. Parse each value before summing. Nothing checks the
                 * radical and non-radical counts against kangxi_total_strokes_number.
                 */
                private String kangxi_not_radical_strokes_number;
                private String kangxi_radical_strokes_number;
                private String kangxi_total_strokes_number;
                /**
                 * Separate from the kangxi_ counts above; the two families of stroke numbers are
                 * stored independently and may disagree.
                 */
                private String not_radical_strokes_number;
                /**
                 * ping_ze and ping_ze_explain are set separately; clearing one does not clear the
                 * other.
                 */
                private String ping_ze;
                private String ping_ze_explain;
                /**
                 * Three pinyin forms plus full_pinyin are four independent strings; nothing
                 * generates one from another.
                 */
                private String pinyin_with_number;
                private String pinyin_with_phonetic_symbols;
                private String pinyin_with_phonetic_symbols_web;
                private String radical;
                private String radical_strokes_number;
                /**
                 * simplified_or_traditional and simplified_or_traditional_word are set
                 * independently, with no check that they match word.
                 */
                private String simplified_or_traditional;
                private String simplified_or_traditional_word;
                /**
                 * A String even though named as a number, so parse it before doing arithmetic with
                 * it.
                 */
                private String sound_number;
                /**
                 * Held as one opaque string; this class does not split or count its parts.
                 */
                private String stroke_order;
                /**
                 * Separate from kangxi_total_strokes_number; the two totals are not reconciled.
                 */
                private String total_strokes_number;
                /**
                 * The entry's own text; no check ties it to characters in DetailsBean.name or
                 * NameInfoBean.fullName.
                 */
                private String word;
                private String word_front_back_separation;
                private String word_structure;
                private String word_structure_detail;

                public String getAz() {
                    return this.az;
                }

                public String getBasic_explanation() {
                    return this.basic_explanation;
                }

                public String getDetailed_explanation() {
                    return this.detailed_explanation;
                }

                public String getFive_elements() {
                    return this.five_elements;
                }

                public String getFive_elements_css() {
                    return this.five_elements_css;
                }

                public String getFive_elements_int() {
                    return this.five_elements_int;
                }

                public String getFull_pinyin() {
                    return this.full_pinyin;
                }

                public String getId() {
                    return this.id;
                }

                public String getKangxi_dictionary() {
                    return this.kangxi_dictionary;
                }

                public String getKangxi_not_radical_strokes_number() {
                    return this.kangxi_not_radical_strokes_number;
                }

                public String getKangxi_radical_strokes_number() {
                    return this.kangxi_radical_strokes_number;
                }

                public String getKangxi_total_strokes_number() {
                    return this.kangxi_total_strokes_number;
                }

                public String getNot_radical_strokes_number() {
                    return this.not_radical_strokes_number;
                }

                public String getPing_ze() {
                    return this.ping_ze;
                }

                public String getPing_ze_explain() {
                    return this.ping_ze_explain;
                }

                public String getPinyin_with_number() {
                    return this.pinyin_with_number;
                }

                public String getPinyin_with_phonetic_symbols() {
                    return this.pinyin_with_phonetic_symbols;
                }

                public String getPinyin_with_phonetic_symbols_web() {
                    return this.pinyin_with_phonetic_symbols_web;
                }

                public String getRadical() {
                    return this.radical;
                }

                public String getRadical_strokes_number() {
                    return this.radical_strokes_number;
                }

                public String getSimplified_or_traditional() {
                    return this.simplified_or_traditional;
                }

                public String getSimplified_or_traditional_word() {
                    return this.simplified_or_traditional_word;
                }

                public String getSound_number() {
                    return this.sound_number;
                }

                public String getStroke_order() {
                    return this.stroke_order;
                }

                public String getTotal_strokes_number() {
                    return this.total_strokes_number;
                }

                public String getWord() {
                    return this.word;
                }

                public String getWord_front_back_separation() {
                    return this.word_front_back_separation;
                }

                public String getWord_structure() {
                    return this.word_structure;
                }

                public String getWord_structure_detail() {
                    return this.word_structure_detail;
                }

                public void setAz(String az) {
                    this.az = az;
                }

                public void setBasic_explanation(String basic_explanation) {
                    this.basic_explanation = basic_explanation;
                }

                public void setDetailed_explanation(String detailed_explanation) {
                    this.detailed_explanation = detailed_explanation;
                }

                public void setFive_elements(String five_elements) {
                    this.five_elements = five_elements;
                }

                public void setFive_elements_css(String five_elements_css) {
                    this.five_elements_css = five_elements_css;
                }

                public void setFive_elements_int(String five_elements_int) {
                    this.five_elements_int = five_elements_int;
                }

                public void setFull_pinyin(String full_pinyin) {
                    this.full_pinyin = full_pinyin;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setKangxi_dictionary(String kangxi_dictionary) {
                    this.kangxi_dictionary = kangxi_dictionary;
                }

                public void setKangxi_not_radical_strokes_number(String kangxi_not_radical_strokes_number) {
                    this.kangxi_not_radical_strokes_number = kangxi_not_radical_strokes_number;
                }

                public void setKangxi_radical_strokes_number(String kangxi_radical_strokes_number) {
                    this.kangxi_radical_strokes_number = kangxi_radical_strokes_number;
                }

                public void setKangxi_total_strokes_number(String kangxi_total_strokes_number) {
                    this.kangxi_total_strokes_number = kangxi_total_strokes_number;
                }

                public void setNot_radical_strokes_number(String not_radical_strokes_number) {
                    this.not_radical_strokes_number = not_radical_strokes_number;
                }

                public void setPing_ze(String ping_ze) {
                    this.ping_ze = ping_ze;
                }

                public void setPing_ze_explain(String ping_ze_explain) {
                    this.ping_ze_explain = ping_ze_explain;
                }

                public void setPinyin_with_number(String pinyin_with_number) {
                    this.pinyin_with_number = pinyin_with_number;
                }

                public void setPinyin_with_phonetic_symbols(String pinyin_with_phonetic_symbols) {
                    this.pinyin_with_phonetic_symbols = pinyin_with_phonetic_symbols;
                }

                public void setPinyin_with_phonetic_symbols_web(String pinyin_with_phonetic_symbols_web) {
                    this.pinyin_with_phonetic_symbols_web = pinyin_with_phonetic_symbols_web;
                }

                public void setRadical(String radical) {
                    this.radical = radical;
                }

                public void setRadical_strokes_number(String radical_strokes_number) {
                    this.radical_strokes_number = radical_strokes_number;
                }

                public void setSimplified_or_traditional(String simplified_or_traditional) {
                    this.simplified_or_traditional = simplified_or_traditional;
                }

                public void setSimplified_or_traditional_word(String simplified_or_traditional_word) {
                    this.simplified_or_traditional_word = simplified_or_traditional_word;
                }

                public void setSound_number(String sound_number) {
                    this.sound_number = sound_number;
                }

                public void setStroke_order(String stroke_order) {
                    this.stroke_order = stroke_order;
                }

                public void setTotal_strokes_number(String total_strokes_number) {
                    this.total_strokes_number = total_strokes_number;
                }

                public void setWord(String word) {
                    this.word = word;
                }

                public void setWord_front_back_separation(String word_front_back_separation) {
                    this.word_front_back_separation = word_front_back_separation;
                }

                public void setWord_structure(String word_structure) {
                    this.word_structure = word_structure;
                }

                public void setWord_structure_detail(String word_structure_detail) {
                    this.word_structure_detail = word_structure_detail;
                }
            }

            /**
             * One int and four strings per element of DetailsBean.dayun, each instance set on its
             * own.
             */
            public static class DayunBean implements Serializable {

                /**
                 * An int here, unlike the String age in LiunianzgBean. A DayunBean built without
                 * setAge reads age 0.
                 */
                private int age;
                /**
                 * Shares its name with the DetailsBean list that holds these beans. This is a
                 * String inside each element, while that is the list itself, and setting one never
                 * touches the other.
                 */
                private String dayun;
                private String dayunhengsi;
                private String dayunshisheng;
                private String dayunyshengsha;

                public int getAge() {
                    return this.age;
                }

                public String getDayun() {
                    return this.dayun;
                }

                public String getDayunhengsi() {
                    return this.dayunhengsi;
                }

                public String getDayunshisheng() {
                    return this.dayunshisheng;
                }

                public String getDayunyshengsha() {
                    return this.dayunyshengsha;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public void setDayun(String dayun) {
                    this.dayun = dayun;
                }

                public void setDayunhengsi(String dayunhengsi) {
                    this.dayunhengsi = dayunhengsi;
                }

                public void setDayunshisheng(String dayunshisheng) {
                    this.dayunshisheng = dayunshisheng;
                }

                public void setDayunyshengsha(String dayunyshengsha) {
                    this.dayunyshengsha = dayunyshengsha;
                }
            }
        }
    }

    /**
     * Single-field wrapper. Reaching the values takes two steps that can each return null,
     * getSearchInfo() and then getNameInfo().
     */
    public static class SearchInfoBean implements Serializable {

        /**
         * Typed as NameInfoBeanX, not NameInfoBean, so a NameInfoBean from the other subtree
         * cannot be stored here.
         */
        private NameInfoBeanX nameInfo;

        public NameInfoBeanX getNameInfo() {
            return this.nameInfo;
        }

        public void setNameInfo(NameInfoBeanX nameInfo) {
            this.nameInfo = nameInfo;
        }

        /**
         * Same thirteen scalar fields as NameInfoBean, plus isVip and redScore, and no details
         * reference, so DetailsBean data is unreachable from this side of the tree.
         */
        public static class NameInfoBeanX implements Serializable {

            private int amount;
            private String appraise;
            private String birthday;
            private String fullName;
            private String intro;
            private String introLight;
            /**
             * Separate from NameDetail.is_vip at the root; the two can hold different values.
             */
            private int isVip;
            private int nameLevel;
            private String nameScore;
            private String pBirthday;
            private String pTime;
            /**
             * Plain int that defaults to 0; no range is enforced, so negative values are stored as
             * given.
             */
            private int redScore;
            private int sex;
            private int star;
            private int surnames;

            public int getAmount() {
                return this.amount;
            }

            public String getAppraise() {
                return this.appraise;
            }

            public String getBirthday() {
                return this.birthday;
            }

            public String getFullName() {
                return this.fullName;
            }

            public String getIntro() {
                return this.intro;
            }

            public String getIntroLight() {
                return this.introLight;
            }

            /**
             * java.beans.Introspector derives a property named isVip from this getter, unlike the
             * root's is_vip.
             */
            public int getIsVip() {
                return this.isVip;
            }

            public int getNameLevel() {
                return this.nameLevel;
            }

            public String getNameScore() {
                return this.nameScore;
            }

            /**
             * Introspector reports this as property PBirthday, as with NameInfoBean, while the
             * field remains pBirthday.
             */
            public String getPBirthday() {
                return this.pBirthday;
            }

            public String getPTime() {
                return this.pTime;
            }

            /**
             * Returns the stored int as is; a 0 here may mean either never set or set to 0.
             */
            public int getRedScore() {
                return this.redScore;
            }

            public int getSex() {
                return this.sex;
            }

            public int getStar() {
                return this.star;
            }

            public int getSurnames() {
                return this.surnames;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public void setAppraise(String appraise) {
                this.appraise = appraise;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public void setIntroLight(String introLight) {
                this.introLight = introLight;
            }

            public void setIsVip(int isVip) {
                this.isVip = isVip;
            }

            public void setNameLevel(int nameLevel) {
                this.nameLevel = nameLevel;
            }

            public void setNameScore(String nameScore) {
                this.nameScore = nameScore;
            }

            public void setPBirthday(String pBirthday) {
                this.pBirthday = pBirthday;
            }

            public void setPTime(String pTime) {
                this.pTime = pTime;
            }

            /**
             * Accepts any int without checking; the value is visible through getRedScore() only on
             * this instance.
             */
            public void setRedScore(int redScore) {
                this.redScore = redScore;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setStar(int star) {
                this.star = star;
            }

            /**
             * Like every setter in this tree, it returns void, so calls cannot be chained into one
             * expression; each field needs its own statement.
             */
            public void setSurnames(int surnames) {
                this.surnames = surnames;
            }
        }
    }
}
