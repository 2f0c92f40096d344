/*
 * Collects cache directory paths, file names and key strings as static fields. The directories lie
 * under "/wallpaper/cache/" and end with a slash, so a file name can be appended directly.
 */
package app.config3;

public class WallpaperCachePaths {
    public static final String AE_VIDEO_MODEL_KEY = "ae_video_model";
    public static final String ARA_DIR = "/wallpaper/cache//ARA/";
    public static final String AUTO_RECOMMEND_KEY = "auto_recommend";
    public static final String CACHE_ROOT_DIR = "/wallpaper/cache/";
    /**
     * Example: STATIC_CACHE_DIR + DATA_JSON_NAME gives "/wallpaper/cache/statical/data.json".
     */
    public static final String DATA_JSON_NAME = "data.json";
    public static final String DCIM_CAMERA_DIR = "/wallpaper/cache/DCIM/Camera/";
    /**
     * Has no leading slash, unlike the directories here. Appending it after one of them yields a
     * single slash, for example "/wallpaper/cache/Video/images/".
     */
    public static final String IMAGES_DIR = "images/";
    public static final String MEDIA_FILE_KEY = "media_file";
    public static final String MODEL_DIR = "/wallpaper/cache//model/";
    public static final String MUSIC_FILE_NAME = "music.mp3";
    public static final String NEED_PAY_KEY = "need_pay";
    public static final String PREVIEW_AS_RESULT_KEY = "preview_as_result";
    public static final String PREVIEW_RESULT_KEY = "preview_result";
    public static final String PREVIEW_SAVE_BUTTON_NAME_KEY = "preview_button_save_name";
    public static final String PREVIEW_TITLE_KEY = "preview_title";
    public static final String PREVIEW_TITLE_RIGHT_KEY = "preview_title_right";
    public static final String PREVIEW_TYPE_KEY = "KPreviewType";
    public static final String PREVIEW_VIDEO_NAME = "preview.mp4";
    public static final String PREVIEW_VIP_SAVE_BUTTON_KEY = "preview_button_vip_save";
    public static final String SOURCE_PATH_KEY = "source_path";
    public static final String STATIC_CACHE_DIR = "/wallpaper/cache/statical/";
    public static final String VIDEO_CACHE_DIR = "/wallpaper/cache/Video/";
    public static final String VR_CACHE_DIR = "/wallpaper/cache/VR/";
    /**
     * From here on the fields are not final. Other code may repoint them at run time, and readers
     * get whatever value was assigned last.
     */
    public static String audioCacheDir = "/wallpaper/cache/audio/";
    public static String cameraCacheDir = "/wallpaper/cache/Camera/";
    public static String imagePathKey = "img_path";
    public static String photoCacheDir = "/wallpaper/cache/photo/";
    /**
     * Has no initial value, so it is null until some code assigns it.
     */
    public static String pendingPath;
    public static String tempGifCacheDir = "/wallpaper/cache/temp/Gif/";
    public static String tempPhotoCacheDir = "/wallpaper/cache/temp/photo/";
    public static String tempVideoCacheDir = "/wallpaper/cache/temp/Video/";
    /**
     * Starts as the same string as VIDEO_CACHE_DIR. Reassigning it leaves the constant unchanged.
     */
    public static String videoCacheDir = VIDEO_CACHE_DIR;
}
