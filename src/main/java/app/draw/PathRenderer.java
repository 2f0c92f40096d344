/*
 * Keeps one reusable Path and an anti-aliased black fill Paint, and fills the path from a
 * pluggable PathProvider. updatePath rebuilds the stored path for a given size. getPath and
 * getPathFor both return that same object, so callers need to call updatePath before reading.
 * isReady is true only when a provider is set and reports itself ready.
 */
package app.draw;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.Nullable;

public class PathRenderer implements PathSource {
    public final Path path = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public PathProvider provider = null;

    public PathRenderer() {
        // Set the paint style to fill the shape.
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        // Enable anti-aliasing
        paint.setAntiAlias(true);
        // Default stroke width
        paint.setStrokeWidth(1f);
    }

    @Override
    public boolean isReady() {
        return provider != null && provider.isReady();
    }

    @Nullable
    @Override
    public Path getPath() {
        return path;
    }

    @Override
    public Paint getPaint() {
        return paint;
    }

    @Override
    public void updatePath(int width, int height) {
        // Resetting first means a missing provider, or a null provider path, leaves an empty path
        // rather than the previous shape.
        path.reset();
        Path src = getProviderPath(width, height);
        if (src != null) {
            // Path.set copies the contents of src, so later changes to the provider's path do not
            // reach this one.
            path.set(src);
        }
    }

    @Override
    public Path getPathFor(int width, int height) {
        // width and height are ignored, and the result is whatever the last updatePath produced.
        return path;
    }

    @Nullable
    public final Path getProviderPath(int width, int height) {
        return provider != null ? provider.createPath(width, height) : null;
    }

    public void setProvider(PathProvider provider) {
        this.provider = provider;
    }

    public interface PathProvider {
        boolean isReady();
        /**
         * Create a path.
         * @param width The width
         * @param height The height
         * @return The path
         */
        Path createPath(int width, int height);
    }
}
