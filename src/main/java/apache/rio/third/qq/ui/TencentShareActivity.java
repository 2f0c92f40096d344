/*
 * Shares content to QQ from a ShortcutInfo2 passed as an intent extra. start stores the callback,
 * puts the data under EXTRA_SHARE_PARAMS and launches the activity. If the SDK instance exists,
 * onCreate turns the data into a share bundle and calls shareToQQ with this activity as listener.
 * buildParams chooses image-only parameters when the type equals the SDK's image type and default
 * link parameters otherwise. Each SDK outcome is reported to the callback, then the activity
 * finishes; success goes through onStart.
 */
package apache.rio.third.qq.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import apache.rio.third.R;

import app.share.DefaultShareCallback;

import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import log.Logger;

import shortcut.ShortcutInfo2;

public class TencentShareActivity extends BaseTencentActivity implements IUiListener {
    public static final String TAG4 = "TencentShareActivity";

    public static final String EXTRA_SHARE_PARAMS = "key_share_params";

    public static void start(Activity activity, ShortcutInfo2 shortcutInfo, DefaultShareCallback listener) {
        setCallbackListener(listener);
        Intent intent = new Intent(activity, TencentShareActivity.class);
        intent.putExtra(EXTRA_SHARE_PARAMS, shortcutInfo);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qq_login);
        TextView tvLoad = (TextView) findViewById(R.id.tv_load);
        tvLoad.setText(getResources().getString(R.string.desc_share));

        if (tencent != null) {
            // Read back as a Serializable, so ShortcutInfo2 must implement Serializable for this
            // lookup to return it.
            ShortcutInfo2 shareData = (ShortcutInfo2) getIntent().getSerializableExtra(EXTRA_SHARE_PARAMS);
            Logger.d(TAG4, "onCreate() ， ShareData ： " + shareData);
            Bundle params = buildParams(shareData);
            tencent.shareToQQ(this, params, this);
        }

    }

    /**
     * Always sets the default type whatever shareData.getType() holds. getData becomes the target
     * link, getIconUri the preview image, and getTargetScene goes in the ext int.
     */
    public final Bundle buildDefaultParams(ShortcutInfo2 data) {
        Bundle bundle = new Bundle();
        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, data.getTitle());
        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, data.getDescription());
        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, data.getData());
        bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, data.getIconUri());
        bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, data.getAppName());
        bundle.putInt(QQShare.SHARE_TO_QQ_EXT_INT, data.getTargetScene());
        return bundle;
    }

    public final Bundle buildParams(ShortcutInfo2 shareData) {
        // Example: a type equal to SHARE_TO_QQ_TYPE_IMAGE gives the image bundle; any other value,
        // including an unknown one, gives the default bundle.
        if (QQShare.SHARE_TO_QQ_TYPE_IMAGE == shareData.getType()) {
            return buildImageParams(shareData);
        } else {
            return buildDefaultParams(shareData);
        }
    }

    public final Bundle buildImageParams(ShortcutInfo2 shareData) {
        Bundle bundle = new Bundle();
        // When reached through buildParams this value always equals the image type. In this bundle
        // getData is read as a local image path instead of a target link.
        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, shareData.getType());
        bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, shareData.getData());//分享图片
        bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, shareData.getAppName());
        bundle.putInt(QQShare.SHARE_TO_QQ_EXT_INT, shareData.getTargetScene());
        return bundle;
    }

    public void shareParams(String title, String desc, String targetUrl, String previewImageUrl, String appName, int max) {
        new Bundle();
    }

    @Override
    public void onComplete(Object o) {
        super.onComplete(o);
        // Success is reported through onStart, not onSuccess.
        listener.onStart("qq分享成功！");
        finish();
    }

    @Override
    public void onError(UiError uiError) {

        new StringBuilder().append("qq分享失败，错误码：").append(uiError.errorCode).append(", msg：").append(uiError.errorMessage);
        listener.onFailure(new Exception("qq分享失败，错误码：" + uiError.errorCode + "," + uiError.errorMessage));
        finish();
    }

    @Override
    public void onCancel() {
        listener.onFailure(new Exception("qq分享取消！"));
        finish();
    }

    @Override
    public void onWarning(int i) {
        super.onWarning(i);
        // Guarded because the listener is static and may be null here; the activity still finishes
        // either way.
        if (listener != null) {
            // Warning code -19 gets its own fixed message; any other code is reported with the
            // number appended.
            if (i == -19) {
                listener.onFailure(new Exception("onWarning: 请授权手Q访问分享的文件的读取权限!"));
            } else {
                listener.onFailure(new Exception("onWarning:" + i));
            }
        }
        finish();
    }
}
