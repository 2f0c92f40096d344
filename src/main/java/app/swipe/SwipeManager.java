/*
 * Declares how a list's swipe layouts are opened, closed, queried and removed, by item index or by
 * SwipeLayout, under an Attributes.Mode that callers set and read.
 */
package app.swipe;

import com.daimajia.swipe.SwipeLayout;

import java.util.List;

import com.daimajia.swipe.util.Attributes;

public interface SwipeManager {
    void setMode(Attributes.Mode mode);

    Attributes.Mode getMode();

    void openItem(int itemIndex);

    void closeItem(int itemIndex);

    void closeAll();

    List<Integer> getOpenPositions();

    List<SwipeLayout> getOpenSwipeLayouts();

    boolean isOpen(int itemIndex);

    void closeLayout(SwipeLayout layout);

    void removeLayout(SwipeLayout layout);

}
