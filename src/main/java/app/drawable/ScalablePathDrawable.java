package app.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;

import androidx.annotation.NonNull;

import ui.loading.BaseIndicatorDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * A drawable built from path data that scales its paths to the requested bounds.
 */
public class ScalablePathDrawable extends BaseIndicatorDrawable {

    // Fields
    // ======

    /** The size of the underlying path before it was scaled. */
    public int baseWidth;
    public int baseHeight;

    /** The list of path data that defines this drawable. */
    public List<String> pathData;

    /** List of paths that have been parsed from pathData. */
    public List<Path> parsedPaths;

    /**
     * List of paths that are transformed from parsedPaths, to the new requested scale. If no scaling
     * occurs, then this list is equal to parsedPaths.
     */
    public List<Path> paths;

    /** List of colors to apply to each of the paths in "paths". */
    public List<Integer> colors;

    /** Cache bitmap used when drawing with partial alpha. */
    public Bitmap cacheBitmap;
    public boolean cacheDirty;

    /** Current size of the paths and the offset subtracted when drawing them. */
    public int width;
    public int height;
    public int offsetX;
    public int offsetY;

    // Constructor
    // ===========

    public ScalablePathDrawable() {
        super();
        this.width = 1;
        this.height = 1;
        this.offsetX = 0;
        this.offsetY = 0;
    }

    // Methods
    // =======


    public final void ensureCache(int newWidth, int newHeight) {
        // A bitmap is allocated only when none exists or the size differs. A new bitmap is blank,
        // so it is marked dirty.
        if (cacheBitmap == null ||
                newWidth != cacheBitmap.getWidth() ||
                newHeight != cacheBitmap.getHeight()) {
            cacheBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
            cacheDirty = true;
        }
    }

    /**
     * Sets the offset and actual dimensions of the result.
     *
     * @param offX the calculated x offset, to be subtracted from the final result
     * @param offY the calculated y offset, to be subtracted from the final result
     * @param maxX the calculated max width
     * @param maxY the calculated max height
     */
    public void setOriginAndSize(int offX, int offY, int maxX, int maxY) {
        this.offsetX = offX;
        this.offsetY = offY;
        this.width = maxX;
        this.baseWidth = maxX;
        this.height = maxY;
        this.baseHeight = maxY;

        // Calculate and set the bounds
        Rect bounds = getBounds();
        int x = bounds.left;
        int y = bounds.top;
        // Keeps the current left and top and takes the size from the given maximums.
        super.setBounds(x, y, x + this.width, y + this.height);
    }

    /** Draws all paths onto the given Canvas using the drawable's paint. Does not restore canvas. */
    public final void drawPaths(Canvas canvas) {
        // Shifts the paths so the top-left corner of their bounds lands at the canvas origin.
        canvas.translate(-offsetX, -offsetY);
        if (paths != null) {
            for (int i = 0; i < paths.size(); i++) {
                // A path with no matching entry in colors is drawn with whatever color the paint
                // last had.
                if (colors != null && i < colors.size()) {
                    paint.setColor(colors.get(i));
                }
                canvas.drawPath(paths.get(i), paint);
            }
        }
    }

    /**
     * These regions are static and shared by every instance. updatePathBounds overwrites
     * emptyRegion on each call, and clipRegion spans 2^20 px each way, far past any drawable, so no
     * path is clipped while measuring (Skia leaves a region of the whole int range empty).
     */
    public static final Region emptyRegion = new Region();
    public static final Region clipRegion = new Region(-(1 << 20), -(1 << 20), 1 << 20, 1 << 20);

    /**
     * Calculates the rectangular bounds of "this.paths", stores the offset and size, and sets the
     * drawable bounds from them.
     *
     * @return True if the paths have a non-empty width and height.
     */
    public boolean updatePathBounds() {
        // Null means no path has been measured yet, so an empty or null list gives offset 0 and
        // size 0.
        Integer left = null;
        Integer right = null;
        Integer top = null;
        Integer bottom = null;

        if (paths != null) {
            for (Path currentPath : paths) {
                // Calculate the minimum bounds for all the paths together.
                emptyRegion.setPath(currentPath, clipRegion);
                Rect pathBounds = emptyRegion.getBounds();

                // Calculate left, as min value of all paths.
                int l = left == null ? pathBounds.left : left;
                left = Math.min(l, pathBounds.left);

                // Calculate right, as max value of all paths.
                int r = right == null ? pathBounds.right : right;
                right = Math.max(r, pathBounds.right);

                // Calculate top, as min value of all paths.
                int t = top == null ? pathBounds.top : top;
                top = Math.min(t, pathBounds.top);

                // Calculate bottom, as max value of all paths.
                int b = bottom == null ? pathBounds.bottom : bottom;
                bottom = Math.max(b, pathBounds.bottom);
            }
        }

        this.offsetX = left == null ? 0 : left;
        this.offsetY = top == null ? 0 : top;
        this.width = right == null ? 0 : right - this.offsetX;
        this.height = bottom == null ? 0 : bottom - this.offsetY;
        if (baseWidth == 0) {
            baseWidth = this.width;
        }
        if (baseHeight == 0) {
            baseHeight = this.height;
        }

        // Make the outer rectangular bounds for all paths, and set the Drawable bounds.
        Rect drawableBounds = getBounds();

        // Return true if the bounds were successfully updated given the updated paths.
        if (this.width != 0 && this.height != 0) {
            int x = drawableBounds.left;
            int y = drawableBounds.top;
            super.setBounds(x, y, x + this.width, y + this.height);
            return true;
        }
        // Base size is forced to at least 1 so the divisions in setBounds never divide by zero
        // when the paths are empty or flat.
        if (baseWidth == 0) {
            baseWidth = 1;
        }
        if (baseHeight == 0) {
            baseHeight = 1;
        }
        this.width = 1;
        this.height = 1;
        return false;
    }

