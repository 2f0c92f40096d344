package com.melririx.walltrend.bean;

/**
 * A picture for the float window: its file's path, alpha (percent) and size.
 */
public class PicBean {
    private int alpha;
    private String path;
    private int width;
    private int height;

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public String getPath() {
        return path;
    }

    public void setFile(String path) {
        this.path = path;
    }

    /** The path is always a local file, which the float window decodes; nothing reads this flag. */
    public void setFile(boolean localFile) {
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
