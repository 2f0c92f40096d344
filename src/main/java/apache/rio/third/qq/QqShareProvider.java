/*
 * A FileProvider whose authority is the package name plus ".fileprovider", for example
 * "com.example.app.fileprovider".
 */
package apache.rio.third.qq;

import android.content.Context;

import androidx.core.content.FileProvider;

public class QqShareProvider extends FileProvider {

    public static String getFileProviderAuthority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}