    /**
     * The arguments are copied into a new list. Entry i is applied to path i.
     */
    public void setColors(int... colors) {
        this.colors = new ArrayList<>();
        for (int color : colors) {
            this.colors.add(color);
        }
        cacheDirty = true;
    }

    /**
     * Stores the path data strings as "pathData", parses each of them into a path and updates the
     * bounds.
     */
    public boolean setPathData(String... pathData) {
        // Resetting to zero lets updatePathBounds take the new paths' own size as the base size.
        baseWidth = 0;
        baseHeight = 0;
        this.pathData = new ArrayList<>();
        // Both fields point at the same list until setBounds replaces "paths" with a scaled copy.
        parsedPaths = paths = new ArrayList<>();
        for (String path : pathData) {
            this.pathData.add(path);
            parsedPaths.add(PathUtils.parsePath(path));
        }
        cacheDirty = true;

        return updatePathBounds();
    }

    public void scaleToHeight(int newHeight) {

        Rect oldBounds = getBounds();

        // All four edges are multiplied, so left and top move as well. Example: bounds
        // (10,0,34,24) with newHeight 48 gives scale 2 and bounds (20,0,68,48).
        float scale = (1.0f * newHeight) / oldBounds.height();
        setBounds((int) (oldBounds.left * scale), (int) (oldBounds.top * scale), (int) (oldBounds.right * scale), (int) (oldBounds.bottom * scale));
    }

    public void scaleToWidth(int newWidth) {

        Rect oldBounds = getBounds();

        float scale = (1.0f * newWidth) / oldBounds.width();
        setBounds((int) (oldBounds.left * scale), (int) (oldBounds.top * scale), (int) (oldBounds.right * scale), (int) (oldBounds.bottom * scale));
    }

    // Overrides
    // =========

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        int x = b.width();
        int y = b.height();
        int alpha = paint.getAlpha();
        if (alpha == 255) {
            canvas.save();
            // Moves to the drawable's top-left corner, then removes the path offset so the paths
            // start exactly at the bounds origin.
            canvas.translate(b.left - offsetX, b.top - offsetY);
            if (paths != null) {
                for (int i = 0; i < paths.size(); i++) {
                    if (colors != null && i < colors.size()) {
                        paint.setColor(colors.get(i));
                    }
                    canvas.drawPath(paths.get(i), paint);
                }
                paint.setAlpha(255);
            }
            canvas.restore();
        } else {
            if (x <= 0 || y <= 0) {
                return;
            }
            ensureCache(x, y);
            // The cache is redrawn after ensureCache allocates a new bitmap for a new bounds size,
            // or after the paths or colors change.
            if (cacheDirty) {
                cacheBitmap.eraseColor(Color.TRANSPARENT);
                drawPaths(new Canvas(cacheBitmap));
                paint.setAlpha(alpha);
                cacheDirty = false;
            }
            canvas.drawBitmap(cacheBitmap, b.left, b.top, paint);
        }
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        int boundsWidth = right - left;
        int boundsHeight = bottom - top;
        // Calculate the scaled path bounds.
        // If we need to scale the paths, then do so.
        if (parsedPaths != null && parsedPaths.size() > 0 && (boundsWidth != width || boundsHeight != height)) {
            int oldOffsetX = offsetX;
            int oldOffsetY = offsetY;
            // Scale is measured against the unscaled base size, not the current width, so repeated
            // resizes never compound. Example: base 24 wide and new bounds 48 wide gives scaleX
            // 2.0.
            float scaleX = (1.0f * boundsWidth) / baseWidth;
            float scaleY = (1.0f * boundsHeight) / baseHeight;
            // Scale the parsed paths to be the correct pixel size,
            paths = PathUtils.scalePaths(scaleX, scaleY, parsedPaths, pathData);
            super.setBounds(left, top, right, bottom);
            // Update the path bounds for the Drawable.
            if (!updatePathBounds()) {
                // Scaling paths failed, so just apply the bounds without scaling.
                width = boundsWidth;
                height = boundsHeight;
                // The old offset is rescaled by the same ratio as the paths. Example: offset 3,
                // base 24, new width 48 gives offset 6.
                offsetX = (int) (oldOffsetX * 1.0f * boundsWidth / baseWidth);
                offsetY = (int) (oldOffsetY * 1.0f * boundsHeight / baseHeight);
                super.setBounds(left,top,right,bottom);
            }
        } else {
            super.setBounds(left,top,right,bottom);
        }
    }

    @Override
    public void setBounds(@NonNull Rect bounds) {
        setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}
