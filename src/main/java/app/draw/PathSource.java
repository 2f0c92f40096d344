package app.draw;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Source for the shapes to be rendered.
 */
public interface PathSource {
    boolean isReady();

    /**
     * May return null; getPathFor, by contrast, must always return a path.
     */
    @Nullable
    Path getPath();

    Paint getPaint();

    /**
     * Update internal path according to rect width and height.
     */
    void updatePath(int width, int height);

    @NonNull
    Path getPathFor(int width, int height);
}
