package floatwindow;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melririx.walltrend.bean.PicBean;
import com.melririx.walltrend.bean.VideoBean;
import com.melririx.walltrend.utils.MyVideoView;

/**
 * The transparent float window: one untouchable overlay over other apps that shows a picture or a
 * looping video at the given alpha (percent) and volume (percent). pause hides it, resume shows it.
 */
public class FloatViewController {
    private final Context context;
    private final WindowManager windowManager;
    private FrameLayout root;
    private MyVideoView videoView;
    private int volume;

    public FloatViewController(Context context, WindowManager windowManager) {
        this.context = context;
        this.windowManager = windowManager;
    }

    public void showPicture(PicBean bean) {
        removeWindow();
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(BitmapFactory.decodeFile(bean.getPath()));
        show(imageView, bean.getWidth(), bean.getHeight(), 0, 0, bean.getAlpha());
    }

    public void showVideo(VideoBean bean) {
        volume = bean.volume;
        removeWindow();
        videoView = new MyVideoView(context);
        videoView.setLooper(true);
        videoView.setOnPreparedListener(mp -> {
            mp.setVolume(volume / 100f, volume / 100f);
            videoView.start();
        });
        show(videoView, bean.width, bean.height, bean.x, bean.y, bean.alpha);
        videoView.setVideoPath(bean.path);
    }

    private void show(View content, int width, int height, int x, int y, int alpha) {
        root = new FrameLayout(context);
        root.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        root.setAlpha(alpha / 100f);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                width > 0 ? width : WindowManager.LayoutParams.MATCH_PARENT,
                height > 0 ? height : WindowManager.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x;
        params.y = y;
        windowManager.addView(root, params);
    }

    public void resume() {
        if (root != null) root.setVisibility(View.VISIBLE);
        if (videoView != null) videoView.start();
    }

    public void pause() {
        if (videoView != null) videoView.pause();
        if (root != null) root.setVisibility(View.GONE);
    }

    public void setAlpha(int alpha) {
        if (root != null) root.setAlpha(alpha / 100f);
    }

    public void setVolume(int volume) {
        this.volume = volume;
        if (videoView != null && videoView.mediaPlayer != null) {
            videoView.mediaPlayer.setVolume(volume / 100f, volume / 100f);
        }
    }

    private void removeWindow() {
        if (videoView != null) {
            videoView.stopPlayback();
            videoView = null;
        }
        if (root != null) {
            windowManager.removeView(root);
            root = null;
        }
    }

    public void release() {
        removeWindow();
    }
}
