package picker;

import android.content.Context;
import android.view.View;

/**
 * Makes the view that shows a picked image, and loads an image into it by URL or resource id.
 */
public interface ImageLoader {
    View createImageView(Context context);

    void displayImage(Context context, String url, View view);

    void displayImageRes(Context context, int resId, View view);
}
