/*
 * Collects app-wide constants: string key names, URL and path pieces, a page size, three mode
 * numbers and a timeout. Every field is static final except SITE_TAG.
 */
package app.config3;

public class Constants {
    public static final String MEDIA_PATH_KEY = "media_path";
    public static final String MEDIA_TIME_KEY = "media_time";
    public static final String ASSET_URL_PREFIX = "file:///android_asset/";
    public static final String PATH_SEPARATOR = "/";
    /**
     * Not final, so any code can reassign it at runtime; readers see whatever value was last set.
     */
    public static String SITE_TAG = "_wwwsampleappexample";
    public static final int PAGE_SIZE = 10;
    /**
     * Three distinct values, 1 to 3, so they can be compared or switched on directly.
     */
    public static final int MODE_SINGLE = 1,MODE_DOUBLE = 2, MODE_TRIPLE = 3;
    /**
     * 5000 milliseconds, that is five seconds.
     */
    public static final int TIMEOUT_MILLIS = 5000;
    public static final String PACKAGE_NAME_KEY = "package_name";
    public static final String LOGIN_FLAG_KEY = "login_flag";
    public static final String PACKAGE_SPAN_TIME_KEY = "package_span_time";
    public static final String CHANGER_SPAN_TIME_KEY = "changer_span_time";
    public static final String SEND_HINT_SURE_KEY = "send_hint_sure";
    public static final String OPEN_FLOAT_WINDOW_KEY = "open_float_window";
    public static final String HELP_TYPE_KEY = "help_type";
    public static final String PHOTO_ALBUM_KEY = "photo_album";
    public static final String SORT_ID_KEY = "sort_id";
    public static final String SORT_IMG_URL_KEY = "sort_img_url";
    public static final String SORT_COUNT_KEY = "sort_count";
    public static final String BUNDLE_KEY = "key_bundle";
    /**
     * The stored string mixes cases, so code that writes or reads this key must use the constant
     * rather than retyping it.
     */
    public static final String WEB_URL_KEY = "key_WEB_url";
    public static final String WEB_TITLE_KEY = "key_web_title";
    public static final String CIPHER_NUMBER_KEY = "cipher_number";
    public static final String HEADER_IMAGE_KEY = "header_image";
    public static final String IS_FULL_SCREEN_KEY = "KEY_IS_FULL_SCREEN";
    public static final String NICK_NAME_KEY = "nick_name";
    public static final String SHOW_KNOW_TIP_KEY = "show_know_tip";
    public static final String AWARD_NUM_KEY = "award_num";
    public static final String FREE_TRIAL_TIMES_KEY = "times_freetrial";
    public static final String AD_PRICE_TIMES_KEY = "times_adprice";
    public static final String THEME_NAME_KEY = "theme_name";
    public static final String DIARY_OBJECT_KEY = "diary_object";
    public static final String DIARY_ITEM_POSITION_KEY = "diary_item_position";
    public static final String DIARY_SEARCH_KEY_NAME = "diary_search_key";
    public static final String DIARY_DATE_KEY = "diary_date";
}
