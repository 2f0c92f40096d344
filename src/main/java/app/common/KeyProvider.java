package app.common;

/**
 * The app-wide AES key (16 characters) of the common platform's AesCipher; the app sets it at start.
 */
public class KeyProvider {
    public static String key = "";

    public static String getKey() {
        return key;
    }
}
