package banner;

import listener.OnBannerActionListener;

/** The advert click handler's name for the banner action listener: onGoInnerPage is its onAction. */
public interface BannerClickListener extends OnBannerActionListener {
    void onGoInnerPage(String page, String extra);

    @Override
    default void onAction(String page, String extra) {
        onGoInnerPage(page, extra);
    }
}
