package app.drawable;

import android.graphics.Matrix;
import android.graphics.Path;

import androidx.core.graphics.PathParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Path helpers for ScalablePathDrawable: SVG path data to a Path, and scaled copies of paths.
 */
public final class PathUtils {

    private PathUtils() {
    }

    /** Parses SVG path data ("M0,0 L24,0 ..."). */
    public static Path parsePath(String pathData) {
        return PathParser.createPathFromPathData(pathData);
    }

    /**
     * Scaled copies of the parsed paths; entry i of pathData is the source of path i. The parsed
     * paths themselves are left unscaled.
     */
    public static List<Path> scalePaths(float scaleX, float scaleY, List<Path> paths, List<String> pathData) {
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY);
        List<Path> scaled = new ArrayList<>(paths.size());
        for (Path path : paths) {
            Path copy = new Path(path);
            copy.transform(matrix);
            scaled.add(copy);
        }
        return scaled;
    }
}
