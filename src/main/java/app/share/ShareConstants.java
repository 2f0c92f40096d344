/*
 * Constants for building share requests: parameter keys, type and flag values, a retry limit, a
 * fallback link, an icon path and user-facing text.
 */
package app.share;

public class ShareConstants {

    public static final String QQ ="qq";
    public static final String REQ_TYPE ="req_type";
    public static final String TITLE = "title";
    public static final String SUMMARY = "summary";
    public static final String TARGET_URL = "targetUrl";
    public static final String IMAGE_URL = "imageUrl";
    public static final String IMAGE_LOCAL_URL = "imageLocalUrl";
    public static final String APP_NAME = "appName";
    public static final String CFLAG = "cflag";
    public static final int TYPE_APP = 1;
    public static final int TYPE_WEB = 2;
    public static final int FLAG_DEFAULT = 1;
    public static final int MAX_RETRY = 5;

    /**
     * User-facing Chinese text: MESSAGE_ONE and MESSAGE_TWO promote the vault app, and
     * MESSAGE_THREE reports a failed operation.
     */
    public static final String MESSAGE_ONE = "私密相册，你的好友都在使用！";
    public static final String MESSAGE_TWO = "私密相册是一款针对图片和视频加密的软件，双重加密、安全可靠";

    public static final String DEFAULT_URL = "http://www.baidu.com";

    public static final String MESSAGE_THREE = "操作失败，请安装微信客户端！";

    /**
     * Absolute path into the private files directory of one fixed package.
     */
    public static final String APP_ICON_PATH ="/data/user/0/com.example.vault/files/app_icon.png ";
}
