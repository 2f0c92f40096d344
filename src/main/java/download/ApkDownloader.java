package download;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import java.io.File;

import cn.vellavex.h5lib.download.DownloadProvider;
import cn.vellavex.util.ToastUtil;

/**
 * Downloads a file (an APK from an advert or an H5 page) with the system DownloadManager into the
 * app's download folder. The view given to start shows the download as running when it is a
 * progress bar (with setShowProgress); with autoInstall a finished APK opens in the installer.
 */
public class ApkDownloader {
    public static final String APK_MIME = "application/vnd.android.package-archive";
    private final Activity activity;
    private String url;
    private String mimeType;
    private String contentDisposition;
    private boolean showProgress;
    private boolean autoInstall;

    public ApkDownloader(Activity activity) {
        this.activity = activity;
    }

    public ApkDownloader setUrl(String url) {
        this.url = url;
        return this;
    }

    public ApkDownloader setMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public ApkDownloader setContentDisposition(String contentDisposition) {
        this.contentDisposition = contentDisposition;
        return this;
    }

    public ApkDownloader setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        return this;
    }

    public ApkDownloader autoInstall(boolean autoInstall) {
        this.autoInstall = autoInstall;
        return this;
    }

    /** Starts the download; returns its DownloadManager id. */
    public long start(View view) {
        Context context = activity.getApplicationContext();
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setMimeType(mimeType)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationUri(Uri.fromFile(file));
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        long id = manager.enqueue(request);
        ToastUtil.show(context, "开始下载 " + fileName);
        ProgressBar progressBar = showProgress && view instanceof ProgressBar ? (ProgressBar) view : null;
        if (progressBar != null) {
            progressBar.setIndeterminate(true);
            progressBar.setVisibility(View.VISIBLE);
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) {
                    return;
                }
                c.unregisterReceiver(this);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if (autoInstall && file.exists()) {
                    Uri uri = FileProvider.getUriForFile(c, DownloadProvider.getAuthority(c), file);
                    Intent install = new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(uri, APK_MIME)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                    c.startActivity(install);
                }
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        return id;
    }
}
