/*
 * Contract for loading an image URL into an ImageView, with a drawable fallback.
 */
package image;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

public interface ImageLoader {
    void load(ImageView view, String imgUrl, @DrawableRes int defId);
}
