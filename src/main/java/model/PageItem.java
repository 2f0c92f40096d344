package model;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

/**
 * One page of BaseMainActivity: its fragment and the bottom-bar tab that selects it. Colors may be
 * given as values, resources or color codes; the bar uses the resource, then the code, then the
 * value.
 */
public class PageItem {

    public final Fragment fragment;
    public final Drawable activeIcon;
    public final Drawable inactiveIcon;
    public final String pageName;
    public final int activeColor;
    public final int inactiveColor;
    public int activeColorResource;
    public String activeColorCode;
    public int inactiveColorResource;
    public String inactiveColorCode;

    public PageItem(Fragment fragment, Drawable activeIcon, Drawable inactiveIcon, String pageName,
                    int activeColor, int inactiveColor) {
        this.fragment = fragment;
        this.activeIcon = activeIcon;
        this.inactiveIcon = inactiveIcon;
        this.pageName = pageName;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public Drawable getActiveIcon() {
        return activeIcon;
    }

    public Drawable getInactiveIcon() {
        return inactiveIcon;
    }

    public String getPageName() {
        return pageName;
    }

    public int getActiveColor() {
        return activeColor;
    }

    public int getInactiveColor() {
        return inactiveColor;
    }

    public int getActiveColorResource() {
        return activeColorResource;
    }

    public String getActiveColorCode() {
        return activeColorCode;
    }

    public int getInactiveColorResource() {
        return inactiveColorResource;
    }

    public String getInactiveColorCode() {
        return inactiveColorCode;
    }
}
