package picker;

import java.util.List;

/**
 * The picker's events for its host: the add slot clicked (with how many more may be added), a
 * picked image clicked, and an image deleted (with how many slots are now free).
 */
public interface PickerCallback {
    void onAddClick(int remainNum);

    void onPicClick(List<PickerItem> items, int position, int remainNum);

    void onDelete(int position, int remainNum);
}
