/*
 * A plain data holder for one noise item: id, title, audio file path, duration, three image
 * references and a VIP flag. id and isVip are boxed Integers, so a missing value stays null rather
 * than 0. Assigning getId or getIsVip to an int unboxes the value and throws NullPointerException
 * when it is null. duration is kept as text, so any arithmetic on it needs parsing first.
 */
package com.lanvilor.net.client.sqm.bean.response;

public class NoiseInfo {
    private Integer id;
    private String title;
    private String filePath;
    private String dirImg;
    private String duration;
    private String selectImg;
    private String unSelectImg;
    private Integer isVip;

    public String getDirImg() {
        return dirImg;
    }

    public String getDuration() {
        return duration;
    }

    public String getFilePath() {
        return filePath;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsVip() {
        return isVip;
    }

    public String getSelectImg() {
        return selectImg;
    }

    public String getTitle() {
        return title;
    }

    public String getUnSelectImg() {
        return unSelectImg;
    }

    public void setDirImg(String dirImg) {
        this.dirImg = dirImg;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsVip(Integer isVip) {
        this.isVip = isVip;
    }

    public void setSelectImg(String selectImg) {
        this.selectImg = selectImg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnSelectImg(String unSelectImg) {
        this.unSelectImg = unSelectImg;
    }
}
