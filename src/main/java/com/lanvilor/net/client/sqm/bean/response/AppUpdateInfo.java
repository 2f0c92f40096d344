/*
 * Describes a published app version and answers whether and how to update to it. convertFrom
 * copies version, text, URL, md5 and market fields from an AppBean and translates its string
 * isUpdate flag into the numeric updateMode. isInnerUpdate, isForceUpdate and isMarketUpdate each
 * test one updateMode value. isNeedUpdate compares versionSn against the installed version code
 * from AppConfig. Fields that convertFrom does not fill, such as id, channels, name and
 * packageName, keep their defaults unless set separately.
 */
package com.lanvilor.net.client.sqm.bean.response;

import android.text.TextUtils;

import com.lanvilor.net.model.third.AppBean;

import app.config.AppConfig;

/**
 * 版本升级 数据
 */
public class AppUpdateInfo {
    private int id;
    private String channels;
    private String channelArray;
    private String marketNames;
    private String name;
    private String md5;
    private String appUrl;
    private String description;
    private int    isOut;
    private int    versionSn;
    private String versionName;
    private int    packageId;
    private String packageName;
    private String updateTime;
    /**
     * 1 means in-app update, 2 forced update and 3 app-market update, matching the three
     * predicates below.
     */
    private int    updateMode;

    public AppUpdateInfo() {
    }

    public static AppUpdateInfo convertFrom(AppBean appBean) {
        AppUpdateInfo updateInfo = new AppUpdateInfo();
        updateInfo.setVersionSn(appBean.getVersionCode());
        updateInfo.setVersionName(appBean.getVersion());
        updateInfo.setDescription(appBean.getDescription());
        // If isOut is not an integer string (null or "abc", for example), the exception is
        // swallowed and isOut stays 0, so isNeedUpdate does not exclude the version on that flag.
        try {
            updateInfo.setIsOut(Integer.parseInt(appBean.getIsOut()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateInfo.setUpdateTime(appBean.getVersionTime());
        updateInfo.setAppUrl(appBean.getAppUrl());
        updateInfo.setMd5(appBean.getMd5());
        updateInfo.setMarketNames(appBean.getMarketPackages());
        // isUpdate："1"-强制更新，"2"-应用市场更新，其它-应用内更新
        String isUpdate = appBean.getIsUpdate();
        // Starts at 1 so any unrecognized value means in-app update. Trace: "1" becomes 2
        // (forced), "2" becomes 3 (market), and null or "0" stays 1. Calling equalsIgnoreCase on
        // the literal keeps a null isUpdate from throwing.
        int    update   = 1;
        if ("1".equalsIgnoreCase(isUpdate)) {
            update = 2;
        } else if ("2".equalsIgnoreCase(isUpdate)) {
            update = 3;
        }
        updateInfo.setUpdateMode(update);
        return updateInfo;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getChannelArray() {
        return channelArray;
    }

    public String getChannels() {
        return channels;
    }

    public String getDescription() {
        // A null or empty description falls back to a fixed default text, so callers always get
        // something to display.
        return TextUtils.isEmpty(description) ? "修复已知Bug" : description;
    }

    public int getId() {
        return id;
    }

    public int getIsOut() {
        return isOut;
    }

    public String getMarketNames() {
        return marketNames;
    }

    public String getMd5() {
        return md5;
    }

    public String getName() {
        return name;
    }

    public int getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getUpdateMode() {
        return updateMode;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionSn() {
        return versionSn;
    }

    /**
     * 是否需要更新
     *
     * @return boolean
     */
    public boolean isNeedUpdate() {
        // The int versionSn is widened to compare with the long installed code. For example,
        // installed 10 and versionSn 12 gives true when isOut is 0, but false whenever isOut is 1.
        return AppConfig.getInstance().getVersionCode() < versionSn && 1 != isOut;
    }

    /**
     * 是否可以应用内更新 (即不经过应用市场更新)
     *
     * @return boolean
     */
    public boolean isInnerUpdate() {
        return 1 == updateMode;
    }

    /**
     * 是否强制更新
     *
     * @return boolean
     */
    public boolean isForceUpdate() {
        return 2 == updateMode;
    }

    /**
     * 是否跳转应用市场更新
     *
     * @return boolean
     */
    public boolean isMarketUpdate() {
        return 3 == updateMode;
    }


    public void setAppUrl(String downUrl) {
        this.appUrl = downUrl;
    }

    public void setChannelArray(String channelArray) {
        this.channelArray = channelArray;
    }

    public void setChannels(String channels) {
        this.channels = channels;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsOut(int isOut) {
        this.isOut = isOut;
    }

    public void setMarketNames(String shops) {
        this.marketNames = shops;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUpdateMode(int updateMode) {
        this.updateMode = updateMode;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionSn(int versionSn) {
        this.versionSn = versionSn;
    }
}
