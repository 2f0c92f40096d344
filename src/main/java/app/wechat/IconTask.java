package app.wechat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a share icon; the callback gets the bitmap, or null when it could not be had, on the
 * main thread.
 */
public class IconTask implements Runnable {

    public interface Callback {
        void onIcon(Bitmap bitmap);
    }

    private final String url;
    private final Callback callback;

    public IconTask(String url, Callback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                InputStream in = response.body().byteStream();
                bitmap = BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        final Bitmap result = bitmap;
        new Handler(Looper.getMainLooper()).post(() -> callback.onIcon(result));
    }
}
