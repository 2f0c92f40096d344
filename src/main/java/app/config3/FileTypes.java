package app.config3;

import java.io.File;
import java.util.Locale;

/**
 * Tells images from other media by the file name's extension.
 */
public class FileTypes {
    public static boolean isImageFile(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                || name.endsWith(".gif") || name.endsWith(".webp") || name.endsWith(".bmp");
    }
}
