package picker;

/**
 * One picked image: a URL, or, when that is null or empty, a drawable resource id.
 */
public interface PickerItem {
    String getImageUrl();

    int getResId();
}
