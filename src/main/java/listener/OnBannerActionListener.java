package listener;

/** Told when a banner advert asks for a page of the app itself: the page (or URL) and its extra. */
public interface OnBannerActionListener {
    void onAction(String page, String extra);
}
