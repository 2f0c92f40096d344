/*
 * Holds shared string keys, integer codes and four mutable static settings for preview code. No
 * logic runs here.
 */
package app.config3;

public class PreviewConstants {
    public static final String AE_AUDIO_KEY = "ae_audio";
    public static final String AE_DEST_DIR_KEY = "ae_dest_dir";
    public static final String AE_IMAGE_KEYS_KEY = "ae_imagekeys";
    public static final String AE_RADIO_KEY = "ae_radio";
    public static final String AE_VIDEO_KEYS_KEY = "ae_videokeys";
    public static final int CODE_1 = 1;
    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;
    public static final int CODE_14 = 14;
    public static final int CODE_15 = 15;
    public static final int CODE_2 = 2;
    public static final int CODE_201 = 201;
    public static final int CODE_202 = 202;
    public static final String HINT_TYPE_KEY = "hint_type";
    public static final String IMAGE_PREVIEW_PATH_KEY = "imagePreviewPath";
    public static final String MEDIA_FILE_KEY = "media_file";
    public static final String PREVIEW_SAVE_BUTTON_NAME_KEY = "preview_button_save_name";
    public static final String PREVIEW_TITLE_KEY = "preview_title";
    /**
     * These keys repeat the matching fields in WallpaperCachePaths with equal values, as do
     * MEDIA_FILE_KEY, PREVIEW_TITLE_KEY and PREVIEW_SAVE_BUTTON_NAME_KEY. Changing one copy
     * without the other makes the two classes use different keys.
     */
    public static final String PREVIEW_TYPE_KEY = "KPreviewType";
    public static final int REQUEST_CODE_1021 = 1021;
    public static final int REQUEST_CODE_1022 = 1022;
    public static final String VIDEO_PATH_KEY = "videoPath";
    /**
     * Unlike the constants above, these four fields are not final. Any class can reassign them,
     * every reader in the process sees the new value, and they return to these starting values
     * when the process restarts.
     */
    public static int defaultDuration = 151;
    public static int displayMode = 1;
    public static int pendingMode = 0;
    public static int playMode = 1;
}
