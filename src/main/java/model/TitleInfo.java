package model;

import java.io.Serializable;

/**
 * Toolbar title of a page hosted by GroupActivity or DialogActivity; travels as the "title_info"
 * extra.
 */
public class TitleInfo implements Serializable {

    public final String title;
    public final boolean showLeft;
    public final String leftText;

    public TitleInfo(String title, boolean showLeft, String leftText) {
        this.title = title;
        this.showLeft = showLeft;
        this.leftText = leftText;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowLeft() {
        return showLeft;
    }

    public String getLeftText() {
        return leftText;
    }
}
