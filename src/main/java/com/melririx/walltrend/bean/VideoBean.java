package com.melririx.walltrend.bean;

/**
 * A video for the float window: alpha and volume (percent), position, size and path (a local file;
 * isFile is not kept).
 */
public class VideoBean {
    public final int alpha;
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public final int volume;
    public final String path;

    public VideoBean(int alpha, int x, int y, int width, int height, int volume, String path, boolean isFile) {
        this.alpha = alpha;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.volume = volume;
        this.path = path;
    }
}
