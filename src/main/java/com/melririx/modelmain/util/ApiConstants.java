/*
 * Holds the shared string constants for the model module. These are the request parameter keys,
 * two server path suffixes, and the field names read from a version-check response, so that
 * building requests and parsing replies both use one set of spellings.
 */
package com.melririx.modelmain.util;

/**
 * 存放相关的数据常量
 */

public class ApiConstants {
    // 公共常量
    public static final String KEY_CODE = "code";
    public static final String KEY_APP_NAME = "appname";
    public static final String KEY_CHANNEL = "channel";
    public static final String KEY_DISGUISE = "disguise";
    public static final String KEY_STRING_ENTITY = "stringEntity";
    public static final String KEY_MD5 = "md5";
    public static final String KEY_MARKETS = "markets";
    
    // API路径常量
    public static final String PATH_GET_NEW_APK = "/Browser/AppData/GetNewapk";
    public static final String PATH_RUN_LOG = "/Browser/AppApi/RunLog_Code";
    
    // 响应字段常量
    public static final String KEY_VERSION_CODE = "VersionCode";
    public static final String KEY_VERSION = "Version";
    public static final String KEY_VERSION_TIME = "VersionTime";
    public static final String KEY_APP_URL = "AppUrl";
    public static final String KEY_DESCRIPTION = "Description";
    
    public static final String ENCODED_SECRET = "5zsDZNX9DallRWzl04caZZT+BZiS6KICPhQNHYbS/zE=";
}
