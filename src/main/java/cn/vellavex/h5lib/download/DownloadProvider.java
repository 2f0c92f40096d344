package cn.vellavex.h5lib.download;

import android.content.Context;

import androidx.core.content.FileProvider;

/**
 * Shares downloaded files (APKs to the installer) through content URIs.
 */
public class DownloadProvider extends FileProvider {

    /**
     * Package name plus ".h5lib.downloadprovider", the authority the manifest registers.
     */
    public static String getAuthority(Context context) {
        return context.getPackageName() + ".h5lib.downloadprovider";
    }
}
